/*
 * Numbers the resource grades 1 to 3 in declaration order, so a higher type belongs to a later
 * constant; the setters change the shared constant for the whole process.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 资源级别 1白银 2黄金 3星耀
 */
public enum ResourceGradeEnum {

    SILVER("白银", 1),
    GOLD("黄金", 2),
    XINGYAO("星耀", 3);

    private String des;
    private int type;

    ResourceGradeEnum(String des, int type) {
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
