package com.aldevia.device_manage.ui.task.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of a space with its tasks, the first level of the task lists.
 */
public class TaskSpaceDevice extends BaseExpandNode {
    private String name;
    private String no;
    private String typeId;
    private List<Task> tasks = new ArrayList<>();

    public TaskSpaceDevice() {
        setExpanded(true);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return new ArrayList<>(tasks);
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getTypeId() {
        return typeId;
    }
}
