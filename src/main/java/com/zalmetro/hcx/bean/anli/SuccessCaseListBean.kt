/*
 * Models a paged list of success cases that arrives inside a code/msg/data envelope, and turns
 * JSON text into it with Gson. Each nested level has its own objectFromData, so a caller can parse
 * the whole response or only a data, list item or picture fragment. All of them bind JSON keys to
 * the property names exactly as written, because no @SerializedName is used.
 */
package com.zalmetro.hcx.bean.anli

import com.google.gson.Gson

class SuccessCaseListBean {

    var code: String? = null
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {

        var total: Int? = null
        var list: List<ListBean>? = null

        class ListBean {

            var id: Int? = null
            var caseNum: String? = null
            var name: String? = null
            var subName: String? = null
            var countryId: Int? = null
            var projectNum: String? = null
            /**
             * Fields typed Any? get whatever Gson's default object adapter builds: a String, a
             * Double for any number, a List, a map, or null.
             */
            var projectName: Any? = null
            var cusName: String? = null
            var cusAge: Int? = null
            var workType: String? = null
            var maritalStatus: Any? = null
            var graReason: String? = null
            var situationAnalysis: String? = null
            var applicationCycle: String? = null
            var caseDetails: String? = null
            var picture: Any? = null
            var createTime: String? = null
            var updateTime: String? = null
            var createBy: String? = null
            var updateBy: String? = null
            /**
             * This is filled from a JSON array of picture objects, and a missing key leaves it
             * null rather than empty.
             */
            var pictures: List<PicturesBean>? = null

            class PicturesBean {

                var id: Int? = null
                var grpCaseId: Int? = null
                var picture: String? = null

                companion object {

                    fun objectFromData(str: String?): PicturesBean {
                        return Gson().fromJson(str, PicturesBean::class.java)
                    }
                }
            }

            companion object {

                fun objectFromData(str: String?): ListBean {
                    return Gson().fromJson(str, ListBean::class.java)
                }
            }
        }

        companion object {

            fun objectFromData(str: String?): DataBean {
                return Gson().fromJson(str, DataBean::class.java)
            }
        }
    }

    companion object {

        fun objectFromData(str: String?): SuccessCaseListBean {
            return Gson().fromJson(str, SuccessCaseListBean::class.java)
        }
    }
}
