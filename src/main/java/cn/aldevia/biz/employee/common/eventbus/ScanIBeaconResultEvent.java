/*
 * Event wrapping a single IBeaconClass.IBeacon, set in the constructor and exposed through
 * getIBeacon; a null value is stored as given.
 */
package cn.aldevia.biz.employee.common.eventbus;

import cn.aldevia.biz.employee.domain.h5.IBeaconClass;

public class ScanIBeaconResultEvent
{
    private IBeaconClass.IBeacon iBeacon;

    public ScanIBeaconResultEvent(IBeaconClass.IBeacon iBeacon)
    {
        this.iBeacon = iBeacon;
    }

    public IBeaconClass.IBeacon getIBeacon()
    {
        return iBeacon;
    }
}
