/*
 * Parses a project-detail JSON reply with Gson into a tree of plain holders. objectFromData builds
 * the whole tree in one call: Gson binds each JSON key to the field of the same name, recurses
 * into nested classes and typed lists, and leaves a field null when its key is absent. The tree
 * holds the sub-project's headline values, descriptive project content, a cost summary with
 * itemised rows, flow steps each with their own cost rows, and third-party cost rows. Nothing
 * computes or checks values; each getter returns what the parse or a setter stored.
 */
package com.zalmetro.hcx.bean.project;

import com.google.gson.Gson;

import com.zalmetro.hcx.bean.country.CountryProjectListBean;

import java.util.List;

/**
 * Top-level wrapper keeping only data, so any other top-level keys in the reply are ignored by
 * Gson.
 */
public class ProjectDetailBean {

    private DataBean data;

    /**
     * Creates a new Gson per call and returns the parsed tree; a null string gives null, and
     * malformed JSON throws JsonSyntaxException, which is unchecked, so callers must catch it
     * themselves.
     */
    public static ProjectDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, ProjectDetailBean.class);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and every class nested in it are static, which Gson needs: it cannot build a
     * non-static inner class without an enclosing instance.
     */
    public static class DataBean {

        /**
         * Renaming any field changes the JSON key it binds to, so its value would silently come
         * back null; field names must match the reply's keys exactly.
         */
        private Integer id;
        private Integer projectId;
        private String projectName;
        private String projectNum;
        private String subProjectName;
        private String subProjectNum;
        private String countryName;
        /**
         * The amount fields are independent Doubles; nothing here adds mainAmount and thirdAmount,
         * or the three third-party shares, into totalAmount, so each shows only what the reply
         * sent.
         */
        private Double mainAmount;
        private Double thirdAmount;
        private Double totalAmount;
        private Double thirdApplierAmount;
        private Double thirdSpouseAmount;
        private Double thirdChildAmount;
        /**
         * discountStatus and originalPrice arrive as separate values; nothing here derives one
         * from the other or from totalAmount.
         */
        private Integer discountStatus;
        private Double originalPrice;
        /**
         * project and grpProjectCostVo may each be null, so chained getters such as
         * getProject().getAdvantages() need a null check at every step.
         */
        private ProjectBean project;
        private GrpProjectCostVoBean grpProjectCostVo;
        /**
         * Both lists keep the JSON array order and are null when the key is absent; the declared
         * element types are what let Gson build typed beans, since a raw List would hold
         * LinkedTreeMap maps instead.
         */
        private List<GrpSubprojectFlowVoListBean> grpSubprojectFlowVoList;
        /**
         * Elements are ThirdCostListBean, and Gson fills the fields they inherit from CostVosBean;
         * NewProjectCostListBean holds lists of this same element type under a title.
         */
        private List<ThirdCostListBean> thirdCostList;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getProjectId() {
            return projectId;
        }

        public void setProjectId(Integer projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public String getSubProjectName() {
            return subProjectName;
        }

        public void setSubProjectName(String subProjectName) {
            this.subProjectName = subProjectName;
        }

        public String getSubProjectNum() {
            return subProjectNum;
        }

        public void setSubProjectNum(String subProjectNum) {
            this.subProjectNum = subProjectNum;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public Double getMainAmount() {
            return mainAmount;
        }

        public void setMainAmount(Double mainAmount) {
            this.mainAmount = mainAmount;
        }

        public Double getThirdAmount() {
            return thirdAmount;
        }

        public void setThirdAmount(Double thirdAmount) {
            this.thirdAmount = thirdAmount;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public Double getThirdApplierAmount() {
            return thirdApplierAmount;
        }

        public void setThirdApplierAmount(Double thirdApplierAmount) {
            this.thirdApplierAmount = thirdApplierAmount;
        }

        public Double getThirdSpouseAmount() {
            return thirdSpouseAmount;
        }

        public void setThirdSpouseAmount(Double thirdSpouseAmount) {
            this.thirdSpouseAmount = thirdSpouseAmount;
        }

        public Double getThirdChildAmount() {
            return thirdChildAmount;
        }

        public void setThirdChildAmount(Double thirdChildAmount) {
            this.thirdChildAmount = thirdChildAmount;
        }

        public Integer getDiscountStatus() {
            return discountStatus;
        }

        public void setDiscountStatus(Integer discountStatus) {
            this.discountStatus = discountStatus;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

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

        public List<GrpSubprojectFlowVoListBean> getGrpSubprojectFlowVoList() {
            return grpSubprojectFlowVoList;
        }

        public void setGrpSubprojectFlowVoList(List<GrpSubprojectFlowVoListBean> grpSubprojectFlowVoList) {
            this.grpSubprojectFlowVoList = grpSubprojectFlowVoList;
        }

        public List<ThirdCostListBean> getThirdCostList() {
            return thirdCostList;
        }

        public void setThirdCostList(List<ThirdCostListBean> thirdCostList) {
            this.thirdCostList = thirdCostList;
        }

        /**
         * Descriptive project content: two picture values, several text blocks, an advantages list
         * with advantageType beside it, usage conditions and per-cost units.
         */
        public static class ProjectBean {

            /**
             * projectPicture3 and projectPicture4 are independent text values; OrderListBean's own
             * ProjectBean carries only projectPicture4, in a different class with the same field
             * name.
             */
            private String projectPicture3;
            private String projectPicture4;
            private String migrateTypes;
            private String resume;
            private String brief;
            private String apply;
            /**
             * costDes and purchaseNotes are free text as parsed; nothing here trims or formats
             * them.
             */
            private String costDes;
            private String purchaseNotes;
            /**
             * advantageType is a boxed code kept apart from the advantages list; nothing here ties
             * its value to the list's contents.
             */
            private Integer advantageType;
            private List<AdvantagesBean> advantages;
            /**
             * The element type is borrowed from CountryProjectListBean, so changing that class
             * changes how this list parses here too.
             */
            private List<CountryProjectListBean.DataBean.ListBean.UseConditionsBean> useConditions;
            /**
             * thirdCosts holds only a unit per entry, unlike the fuller rows in DataBean's
             * thirdCostList.
             */
            private List<ThirdCostsBean> thirdCosts;

            public String getProjectPicture3() {
                return projectPicture3;
            }

            public void setProjectPicture3(String projectPicture3) {
                this.projectPicture3 = projectPicture3;
            }

            public String getProjectPicture4() {
                return projectPicture4;
            }

            public void setProjectPicture4(String projectPicture4) {
                this.projectPicture4 = projectPicture4;
            }

            public String getMigrateTypes() {
                return migrateTypes;
            }

            public void setMigrateTypes(String migrateTypes) {
                this.migrateTypes = migrateTypes;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getApply() {
                return apply;
            }

            public void setApply(String apply) {
                this.apply = apply;
            }

            public String getCostDes() {
                return costDes;
            }

            public void setCostDes(String costDes) {
                this.costDes = costDes;
            }

            public String getPurchaseNotes() {
                return purchaseNotes;
            }

            public void setPurchaseNotes(String purchaseNotes) {
                this.purchaseNotes = purchaseNotes;
            }

            public Integer getAdvantageType() {
                return advantageType;
            }

            public void setAdvantageType(Integer advantageType) {
                this.advantageType = advantageType;
            }

            public List<AdvantagesBean> getAdvantages() {
                return advantages;
            }

            public void setAdvantages(List<AdvantagesBean> advantages) {
                this.advantages = advantages;
            }

            public List<CountryProjectListBean.DataBean.ListBean.UseConditionsBean> getUseConditions() {
                return useConditions;
            }

            public void setUseConditions(List<CountryProjectListBean.DataBean.ListBean.UseConditionsBean> useConditions) {
                this.useConditions = useConditions;
            }

            public List<ThirdCostsBean> getThirdCosts() {
                return thirdCosts;
            }

            public void setThirdCosts(List<ThirdCostsBean> thirdCosts) {
                this.thirdCosts = thirdCosts;
            }

            /**
             * Each advantage is a one-field holder, so the JSON is expected as an array of objects
             * with an advantage key, not an array of bare strings.
             */
            public static class AdvantagesBean {

                private String advantage;

                public String getAdvantage() {
                    return advantage;
                }

                public void setAdvantage(String advantage) {
                    this.advantage = advantage;
                }
            }

            /**
             * Only unit is mapped; any other keys in these objects are ignored.
             */
            public static class ThirdCostsBean {

                private Integer unit;

                public Integer getUnit() {
                    return unit;
                }

                public void setUnit(Integer unit) {
                    this.unit = unit;
                }
            }
        }

        /**
         * Cost summary of the project: contract, house and investment costs and the project cycle
         * are text, not numbers, so they cannot be summed without parsing; costVos holds the
         * itemised rows.
         */
        public static class GrpProjectCostVoBean {

            private String contractCost;
            private String houseCost;
            private String investmentCost;
            private String projectCycle;
            private String des;
            /**
             * costVos keeps array order and is null when the key is absent.
             */
            private List<CostVosBean> costVos;

            public String getContractCost() {
                return contractCost;
            }

            public void setContractCost(String contractCost) {
                this.contractCost = contractCost;
            }

            public String getHouseCost() {
                return houseCost;
            }

            public void setHouseCost(String houseCost) {
                this.houseCost = houseCost;
            }

            public String getInvestmentCost() {
                return investmentCost;
            }

            public void setInvestmentCost(String investmentCost) {
                this.investmentCost = investmentCost;
            }

            public String getProjectCycle() {
                return projectCycle;
            }

            public void setProjectCycle(String projectCycle) {
                this.projectCycle = projectCycle;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public List<CostVosBean> getCostVos() {
                return costVos;
            }

            public void setCostVos(List<CostVosBean> costVos) {
                this.costVos = costVos;
            }

            /**
             * One itemised cost row. ThirdCostListBean extends this class, so a field added or
             * renamed here changes both the costVos rows and the thirdCostList rows.
             */
            public static class CostVosBean {

                private String payTimeDes;
                private String costName;
                private String chargingMechanismName;
                private String chargingObjectName;
                /**
                 * amount and unit are boxed and read null when absent; unboxing them then throws
                 * NullPointerException.
                 */
                private Double amount;
                private Integer unit;
                private String remark;

                public String getPayTimeDes() {
                    return payTimeDes;
                }

                public void setPayTimeDes(String payTimeDes) {
                    this.payTimeDes = payTimeDes;
                }

                public String getCostName() {
                    return costName;
                }

                public void setCostName(String costName) {
                    this.costName = costName;
                }

                public String getChargingMechanismName() {
                    return chargingMechanismName;
                }

                public void setChargingMechanismName(String chargingMechanismName) {
                    this.chargingMechanismName = chargingMechanismName;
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

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }

        /**
         * One flow step with a title, an explanation, a sort value, a whetherShow flag and its own
         * cost rows.
         */
        public static class GrpSubprojectFlowVoListBean {

            private String title;
            private String explain;
            /**
             * sort is only stored; nothing here orders the list by it, so the list stays in JSON
             * array order until a caller sorts, and sorting by it with Integer comparison throws
             * NullPointerException if any sort is null.
             */
            private Integer sort;
            /**
             * whetherShow is a boxed Integer, not a boolean; compare it with equals against the
             * expected code and treat null separately.
             */
            private Integer whetherShow;
            /**
             * costVoList is null when the step has no such key; a step with an empty array gives
             * an empty list instead.
             */
            private List<CostVoListBean> costVoList;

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

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Integer getWhetherShow() {
                return whetherShow;
            }

            public void setWhetherShow(Integer whetherShow) {
                this.whetherShow = whetherShow;
            }

            public List<CostVoListBean> getCostVoList() {
                return costVoList;
            }

            public void setCostVoList(List<CostVoListBean> costVoList) {
                this.costVoList = costVoList;
            }

            /**
             * CostVoListBean has only costName, amount and unit; it shares these names with
             * CostVosBean but is not a subtype, so it cannot be used where a CostVosBean is
             * expected.
             */
            public static class CostVoListBean {

                private String costName;
                private Double amount;
                private Integer unit;

                public String getCostName() {
                    return costName;
                }

                public void setCostName(String costName) {
                    this.costName = costName;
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

        /** A third-party cost row: the same fields as a project cost row. */
        public static class ThirdCostListBean extends GrpProjectCostVoBean.CostVosBean {
        }
    }
}
