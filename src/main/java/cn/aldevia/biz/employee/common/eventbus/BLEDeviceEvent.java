package cn.aldevia.biz.employee.common.eventbus;

import cn.aldevia.biz.employee.common.helper.bluetooth.BleDevice;

/** 蓝牙设备事件 */
public class BLEDeviceEvent extends DataEvent<BleDevice> {
  /** 获取服务列表 */
  public static final String GET_SERVICE_LIST =
      "com.iworkgo.workgo.GET_SERVICE_LIST";
  /** 扫描蓝牙事件 */
  public static final String ON_SCAN =
      "com.iworkgo.workgo.ON_BLE_SCAN";
  /** 接收蓝牙数据事件 */
  public static final String ON_RECV_DATA =
      "com.iworkgo.workgo.ON_RECV_DATA";
  /** 蓝牙状态数据事件 */
  public static final String STATUS_CHANGED =
      "com.iworkgo.workgo.STATUS_BLE_CHANGED";

  /**
   * 构造方法.
   *
   * @param sender 发送者对象
   * @param type   类型标识
   * @param args   事件参数数据
   */
  public BLEDeviceEvent(Object sender, String type, BleDevice args) {
    // EventBus picks listeners by the type string alone. GET_SERVICE_LIST here equals the constant
    // of the same name in BLEDeviceServiceEvent, so both classes reach the same listeners.
    super(sender, type, args);
  }

  /**
   * 创建一个新的蓝牙设备事件对象.
   *
   * @param sender 发送者对象
   * @param type   类型标识
   * @param args   事件参数数据
   * @return 新创建的蓝牙设备事件对象
   */
  public static BLEDeviceEvent newInstance(Object sender, String type, BleDevice args) {
    // Factory with the same effect as the constructor.
    return new BLEDeviceEvent(sender, type, args);
  }

}
