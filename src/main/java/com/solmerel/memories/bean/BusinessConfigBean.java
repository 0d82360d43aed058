/*
 * Serializable holder for a single configuration string, stored as is.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class BusinessConfigBean implements Serializable {


    public String config;


}
