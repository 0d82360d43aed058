/*
 * Holds a previous blessing position and an unread bullet-comment count.
 */
package com.solmerel.memories.bean;

public class WishBusData {

    /**
     * 前一个祝福的位置
     */
    public int position;
    /**
     * 未读的弹幕数
     */
    public int num;
}
