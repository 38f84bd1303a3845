/*
 * Holds adviser records: data wraps a total and a list of ListBean rows, and each row carries one
 * adviser's ids, names, photo, contact strings, post, workingAge, inService and status values, and
 * creation and update details. Rows are built three ways: by Gson from JSON through
 * objectFromData, by the empty constructor plus setters, or by the all-arguments constructor.
 * Nothing here validates or converts any value.
 */
package com.zalmetro.hcx.bean.adviser;

import com.google.gson.Gson;

import java.util.List;

public class AdviserListBean {

    /**
     * Null until set; total and list are both read through it, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One level under the response: a count and the rows, set independently.
     */
    public static class DataBean {

        /**
         * Boxed, so an absent total stays null and unboxing it into an int throws
         * NullPointerException; it is not kept in step with list.size().
         */
        private Integer total;
        /**
         * May be null or empty; row order is kept as given.
         */
        private List<ListBean> list;

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The all-arguments constructor takes the fields in declaration order;
         * QuestionsAndAnswersDetailActivity builds one from a question's adviser.
         */
        public static class ListBean {

            /**
             * The five Integer fields are boxed and may be null when absent from the JSON or
             * passed as null.
             */
            private Integer id;
            private String adviserNo;
            private String name;
            private String enName;
            private String adviserPhoto;
            private Integer projectId;
            private Integer deptId;
            /**
             * mobileNum is a String, so leading zeros and a plus sign survive.
             */
            private String mobileNum;
            private String email;
            private String wechatNo;
            private String wechatQrCode;
            private String post;
            /**
             * workingAge is text, not a number, so it is shown as given rather than computed.
             */
            private String workingAge;
            /**
             * inService and status are raw Integers; nothing here maps their values to meanings.
             */
            private Integer inService;
            private Integer status;
            private String createBy;
            /**
             * createTime and updateTime are kept as raw strings; nothing here parses them into
             * dates.
             */
            private String createTime;
            private String adviserIntro;
            private String updateTime;

            /**
             * Leaves every field null; Gson can use it when parsing, and setters fill it
             * otherwise.
             */
            public ListBean() {
            }

            /**
             * Copies each argument into its field with no checks, so nulls are kept; two String
             * arguments swapped in a call still compile, since many neighbouring parameters share
             * a type.
             */
            public ListBean(
                    Integer id,
                    String adviserNo,
                    String name,
                    String enName,
                    String adviserPhoto,
                    Integer projectId,
                    Integer deptId,
                    String mobileNum,
                    String email,
                    String wechatNo,
                    String wechatQrCode,
                    String post,
                    String workingAge,
                    Integer inService,
                    Integer status,
                    String createBy,
                    String createTime,
                    String adviserIntro,
                    String updateTime) {
                this.id = id;
                this.adviserNo = adviserNo;
                this.name = name;
                this.enName = enName;
                this.adviserPhoto = adviserPhoto;
                this.projectId = projectId;
                this.deptId = deptId;
                this.mobileNum = mobileNum;
                this.email = email;
                this.wechatNo = wechatNo;
                this.wechatQrCode = wechatQrCode;
                this.post = post;
                this.workingAge = workingAge;
                this.inService = inService;
                this.status = status;
                this.createBy = createBy;
                this.createTime = createTime;
                this.adviserIntro = adviserIntro;
                this.updateTime = updateTime;
            }

            /**
             * Parses one adviser object, not a whole response, from JSON text; keys with no
             * matching field are skipped, missing keys leave fields null, a null string yields
             * null and malformed text throws JsonSyntaxException.
             */
            public static ListBean objectFromData(String str) {

                // A fresh Gson per call shares no state between calls.
                return new Gson().fromJson(str, ListBean.class);
            }

            /**
             * Null when the row came without an id, so check before using it as a key.
             */
            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getAdviserNo() {
                return adviserNo;
            }

            public void setAdviserNo(String adviserNo) {
                this.adviserNo = adviserNo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getAdviserPhoto() {
                return adviserPhoto;
            }

            public void setAdviserPhoto(String adviserPhoto) {
                this.adviserPhoto = adviserPhoto;
            }

            public Integer getProjectId() {
                return projectId;
            }

            public void setProjectId(Integer projectId) {
                this.projectId = projectId;
            }

            public Integer getDeptId() {
                return deptId;
            }

            public void setDeptId(Integer deptId) {
                this.deptId = deptId;
            }

            public String getMobileNum() {
                return mobileNum;
            }

            public void setMobileNum(String mobileNum) {
                this.mobileNum = mobileNum;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getWechatNo() {
                return wechatNo;
            }

            public void setWechatNo(String wechatNo) {
                this.wechatNo = wechatNo;
            }

            public String getWechatQrCode() {
                return wechatQrCode;
            }

            public void setWechatQrCode(String wechatQrCode) {
                this.wechatQrCode = wechatQrCode;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getWorkingAge() {
                return workingAge;
            }

            public void setWorkingAge(String workingAge) {
                this.workingAge = workingAge;
            }

            /**
             * Returns null rather than 0 when unset; compare with equals or check for null before
             * unboxing.
             */
            public Integer getInService() {
                return inService;
            }

            public void setInService(Integer inService) {
                this.inService = inService;
            }

            /**
             * Same as inService: may be null, so guard before comparing with an int.
             */
            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAdviserIntro() {
                return adviserIntro;
            }

            public void setAdviserIntro(String adviserIntro) {
                this.adviserIntro = adviserIntro;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
