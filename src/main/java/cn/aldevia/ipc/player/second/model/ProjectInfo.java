package cn.aldevia.ipc.player.second.model;

import com.google.gson.annotations.SerializedName;

/**
 * 项目 as the cloud gives it
 */
public class ProjectInfo {
    public String id;
    public String name;
    @SerializedName("organization_id")
    public String organizationId;
}
