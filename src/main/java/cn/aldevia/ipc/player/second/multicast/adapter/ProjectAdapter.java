/*
 * RecyclerView adapter that lists projects. The selection lives on the Project objects through
 * their selected flag rather than in the adapter. notifyDataSetSelect rewrites the flag on every
 * item, allowing only the item at the given position and only if its root id is among the
 * organization ids given to setOrgId. getSelectProject returns the first flagged item, and row
 * clicks go to the listener by adapter position.
 */
package cn.aldevia.ipc.player.second.multicast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.ipc.player.second.R;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcProjectItemBinding;
import cn.aldevia.ipc.player.second.db.model.Project;
import cn.aldevia.ipc.player.second.widgets.foldview.adapter.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表: at most one project is selected (its selected flag).
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.Holder> {

    private final LayoutInflater mInflater;
    private final List<Project> mData = new ArrayList<>();
    /**
     * Null means no filter; an empty list lets no project be selected.
     */
    private List<String> mOrgId;
    private OnRecyclerItemClickListener mListener;

    public ProjectAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /** Shows these projects in place of the ones before. */
    public void addDataList(List<Project> data) {
        // The caller's Project objects are stored, not copies, so selection flags set here are
        // visible on the caller's objects too.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /** The organization ids the selectable projects belong to; null allows every project. */
    public void setOrgId(List<String> orgId) {
        mOrgId = orgId;
    }

    /** Selects the project at position (-1 selects none). */
    public void notifyDataSetSelect(int position) {
        for (int i = 0; i < mData.size(); i++) {
            Project project = mData.get(i);
            // Every item is rewritten, which clears any earlier selection. With position 2 and
            // orgId ["a"], item 2 is selected only if its root id is "a"; a position of -1 or past
            // the end clears everything.
            project.setSelected(i == position && (mOrgId == null || mOrgId.contains(project.getRootId())));
        }
        notifyDataSetChanged();
    }

    public Project getSelectProject() {
        for (Project project : mData) {
            // The first flagged item wins; the method returns null when no item is flagged.
            if (project.isSelected()) {
                return project;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(mInflater, R.layout.xlink_ipc_project_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Project project = mData.get(position);
        holder.binding.setName(project.getName());
        holder.binding.setIsSelect(project.isSelected());
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at click time, so it stays correct after moves; during a
                // layout change it can be -1.
                mListener.click(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final XlinkIpcProjectItemBinding binding;

        Holder(XlinkIpcProjectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
