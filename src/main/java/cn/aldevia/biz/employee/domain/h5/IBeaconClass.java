package cn.aldevia.biz.employee.domain.h5;

/**
 * iBeacon advertisements.
 */
public class IBeaconClass {

    /** One advertisement (the payload type of ScanIBeaconResultEvent). */
    public static class IBeacon {
    }
}
