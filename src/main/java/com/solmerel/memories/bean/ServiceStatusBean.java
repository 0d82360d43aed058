/*
 * Pairs an int status with a content string, both public and Serializable.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

//服务状态
public class ServiceStatusBean implements Serializable {

    public int status;
    public String content;

}
