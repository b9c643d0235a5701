package app.ads;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.example.mylibrary";
  public static final String BUILD_TYPE = "release";
}
