/*
 * Models an order's details as a tree of nested beans that Gson fills. The tree holds the order's
 * numbers, time and sub-project, a grouped sub-project with a picture and a list of cost items,
 * and an ordered list of flow steps. Each flow step carries payment records, three Integer
 * switches, a contract signing url, material descriptions and submitted material records with
 * files and applicant details. Gson matches JSON keys to these field names by reflection, so
 * renaming a field quietly leaves it unfilled. Three levels offer objectFromData, so the whole
 * reply, just the data object, or one flow step can each be parsed on its own.
 */
package com.zalmetro.hcx.bean.order;

import com.google.gson.Gson;

import java.util.List;

/**
 * data is the only field, so Gson ignores every other top-level key of the reply.
 */
public class OrderDetailBean {

    private DataBean data;

    /**
     * Builds a new Gson on each call and maps str onto the whole tree. Null input returns null,
     * and malformed JSON throws JsonSyntaxException. For example, {"data":{"orderNumber":"A1"}}
     * gives getData().getOrderNumber() equal to "A1", with every other field null.
     */
    public static OrderDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderDetailBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNumber;
        private String projectNum;
        /**
         * subProjectId and flowId are Integers, so they stay null, not 0, when the JSON leaves
         * them out.
         */
        private Integer subProjectId;
        private String subProjectName;
        /**
         * orderTime keeps the raw JSON string; no date parsing happens here.
         */
        private String orderTime;
        private Integer flowId;
        /**
         * Either this object or its inner project can be null, so
         * getGrpSubProjectVo().getProject() needs a null check at each step.
         */
        private GrpSubProjectVoBean grpSubProjectVo;
        /**
         * Flow steps keep the order of the JSON array. Gson builds OrderFlowVoListBean elements
         * because it reads the generic type from this field's declaration.
         */
        private List<OrderFlowVoListBean> orderFlowVoList;

        /**
         * Expects the data object itself, without the outer wrapper. If given the whole reply
         * instead, the top-level key data matches no field here, so every field stays null.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public Integer getSubProjectId() {
            return subProjectId;
        }

        public void setSubProjectId(Integer subProjectId) {
            this.subProjectId = subProjectId;
        }

        public String getSubProjectName() {
            return subProjectName;
        }

        public void setSubProjectName(String subProjectName) {
            this.subProjectName = subProjectName;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public Integer getFlowId() {
            return flowId;
        }

        public void setFlowId(Integer flowId) {
            this.flowId = flowId;
        }

        public GrpSubProjectVoBean getGrpSubProjectVo() {
            return grpSubProjectVo;
        }

        public void setGrpSubProjectVo(GrpSubProjectVoBean grpSubProjectVo) {
            this.grpSubProjectVo = grpSubProjectVo;
        }

        public List<OrderFlowVoListBean> getOrderFlowVoList() {
            return orderFlowVoList;
        }

        public void setOrderFlowVoList(List<OrderFlowVoListBean> orderFlowVoList) {
            this.orderFlowVoList = orderFlowVoList;
        }

        public static class GrpSubProjectVoBean {

            private ProjectBean project;
            private GrpProjectCostVoBean grpProjectCostVo;

            public ProjectBean getProject() {
                return project;
            }

            public void setProject(ProjectBean project) {
                this.project = project;
            }

            public GrpProjectCostVoBean getGrpProjectCostVo() {
                return grpProjectCostVo;
            }

            public void setGrpProjectCostVo(GrpProjectCostVoBean grpProjectCostVo) {
                this.grpProjectCostVo = grpProjectCostVo;
            }

            public static class ProjectBean {

                private String projectPicture;

                public String getProjectPicture() {
                    return projectPicture;
                }

                public void setProjectPicture(String projectPicture) {
                    this.projectPicture = projectPicture;
                }
            }

            public static class GrpProjectCostVoBean {

                /**
                 * Cost items in array order: null when the JSON has no costVos key, and empty when
                 * it sends [].
                 */
                private List<CostVosBean> costVos;

                public List<CostVosBean> getCostVos() {
                    return costVos;
                }

                public void setCostVos(List<CostVosBean> costVos) {
                    this.costVos = costVos;
                }

                public static class CostVosBean {

                    private String costName;
                    private String chargingObjectName;
                    /**
                     * amount is a Double, null when absent, and sums round in binary: amounts 0.1
                     * and 0.2 add up to 0.30000000000000004.
                     */
                    private Double amount;
                    /**
                     * unit is stored beside amount with no checks, and it is null when absent.
                     */
                    private Integer unit;

