package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Saved data of one detail form tab.
 */
public class XinBiaoGeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Saved rows of the tab, as sent.
         */
        private List<Object> tabDataJsonObject;

        public List<Object> getTabDataJsonObject() {
            return tabDataJsonObject;
        }

        public void setTabDataJsonObject(List<Object> tabDataJsonObject) {
            this.tabDataJsonObject = tabDataJsonObject;
        }
    }
}
