/*
 * Codes the four uploadable resource kinds 1 to 4 with labels, and getByValue converts a numeric
 * code back to its constant.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 上传资源 图片1 音乐2 视频3 ppt4
 */
public enum ResourceTypeEnum {

    /***图***/
    PIC("图片", 1),
    /***乐***/
    MUSIC("音乐", 2),
    /***频***/
    VIDEO("视频", 3),
    PPT("PPT", 4);

    private String des;
    private int type;

    ResourceTypeEnum(String des, int type) {
        this.des = des;
        this.type = type;
    }

    /**
     * Scans values() in order, comparing getType. For example, 3 returns VIDEO and an unknown code
     * such as 5 returns null, which callers have to handle. A setType call changes what this
     * lookup matches.
     */
    public static ResourceTypeEnum getByValue(int value) {
        for (ResourceTypeEnum resType : values()) {
            if (resType.getType() == value) {
                return resType;
            }
        }
        return null;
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