                    public String getCostName() {
                        return costName;
                    }

                    public void setCostName(String costName) {
                        this.costName = costName;
                    }

                    public String getChargingObjectName() {
                        return chargingObjectName;
                    }

                    public void setChargingObjectName(String chargingObjectName) {
                        this.chargingObjectName = chargingObjectName;
                    }

                    public Double getAmount() {
                        return amount;
                    }

                    public void setAmount(Double amount) {
                        this.amount = amount;
                    }

                    public Integer getUnit() {
                        return unit;
                    }

                    public void setUnit(Integer unit) {
                        this.unit = unit;
                    }
                }
            }
        }

        /**
         * One step of the order's flow. Its whether* Integers, contract url and two material lists
         * are all copied as sent, with no checks linking them.
         */
        public static class OrderFlowVoListBean {

            private Integer id;
            private String title;
            private String explain;
            /**
             * costAmount is a String, while CostVosBean.amount is a Double. Combining them needs a
             * parse such as Double.parseDouble(costAmount), which throws NumberFormatException on
             * non-numeric text and NullPointerException on null.
             */
            private String costAmount;
            private Integer unit;
            /**
             * payTime, paySerialNumber, aliTradeNo and outerTradeNo are separate strings, and each
             * is null when the JSON lacks it.
             */
            private String payTime;
            private String paySerialNumber;
            private String aliTradeNo;
            private String outerTradeNo;
            /**
             * These three are Integers, not booleans, so a JSON true or false in their place makes
             * fromJson fail. They are null when absent, so a check like getWhetherCost() == 1
             * unboxes the value and throws NullPointerException.
             */
            private Integer whetherCost;
            private Integer whetherContract;
            private Integer whetherMaterial;
            private String contractSignUrl;
            /**
             * materialList holds material descriptions, and orderMaterialVoList holds per-material
             * records with review status, files and applicant details. They pair by id, as noted
             * on OrderMaterialVoListBean. Either list can be null or empty whatever
             * whetherMaterial holds, since nothing here ties them together.
             */
            private List<MaterialListBean> materialList;
            private List<OrderMaterialVoListBean> orderMaterialVoList;

            /**
             * Parses one flow step directly with a new Gson. For example, {"id":3,"title":"Pay"}
             * gives getId() 3 and getTitle() "Pay", with every other field null.
             */
            public static OrderFlowVoListBean objectFromData(String str) {

                return new Gson().fromJson(str, OrderFlowVoListBean.class);
            }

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

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getCostAmount() {
                return costAmount;
            }

            public void setCostAmount(String costAmount) {
                this.costAmount = costAmount;
            }

            public Integer getUnit() {
                return unit;
            }

            public void setUnit(Integer unit) {
                this.unit = unit;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPaySerialNumber() {
                return paySerialNumber;
            }

            public void setPaySerialNumber(String paySerialNumber) {
                this.paySerialNumber = paySerialNumber;
            }

            public String getAliTradeNo() {
                return aliTradeNo;
            }

            public void setAliTradeNo(String aliTradeNo) {
                this.aliTradeNo = aliTradeNo;
            }

            public String getOuterTradeNo() {
                return outerTradeNo;
            }

            public void setOuterTradeNo(String outerTradeNo) {
                this.outerTradeNo = outerTradeNo;
            }

            public Integer getWhetherCost() {
                return whetherCost;
            }

            public void setWhetherCost(Integer whetherCost) {
                this.whetherCost = whetherCost;
            }

            public Integer getWhetherContract() {
                return whetherContract;
            }

            public void setWhetherContract(Integer whetherContract) {
                this.whetherContract = whetherContract;
            }

            public Integer getWhetherMaterial() {
                return whetherMaterial;
            }

            public void setWhetherMaterial(Integer whetherMaterial) {
                this.whetherMaterial = whetherMaterial;
            }

            public String getContractSignUrl() {
                return contractSignUrl;
            }

            public void setContractSignUrl(String contractSignUrl) {
                this.contractSignUrl = contractSignUrl;
            }

            public List<MaterialListBean> getMaterialList() {
                return materialList;
            }

            public void setMaterialList(List<MaterialListBean> materialList) {
                this.materialList = materialList;
            }

            public List<OrderMaterialVoListBean> getOrderMaterialVoList() {
                return orderMaterialVoList;
            }

            public void setOrderMaterialVoList(List<OrderMaterialVoListBean> orderMaterialVoList) {
                this.orderMaterialVoList = orderMaterialVoList;
            }

            /**
             * One material's description: id, title, brief, icon string, an Integer materialMold
             * and a materialObject string, all kept as sent.
             */
            public static class MaterialListBean {

                /**
                 * Comparing id with the int materialId unboxes id, so a null id throws
                 * NullPointerException there. A materialId of 5 matches an id of 5 by value.
                 */
                private Integer id;
                private String title;
                private String brief;
                private String icon;
                /**
                 * materialMold is left unchecked and is null when absent.
                 */
                private Integer materialMold;
                private String materialObject;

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

                public String getBrief() {
                    return brief;
                }

                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public Integer getMaterialMold() {
                    return materialMold;
                }

                public void setMaterialMold(Integer materialMold) {
                    this.materialMold = materialMold;
                }

                public String getMaterialObject() {
                    return materialObject;
                }

                public void setMaterialObject(String materialObject) {
                    this.materialObject = materialObject;
                }
            }

            /**
             * materialId is an int so that callers comparing it with a material's Integer id
             * compare values, not references.
             */
            public static class OrderMaterialVoListBean {

                /**
                 * Gson leaves an absent materialId at 0, not null, so a record missing this key
                 * looks like one for material 0.
                 */
                private int materialId;
                /**
                 * reviewedStatus is null when the JSON leaves it out; reviewedRemark is text
                 * stored beside it.
                 */
                private Integer reviewedStatus;
                private String reviewedRemark;
                /**
                 * Uploaded file entries in array order, each holding one url string.
                 */
                private List<FileInfoListBean> fileInfoList;
                /**
                 * Mapped as a single object, so the JSON must send an object here; an array at
                 * this key makes fromJson throw JsonSyntaxException.
                 */
                private ApplicantListBean applicantList;

                public int getMaterialId() {
                    return materialId;
                }

                public void setMaterialId(int materialId) {
                    this.materialId = materialId;
                }

                public Integer getReviewedStatus() {
                    return reviewedStatus;
                }

                public void setReviewedStatus(Integer reviewedStatus) {
                    this.reviewedStatus = reviewedStatus;
                }

                public String getReviewedRemark() {
                    return reviewedRemark;
                }

                public void setReviewedRemark(String reviewedRemark) {
                    this.reviewedRemark = reviewedRemark;
                }

                public List<FileInfoListBean> getFileInfoList() {
                    return fileInfoList;
                }

                public void setFileInfoList(List<FileInfoListBean> fileInfoList) {
                    this.fileInfoList = fileInfoList;
                }

                public ApplicantListBean getApplicantList() {
                    return applicantList;
                }

                public void setApplicantList(ApplicantListBean applicantList) {
                    this.applicantList = applicantList;
                }

                /**
                 * Keeps only the url of each file entry; Gson drops any other keys.
                 */
                public static class FileInfoListBean {

                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                /**
                 * One applicant's contact and identity fields, all strings, so values like idCard,
                 * phone or qqNumber keep leading zeros exactly as sent.
                 */
                public static class ApplicantListBean {

                    private String name;
                    private String idCard;
                    private String phone;
                    private String passport;
                    private String mailAddress;
                    private String email;
                    private String wechatNumber;
                    private String qqNumber;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getIdCard() {
                        return idCard;
                    }

                    public void setIdCard(String idCard) {
                        this.idCard = idCard;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getPassport() {
                        return passport;
                    }

                    public void setPassport(String passport) {
                        this.passport = passport;
                    }

                    public String getMailAddress() {
                        return mailAddress;
                    }

                    public void setMailAddress(String mailAddress) {
                        this.mailAddress = mailAddress;
                    }

                    public String getEmail() {
                        return email;
                    }

                    public void setEmail(String email) {
                        this.email = email;
                    }

                    public String getWechatNumber() {
                        return wechatNumber;
                    }

                    public void setWechatNumber(String wechatNumber) {
                        this.wechatNumber = wechatNumber;
                    }

                    public String getQqNumber() {
                        return qqNumber;
                    }

                    public void setQqNumber(String qqNumber) {
                        this.qqNumber = qqNumber;
                    }
                }
            }
        }
    }
}
