/*
 * Holds one share entry; userNameNote is typed Object, so callers must check its runtime type
 * before casting it.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class ShareAppFriendListItemBean implements Serializable {
    public String code;
    public String createTime;
    public int id;
    public int sourceUserId;
    public int type;
    public String userHead;
    public int userId;
    public String userName;
    public Object userNameNote;
    public int wishCount;
}
