package com.solmerel.memories.bean;

import java.io.Serializable;

/**
 * The unread report count; callers only pass it on, reading nothing from it.
 */
public class ReportUnReadCountBean implements Serializable {
}
