package cn.aldevia.biz.employee.domain.h5;

/**
 * A Bluetooth device as handed to H5 pages, keyed by its MAC address.
 */
public class JsBleDevice {
    private String mac;
    private String name;
    private int rssi;

    public JsBleDevice(String mac, String name, int rssi) {
        this.mac = mac;
        this.name = name;
        this.rssi = rssi;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }
}
