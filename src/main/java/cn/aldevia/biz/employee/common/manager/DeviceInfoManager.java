/*
 * Keeps one shared in-memory table of Device objects keyed by a "major|minor" string. On insert it
 * fills in the device's major and minor numbers from that key. Devices can be looked up by key or
 * by service id.
 */
package cn.aldevia.biz.employee.common.manager;

import cn.aldevia.biz.employee.domain.apply.Device;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: 设备信息管理类
 */
public class DeviceInfoManager {

  private static DeviceInfoManager instance;
  public ConcurrentHashMap<String, Device> deviceMap = new ConcurrentHashMap<>();

  public static DeviceInfoManager getInstance() {
    if (instance == null) {
      instance = new DeviceInfoManager();
    }
    return instance;
  }

  public ConcurrentHashMap<String, Device> getDeviceMap() {
    return deviceMap;
  }

  // key 格式为 "major|minor"
  public void add(String key, Device device) {
      // The key must be two integers joined by '|'. For example, "3|17" gives major 3 and minor
      // 17; any other shape throws before the map is touched.
      device.setMajor(Integer.valueOf(key.split("\\|")[0]));
      device.setMinor(Integer.valueOf(key.split("\\|")[1]));
      deviceMap.put(key, device);
  }

  public Device get(String key) {
    return deviceMap.get(key);
  }


    /**
     * Linear scan that returns the first match in the map's unspecified iteration order, or null
     * if no device has that service id.
     */
    public Device getDeviceForServiceId(long serviceId) {
        Iterator<Map.Entry<String, Device>> it = deviceMap.entrySet().iterator();
        while (it.hasNext()) {
            Device device = it.next().getValue();
            if (device != null && device.getServiceId() == serviceId) {
                return device;
            }
        }
        return null;
    }


}
