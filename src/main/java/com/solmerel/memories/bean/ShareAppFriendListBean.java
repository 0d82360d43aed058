/*
 * Wraps a total wish count and one page of share entries, with the page counters and the item list
 * held in an inner class.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareAppFriendListBean implements Serializable {
    public int totalWishCount;

    public ShareAppFriendListContentBean page;

    /**
     * Inner non-static class, so Java serialization of it also writes its enclosing bean.
     */
    public class ShareAppFriendListContentBean implements  Serializable{


        public int currPage ;
        public int totalPage ;
        public int pageSize ;
        public int totalCount ;
        public  ArrayList<ShareAppFriendListItemBean> list;

    }
}
