/*
 * Codes the four person kinds 1 to 4 in declaration order, each with a Chinese label. Since enum
 * constants are single shared instances, setType or setDes changes them for all code in the
 * process.
 */
package com.solmerel.memories.constans;

/**
 * @类说明：类型：1伟人 2名人 3明星 4个人
 */
public enum MemoriesPersonTypeEnum {

    /**
     *伟人
     */
    Greate("伟人", 1),
    /**
     * 名人
     */
    Femous("名人", 2),

    /**
     * 明星
     */
    Star("明星", 3),
    /**
     * 个人
     */
    Mine("个人", 4);

    private String des;
    private int type;

    MemoriesPersonTypeEnum(String des, int type) {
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
