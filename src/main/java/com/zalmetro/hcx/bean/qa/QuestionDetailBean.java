package com.zalmetro.hcx.bean.qa;

import java.util.List;

/**
 * adviserNo "0" means the question was answered by the official account.
 */
public class QuestionDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String answer;
        private String countryNames;
        private String labelNames;
        private String adviserNo;
        private GrpProjectAdviserBean grpProjectAdviser;
        private List<ProjectListVosBean> projectListVos;
        private List<OtherQuestionBean> otherQuestion;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCountryNames() {
            return countryNames;
        }

        public void setCountryNames(String countryNames) {
            this.countryNames = countryNames;
        }

        public String getLabelNames() {
            return labelNames;
        }

        public void setLabelNames(String labelNames) {
            this.labelNames = labelNames;
        }

        public String getAdviserNo() {
            return adviserNo;
        }

        public void setAdviserNo(String adviserNo) {
            this.adviserNo = adviserNo;
        }

        public GrpProjectAdviserBean getGrpProjectAdviser() {
            return grpProjectAdviser;
        }

        public void setGrpProjectAdviser(GrpProjectAdviserBean grpProjectAdviser) {
            this.grpProjectAdviser = grpProjectAdviser;
        }

        public List<ProjectListVosBean> getProjectListVos() {
            return projectListVos;
        }

        public void setProjectListVos(List<ProjectListVosBean> projectListVos) {
            this.projectListVos = projectListVos;
        }

        public List<OtherQuestionBean> getOtherQuestion() {
            return otherQuestion;
        }

        public void setOtherQuestion(List<OtherQuestionBean> otherQuestion) {
            this.otherQuestion = otherQuestion;
        }

        public static class GrpProjectAdviserBean {

            private Integer id;
            private String adviserNo;
            private String name;
            private String enName;
            private String adviserPhoto;
            private Integer projectId;
            private Integer deptId;
            private String mobileNum;
            private String email;
            private String wechatNo;
            private String wechatQrCode;
            private String post;
            private String workingAge;
            private Integer inService;
            private Integer status;
            private String adviserIntro;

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

            public Integer getInService() {
                return inService;
            }

            public void setInService(Integer inService) {
                this.inService = inService;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public String getAdviserIntro() {
                return adviserIntro;
            }

            public void setAdviserIntro(String adviserIntro) {
                this.adviserIntro = adviserIntro;
            }
        }

        public static class ProjectListVosBean {

            private Integer subProjectId;
            private String projectPicture2;
            private Double amount;
            private Double sumAmount;
            private List<UseConditionsBean> useConditions;

            public Integer getSubProjectId() {
                return subProjectId;
            }

            public void setSubProjectId(Integer subProjectId) {
                this.subProjectId = subProjectId;
            }

            public String getProjectPicture2() {
                return projectPicture2;
            }

            public void setProjectPicture2(String projectPicture2) {
                this.projectPicture2 = projectPicture2;
            }

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public Double getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(Double sumAmount) {
                this.sumAmount = sumAmount;
            }

            public List<UseConditionsBean> getUseConditions() {
                return useConditions;
            }

            public void setUseConditions(List<UseConditionsBean> useConditions) {
                this.useConditions = useConditions;
            }

            public static class UseConditionsBean {

                private String name;
                private String content;
                private Integer whetherShow;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public Integer getWhetherShow() {
                    return whetherShow;
                }

                public void setWhetherShow(Integer whetherShow) {
                    this.whetherShow = whetherShow;
                }
            }
        }

        public static class OtherQuestionBean {

            private Integer id;
            private String name;
            private String answer;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
