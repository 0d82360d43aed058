/*
 * Pairs each download kind, PIC and VIDEO, with a Chinese label and a file extension that includes
 * the leading dot; the setters change the shared constant for the whole process.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 下载类型枚举
 */
public enum DownLoadTypeEnum {

    /**
     * 图片
     */
    PIC("图片", ".jpg"),
    /**
     * 视频
     */
    VIDEO("视频", ".mp4");

    private String des;
    private String type;

    DownLoadTypeEnum(String des, String type) {
        this.des = des;
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public String getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(String type) {
        this.type = type;
    }
}
