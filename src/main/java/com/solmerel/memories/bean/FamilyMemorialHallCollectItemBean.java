/*
 * Records one collected memorial: its own id, the ids of the memorial and of the user, a creation
 * time kept as text, and the full memorial object, all behind getters and setters.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class FamilyMemorialHallCollectItemBean implements Serializable {

    private String createTime;
    private int id;
    /**
     * The nested memorial and memorialId are set independently, so nothing here keeps memorialId
     * equal to the nested object's id.
     */
    private FamilyMemorialHallItemBean memorial;
    private int memorialId;
    private int userId;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public FamilyMemorialHallItemBean getMemorial() {
        return memorial;
    }

    public int getMemorialId() {
        return memorialId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemorial(FamilyMemorialHallItemBean memorial) {
        this.memorial = memorial;
    }

    public void setMemorialId(int memorialId) {
        this.memorialId = memorialId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
