/*
 * Holds the Bluetooth devices reported to web pages in a static map keyed by MAC address, so a
 * later device with the same MAC replaces the earlier one. Devices are added, replaced or removed
 * by MAC. getDevices copies the current values into a single shared list.
 */
package cn.aldevia.biz.employee.common.manager;

import android.text.TextUtils;

import cn.aldevia.biz.employee.domain.h5.JsBleDevice;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理蓝牙设备的列表信息，以 mac 为键
 */
public class JsDeviceManager {

    private static final String TAG = "DeviceManage";

    private static JsDeviceManager instance;

    public static ConcurrentHashMap<String, JsBleDevice> deviceMap = new ConcurrentHashMap<>();
    public static final ArrayList<JsBleDevice> listDev = new ArrayList<>();

    public static JsDeviceManager getInstance() {
        if (instance == null) {
            instance = new JsDeviceManager();
        }
        return instance;
    }

    private JsDeviceManager() {

    }

    /**
     * 获取设备列表
     */
    public synchronized ArrayList<JsBleDevice> getDevices() {
        // The returned list is the same static listDev every time, so the next call clears and
        // refills the list an earlier caller is holding.
        listDev.clear();
        for (Map.Entry<String, JsBleDevice> entry : deviceMap.entrySet()) {
            listDev.add(entry.getValue());
        }
        return listDev;
    }

    public void addDevice(JsBleDevice device) {
        // Null devices and devices without a MAC are dropped silently, because the MAC is the map
        // key.
        if (device == null) return;
        if (device.getMac() == null) {
            return;
        }
        deviceMap.put(device.getMac(), device);
    }

    public void updateDevice(JsBleDevice device) {
        if (device == null) return;
        deviceMap.remove(device.getMac());
        deviceMap.put(device.getMac(), device);
    }

    public void updateNoSaveDevice(JsBleDevice device) {
        if (device == null) return;
        deviceMap.remove(device.getMac());
        deviceMap.put(device.getMac(), device);
    }

    public void removeDevice(String mac) {
        // A null or empty MAC is ignored.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        deviceMap.remove(mac);
    }

    public JsBleDevice getDevice(String mac) {
        return deviceMap.get(mac);
    }




}
