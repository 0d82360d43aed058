/*
 * Serializable set of five boolean flags, each false until assigned.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class  BusinessConfigContentBean implements Serializable {

    public boolean p1;
    public boolean p2;
    public boolean p3;
    public boolean p4;
    public boolean p5;
}
