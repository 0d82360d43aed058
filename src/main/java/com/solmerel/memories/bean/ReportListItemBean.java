/*
 * Holds one report record: an object id and type, two user profiles (source and target) each with
 * its own read flag, status-and-text pairs for checking, appealing and the violation, and four
 * nested object references. As a Serializable class, Java serialization writes every field, and it
 * succeeds only if each nested object's class is serializable too. The accessors read and write
 * the fields directly with no validation.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class ReportListItemBean implements Serializable {

    /**
     * The nested objects are plain references; the getters return the same instance, so changes
     * made through a returned object alter this record as well.
     */
    private HomeArticleItemBean article;
    private CommentRespBean comment;
    private String appealContent;
    /**
     * appealStatus, checkStatus and violationType are plain ints that read 0 until set; this class
     * gives them no meaning or allowed range.
     */
    private int appealStatus;
    private String checkContent;
    private int checkStatus;
    private String createTime;
    private int id;
    private MemorialDetailInfoRespBean memorial;
    /**
     * objectId and objectType are stored independently of the four nested references, and nothing
     * here keeps them consistent, so code must not assume the nested object that matches a given
     * type is non-null.
     */
    private int objectId;
    private int objectType;
    private CommentReplyBean reply;
    /**
     * Each side has its own read flag, false until set, exposed through an is-prefixed getter as
     * usual for boolean properties.
     */
    private boolean sourceReadStatus;
    private String sourceUserHead;
    private int sourceUserId;
    private String sourceUserName;
    /**
     * Each name-note field is separate from its name field; nothing here falls back from one to
     * the other when one is null.
     */
    private String sourceUserNameNote;
    private boolean targetReadStatus;
    private String targetUserHead;
    private int targetUserId;
    private String targetUserName;
    private String targetUserNameNote;
    private String updateTime;
    private String violationContent;
    private int violationType;

    /**
     * Getters return fields as stored: Strings and nested objects may be null, ints read 0 and
     * booleans false until set.
     */
    public String getAppealContent() {
        return appealContent;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public HomeArticleItemBean getArticle() {
        return article;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public CommentRespBean getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public MemorialDetailInfoRespBean getMemorial() {
        return memorial;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectType() {
        return objectType;
    }

    public CommentReplyBean getReply() {
        return reply;
    }

    public String getSourceUserHead() {
        return sourceUserHead;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public String getSourceUserNameNote() {
        return sourceUserNameNote;
    }

    public String getTargetUserHead() {
        return targetUserHead;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getTargetUserNameNote() {
        return targetUserNameNote;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getViolationContent() {
        return violationContent;
    }

    public int getViolationType() {
        return violationType;
    }

    public boolean isSourceReadStatus() {
        return sourceReadStatus;
    }

    public boolean isTargetReadStatus() {
        return targetReadStatus;
    }

    /**
     * Setters assign without checks, so null objects, null Strings and any int value are all
     * accepted.
     */
    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setArticle(HomeArticleItemBean article) {
        this.article = article;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setComment(CommentRespBean comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemorial(MemorialDetailInfoRespBean memorial) {
        this.memorial = memorial;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setReply(CommentReplyBean reply) {
        this.reply = reply;
    }

    public void setSourceReadStatus(boolean sourceReadStatus) {
        this.sourceReadStatus = sourceReadStatus;
    }

    public void setSourceUserHead(String sourceUserHead) {
        this.sourceUserHead = sourceUserHead;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public void setSourceUserName(String sourceUserName) {
        this.sourceUserName = sourceUserName;
    }

    public void setSourceUserNameNote(String sourceUserNameNote) {
        this.sourceUserNameNote = sourceUserNameNote;
    }

    public void setTargetReadStatus(boolean targetReadStatus) {
        this.targetReadStatus = targetReadStatus;
    }

    public void setTargetUserHead(String targetUserHead) {
        this.targetUserHead = targetUserHead;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setTargetUserName(String targetUserName) {
        this.targetUserName = targetUserName;
    }

    public void setTargetUserNameNote(String targetUserNameNote) {
        this.targetUserNameNote = targetUserNameNote;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViolationContent(String violationContent) {
        this.violationContent = violationContent;
    }

    public void setViolationType(int violationType) {
        this.violationType = violationType;
    }
}
