/*
 * Codes the two payment methods, ALIPAY and WX, as 1 and 2 with Chinese labels. Because des and
 * type are public, they can be read or written without the accessors, changing the shared
 * constants.
 */
package com.solmerel.memories.constans;

/**
 * 微信支付宝
 */
public enum PayTypeEnum {

    ALIPAY("支付宝支付", 1),
    WX("微信支付", 2);

    public String des;
    public int type;

    PayTypeEnum(String des, int type) {
        this.des = des;
        this.type = type;
    }

    public String getDes() {
        return des;
    }

    public int getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setType(int type) {
        this.type = type;
    }
}
