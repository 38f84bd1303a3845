/*
 * Reply for an image code: a status code plus a data object that holds the image as a string and a
 * uuid string.
 */
package com.zalmetro.hcx.bean.login;

public class ImgCodeBean {

    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String img;
        /**
         * uuid sits in the same DataBean as img, so both always come from the same reply object.
         */
        private String uuid;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
