/*
 * Codes the share kinds with non-contiguous numbers: 0, 1 and 2, then 4 to 7, with 3 unused and 99
 * for APP_INVITE_FRIEND.
 */
package com.solmerel.memories.constans;

/**
 * @类说明： 分享类型为：（0：社区文章菜单分享、1：纪念馆文章分享、2、光阴日记文章分享 4.分享到二维码分享 5纪念馆分享 6家族分享 7.动感相册）
 * 99 App邀请亲友分享
 */
public enum ShareTypeEnum {

    ARTICLE_HOME("社区文章", 0),
    ARTICLE_MEMORIES("纪念馆文章", 1),
    ARTICLE_JOURNAL("光阴日记文章", 2),
    QR_CODE("二维码分享", 4),
    MEMORIES("纪念馆", 5),
    FAMILY("家族", 6),
    ALBUM("动感相册", 7),

    APP_INVITE_FRIEND("App邀请亲友", 99);

    /**
     * These fields are public, so callers can read or overwrite type directly, which changes the
     * shared constant everywhere.
     */
    public String des;
    public int type;

    ShareTypeEnum(String des, int type) {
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
