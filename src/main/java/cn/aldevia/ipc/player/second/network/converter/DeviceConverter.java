/*
 * Builds a NewDevice from a DeviceInfo by copying its id, online and PTZ flags, group, name,
 * picture URL and product id. Two values do not come from the input: the corp id is read from the
 * UserManager singleton and the project id from the current IPCConstantInfo.project.
 */
package cn.aldevia.ipc.player.second.network.converter;

import cn.aldevia.h5container.common.manager.UserManager;
import cn.aldevia.ipc.player.second.config.IPCConstantInfo;
import cn.aldevia.ipc.player.second.db.model.NewDevice;
import cn.aldevia.ipc.player.second.model.device.DeviceInfo;

public class DeviceConverter extends EntityConverter<DeviceInfo, NewDevice> {

    @Override
    public NewDevice convert(DeviceInfo info) {
        NewDevice newDevice = new NewDevice();
        newDevice.setDeviceId(info.deviceId);
        newDevice.setOnline(info.isOnline);
        newDevice.setPtzControl(info.isPtzControl);
        newDevice.setCorpId(UserManager.getInstance().getCorpId());
        newDevice.setGroupId(info.groupId);
        newDevice.setGroupName(info.groupName);
        newDevice.setName(info.name);
        // Read from shared global state at conversion time, so every converted device takes the
        // current project's id rather than one sent with the device.
        newDevice.setProjectId(IPCConstantInfo.project.getId());
        newDevice.setPicUrl(info.picUrl);
        newDevice.setProductId(info.productId);
        return newDevice;
    }
}
