package com.solmerel.memories.bean;

import java.io.Serializable;

/**
 * The reply to a log-cache query or upload; callers read nothing from it.
 */
public class LogCacheBean implements Serializable {
}
