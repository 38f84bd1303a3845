/*
 * Maps a JSON response of msg, code and a data array into a three-level tree: the top object, a
 * list of DataBean entries, and a list of ChildrenBean entries under each DataBean. Gson fills all
 * of it in one objectFromData call on the outer class, and DataBean and ChildrenBean also have
 * their own parse methods for a single entry. Many fields are declared Object, so their runtime
 * type follows the JSON value. The same names in ChildrenBean are typed Integer, which makes the
 * two levels return different types for one key.
 */
package com.zalmetro.hcx.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * [注]
 * 功能描述：【客户端主动上传资料列表 】
 */
public class CustomerUploadMaterialDataModel {

    private String msg;
    /**
     * Integer rather than int, so a response without code gives null, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer code;
    /**
     * Each JSON array element becomes a DataBean; a missing data key leaves this null, not an
     * empty list.
     */
    private List<DataBean> data;

    /**
     * One call parses the whole tree, including every DataBean and its children; a null str
     * returns null and malformed JSON throws JsonSyntaxException.
     */
    public static CustomerUploadMaterialDataModel objectFromData(String str) {

        return new Gson().fromJson(str, CustomerUploadMaterialDataModel.class);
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
     * A static nested class, so Gson can build it without an outer instance.
     */
    public static class DataBean {

        /**
         * The id is Integer while most sibling fields are Object, so a numeric id arrives as
         * Integer and a fractional value fails the whole parse.
         */
        private Integer id;
        private String name;
        /**
         * Object-typed fields take whatever the JSON holds: strings stay String, numbers become
         * Double, objects become LinkedTreeMap, arrays become ArrayList, and JSON null stays null.
         */
        private Object typeName;
        private Object disabled;
        private Object chargingObjectId;
        private Object chargingObjectName;
        private Object materialTypeFileNum;
        private Object oldMaterialTypeNum;
        private Object uploadStatus;
        /**
         * Declared Object here but Integer in ChildrenBean. For JSON {"uploadNum":3}, this getter
         * yields Double 3.0 and the child's yields Integer 3, so callers comparing the two must
         * convert.
         */
        private Object uploadNum;
        private Object checkStatus;
        private Object checked;
        private Object subMaterialName;
        private Object materialTypeId;
        private Object type;
        /**
         * A typed list, so Gson builds a ChildrenBean for each element of the JSON children array.
         */
        private List<ChildrenBean> children;

        /**
         * Parses a single entry on its own, without the msg and code wrapper.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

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

        /**
         * Returns the raw Gson value; callers must check with instanceof before casting, since the
         * type depends on the JSON.
         */
        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getDisabled() {
            return disabled;
        }

        public void setDisabled(Object disabled) {
            this.disabled = disabled;
        }

        public Object getChargingObjectId() {
            return chargingObjectId;
        }

        public void setChargingObjectId(Object chargingObjectId) {
            this.chargingObjectId = chargingObjectId;
        }

        public Object getChargingObjectName() {
            return chargingObjectName;
        }

        public void setChargingObjectName(Object chargingObjectName) {
            this.chargingObjectName = chargingObjectName;
        }

        public Object getMaterialTypeFileNum() {
            return materialTypeFileNum;
        }

        public void setMaterialTypeFileNum(Object materialTypeFileNum) {
            this.materialTypeFileNum = materialTypeFileNum;
        }

        public Object getOldMaterialTypeNum() {
            return oldMaterialTypeNum;
        }

        public void setOldMaterialTypeNum(Object oldMaterialTypeNum) {
            this.oldMaterialTypeNum = oldMaterialTypeNum;
        }

        public Object getUploadStatus() {
            return uploadStatus;
        }

        public void setUploadStatus(Object uploadStatus) {
            this.uploadStatus = uploadStatus;
        }

        public Object getUploadNum() {
            return uploadNum;
        }

        public void setUploadNum(Object uploadNum) {
            this.uploadNum = uploadNum;
        }

        public Object getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(Object checkStatus) {
            this.checkStatus = checkStatus;
        }

        public Object getChecked() {
            return checked;
        }

        public void setChecked(Object checked) {
            this.checked = checked;
        }

        public Object getSubMaterialName() {
            return subMaterialName;
        }

        public void setSubMaterialName(Object subMaterialName) {
            this.subMaterialName = subMaterialName;
        }

        public Object getMaterialTypeId() {
            return materialTypeId;
        }

        public void setMaterialTypeId(Object materialTypeId) {
            this.materialTypeId = materialTypeId;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, so edits made through it change this entry.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Second level of the tree. Its own children field is Object, so any deeper JSON nesting
         * arrives as raw lists and maps, not as typed beans.
         */
        public static class ChildrenBean {

            private Integer id;
            private String name;
            private Object typeName;
            private Object disabled;
            private Object chargingObjectId;
            private Object chargingObjectName;
            /**
             * These four counters and materialTypeCheckNum are Integer. A fractional JSON number
             * such as 1.5 throws JsonSyntaxException during parsing, and an absent key gives null.
             */
            private Integer materialTypeFileNum;
            private Object oldMaterialTypeNum;
            private Integer uploadStatus;
            private Integer uploadNum;
            private Integer checkStatus;
            private Object checked;
            private Object subMaterialName;
            private Object materialTypeId;
            private Object type;
            /**
             * Untyped, so a JSON array here becomes an ArrayList whose object elements are
             * LinkedTreeMap, not ChildrenBean.
             */
            private Object children;
            /**
             * Appears only on this level; DataBean has no field for it, so Gson drops this key
             * when parsing a DataBean.
             */
            private Integer materialTypeCheckNum;

            public Integer getMaterialTypeCheckNum() {
                return materialTypeCheckNum;
            }

            public void setMaterialTypeCheckNum(Integer materialTypeCheckNum) {
                this.materialTypeCheckNum = materialTypeCheckNum;
            }

            /**
             * Parses one child entry directly from its JSON text; a null str returns null.
             */
            public static ChildrenBean objectFromData(String str) {

                return new Gson().fromJson(str, ChildrenBean.class);
            }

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

            public Object getTypeName() {
                return typeName;
            }

            public void setTypeName(Object typeName) {
                this.typeName = typeName;
            }

            public Object getDisabled() {
                return disabled;
            }

            public void setDisabled(Object disabled) {
                this.disabled = disabled;
            }

            public Object getChargingObjectId() {
                return chargingObjectId;
            }

            public void setChargingObjectId(Object chargingObjectId) {
                this.chargingObjectId = chargingObjectId;
            }

            public Object getChargingObjectName() {
                return chargingObjectName;
            }

            public void setChargingObjectName(Object chargingObjectName) {
                this.chargingObjectName = chargingObjectName;
            }

            public Integer getMaterialTypeFileNum() {
                return materialTypeFileNum;
            }

            public void setMaterialTypeFileNum(Integer materialTypeFileNum) {
                this.materialTypeFileNum = materialTypeFileNum;
            }

            public Object getOldMaterialTypeNum() {
                return oldMaterialTypeNum;
            }

            public void setOldMaterialTypeNum(Object oldMaterialTypeNum) {
                this.oldMaterialTypeNum = oldMaterialTypeNum;
            }

            /**
             * May return null when the key was absent, so unbox it with care.
             */
            public Integer getUploadStatus() {
                return uploadStatus;
            }

            public void setUploadStatus(Integer uploadStatus) {
                this.uploadStatus = uploadStatus;
            }

            public Integer getUploadNum() {
                return uploadNum;
            }

            public void setUploadNum(Integer uploadNum) {
                this.uploadNum = uploadNum;
            }

            public Integer getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(Integer checkStatus) {
                this.checkStatus = checkStatus;
            }

            public Object getChecked() {
                return checked;
            }

            public void setChecked(Object checked) {
                this.checked = checked;
            }

            public Object getSubMaterialName() {
                return subMaterialName;
            }

            public void setSubMaterialName(Object subMaterialName) {
                this.subMaterialName = subMaterialName;
            }

            public Object getMaterialTypeId() {
                return materialTypeId;
            }

            public void setMaterialTypeId(Object materialTypeId) {
                this.materialTypeId = materialTypeId;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * Returns the raw value Gson produced, such as an ArrayList for a JSON array, which
             * callers must cast.
             */
            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }
    }
}
