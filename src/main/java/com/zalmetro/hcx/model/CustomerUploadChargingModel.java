/*
 * Lists the people of a writing task who must upload materials. Each person has an id, a name, the
 * number of materials required, the number already uploaded and a client-side selection flag.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * People of a writing task who must upload materials, with required and uploaded counts.
 */
public class CustomerUploadChargingModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer id;
        private String name;
        /**
         * Read against writerTaskMaterialUploadNum: with 5 required and 3 uploaded, 2 remain. Both
         * are boxed and may be null, so check them before doing arithmetic.
         */
        private Integer writerTaskMaterialNum;
        private Integer writerTaskMaterialUploadNum;
        /**
         * Local flag for the chosen person. Kotlin callers read it both as isSel and as sel.
         */
        private boolean isSel = false;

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

        public Integer getWriterTaskMaterialNum() {
            return writerTaskMaterialNum;
        }

        public void setWriterTaskMaterialNum(Integer writerTaskMaterialNum) {
            this.writerTaskMaterialNum = writerTaskMaterialNum;
        }

        public Integer getWriterTaskMaterialUploadNum() {
            return writerTaskMaterialUploadNum;
        }

        public void setWriterTaskMaterialUploadNum(Integer writerTaskMaterialUploadNum) {
            this.writerTaskMaterialUploadNum = writerTaskMaterialUploadNum;
        }

        public boolean isSel() {
            return isSel;
        }

        /**
         * Reads the same field as isSel(), so the two always return the same value.
         */
        public boolean getSel() {
            return isSel;
        }

        /**
         * Changes this person's flag only; the other entries keep theirs.
         */
        public void setSel(boolean sel) {
            isSel = sel;
        }
    }
}
