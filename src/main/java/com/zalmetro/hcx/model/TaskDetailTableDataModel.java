/*
 * Parses a response with a code, a msg and one DataBean object, which holds a table id, a table
 * name, a status and writer fields. Both levels have objectFromData, so the inner object can also
 * be parsed alone.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

public class TaskDetailTableDataModel {

    private Integer code;
    private String msg;
    /**
     * A single object here, unlike the list-valued data in ServiceCostDetailModel; a JSON array
     * under data makes Gson throw JsonSyntaxException.
     */
    private DataBean data;

    /**
     * Builds a new default Gson on each call; a null argument returns null.
     */
    public static TaskDetailTableDataModel objectFromData(String str) {

        return new Gson().fromJson(str, TaskDetailTableDataModel.class);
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private Integer detailTableId;
        private String tableName;
        private Integer status;
        /**
         * Typed Object, so a JSON string arrives as String, a number as Double and an object as
         * LinkedTreeMap; callers must check the type before casting.
         */
        private Object writer;
        private Object writeTime;
        /**
         * Null when the key is absent, so unboxing it without a check throws NullPointerException.
         */
        private Integer writerTaskId;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public Integer getWriterTaskId() {
            return writerTaskId;
        }

        public void setWriterTaskId(Integer writerTaskId) {
            this.writerTaskId = writerTaskId;
        }

        public String getTableName() {
            return tableName;
        }

        public void setTableName(String tableName) {
            this.tableName = tableName;
        }

        public Integer getDetailTableId() {
            return detailTableId;
        }

        public void setDetailTableId(Integer detailTableId) {
            this.detailTableId = detailTableId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Object getWriter() {
            return writer;
        }

        public void setWriter(Object writer) {
            this.writer = writer;
        }

        public Object getWriteTime() {
            return writeTime;
        }

        public void setWriteTime(Object writeTime) {
            this.writeTime = writeTime;
        }
    }
}
