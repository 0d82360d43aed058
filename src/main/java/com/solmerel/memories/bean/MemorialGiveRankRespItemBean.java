/*
 * A public-field record for one rank entry. Because it is Serializable with no serialVersionUID,
 * its field layout determines the serialized form's version id.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class MemorialGiveRankRespItemBean implements Serializable {

    public int id;
    public int memorialId;
    public int userId;
    public int smokeValue;
    public String userHead;
    public String userName;
    public String userNameNote;
    public String createTime;
    public String updateTime;

}
