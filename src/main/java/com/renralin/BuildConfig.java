package com.renralin;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.aurorakino.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "auroraAuroraProdWithLibs";
  public static final int VERSION_CODE = 1453;
  public static final String VERSION_NAME = "4.10.353-aurora";
  public static final String FLAVOR_app = "aurora";
  public static final String FLAVOR_lib = "withLibs";
  public static final String FLAVOR_type = "auroraProd";
}
