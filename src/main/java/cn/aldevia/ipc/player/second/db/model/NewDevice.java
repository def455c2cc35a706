/*
 * Plain holder of a project device's cloud data, including its online and ptzControl flags. It has
 * public fields and setters that only assign, with no getters and no checks, so readers use the
 * fields directly. Booleans default to false and strings to null until set.
 */
package cn.aldevia.ipc.player.second.db.model;

/**
 * 项目下的设备, as DeviceConverter fills it
 */
public class NewDevice {
    public String deviceId;
    public boolean online;
    public boolean ptzControl;
    public String corpId;
    public String groupId;
    public String groupName;
    public String name;
    public String projectId;
    public String picUrl;
    public String productId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPtzControl(boolean ptzControl) {
        this.ptzControl = ptzControl;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
