/*
 * Holds a project's id, name and root id, and keeps one current project per task type in private
 * preferences as Gson JSON. saveCurrentProject writes it and getCurrentTaskProject reads it back.
 * Both go through preferences(), which calls getSharedPreferences on IPCPlayConfig's context, so
 * that context must be set first.
 */
package cn.aldevia.ipc.player.second.db.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.aldevia.ipc.player.second.config.IPCPlayConfig;

import com.google.gson.Gson;

/**
 * 项目; the current project of each task type is kept in the module's preferences
 */
public class Project {
    private static final String SP_NAME = "xlink_ipc_project";
    /**
     * The task type is appended to this prefix: taskType 2 gives the key current_project_2, so
     * each type has its own entry.
     */
    private static final String KEY_CURRENT = "current_project_";

    private String id;
    private String name;
    private String rootId;
    /**
     * Marked transient, so Gson skips it. A saved project reads back with selected false.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    private static SharedPreferences preferences() {
        return IPCPlayConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The project saved for taskType, or null when none was saved.
     */
    public static Project getCurrentTaskProject(int taskType) {
        String json = preferences().getString(KEY_CURRENT + taskType, null);
        // Creates a new Gson per call. With no saved entry, it returns null.
        return json == null ? null : new Gson().fromJson(json, Project.class);
    }

    public static void saveCurrentProject(Project project, int taskType) {
        // apply writes in the background and replaces any earlier project saved for the same type.
        preferences().edit().putString(KEY_CURRENT + taskType, new Gson().toJson(project)).apply();
    }
}
