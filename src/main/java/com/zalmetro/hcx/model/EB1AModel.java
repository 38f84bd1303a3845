package com.zalmetro.hcx.model;

import java.util.List;

/**
 * Save request of one EB-1A form tab, sent as JSON: the task, the tab and the tab's rows.
 */
public class EB1AModel {

    public static class DataBean {

        private Integer tabCatalogueId;
        private String writerTaskId;
        /**
         * The tab's rows, each one a form model of that tab.
         */
        private List<?> objectData;

        public Integer getTabCatalogueId() {
            return tabCatalogueId;
        }

        public void setTabCatalogueId(Integer tabCatalogueId) {
            this.tabCatalogueId = tabCatalogueId;
        }

        public String getWriterTaskId() {
            return writerTaskId;
        }

        public void setWriterTaskId(String writerTaskId) {
            this.writerTaskId = writerTaskId;
        }

        public List<?> getObjectData() {
            return objectData;
        }

        public void setObjectData(List<?> objectData) {
            this.objectData = objectData;
        }
    }
}
