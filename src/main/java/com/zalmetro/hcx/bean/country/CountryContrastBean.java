/*
 * Holds a list of pairs, each a columnName and its compareColumn text, read through getters.
 */
package com.zalmetro.hcx.bean.country;

import java.util.List;

public class CountryContrastBean {

    /**
     * A top-level list; it may be null or empty, and rows keep their order.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String columnName;
        /**
         * Text set against columnName, stored as given.
         */
        private String compareColumn;

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getCompareColumn() {
            return compareColumn;
        }

        public void setCompareColumn(String compareColumn) {
            this.compareColumn = compareColumn;
        }
    }
}
