/*
 * Singleton that posts the given organization ids to the projects endpoint through
 * IPCApiClient.load and converts the answer with the shared ProjectConverter. Each call returns
 * its own LiveData.
 */
package cn.aldevia.ipc.player.second.repo;

import androidx.lifecycle.LiveData;

import cn.aldevia.ipc.player.second.db.model.Project;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.network.IPCApi;
import cn.aldevia.ipc.player.second.network.IPCApiClient;
import cn.aldevia.ipc.player.second.network.converter.EntityConverter;
import cn.aldevia.ipc.player.second.network.converter.ProjectConverter;

import java.util.List;

/**
 * 项目: the projects of the given organizations.
 */
public class ProjectRepository {
    private static final ProjectRepository INSTANCE = new ProjectRepository();

    public static ProjectRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<ApiResponse<List<Project>>> getProjects(List<String> organizationIds) {
        // The ids are sent as organization_ids in the request body, as passed. If the list is
        // null, Gson by default leaves the field out of the JSON.
        return IPCApiClient.load(api -> api.getProjects(new IPCApi.ProjectQuery(organizationIds)),
                response -> EntityConverter.getConverter(ProjectConverter.class).convertList(response.list));
    }
}
