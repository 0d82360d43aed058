/*
 * Plain data holder for one shared item, filled by Gson from the JSON payload of a custom chat
 * message. Gson sets the fields by JSON key name, so a missing key leaves an int field at 0 and a
 * String field null. ShareTIMUIController reads the public fields directly to draw the share card
 * and to pick what a tap opens.
 */
package com.solmerel.memories.ui.chat_help.message;

public class ShareMessage {
    public int memorialId;
    /**
     * Compared with ShareTypeEnum type values to choose the card's label, its icon and the screen
     * a tap opens; a value matching no enum entry gives a card with no type label and no click
     * target.
     */
    public int shareType;
    /**
     * Used as the article or album id, and parsed as an int for a memorial share, so a memorial
     * share needs a numeric string here.
     */
    public String id;
    public String shareCode;
    public String title;
    public String bgImgUrl;
    public String data;

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getMemorialId() {
        return memorialId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemorialId(int memorialId) {
        this.memorialId = memorialId;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
