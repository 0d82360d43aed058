/*
 * Wraps a single group chat id, kept as a String.
 */
package com.solmerel.memories.bean;

public class GroupChatIdBean {
    public String id;
}
