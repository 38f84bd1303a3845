/*
 * Deserializes a JSON object through Gson into an untyped list plus three string fields, each
 * matched by exact field name and left null when its key is missing. The accessors simply read or
 * overwrite the stored values.
 */
package com.zalmetro.hcx.demo;

import com.google.gson.Gson;

import java.util.List;

public class DuChuangModel {

    /**
     * list : []
     * duchuangmingcheng : string
     * shijian : string
     * duchuangxingshuoming : string
     */

    private List<?> list;
    private String duchuangmingcheng;
    private String shijian;
    private String duchuangxingshuoming;

    /**
     * Builds a fresh Gson on each call; a null or empty str yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static DuChuangModel objectFromData(String str) {

        return new Gson().fromJson(str, DuChuangModel.class);
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public String getDuchuangmingcheng() {
        return duchuangmingcheng;
    }

    public void setDuchuangmingcheng(String duchuangmingcheng) {
        this.duchuangmingcheng = duchuangmingcheng;
    }

    public String getShijian() {
        return shijian;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public String getDuchuangxingshuoming() {
        return duchuangxingshuoming;
    }

    public void setDuchuangxingshuoming(String duchuangxingshuoming) {
        this.duchuangxingshuoming = duchuangxingshuoming;
    }
}
