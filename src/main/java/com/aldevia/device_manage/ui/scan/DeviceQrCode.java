package com.aldevia.device_manage.ui.scan;

import com.aldevia.device_manage.network.utils.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A device's QR code: a JSON object naming the screen route to open and its parameters, e.g.
 * {"url":"/device/detail","param":{"deviceNo":"D-001"}}.
 */
public class DeviceQrCode {
    private final String url;
    private final Map<String, Object> param;

    private DeviceQrCode(String url, Map<String, Object> param) {
        this.url = url;
        this.param = param;
    }

    /**
     * Returns the code's route and parameters, or null when the text is not a device code: not a
     * JSON object, no route path starting with "/", or parameters that are not an object.
     */
    @SuppressWarnings("unchecked")
    public static DeviceQrCode parseDeviceQrCode(String text) {
        JsonObject object;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return null;
            }
            object = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        JsonElement url = object.get("url");
        if (url == null || !url.isJsonPrimitive() || !url.getAsString().startsWith("/")) {
            return null;
        }
        JsonElement param = object.get("param");
        Map<String, Object> map = new LinkedHashMap<>();
        if (param != null && !param.isJsonNull()) {
            if (!param.isJsonObject()) {
                return null;
            }
            map = GsonUtils.getGson().fromJson(param, LinkedHashMap.class);
        }
        return new DeviceQrCode(url.getAsString(), map);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParam() {
        return param;
    }
}
