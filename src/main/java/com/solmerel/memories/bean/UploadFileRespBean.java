package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

//上传文件信息
public class UploadFileRespBean {

    @SerializedName("url")
    public String url;
    /**
     * urlId is an int here but a String in ResourceResponseItemBean.
     */
    @SerializedName("urlId")
    public int urlId;
}
