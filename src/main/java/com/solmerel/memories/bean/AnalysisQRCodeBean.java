/*
 * Serializable holder of a scanned code's numeric id, user id and type.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class AnalysisQRCodeBean implements Serializable {

    public int JNG_ID;
    public String userId;
    public int type; //1.联盟的二维码
}
