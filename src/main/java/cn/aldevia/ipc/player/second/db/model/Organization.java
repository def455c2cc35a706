/*
 * Plain holder of one organization node. It has the same five fields as OrganizationInfo, which
 * maps the key parent_id to parentId, and setters that only assign, with no checks.
 */
package cn.aldevia.ipc.player.second.db.model;

/**
 * 组织; an empty parentId marks a top-level organization
 */
public class Organization {
    public String id;
    public String name;
    public int type;
    public boolean enable;
    public String parentId;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
