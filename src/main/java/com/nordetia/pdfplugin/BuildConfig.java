package com.nordetia.pdfplugin;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.nordetia.pdfplugin";
  public static final String BUILD_TYPE = "debug";
}
