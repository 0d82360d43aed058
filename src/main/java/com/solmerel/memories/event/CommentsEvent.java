/*
 * LiveEventBus event carrying two Integer values, position and num, fixed in the constructor as
 * public final fields.
 */
package com.solmerel.memories.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class CommentsEvent  implements LiveEvent {

    public final Integer position;
    public final Integer num;

    public CommentsEvent(Integer position, Integer num) {
        this.position = position;
        this.num = num;
    }
}
