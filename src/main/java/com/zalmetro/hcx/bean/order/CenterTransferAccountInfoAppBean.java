/*
 * Reply with a status code and one data object describing an account for a transfer. The object
 * holds party and organisation names, a charging-party id, the account number, bank, address and
 * phone, a swift code, a routing name and a receipt value.
 */
package com.zalmetro.hcx.bean.order;

public class CenterTransferAccountInfoAppBean {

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

        private String partyName;
        private String orgName;
        /**
         * chargingPartyId and receipt are the only numeric fields here; as Integers, both are null
         * until set.
         */
        private Integer chargingPartyId;
        /**
         * accountNum is a String, so leading zeros and separators survive unchanged; parsing it
         * into a number would drop them.
         */
        private String accountNum;
        private String bank;
        private String address;
        /**
         * phone is also text, because a numeric type would drop a leading zero or a plus sign.
         */
        private String phone;
        /**
         * The lowercase c carries into the accessor names getSwiftcode and setSwiftcode.
         */
        private String swiftcode;
        private String routingName;
        /**
         * receipt is stored as given: this class checks no range, and null is allowed.
         */
        private Integer receipt;

        public String getPartyName() {
            return partyName;
        }

        public void setPartyName(String partyName) {
            this.partyName = partyName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public Integer getChargingPartyId() {
            return chargingPartyId;
        }

        public void setChargingPartyId(Integer chargingPartyId) {
            this.chargingPartyId = chargingPartyId;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSwiftcode() {
            return swiftcode;
        }

        public void setSwiftcode(String swiftcode) {
            this.swiftcode = swiftcode;
        }

        public String getRoutingName() {
            return routingName;
        }

        public void setRoutingName(String routingName) {
            this.routingName = routingName;
        }

        public Integer getReceipt() {
            return receipt;
        }

        public void setReceipt(Integer receipt) {
            this.receipt = receipt;
        }
    }
}
