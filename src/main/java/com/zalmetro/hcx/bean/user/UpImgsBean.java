/*
 * Maps a JSON response object onto a plain bean. objectFromData hands the whole string to Gson,
 * which fills each private field whose name matches a JSON key exactly. The getters and setters
 * then read or replace those values, and any key absent from the JSON leaves its field null.
 */
package com.zalmetro.hcx.bean.user;

import com.google.gson.Gson;

public class UpImgsBean {

    /**
     * msg : 上传成功
     * urls : /uploads/photo/userHead/20180604/1528120560026.jpg
     * code : 0
     * newFileNames : 1528120560026.jpg
     * fileNames : 1528120560026.jpg
     * originalFilenames : 论语荀子.jpg
     */

    private String msg;
    private String urls;
    /**
     * Boxed, so a response without code yields null rather than 0, and unboxing it into an int
     * without a check throws.
     */
    private Integer code;
    private String newFileNames;
    private String fileNames;
    private String originalFilenames;

    /**
     * A null or empty str returns null, while text that is not valid JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static UpImgsBean objectFromData(String str) {

        return new Gson().fromJson(str, UpImgsBean.class);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getNewFileNames() {
        return newFileNames;
    }

    public void setNewFileNames(String newFileNames) {
        this.newFileNames = newFileNames;
    }

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getOriginalFilenames() {
        return originalFilenames;
    }

    public void setOriginalFilenames(String originalFilenames) {
        this.originalFilenames = originalFilenames;
    }
}
