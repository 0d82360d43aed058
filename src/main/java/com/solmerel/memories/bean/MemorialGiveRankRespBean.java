package com.solmerel.memories.bean;

import java.util.List;

public class MemorialGiveRankRespBean {

    /**     totalCount	number	总记录数
     pageSize	number	每页记录数
     totalPage	number	总页数
     currPage	number	当前页数
     */


    public int totalCount;
    public int pageSize;
    public int totalPage;
    public int currPage;
    /**
     * Stays null when unset, while the page counters default to 0.
     */
    public List<MemorialGiveRankRespItemBean> list;
}
