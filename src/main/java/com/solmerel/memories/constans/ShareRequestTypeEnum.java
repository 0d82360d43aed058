/*
 * Codes the four share-request kinds, Down, Article, Family and Album, as 1 to 4 with Chinese
 * labels; the setters change the shared constants for the whole process.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 分享请求图类型 1下载 2文章 3家庭 4相册
 */
public enum ShareRequestTypeEnum {

    Down("下载", 1),
    /**
     * 文章
     */
    Article("文章", 2),
    Family("家庭", 3),
    Album("相册", 4);

    private String des;
    private int type;

    ShareRequestTypeEnum(String des, int type) {
        this.des = des;
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public int getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(int type) {
        this.type = type;
    }
}
