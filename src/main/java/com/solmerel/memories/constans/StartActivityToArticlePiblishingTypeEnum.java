/*
 * Codes the seven ways of entering article publishing as 1 to 7 in declaration order: community
 * publish and edit, diary write and edit, album share to community, and memories publish and edit.
 */
package com.solmerel.memories.constans;

/**
 * @类说明：进入文章发布的类型枚举 1社区文章发布 2社区文章编辑 3写日记 4编辑日记 5动感相册分享到社区 6纪念馆文章发布 7纪念馆文章编辑
 */
public enum StartActivityToArticlePiblishingTypeEnum {

    articlePublish("社区文章发布", 1),
    articleEdit("社区文章编辑", 2),
    diaryWirte("写日记", 3),
    diaryEdit("编辑日记", 4),
    dynamicPhotoAlbumShare("动感相册分享到社区", 5),
    memoriesPublish("纪念馆文章发布", 6),
    memoriesEdit("纪念馆文章编辑", 7);

    private String des;
    private int type;

    StartActivityToArticlePiblishingTypeEnum(String des, int type) {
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
