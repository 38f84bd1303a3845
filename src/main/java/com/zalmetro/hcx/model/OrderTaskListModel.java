/*
 * Holds a task-list response that Gson parses from JSON. It has an outer envelope of code, msg and
 * a data list of DataBean entries, and each entry is a flat record of task fields. objectFromData
 * is the entry point. Gson fills the fields by reflection and matches JSON keys to field names
 * exactly. The getters and setters only read and replace those fields. Instances share no state,
 * and nothing here checks code or validates entries, so callers decide how to handle a failing
 * code or a null data list.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

public class OrderTaskListModel {

    /**
     * Boxed, so it stays null when the key is missing or set to JSON null. Unboxing it to int at a
     * call site would then throw a NullPointerException.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the response has no data key or sets it to null, and empty for []. Gson reads the
     * declared generic type, so it builds each element as a DataBean.
     */
    private List<DataBean> data;

    /**
     * Each call builds a new Gson with default settings, so no naming policy or custom adapter
     * applies. A null or empty str returns null rather than an object. Malformed JSON, or a value
     * that cannot fit a field's type such as "abc" for code, throws JsonSyntaxException.
     */
    public static OrderTaskListModel objectFromData(String str) {

        return new Gson().fromJson(str, OrderTaskListModel.class);
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One task entry. Fields typed Object take Gson's default mapping: a JSON string becomes
     * String, a number becomes Double (so 3 arrives as 3.0), true or false becomes Boolean, an
     * object becomes a map and an array becomes a list. Callers must check the runtime type before
     * casting.
     */
    public static class DataBean {

        private Integer id;
        private String title;
        private Integer sort;
        private Object type;
        private Object taskNum;
        private String taskRemark;
        private Integer taskObject;
        private Object status;
        private Object parentId;
        /**
         * taskStatus is a boxed Integer and is separate from the Object-typed status field. Each
         * is filled from its own key.
         */
        private Integer taskStatus;
        /**
         * The time fields are kept as the raw strings from the JSON, and no parsing or format
         * check happens here.
         */
        private String startTime;
        private String endTime;
        private String expirationTime;
        private Object picUrl;
        private Object writerName;
        /**
         * Declared Object, so nested child tasks sent as an array arrive as a list of maps, not as
         * DataBean instances.
         */
        private Object children;
        private Object checkedStatus;
        private Object groupName;
        private Object writerId;
        private Object centerWriterMemberList;
        private Object taskManHour;
        private Object taskManHourType;
        private Object actualDay;
        private Object oneName;
        private Object twoName;
        private Object relevancyFullStatus;
        private Object relevancyFullFormName;
        private Object relevancyFullFormId;
        private Object relevancyFullFormDetailId;
        private Object relevancyApplicationFormStatus;
        private Object relevancyApplicationFormName;
        private Object relevancyMaterialStatus;
        private Object relevancyMaterialName;
        private Object relevancyMaterialUpdateTime;
        private Object relevancyMaterialUpdateBy;
        /**
         * Like the other Integer fields, these are null when absent. A JSON number with a
         * fraction, such as 2.5, fails to parse into them and throws JsonSyntaxException.
         */
        private Integer taskNode;
        private Integer writerTaskId;
        private Integer hasCostStatus;
        /**
         * Primitive with an initializer. Gson creates DataBean through its implicit no-arg
         * constructor, so the 0 survives when the key is missing. Gson also skips a JSON null for
         * a primitive field, which again leaves 0. Only a surplusDay key or setSurplusDay changes
         * it.
         */
        private int surplusDay =0;

        public Integer getHasCostStatus() {
            return hasCostStatus;
        }

        public void setHasCostStatus(Integer hasCostStatus) {
            this.hasCostStatus = hasCostStatus;
        }

        /**
         * Parses a single task object on its own, with the same null, empty and error behavior as
         * the outer objectFromData.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Returns the id as parsed, which is null if the entry had no id key.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(Object taskNum) {
            this.taskNum = taskNum;
        }

        public String getTaskRemark() {
            return taskRemark;
        }

        public void setTaskRemark(String taskRemark) {
            this.taskRemark = taskRemark;
        }

        public Integer getTaskObject() {
            return taskObject;
        }

        public void setTaskObject(Integer taskObject) {
            this.taskObject = taskObject;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        /**
         * Object-typed, so a numeric parent id arrives as a Double (7 becomes 7.0) and does not
         * equal Integer.valueOf(7). Compare through Number.intValue() after an instanceof check.
         */
        public Object getParentId() {
            return parentId;
        }

        public void setParentId(Object parentId) {
            this.parentId = parentId;
        }

        public Integer getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(Integer taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public Object getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(Object picUrl) {
            this.picUrl = picUrl;
        }

        public Object getWriterName() {
            return writerName;
        }

        public void setWriterName(Object writerName) {
            this.writerName = writerName;
        }

        public Object getChildren() {
            return children;
        }

        public void setChildren(Object children) {
            this.children = children;
        }

        public Object getCheckedStatus() {
            return checkedStatus;
        }

        public void setCheckedStatus(Object checkedStatus) {
            this.checkedStatus = checkedStatus;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public Object getWriterId() {
            return writerId;
        }

        public void setWriterId(Object writerId) {
            this.writerId = writerId;
        }

        public Object getCenterWriterMemberList() {
            return centerWriterMemberList;
        }

        public void setCenterWriterMemberList(Object centerWriterMemberList) {
            this.centerWriterMemberList = centerWriterMemberList;
        }

        /**
         * Man-hour values are Object-typed too, so a number such as 8 comes back as 8.0 and a text
         * value comes back as String.
         */
        public Object getTaskManHour() {
            return taskManHour;
        }

        public void setTaskManHour(Object taskManHour) {
            this.taskManHour = taskManHour;
        }

        public Object getTaskManHourType() {
            return taskManHourType;
        }

        public void setTaskManHourType(Object taskManHourType) {
            this.taskManHourType = taskManHourType;
        }

        public Object getActualDay() {
            return actualDay;
        }

        public void setActualDay(Object actualDay) {
            this.actualDay = actualDay;
        }

        public Object getOneName() {
            return oneName;
        }

        public void setOneName(Object oneName) {
            this.oneName = oneName;
        }

        public Object getTwoName() {
            return twoName;
        }

        public void setTwoName(Object twoName) {
            this.twoName = twoName;
        }

        public Object getRelevancyFullStatus() {
            return relevancyFullStatus;
        }

        public void setRelevancyFullStatus(Object relevancyFullStatus) {
            this.relevancyFullStatus = relevancyFullStatus;
        }

        public Object getRelevancyFullFormName() {
            return relevancyFullFormName;
        }

        public void setRelevancyFullFormName(Object relevancyFullFormName) {
            this.relevancyFullFormName = relevancyFullFormName;
        }

        public Object getRelevancyFullFormId() {
            return relevancyFullFormId;
        }

        public void setRelevancyFullFormId(Object relevancyFullFormId) {
            this.relevancyFullFormId = relevancyFullFormId;
        }

        public Object getRelevancyFullFormDetailId() {
            return relevancyFullFormDetailId;
        }

        public void setRelevancyFullFormDetailId(Object relevancyFullFormDetailId) {
            this.relevancyFullFormDetailId = relevancyFullFormDetailId;
        }

        public Object getRelevancyApplicationFormStatus() {
            return relevancyApplicationFormStatus;
        }

        public void setRelevancyApplicationFormStatus(Object relevancyApplicationFormStatus) {
            this.relevancyApplicationFormStatus = relevancyApplicationFormStatus;
        }

        public Object getRelevancyApplicationFormName() {
            return relevancyApplicationFormName;
        }

        public void setRelevancyApplicationFormName(Object relevancyApplicationFormName) {
            this.relevancyApplicationFormName = relevancyApplicationFormName;
        }

        public Object getRelevancyMaterialStatus() {
            return relevancyMaterialStatus;
        }

        public void setRelevancyMaterialStatus(Object relevancyMaterialStatus) {
            this.relevancyMaterialStatus = relevancyMaterialStatus;
        }

        public Object getRelevancyMaterialName() {
            return relevancyMaterialName;
        }

        public void setRelevancyMaterialName(Object relevancyMaterialName) {
            this.relevancyMaterialName = relevancyMaterialName;
        }

        public Object getRelevancyMaterialUpdateTime() {
            return relevancyMaterialUpdateTime;
        }

        public void setRelevancyMaterialUpdateTime(Object relevancyMaterialUpdateTime) {
            this.relevancyMaterialUpdateTime = relevancyMaterialUpdateTime;
        }

        public Object getRelevancyMaterialUpdateBy() {
            return relevancyMaterialUpdateBy;
        }

        public void setRelevancyMaterialUpdateBy(Object relevancyMaterialUpdateBy) {
            this.relevancyMaterialUpdateBy = relevancyMaterialUpdateBy;
        }

        public Integer getTaskNode() {
            return taskNode;
        }

        public void setTaskNode(Integer taskNode) {
            this.taskNode = taskNode;
        }

        public Integer getWriterTaskId() {
            return writerTaskId;
        }

        public void setWriterTaskId(Integer writerTaskId) {
            this.writerTaskId = writerTaskId;
        }

        /**
         * Returns a primitive, so unlike the boxed getters in this class it never yields null.
         */
        public int getSurplusDay() {
            return surplusDay;
        }

        public void setSurplusDay(int surplusDay) {
            this.surplusDay = surplusDay;
        }
    }
}
