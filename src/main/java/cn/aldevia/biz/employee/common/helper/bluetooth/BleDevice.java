package cn.aldevia.biz.employee.common.helper.bluetooth;

/**
 * A Bluetooth LE device seen in a scan (the payload type of BLEDeviceEvent).
 */
public class BleDevice {
}
