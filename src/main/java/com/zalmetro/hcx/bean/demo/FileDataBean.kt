/*
 * Gson-mapped model for a JSON array of titled groups: each group has a selection flag and a list
 * of sections, and each section lists files that each have a name and one boolean flag.
 */
package com.zalmetro.hcx.bean.demo

import com.google.gson.annotations.SerializedName

/**
 * Extends ArrayList so Gson can parse a top-level JSON array straight into this type.
 */
class FileDataBean : ArrayList<FileDataBean.FileDataBeanItem>(){
    data class FileDataBeanItem(
        @SerializedName("databody")
        var databody: List<Databody>,
        @SerializedName("isSel")
        var isSel: Boolean,
        @SerializedName("title")
        var title: String
    ) {
        data class Databody(
            @SerializedName("fileTitle")
            var fileTitle: String,
            @SerializedName("fileType")
            var fileType: List<FileType>
        ) {
            data class FileType(
                @SerializedName("fileName")
                var fileName: String,
                @SerializedName("isShangChuan")
                var isShangChuan: Boolean
            )
        }
    }
}
