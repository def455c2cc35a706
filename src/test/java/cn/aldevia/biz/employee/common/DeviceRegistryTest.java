/*
 * Exercises two singleton registries. DeviceInfoManager stores a beacon Device under a
 * "major|minor" key, writes those numbers into the device, and can also find it by service id.
 * JsDeviceManager keeps one BLE device per MAC in a static map and ignores a null device or MAC. A
 * later device with the same MAC replaces the earlier one.
 */
package cn.aldevia.biz.employee.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.aldevia.biz.employee.common.manager.DeviceInfoManager;
import cn.aldevia.biz.employee.common.manager.JsDeviceManager;
import cn.aldevia.biz.employee.domain.apply.Device;
import cn.aldevia.biz.employee.domain.h5.JsBleDevice;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegistryTest {

    @Test
    public void beaconDevicesByKeyAndServiceIdAndBleDevicesOncePerMac() {
        Device gate = new Device(42L);
        DeviceInfoManager.getInstance().add("10001|7", gate);
        assertEquals(10001, gate.getMajor());
        assertEquals(7, gate.getMinor());
        assertSame(gate, DeviceInfoManager.getInstance().get("10001|7"));
        assertSame(gate, DeviceInfoManager.getInstance().getDeviceForServiceId(42L));
        assertNull(DeviceInfoManager.getInstance().getDeviceForServiceId(43L));

        JsDeviceManager ble = JsDeviceManager.getInstance();
        // The map is static and outlives a single test, so it is cleared first; otherwise the
        // final list would also hold devices from earlier tests.
        JsDeviceManager.deviceMap.clear();
        ble.addDevice(null);
        ble.addDevice(new JsBleDevice(null));
        JsBleDevice lamp = new JsBleDevice("AA:BB:CC:00:00:01");
        ble.addDevice(lamp);
        ble.addDevice(lamp);
        JsBleDevice lampAgain = new JsBleDevice("AA:BB:CC:00:00:01");
        ble.updateDevice(lampAgain);
        ble.addDevice(new JsBleDevice("AA:BB:CC:00:00:02"));
        ble.removeDevice("AA:BB:CC:00:00:02");
        ble.removeDevice(null);
        assertEquals(Collections.singletonList(lampAgain), ble.getDevices());
        assertSame(lampAgain, ble.getDevice("AA:BB:CC:00:00:01"));
    }
}
