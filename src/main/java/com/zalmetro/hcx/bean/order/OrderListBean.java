/*
 * Mirrors a paged order-list reply as nested plain holders: an outer wrapper with data, data with
 * a total and a list of orders, and each order with its header values, one sub-project link and a
 * list of payment flows. No class checks or links its fields, so a caller walks getData(), then
 * getList(), then for each order getGrpSubProjectVo().getProject() or getOrderFlowVoList(), and
 * any link in that chain can be null.
 */
package com.zalmetro.hcx.bean.order;

import java.util.List;

public class OrderListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is held apart from list and nothing ties the two, so total need not equal
         * list.size(); iterate list for the orders on hand and treat total only as the count it
         * reports.
         */
        private Integer total;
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

        public static class ListBean {

            private String orderNumber;
            private String orderTime;
            private Integer subProjectId;
            private String subProjectName;
            /**
             * orderStatus and refundStatus are separate boxed codes that read as null when unset,
             * so compare them with equals or check for null before unboxing.
             */
            private Integer orderStatus;
            private Integer refundStatus;
            /**
             * orderSumAmount is a Double while each flow's costAmount is text, so adding flow
             * amounts to compare with this sum needs parsing first.
             */
            private Double orderSumAmount;
            private GrpSubProjectVoBean grpSubProjectVo;
            private List<OrderFlowVoListBean> orderFlowVoList;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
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

            public Integer getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(Integer orderStatus) {
                this.orderStatus = orderStatus;
            }

            public Integer getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(Integer refundStatus) {
                this.refundStatus = refundStatus;
            }

            public Double getOrderSumAmount() {
                return orderSumAmount;
            }

            public void setOrderSumAmount(Double orderSumAmount) {
                this.orderSumAmount = orderSumAmount;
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

                public ProjectBean getProject() {
                    return project;
                }

                public void setProject(ProjectBean project) {
                    this.project = project;
                }

                /**
                 * This ProjectBean is its own class holding only projectPicture4, not
                 * ProjectDetailBean.DataBean.ProjectBean, so the two cannot be passed for each
                 * other despite the shared name.
                 */
                public static class ProjectBean {

                    private String projectPicture4;

                    public String getProjectPicture4() {
                        return projectPicture4;
                    }

                    public void setProjectPicture4(String projectPicture4) {
                        this.projectPicture4 = projectPicture4;
                    }
                }
            }

            /**
             * This OrderFlowVoListBean differs from PlaceOrderBean.DataBean.OrderFlowVoListBean:
             * it adds costAmount and unit next to paySerialNumber, and the two types are not
             * interchangeable.
             */
            public static class OrderFlowVoListBean {

                /**
                 * costAmount is kept as text; convert it before arithmetic, for example with
                 * Double.parseDouble, which throws NumberFormatException on non-numeric text and
                 * NullPointerException on null.
                 */
                private String costAmount;
                private Integer unit;
                private String paySerialNumber;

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

                public String getPaySerialNumber() {
                    return paySerialNumber;
                }

                public void setPaySerialNumber(String paySerialNumber) {
                    this.paySerialNumber = paySerialNumber;
                }
            }
        }
    }
}
