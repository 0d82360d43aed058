/*
 * Maps the two collect kinds, PIC and MUSIC, to codes 1 and 2 with Chinese labels; because enum
 * constants are shared instances, the setters change them for all code in the process.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 收藏类型：1图片 2音乐
 */
public enum CollectTypeEnum {

    /**
     * 图片
     */
    PIC("图片", 1),
    /**
     * 音乐
     */
    MUSIC("音乐", 2);

    private String des;
    private int type;

    CollectTypeEnum(String des, int type) {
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
