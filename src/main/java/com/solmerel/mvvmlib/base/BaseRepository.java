package com.solmerel.mvvmlib.base;

/**
 * Common parent of the app's repositories.
 */
public class BaseRepository {
}
