package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yy.qxqlive";
  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.yy.qxqlive";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int NO_VERSION_CODE = -1;
  public static final String FLAVOR_SUFFIX = "";
  public static final String VERSION_NAME = "2022072514";
  public static final boolean IS_RELEASE = true;

}
