package cn.aldevia.biz.employee.common.eventbus;

import android.bluetooth.BluetoothGattService;

import java.util.List;

/** 蓝牙设备服务事件 */
public class BLEDeviceServiceEvent extends DataEvent<List<BluetoothGattService>> {
  /** 获取服务列表 */
  public static final String GET_SERVICE_LIST =
          "com.iworkgo.workgo.GET_SERVICE_LIST";
  /**
   * 构造方法.
   *
   * @param sender 发送者对象
   * @param type   类型标识
   * @param args   事件参数数据
   */
  public BLEDeviceServiceEvent(Object sender, String type, List<BluetoothGattService> args) {
    // Carries a GATT service list. Its GET_SERVICE_LIST string equals BLEDeviceEvent's, so a
    // listener on that type may receive either class.
    super(sender, type, args);
  }

  /**
   * 创建一个新的蓝牙设备服务事件对象.
   *
   * @param sender 发送者对象
   * @param type   类型标识
   * @param args   事件参数数据
   * @return 新创建的蓝牙设备服务事件对象
   */
  public static BLEDeviceServiceEvent newInstance(Object sender, String type, List<BluetoothGattService> args) {
    return new BLEDeviceServiceEvent(sender, type, args);
  }

}
