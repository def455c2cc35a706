package cn.aldevia.biz.employee.domain.apply;

/**
 * A beacon device of an application: its service id and its iBeacon major and minor numbers.
 */
public class Device {
    private final long serviceId;
    private int major;
    private int minor;

    public Device(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }
}
