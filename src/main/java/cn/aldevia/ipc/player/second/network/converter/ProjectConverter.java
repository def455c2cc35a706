/*
 * Builds a Project from a ProjectInfo by copying its id and name, and storing its organizationId
 * as the project's rootId.
 */
package cn.aldevia.ipc.player.second.network.converter;

import cn.aldevia.ipc.player.second.db.model.Project;
import cn.aldevia.ipc.player.second.model.ProjectInfo;

public class ProjectConverter extends EntityConverter<ProjectInfo, Project> {

    @Override
    public Project convert(ProjectInfo info) {
        Project project = new Project();
        project.setId(info.id);
        project.setName(info.name);
        project.setRootId(info.organizationId);
        return project;
    }
}
