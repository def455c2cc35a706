/*
 * Copies an OrganizationInfo's id, name, type, enable flag and parentId into a new Organization;
 * an empty parentId is what marks a top-level entry in the project popup.
 */
package cn.aldevia.ipc.player.second.network.converter;

import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.model.OrganizationInfo;

public class OrganizationConverter extends EntityConverter<OrganizationInfo, Organization> {

    @Override
    public Organization convert(OrganizationInfo info) {
        Organization organization = new Organization();
        organization.setId(info.id);
        organization.setName(info.name);
        organization.setType(info.type);
        organization.setEnable(info.enable);
        organization.setParentId(info.parentId);
        return organization;
    }
}
