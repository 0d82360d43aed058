/*
 * Represents one contact entry: the friend's id, name, note, head image, number and relation code,
 * the row id, the owner's user id, a local index tag and a selection flag. Gson reads the
 * annotated fields by their given keys. indexTag and isSelect carry no SerializedName, so Gson
 * matches them by field name. Between components the entry travels as a Parcelable: writeToParcel
 * and the Parcel constructor handle all ten fields in one fixed order, and both must change
 * together when a field is added.
 */
package com.solmerel.memories.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactBean implements Parcelable {



    /**
     * Android calls this to rebuild a contact from a Parcel; it delegates to the public Parcel
     * constructor.
     */
    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };


    public String getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(String indexTag) {
        this.indexTag = indexTag;
    }

    public String getFriendNumber() {
        return friendNumber;
    }

    public void setFriendNumber(String friendNumber) {
        this.friendNumber = friendNumber;
    }

    public String getFriendUserHead() {
        return friendUserHead;
    }

    public void setFriendUserHead(String friendUserHead) {
        this.friendUserHead = friendUserHead;
    }

    public int getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(int friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getFriendUserName() {
        return friendUserName;
    }

    public void setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
    }

    public String getFriendUserNameNote() {
        return friendUserNameNote;
    }

    public void setFriendUserNameNote(String friendUserNameNote) {
        this.friendUserNameNote = friendUserNameNote;
    }

    public String getFriendUserNum() {
        return friendUserNum;
    }

    public void setFriendUserNum(String friendUserNum) {
        this.friendUserNum = friendUserNum;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the selection flag; getIsSelect returns the same value.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * A second accessor pair over the same field gives the flag both naming styles; setSelect and
     * setIsSelect write the same value.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Public and also behind two accessor pairs; it starts false for new entries.
     */
    public boolean isSelect = false;
    private String indexTag; //索引类
    @SerializedName("friendNumber")
    private String friendNumber; //关系编码
    @SerializedName("friendUserHead")
    private String friendUserHead;  //头像
    @SerializedName("friendUserId")
    private int friendUserId; //他人id
    @SerializedName("friendUserName")
    private String friendUserName; //用户名
    /**
     * Public unlike its neighbours, so it can be changed without going through the setter.
     */
    @SerializedName("friendUserNameNote")
    public String friendUserNameNote; //用户备注
    @SerializedName("friendUserNum")
    private String friendUserNum; //编号
    /**
     * A long, so the Parcel handles it with writeLong and readLong, not the int methods used for
     * the other ids.
     */
    @SerializedName("id")
    private long id; //c_friend 表自增
    @SerializedName("userId")
    private int userId;

    /**
     * Leaves every field at its default, with isSelect false, for Gson or for code that fills the
     * entry through setters.
     */
    public ContactBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading in any other order
     * would put the wrong values into the fields.
     */
    public ContactBean(Parcel in) {
        indexTag = in.readString();
        friendNumber = in.readString();
        friendUserHead = in.readString();
        friendUserId = in.readInt();
        friendUserName = in.readString();
        friendUserNameNote = in.readString();
        friendUserNum = in.readString();
        id = in.readLong();
        userId = in.readInt();
        // The flag travels as one byte: any nonzero value reads as true, matching the 1 or 0
        // written below.
        isSelect = in.readByte() != 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(indexTag);
        dest.writeString(friendNumber);
        dest.writeString(friendUserHead);
        dest.writeInt(friendUserId);
        dest.writeString(friendUserName);
        dest.writeString(friendUserNameNote);
        dest.writeString(friendUserNum);
        dest.writeLong(id);
        dest.writeInt(userId);
        // Writes true as 1 and false as 0, since this code uses a byte for the boolean.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Sets all ten fields at once in the Parcel's order, without involving a Parcel.
     */
    public ContactBean(String indexTag, String friendNumber, String friendUserHead, int friendUserId, String friendUserName, String friendUserNameNote, String friendUserNum, long id, int userId, boolean isSelect) {
        this.indexTag = indexTag;
        this.friendNumber = friendNumber;
        this.friendUserHead = friendUserHead;
        this.friendUserId = friendUserId;
        this.friendUserName = friendUserName;
        this.friendUserNameNote = friendUserNameNote;
        this.friendUserNum = friendUserNum;
        this.id = id;
        this.userId = userId;
        this.isSelect = isSelect;
    }
}
