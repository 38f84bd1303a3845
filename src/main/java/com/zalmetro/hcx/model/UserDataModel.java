/*
 * Holds the logged-in user's profile as read from JSON: a status code and message, and in data the
 * user's id, contact details, avatar, creation time, identity and address fields. Every field is
 * text or a boxed number, so any key missing from the answer reads as null.
 */
package com.zalmetro.hcx.model;

/**
 * Profile of the logged-in user.
 */
public class UserDataModel {

    /**
     * Boxed, so a missing code is null rather than 0; compare it with equals, since == on Integer
     * only matches reliably within the small cached range.
     */
    private Integer code;
    private String msg;
    /**
     * Null when the answer carries no data key, so check it before reaching the profile.
     */
    private DataBean data;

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

    /**
     * Each field is filled from the JSON key of its exact name, so renaming a field stops it being
     * read.
     */
    public static class DataBean {

        /**
         * Text, because it is stored and read back as a string setting.
         */
        private String userId;
        /**
         * mobilePhone and phonenumber come from two different keys and are not linked here;
         * setting one leaves the other as it was.
         */
        private String mobilePhone;
        private String nickName;
        /**
         * Kept as the text the answer sends; nothing here checks its form.
         */
        private String avatar;
        /**
         * Text "yyyy-MM-dd HH:mm:ss".
         */
        private String createTime;
        private String idCard;
        private String country;
        private String city;
        /**
         * country, city and address are separate keys; nothing here joins or checks them.
         */
        private String address;
        private String email;
        private String phonenumber;
        private String password;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
