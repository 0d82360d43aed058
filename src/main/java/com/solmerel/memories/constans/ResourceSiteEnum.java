/*
 * Codes the three resource sources, ARTICLE, MEMORIA and ALBUM, as 1 to 3 with Chinese labels; the
 * setters change the shared constants for all callers.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 资源来源 1文章 2纪念馆 3动感相册
 */
public enum ResourceSiteEnum {

    ARTICLE("文章", 1),
    MEMORIA("纪念馆", 2),
    ALBUM("动感相册", 3);

    private String des;
    private int type;

    ResourceSiteEnum(String des, int type) {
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
