/*
 * RecyclerView adapter that lists organizations by name with one highlighted row. addDataList
 * replaces the list, and notifyDataSetSelect moves the highlight by index. Each row's click goes
 * to the listener with its adapter position; the adapter itself never changes the selection on
 * click, so the listener has to call notifyDataSetSelect.
 */
package cn.aldevia.ipc.player.second.multicast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.ipc.player.second.databinding.XlinkIpcNameItemBinding;
import cn.aldevia.ipc.player.second.db.model.Organization;
import cn.aldevia.ipc.player.second.widgets.foldview.adapter.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织列表: one organization is selected, the first by default.
 */
public class OrganizationAdapter extends RecyclerView.Adapter<OrganizationAdapter.Holder> {

    private final LayoutInflater mInflater;
    private final List<Organization> mData = new ArrayList<>();
    /**
     * Index into mData, not tied to an organization. addDataList keeps it, so afterwards it points
     * at whatever sits at that position, or at nothing if the list got shorter.
     */
    private int mSelect = 0;
    private OnRecyclerItemClickListener mListener;

    public OrganizationAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    /** Shows these organizations in place of the ones before. */
    public void addDataList(List<Organization> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void notifyDataSetSelect(int position) {
        mSelect = position;
        notifyDataSetChanged();
    }

    /** The selected organization, or null when the selection is outside the list. */
    public Organization getSelectOrganization() {
        // The bounds check covers an empty list and a stale index: with 2 items and mSelect 3 this
        // returns null.
        return mSelect >= 0 && mSelect < mData.size() ? mData.get(mSelect) : null;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(XlinkIpcNameItemBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.tvContent.setText(mData.get(position).name);
        // The highlight is recomputed from mSelect on every bind, so a full notifyDataSetChanged
        // repaints both the old and the new selected row.
        holder.binding.setIsSelect(position == mSelect);
        // The binding is applied at once so a recycled row does not show the previous item's text
        // or highlight for a frame.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after moves; during a layout change it can be RecyclerView.NO_POSITION
                // (-1).
                mListener.click(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final XlinkIpcNameItemBinding binding;

        Holder(XlinkIpcNameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
