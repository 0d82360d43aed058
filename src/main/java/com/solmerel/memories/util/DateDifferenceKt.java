package com.solmerel.memories.util;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0010\n\u0000\n\u0002\u0010\b\n\u0000\n\u0002\u0010\t\n\u0002\b\u0002\u001a\u0016\u0010\u0000\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0003\u00a8\u0006\u0005"}, d2 = {"dateDifference", "", "starTime", "", "endTime", "app_release"}, k = 2, mv = {1, 6, 0}, xi = 48)
public final class DateDifferenceKt {
    
    /**
     * 获取时间差(秒 单位)
     */
    public static final int dateDifference(long starTime, long endTime) {
        return (int) ((starTime - endTime) / 1000);
    }
}
