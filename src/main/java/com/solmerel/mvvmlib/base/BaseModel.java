package com.solmerel.mvvmlib.base;

/**
 * Common parent of the app's models (data sources used by view models).
 */
public class BaseModel {
}
