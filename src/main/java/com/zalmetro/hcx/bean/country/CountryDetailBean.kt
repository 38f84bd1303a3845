/*
 * Holds the detail response for one country, wrapped in code, msg and data, and parses it from
 * JSON text with Gson. Gson builds each class through its no-argument constructor and then sets
 * fields by name, so any key missing from the JSON keeps the property's initial value. DataBean
 * mixes raw numeric figures with ready-made display strings and unit fields, and its own
 * objectFromData lets the inner object be parsed on its own.
 */
package com.zalmetro.hcx.bean.country

import com.google.gson.Gson

class CountryDetailBean {

    var code: String? = null
    var msg: String? = null
    var data: DataBean? = null

    class DataBean {

        var backgroundImage: String? = null
        var id: Int? = null
        var countryId: Int? = null
        var visaExemptionNum: Int? = null
        var whetherHot: Int? = null
        /**
         * Double fields such as landArea and gdp accept both whole and fractional JSON numbers,
         * while an Int? field such as gdpUnit fails parsing on a fractional value such as 1.5.
         */
        var landArea: Double? = null
        var peopleNum: Double? = null
        var peopleNumUnit: String? = null
        var gdp: Double? = null
        var gdpUnit: Int? = null
        var jdpPerCapita: Double? = null
        var jdpPerCapitaUnit: Int? = null
        var legalSystem: Any? = null
        var politicalSystem: String? = null
        var nationalMotto: Any? = null
        var roadTraffic: String? = null
        var centralBank: Any? = null
        var officialLanguage: String? = null
        var countryCurrency: String? = null
        var humanDevIndex: Double? = null
        var largestCity: String? = null
        var majorReligions: String? = null
        var costLiving: String? = null
        var countryIntro: String? = null
        var countryIntroPc: Any? = null
        var immigrationAct: String? = null
        var immigrationActPc: Any? = null
        var countryWelfare: String? = null
        var countryWelfarePc: Any? = null
        var countryEdu: String? = null
        var countryEduPc: Any? = null
        var degreePolicyEasing: String? = null
        var degreePolicyEasingPc: Any? = null
        var countryConomics: String? = null
        var countryConomicsPc: Any? = null
        var countryHistory: String? = null
        var countryHistoryPc: Any? = null
        var starLevel: Int? = null
        var timeZone: String? = null
        var sort: Int? = null
        var submitNum: Int? = null
        var createTime: String? = null
        var updateTime: String? = null
        var createBy: String? = null
        var updateBy: String? = null
        var countryName: String? = null
        var countryEnName: String? = null
        /**
         * Unlike the other fields, this one is a non-null Int, so a missing key or a JSON null
         * leaves it at 0, because Gson does not assign null to a primitive field.
         */
        var praiseNum: Int = 0
        var countryLogo: String? = null
        var landAreaStr: String? = null
        var peopleNumStr: String? = null
        var gdpStr: String? = null
        var jdpPerCapitaStr: String? = null
        var populationDensityStr: String? = null
        var continentName: String? = null
        var status: Int? = null
        var whetherRegion: Int? = null
        var mostChineseCities: String? = null

        companion object {

            fun objectFromData(str: String?): DataBean {
                return Gson().fromJson(str, DataBean::class.java)
            }
        }
    }

    companion object {

        fun objectFromData(str: String?): CountryDetailBean {
            return Gson().fromJson(str, CountryDetailBean::class.java)
        }
    }
}
