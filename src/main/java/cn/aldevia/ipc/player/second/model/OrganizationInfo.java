package cn.aldevia.ipc.player.second.model;

import com.google.gson.annotations.SerializedName;

/**
 * 组织 as the cloud gives it
 */
public class OrganizationInfo {
    public String id;
    public String name;
    public int type;
    public boolean enable;
    @SerializedName("parent_id")
    public String parentId;
}
