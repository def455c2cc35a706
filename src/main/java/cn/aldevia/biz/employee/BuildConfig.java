package cn.aldevia.biz.employee;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.aldevia.biz.employee.store";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "business_release";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.2";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String BASE_URL = "https://api2.cloud.example";
  public static final String H5_BASE_URL = "https://mobile.cloud.example";
  public static final int DEVICE_SDK_ENV = 2;
  public static final Boolean IS_BASE_URL = false;
  public static final Boolean IS_NEW_PLAYER = true;
  public static final Boolean IS_NEW_PLUGIN = IS_NEW_PLAYER;
  // 是否显示企业选择功能
  public static final Boolean IS_SELECT_CORP = IS_BASE_URL;
  // 是否显示标题
  public static final Boolean IS_SHOW_TITLE = IS_SELECT_CORP;
}
