/*
 * Pairs a display string with an int id, plus a selection flag that starts false on construction.
 */
package com.solmerel.memories.bean;

public class ReportContentBean {

    public String content;
    public int contentId;
    public boolean select = false;

    public ReportContentBean(String content, int contentId) {
        this.content = content;
        this.contentId = contentId;
    }
}
