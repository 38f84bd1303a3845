/*
 * Holds a list result as nested immutable data classes: a top-level object carries a code,
 * message, total and rows, and each row groups school fields with a list of children entries. None
 * of these classes has logic of its own; Kotlin generates equals, hashCode, toString and copy from
 * their constructor properties.
 */
package com.zalmetro.hcx.bean.prep

data class PrepListBean(
    val code: Int,
    val msg: String,
    val rows: List<Row>,
    val total: Int
) {
    /**
     * The Any? fields accept any value or null, so callers must cast them before use.
     */
    data class Row(
        val children: List<Children>,
        val countryId: Any?,
        val courseDirection: Any?,
        val courseType: Any?,
        val prepMajorName: Any?,
        val prepNum: Int,
        val schoolEnName: String,
        val schoolName: String,
        val schoolUrl: String?
    ) {
        /**
         * Only courseDirection, courseType, degreeRange and id are non-nullable here, and
         * courseFee is a nullable Double.
         */
        data class Children(
            val admissionDateDes: Any?,
            val applyMaterialsInventory: Any?,
            val applyMattersNeedAttention: Any?,
            val applyOfficialUrl: Any?,
            val applyPlatformUrl: Any?,
            val applyScoreRequire: Any?,
            val applySubmitEmail: Any?,
            val applyWayType: Any?,
            val classAddress: Any?,
            val classType: Any?,
            val cooperativeType: Any?,
            val countryId: Any?,
            val countryName: Any?,
            val courseDirection: Int,
            val courseFee: Double?,
            val courseType: Int,
            val createBy: Any?,
            val createTime: Any?,
            val dataScope: Any?,
            val degreeRange: String,
            val expirationDateDes: Any?,
            val id: Int,
            val organizationEnName: Any?,
            val organizationId: Any?,
            val organizationName: Any?,
            val otherConditionRemark: Any?,
            val params: Params?,
            val prepFlowId: Any?,
            val prepShape: Any?,
            val refundNode: Any?,
            val refundPact: Any?,
            val remark: Any?,
            val schoolCity: Any?,
            val schoolContinent: Any?,
            val schoolEnName: Any?,
            val schoolEstablishmentYear: Any?,
            val schoolId: Any?,
            val schoolIntroduction: Any?,
            val schoolName: Any?,
            val schoolType: Any?,
            val schoolUrl: Any?,
            val schoolVideo: Any?,
            val schoolVideoCover: Any?,
            val schoolVideoShow: Any?,
            val searchValue: Any?,
            val studentAccommodation: Any?,
            val studentPickUpDes: Any?,
            val tuitionFee: Any?,
            val updateBy: Any?,
            val updateTime: Any?,
            val whetherShow: Any?,
            val whetherTop: Any?
        ) {
            // Params has no properties and is not a data class, so it compares by identity: two
            // Children that differ only in holding separate Params instances are unequal.
            class Params
        }
    }
}
