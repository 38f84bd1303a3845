/*
 * Holds a listing of lawyers nested two levels deep: the data object wraps a list, and each entry
 * carries a name, an English name, a photo string and an intro text. A reader reaches an entry
 * through getData().getList(), and either step can return null before the setters run.
 */
package com.zalmetro.hcx.bean.home;

import java.util.List;

public class HomelaywerListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Entries keep the list's order; nothing here defaults the list, so a null list and an
         * empty list are different states.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            private String enName;
            private String lawyerPhoto;
            private String lawyerIntro;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEnName() {
                return enName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public String getLawyerPhoto() {
                return lawyerPhoto;
            }

            public void setLawyerPhoto(String lawyerPhoto) {
                this.lawyerPhoto = lawyerPhoto;
            }

            public String getLawyerIntro() {
                return lawyerIntro;
            }

            public void setLawyerIntro(String lawyerIntro) {
                this.lawyerIntro = lawyerIntro;
            }
        }
    }
}
