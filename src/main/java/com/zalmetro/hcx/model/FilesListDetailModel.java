/*
 * Describes the materials of one material type as a tree. The top holds the type's stage list and
 * its upload status, each stage holds its materials, and each material holds its upload rules, its
 * check result and the files already uploaded for it. Every getter returns the stored reference,
 * so any list or object is null until set and needs a check before it is walked.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Materials of one material type: stages, the materials of each stage and the files uploaded
 * for each material.
 */
public class FilesListDetailModel {

    /**
     * Null when no data object was set; every nested read starts from here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stages in the order given; an empty list leaves nothing to show for this type.
         */
        private List<CenterWriterTaskMaterialTypeStageListBean> centerWriterTaskMaterialTypeStageList;
        /**
         * 1 once the type's materials are submitted.
         */
        private Integer uploadStatus;

        public List<CenterWriterTaskMaterialTypeStageListBean> getCenterWriterTaskMaterialTypeStageList() {
            return centerWriterTaskMaterialTypeStageList;
        }

        public void setCenterWriterTaskMaterialTypeStageList(List<CenterWriterTaskMaterialTypeStageListBean> centerWriterTaskMaterialTypeStageList) {
            this.centerWriterTaskMaterialTypeStageList = centerWriterTaskMaterialTypeStageList;
        }

        public Integer getUploadStatus() {
            return uploadStatus;
        }

        public void setUploadStatus(Integer uploadStatus) {
            this.uploadStatus = uploadStatus;
        }

        public static class CenterWriterTaskMaterialTypeStageListBean {

            /**
             * May be null; the title is hidden then.
             */
            private String stageName;
            /**
             * Materials of this stage; null until set, so check it before iterating.
             */
            private List<MaterialDetailListBean> materialDetailList;

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public List<MaterialDetailListBean> getMaterialDetailList() {
                return materialDetailList;
            }

            public void setMaterialDetailList(List<MaterialDetailListBean> materialDetailList) {
                this.materialDetailList = materialDetailList;
            }

            public static class MaterialDetailListBean {

                /**
                 * Identifies the material itself; the entries of customerFiles carry their own,
                 * separate ids.
                 */
                private Integer id;
                private String typeDetailName;
                /**
                 * Sample image address; may be empty.
                 */
                private String typeDetailUrl;
                /**
                 * 1 means images; anything else is a document.
                 */
                private Integer materialType;
                /**
                 * 0 unchecked, 1 passed, 2 failed (see checkReason), 3 unchecked.
                 */
                private Integer checkStatus;
                /**
                 * Pairs with checkStatus 2, which points here; the shown code gives it no meaning
                 * for the other statuses.
                 */
                private String checkReason;
                private String uploadRemark;
                private String remark;
                /**
                 * 1 allows one file, 2 allows up to maxUploadNum files.
                 */
                private Integer maxUploadType;
                /**
                 * Acts as the limit only when maxUploadType is 2: with maxUploadNum 4 and three
                 * files in customerFiles, one more may be added. With type 1 the limit is one file
                 * whatever this holds.
                 */
                private Integer maxUploadNum;
                /**
                 * Files already uploaded for this material; their count is what the upload limit
                 * above applies to.
                 */
                private List<CustomerFilesBean> customerFiles;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getTypeDetailName() {
                    return typeDetailName;
                }

                public void setTypeDetailName(String typeDetailName) {
                    this.typeDetailName = typeDetailName;
                }

                public String getTypeDetailUrl() {
                    return typeDetailUrl;
                }

                public void setTypeDetailUrl(String typeDetailUrl) {
                    this.typeDetailUrl = typeDetailUrl;
                }

                /**
                 * A null code is not 1. Unboxing it for an int test throws NullPointerException,
                 * while Integer.valueOf(1).equals(materialType) treats null as a document.
                 */
                public Integer getMaterialType() {
                    return materialType;
                }

                public void setMaterialType(Integer materialType) {
                    this.materialType = materialType;
                }

                /**
                 * Returns the raw code; 0 and 3 both mean unchecked, so a test for unchecked has
                 * to accept both values.
                 */
                public Integer getCheckStatus() {
                    return checkStatus;
                }

                public void setCheckStatus(Integer checkStatus) {
                    this.checkStatus = checkStatus;
                }

                public String getCheckReason() {
                    return checkReason;
                }

                public void setCheckReason(String checkReason) {
                    this.checkReason = checkReason;
                }

                public String getUploadRemark() {
                    return uploadRemark;
                }

                public void setUploadRemark(String uploadRemark) {
                    this.uploadRemark = uploadRemark;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public Integer getMaxUploadType() {
                    return maxUploadType;
                }

                public void setMaxUploadType(Integer maxUploadType) {
                    this.maxUploadType = maxUploadType;
                }

                public Integer getMaxUploadNum() {
                    return maxUploadNum;
                }

                public void setMaxUploadNum(Integer maxUploadNum) {
                    this.maxUploadNum = maxUploadNum;
                }

                public List<CustomerFilesBean> getCustomerFiles() {
                    return customerFiles;
                }

                public void setCustomerFiles(List<CustomerFilesBean> customerFiles) {
                    this.customerFiles = customerFiles;
                }

                public static class CustomerFilesBean {

                    /**
                     * Id of the uploaded file, separate from the material's id.
                     */
                    private Integer id;
                    /**
                     * Address of the uploaded file itself, as opposed to the sample at
                     * typeDetailUrl.
                     */
                    private String fileUrl;

                    public Integer getId() {
                        return id;
                    }

                    public void setId(Integer id) {
                        this.id = id;
                    }

                    public String getFileUrl() {
                        return fileUrl;
                    }

                    public void setFileUrl(String fileUrl) {
                        this.fileUrl = fileUrl;
                    }
                }
            }
        }
    }
}
