package com.solmerel.memories.bean;

import java.io.Serializable;

/**
 * The reply to a gift purchase; callers read nothing from it.
 */
public class GoodsBean implements Serializable {
}
