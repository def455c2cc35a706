/*
 * Adapts a list of items to RecyclerView rows whose views come from a data-binding object that a
 * subclass supplies. A subclass creates the binding for a view type and fills it from one item.
 * The adapter keeps its own list, so setItems replaces the whole contents and redraws every row.
 * One click handler per holder reports the holder's current position to an optional listener.
 */
package com.aldevia.device_manage.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are data-bound layouts; a tap on a row reports its position.
 */
public abstract class BaseDataBoundListAdapter<T, V extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseDataBoundListAdapter.DataBoundViewHolder<V>> {

    public interface OnItemClickListener {
        void onItemClick(BaseDataBoundListAdapter adapter, int position);
    }

    public static class DataBoundViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final V binding;

        DataBoundViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Filled only by setItems, which empties it and copies the given elements in. Later changes to
     * the caller's list are not seen until setItems is called again.
     */
    private final List<T> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    protected abstract V createBinding(ViewGroup parent, int viewType);

    protected abstract void bind(V binding, T item);

    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        // No diff is computed, so every visible row is rebound, even when only one item changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public DataBoundViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DataBoundViewHolder<V> holder = new DataBoundViewHolder<>(createBinding(parent, viewType));
        // Attached once when the holder is created, not on each bind. The position is read at
        // click time, so it stays correct after rows move or are removed.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder was removed or the data changed and no new layout has
            // run yet; the tap is dropped. The listener is also read at click time, so one set
            // after the rows exist still works.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBoundViewHolder<V> holder, int position) {
        bind(holder.binding, mItems.get(position));
        // Forces the bound values into the views now, so the row is measured with its content
        // instead of waiting for the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
