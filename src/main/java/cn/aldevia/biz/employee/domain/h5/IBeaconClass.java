package cn.aldevia.biz.employee.domain.h5;

/**
 * iBeacon advertisements.
 */
public class IBeaconClass {

    public static class IBeacon {
        public String name;
        public String uuid;
        public int major;
        public int minor;
        public int txPower;
        public int rssi;
        public String bluetoothAddress;
    }
}
