package cn.aldevia.biz.employee.common.helper.bluetooth;

/**
 * A Bluetooth LE device seen in a scan.
 */
public class BleDevice {
    private String name;
    private String mac;
    private int rssi;

    public BleDevice(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }
}
