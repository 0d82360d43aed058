/*
 * Holds the content of an article comment as Gson reads it: a type code choosing text, picture or
 * video, the fields for each kind, and a gallery item.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 文章评论内容
 */
public class CommentBean implements Serializable {


    /**
     * type : 1
     * videoIcon :
     * picImageString : {"imgWidth":"250","imgHeight":"250"}
     * textString :
     * videoUrl :
     */

    @SerializedName("type")
    public int type; //文本:0 ||  圖片 ： 1 ||  視頻:2

    @SerializedName("videoIcon")
    public String videoIcon;

    @SerializedName("picImageString")
    public String picImageString; //图片内容长款

    /**
     * Width and height are Strings here, not the ints used in ArticlePublishingBean, so parse them
     * before doing arithmetic.
     */
    @SerializedName("imgWidth")
    public String imgWidth; //图片内容长款
    @SerializedName("imgHeight")
    public String imgHeight;

    @SerializedName("textString")
    public String textString;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("ppt")
    public DiyGalleryItemBean ppt; //ppt 对象


}
