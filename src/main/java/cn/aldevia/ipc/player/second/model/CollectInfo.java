/*
 * Collection entry as the cloud's JSON names it, with snake-case keys mapped by SerializedName.
 * toCollect turns it into the Room row.
 */
package cn.aldevia.ipc.player.second.model;

import cn.aldevia.ipc.player.second.db.model.Collect;

import com.google.gson.annotations.SerializedName;

/**
 * 收藏 as the cloud gives it
 */
public class CollectInfo {
    @SerializedName("device_id")
    public String deviceId;
    public String name;
    @SerializedName("project_id")
    public String projectId;
    @SerializedName("pic_url")
    public String picUrl;
    @SerializedName("create_time")
    public long createTime;

    /**
     * Copies field by field. Only the time changes name: createTime becomes collectTime, value
     * unchanged.
     */
    public Collect toCollect() {
        Collect collect = new Collect();
        collect.deviceId = deviceId;
        collect.name = name;
        collect.projectId = projectId;
        collect.picUrl = picUrl;
        collect.collectTime = createTime;
        return collect;
    }
}
