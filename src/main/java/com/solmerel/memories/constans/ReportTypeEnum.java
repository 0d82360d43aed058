/*
 * Codes the five reportable targets 1 to 5 in declaration order, from ARTICLE to USER, each with a
 * Chinese label; the setters mutate the shared constants process-wide.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 举报类型枚举
 */
public enum ReportTypeEnum {

    ARTICLE("文章", 1),
    COMMENT("评论", 2),
    REPLY("回复", 3),
    MEMORY("纪念馆", 4),
    USER("用户", 5);

    private String des;
    private int type;

    ReportTypeEnum(String des, int type) {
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
