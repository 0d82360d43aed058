// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    public static final int TIM_AT_UNKNOWN = 0;
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;
    public static final int TIM_AT_ALL_AT_ME = 3;

    private long seq;
    private int atType;

    /**
     * Nothing here sets atType, so this returns 0 (TIM_AT_UNKNOWN); the SDK reports the actual
     * @-mention.
     */
    public int getAtType() {
        return atType;
    }
}
