/*
 * Event carrying one boolean flag, set in the constructor and read back through isOn.
 */
package cn.aldevia.biz.employee.common.eventbus;

public class ScanIBeaconEvent
{
    private boolean isOn;

    public ScanIBeaconEvent(boolean isOn)
    {
        this.isOn = isOn;
    }

    public boolean isOn()
    {
        return isOn;
    }
}
