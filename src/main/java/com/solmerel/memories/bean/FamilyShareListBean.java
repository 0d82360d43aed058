/*
 * Describes one family share record, with its ids and read flag, and a nested payload of shared
 * families and the users it targets.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;
import java.util.List;

public class FamilyShareListBean implements Serializable {

    public int id;
    public int userId;
    public String createTime;
    public int sourceUserId;
    public String updateTime;
    public boolean readStatus;
    public FamilySharePrebuildBean familySharePrebuild;

    public static class FamilySharePrebuildBean implements Serializable {

        public List<FamilyListBean> familyList;
        public List<Integer> targetUserIdList;

    }
}
