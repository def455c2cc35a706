/*
 * Singleton that fetches organizations of one type through IPCApiClient.load and converts them
 * with the shared OrganizationConverter. Each call returns its own LiveData, moving from loading
 * to success or failed.
 */
package cn.aldevia.ipc.player.second.repo;

import androidx.lifecycle.LiveData;

import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.network.IPCApiClient;
import cn.aldevia.ipc.player.second.network.converter.EntityConverter;
import cn.aldevia.ipc.player.second.network.converter.OrganizationConverter;

import java.util.List;

/**
 * 组织: all organizations of a type (0: every type), parents and children alike.
 */
public class OrganizationsRepository {
    private static final OrganizationsRepository INSTANCE = new OrganizationsRepository();

    public static OrganizationsRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<ApiResponse<List<Organization>>> getOrganization(Integer type) {
        // Null is sent as 0, the all-types value, because passing null straight to the int
        // parameter would fail on unboxing.
        return IPCApiClient.load(api -> api.getOrganizations(type == null ? 0 : type),
                response -> EntityConverter.getConverter(OrganizationConverter.class).convertList(response.list));
    }
}
