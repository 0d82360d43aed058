/*
 * Wraps a total wish count and one page of ShareYqrBean items with their page counters; the
 * counters are not checked against the list size.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareListBean implements Serializable {

    public int totalWishCount;

    public ShareListContentBean page;

    public class ShareListContentBean implements  Serializable{


        public int currPage ;
        public int totalPage ;
        public int pageSize ;
        public int totalCount ;
        public  ArrayList<ShareYqrBean> list;

    }


}
