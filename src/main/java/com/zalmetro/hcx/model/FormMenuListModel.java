/*
 * Carries a detail form's menu as a status code and a list of groups. Each group has a name, its
 * child menus and an expanded flag. Each child has an id, a name, a type code, its form field keys
 * and a chosen flag.
 */
package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Menu of a detail form: groups, each with its child menus. isOpen is a local flag for the
 * expanded group or chosen child; Kotlin callers read it both as isOpen and as open.
 */
public class FormMenuListModel {

    /**
     * Boxed, so null when never set; unboxing it for an int comparison then throws
     * NullPointerException.
     */
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String menuName;
        private List<ChildrenBean> children;
        /**
         * Group flag, separate from the children's flags: opening a group leaves its children's
         * flags unchanged, and choosing a child opens no group.
         */
        private boolean isOpen = false;

        public String getMenuName() {
            return menuName;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public boolean isOpen() {
            return isOpen;
        }

        /**
         * Reads the same field as isOpen(), so both always agree.
         */
        public boolean getOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public static class ChildrenBean {

            private Integer id;
            private String menuName;
            private Integer menuType;
            /**
             * Field keys of the form, as text.
             */
            private String formItem;
            /**
             * Starts false; setOpen changes this child only, so keeping one child chosen means
             * clearing the others too.
             */
            private boolean isOpen = false;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getMenuName() {
                return menuName;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public Integer getMenuType() {
                return menuType;
            }

            public void setMenuType(Integer menuType) {
                this.menuType = menuType;
            }

            public String getFormItem() {
                return formItem;
            }

            public void setFormItem(String formItem) {
                this.formItem = formItem;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public boolean getOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }
        }
    }
}
