package com.hw.photomovie;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hw.photomovie";
  public static final String BUILD_TYPE = "release";
}
