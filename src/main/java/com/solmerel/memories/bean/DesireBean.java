/*
 * Serializable holder for one desire entry: its id, author, content, creation and update times,
 * six int counters and ids, and several status values, each behind a getter and setter. Nine
 * fields, among them title, userName and userHead, are typed Object. Any value can be stored in
 * them through the setters, so their getters give no type guarantee and callers must check and
 * cast before use. The int fields start at 0 and the others at null, so an unfilled instance reads
 * as empty counts with missing text.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class DesireBean  implements Serializable {


    /**
     * authorStatus : null
     * commentCount : 0
     * content : desire text
     * createTime :
     * giveWishCount : 0
     * grade : null
     * helpCount : 0
     * helpStatus : null
     * id : 1
     * permanentMemberStatus : null
     * shareTaskStatus : null
     * title : null
     * updateTime :
     * userHead : null
     * userId : 1
     * userName : null
     * userNameNote : null
     * wishCount : 0   eg：1000人许愿
     */

    private Object authorStatus;
    private int commentCount;
    private String content;
    private String createTime;
    private int giveWishCount;
    /**
     * Typed Object like the status fields, so a value of any kind may be stored here.
     */
    private Object grade;
    private int helpCount;
    private Object helpStatus;
    private int id;
    private Object permanentMemberStatus;
    private Object shareTaskStatus;
    /**
     * The title is an Object, not a String, so showing it as text needs a conversion;
     * String.valueOf on a null title gives the text null.
     */
    private Object title;
    private String updateTime;
    /**
     * userHead, userName and userNameNote are also Objects, so display code must convert each one
     * the same way as the title.
     */
    private Object userHead;
    private int userId;
    private Object userName;
    private Object userNameNote;
    /**
     * Number of people who made the wish, for example 1000 shown as 1000 wishing; an int, so it
     * tops out at 2,147,483,647.
     */
    private int wishCount;

    public Object getAuthorStatus() {
        return authorStatus;
    }

    public void setAuthorStatus(Object authorStatus) {
        this.authorStatus = authorStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGiveWishCount() {
        return giveWishCount;
    }

    public void setGiveWishCount(int giveWishCount) {
        this.giveWishCount = giveWishCount;
    }

    /**
     * Returns whatever object was stored, possibly null; use instanceof before casting to avoid a
     * ClassCastException.
     */
    public Object getGrade() {
        return grade;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public int getHelpCount() {
        return helpCount;
    }

    public void setHelpCount(int helpCount) {
        this.helpCount = helpCount;
    }

    /**
     * Returns an untyped status value; null is possible and must be handled by the caller.
     */
    public Object getHelpStatus() {
        return helpStatus;
    }

    public void setHelpStatus(Object helpStatus) {
        this.helpStatus = helpStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getPermanentMemberStatus() {
        return permanentMemberStatus;
    }

    public void setPermanentMemberStatus(Object permanentMemberStatus) {
        this.permanentMemberStatus = permanentMemberStatus;
    }

    public Object getShareTaskStatus() {
        return shareTaskStatus;
    }

    public void setShareTaskStatus(Object shareTaskStatus) {
        this.shareTaskStatus = shareTaskStatus;
    }

    /**
     * Returns Object, so a caller expecting text must cast or convert.
     */
    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUserHead() {
        return userHead;
    }

    public void setUserHead(Object userHead) {
        this.userHead = userHead;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored object as it is; converting it with toString on a null value would throw
     * a NullPointerException.
     */
    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getUserNameNote() {
        return userNameNote;
    }

    public void setUserNameNote(Object userNameNote) {
        this.userNameNote = userNameNote;
    }

    public int getWishCount() {
        return wishCount;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }
}
