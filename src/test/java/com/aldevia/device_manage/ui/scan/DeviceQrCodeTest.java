/*
 * Checks that parseDeviceQrCode accepts only a JSON object whose url starts with a slash and whose
 * param, if present, is an object, and that it returns null for any other text.
 */
package com.aldevia.device_manage.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DeviceQrCodeTest {

    @Test
    public void deviceCodeGivesRouteAndParametersAnyOtherTextNull() {
        DeviceQrCode code = DeviceQrCode.parseDeviceQrCode(
                "{\"url\":\"/device/detail\",\"param\":{\"deviceNo\":\"D-1001\",\"from\":\"scan\"}}");
        assertEquals("/device/detail", code.getUrl());
        assertEquals("D-1001", code.getParam().get("deviceNo"));
        assertEquals("scan", code.getParam().get("from"));
        // A missing param gives an empty map, not null.
        assertEquals(0, DeviceQrCode.parseDeviceQrCode("{\"url\":\"/device/list\"}").getParam().size());

        // Rejected in turn: empty text, plain text, a web URL, a JSON array, an object without
        // url, a url without a leading slash, a non-object param and truncated JSON.
        for (String other : new String[]{"", "D-1001", "https://example.com/device?no=1", "[\"/device/detail\"]",
                "{\"param\":{\"deviceNo\":\"D-1001\"}}", "{\"url\":\"device/detail\"}",
                "{\"url\":\"/device/detail\",\"param\":\"D-1001\"}", "{\"url\":"}) {
            assertNull(other, DeviceQrCode.parseDeviceQrCode(other));
        }
    }
}
