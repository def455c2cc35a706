/*
 * Gson target for one device record from the cloud. The SerializedName annotations map the
 * snake_case JSON keys onto these fields, and booleans missing from the JSON stay false.
 */
package cn.aldevia.ipc.player.second.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * 设备 as the cloud gives it
 */
public class DeviceInfo {
    @SerializedName("device_id")
    public String deviceId;
    public String name;
    @SerializedName("is_online")
    public boolean isOnline;
    @SerializedName("is_ptz_control")
    public boolean isPtzControl;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_name")
    public String groupName;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("product_id")
    public String productId;
}
