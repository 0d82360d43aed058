/*
 * Holds one wish count; UserSignInfoBean nests a different class with this same name.
 */
package com.solmerel.memories.bean;

//签到基本信息
public class UserSignBean {

    public int wishCount;

}
