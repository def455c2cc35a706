package com.aldevia.device_manage;

/**
 * Ids of the data-binding variables this module's bindings use; the values are the app's, the
 * same in every module's BR.
 */
public class BR {
  public static final int isShowSign = 28;
  public static final int text = 53;
}
