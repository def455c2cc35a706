package com.aldevia.device_manage;

/**
 * Ids of the data-binding variables, the same for every module of the app: alphabetical from 0
 * (_all, meaning every property) to 54.
 */
public class BR {
  public static final int _all = 0;
  public static final int areaName = 1;
  public static final int buttonEnable = 2;
  public static final int classifySpace = 3;
  public static final int contentTitle = 4;
  public static final int device = 5;
  public static final int deviceInfo = 6;
  public static final int employee = 7;
  public static final int energyTask = 8;
  public static final int history = 9;
  public static final int imageCount = 10;
  public static final int iotDevice = 11;
  public static final int isApproved = 12;
  public static final int isCompletion = 13;
  public static final int isDevice = 14;
  public static final int isEdit = 15;
  public static final int isError = 16;
  public static final int isFavorite = 17;
  public static final int isHistory = 18;
  public static final int isHistoryEmpty = 19;
  public static final int isLoading = 20;
  public static final int isManager = 21;
  public static final int isPause = 22;
  public static final int isPlaying = 23;
  public static final int isPmApproval = 24;
  public static final int isSelect = 25;
  public static final int isSelectedAll = 26;
  public static final int isShowControl = 27;
  public static final int isShowSign = 28;
  public static final int isShowTips = 29;
  public static final int isStatus = 30;
  public static final int isYunControl = 31;
  public static final int item = 32;
  public static final int ledgerDevice = 33;
  public static final int ledgerDeviceInfo = 34;
  public static final int listSize = 35;
  public static final int mIsDownloading = 36;
  public static final int name = 37;
  public static final int pickTitle = 38;
  public static final int progress = 39;
  public static final int projectName = 40;
  public static final int ptzControlEnabled = 41;
  public static final int questionInfo = 42;
  public static final int scrapDevice = 43;
  public static final int selectedCount = 44;
  public static final int showControl = 45;
  public static final int showMore = 46;
  public static final int showSeek = 47;
  public static final int showSelectTime = 48;
  public static final int speed = 49;
  public static final int staff = 50;
  public static final int state = 51;
  public static final int taskEntity = 52;
  public static final int text = 53;
  public static final int title = 54;
}
