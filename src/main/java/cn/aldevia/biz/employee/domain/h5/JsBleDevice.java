package cn.aldevia.biz.employee.domain.h5;

/**
 * A Bluetooth device as handed to H5 pages, keyed by its MAC address.
 */
public class JsBleDevice {
    private final String mac;

    public JsBleDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
