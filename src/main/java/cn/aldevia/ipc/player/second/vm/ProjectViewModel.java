/*
 * Exposes project and organization lists as LiveData driven by trigger values. getProjects and
 * getOrganization set a trigger, and switchMap replaces the result stream with the matching
 * repository call. getCurrentProject chooses which project in a loaded list to select, using the
 * project saved for the task type, and saves the match again. The project shown in the view is
 * held separately in mProjectViewData. The trigger methods use setValue, so they must be called on
 * the main thread.
 */
package cn.aldevia.ipc.player.second.vm;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.db.model.Project;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.repo.OrganizationsRepository;
import cn.aldevia.ipc.player.second.repo.ProjectRepository;

import java.util.List;
import java.util.Objects;

/**
 * 项目相关的 ViewModel
 */
public class ProjectViewModel extends ViewModel {

    private final ProjectRepository mRepository = ProjectRepository.getInstance();
    private final OrganizationsRepository mOrganizationsRepository = OrganizationsRepository.getInstance();

    private MutableLiveData<List<String>> mProjectsTrigger = new MutableLiveData<>();
    private MutableLiveData<Integer> mOrganizationTrigger = new MutableLiveData<>();
    private MutableLiveData<Project> mProjectViewData = new MutableLiveData<>();

    private LiveData<ApiResponse<List<Project>>> mProjectsResult = Transformations.switchMap(mProjectsTrigger, new Function<List<String>, LiveData<ApiResponse<List<Project>>>>() {
        @Override
        public LiveData<ApiResponse<List<Project>>> apply(List<String> input) {
            // The organization id list goes to the repository unchanged; each getProjects call
            // calls the repository again, even with the same list.
            return mRepository.getProjects(input);
        }
    });

    private LiveData<ApiResponse<List<Organization>>> mOrganizationResult = Transformations.switchMap(mOrganizationTrigger, new Function<Integer, LiveData<ApiResponse<List<Organization>>>>() {
        @Override
        public LiveData<ApiResponse<List<Organization>>> apply(Integer input) {
            // getOrganization always sends 0; the value only acts as a trigger.
            return mOrganizationsRepository.getOrganization(input);
        }
    });

    public Project getCurrentProject(List<Project> projects, int taskType) {
        // An empty list gives null, so callers must handle a missing project.
        if (projects.isEmpty()) {
            return null;
        }
        Project currentTaskProject = Project.getCurrentTaskProject(taskType);
        // With no saved project for this task type, the first entry is returned but not marked
        // selected or saved.
        if (currentTaskProject == null) {
            return projects.get(0);
        }

        for (Project project : projects) {
            // Matches by id with Objects.equals, so two null ids also match. Example: saved id 7
            // and list ids [3, 7] returns the second project, marked selected.
            if (Objects.equals(project.getId(), currentTaskProject.getId())) {
                project.setSelected(true);
                // Saved back under the taskType used for the lookup.
                Project.saveCurrentProject(project, taskType);
                return project;
            }
        }
        // If the saved project is not in the list, the first entry is returned and the saved
        // choice stays as it was.
        return projects.get(0);
    }

    public void setProjectView(Project value) {
        mProjectViewData.setValue(value);
    }

    public MutableLiveData<Project> getProjectViewData() {
        return mProjectViewData;
    }

    public void getProjects(List<String> organizationIds) {
        mProjectsTrigger.setValue(organizationIds);
    }

    public void getOrganization() {
        // The 0 is only a signal; each call makes a new repository request.
        mOrganizationTrigger.setValue(0);
    }

    public LiveData<ApiResponse<List<Project>>> getProjectsResult() {
        return mProjectsResult;
    }

    public LiveData<ApiResponse<List<Organization>>> getOrganizationResult() {
        return mOrganizationResult;
    }
}
