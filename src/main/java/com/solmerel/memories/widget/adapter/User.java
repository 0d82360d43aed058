/*
 * Holds one contact's ID, nickname, remark, avatar URL and cached sort key, and can be passed
 * between Android components as a Parcelable. Equality rests on the user ID alone. The sort key is
 * computed on first read through SortKeyUtils and is not written to the parcel, so a copy read
 * back from a parcel computes it again.
 */
package com.solmerel.memories.widget.adapter;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@SuppressLint("ParcelCreator")
public class User implements Parcelable {

    protected String avatar;//头像
    protected String remark;
    protected String sortKey;//排序字母
    private String nickname;//备注或昵称
    private String userId;//用户ID

    public User(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        // A non-empty avatar that lacks "http" is replaced by a fixed default URL, and the field
        // itself is overwritten. Null or empty values are returned unchanged.
        if (!TextUtils.isEmpty(avatar) && !avatar.contains("http")) {
            avatar ="https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2534199263,3708083788&fm=11&gp=0.jpg";
        }
        return avatar;
    }

    public String getSortKey() {
        // Setting the key back to null makes the next read compute it again.
        if (this.sortKey==null) {
            SortKeyUtils.fillSortKey(this);
        }
        return sortKey;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * equals and hashCode both call methods on the user ID, so it must be non-null. Two users with
     * the same ID are equal whatever their other fields hold.
     */
    public boolean equals(Object object) {
        return object != null && object instanceof User && this.getUserId().equals(((User) object).getUserId());
    }


    public void setAvatar(String avatar) {
        this.avatar=avatar;
    }

    public void setSortKey(String sortKey) {
        this.sortKey=sortKey;
    }


    public void setNickname(String nickname) {
        this.nickname=nickname;
    }

    public int hashCode() {
        return this.getUserId().hashCode() * 17;
    }

    public void setRemark(String remark) {
        this.remark=remark;

    }

    public void setUserId(String userId) {
        this.userId=userId;
    }

    @Override
    public String toString() {
        return nickname == null ? userId : nickname;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order (avatar, userId, remark, nickname) must match the read order in the
        // Parcel constructor below, or the fields come back swapped.
        dest.writeString(this.avatar);
        dest.writeString(this.userId);
        dest.writeString(this.remark);
        dest.writeString(this.nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected User(Parcel in) {
        this.avatar = in.readString();
        this.userId = in.readString();
        this.remark = in.readString();
        this.nickname = in.readString();
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
