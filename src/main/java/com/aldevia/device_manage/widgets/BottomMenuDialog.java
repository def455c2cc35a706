/*
 * Builds a dialog docked to the bottom of the screen from an array of labels. The constructor
 * inflates the layout, fills a RecyclerView through the nested data-bound adapter, and stretches
 * the window to full width at the bottom. Taps on entries go to whatever listener
 * setOnItemClickListener hands to that same adapter.
 */
package com.aldevia.device_manage.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.databinding.ItemBottomMenuBinding;

import java.util.Arrays;

/**
 * A menu of entries at the bottom of the screen with a cancel entry; a tap on an entry reports its
 * index to the item click listener, which decides whether to close the menu.
 */
public class BottomMenuDialog extends Dialog {
    private final MenuAdapter mAdapter = new MenuAdapter();

    public BottomMenuDialog(Context context, String[] items) {
        super(context);
        // This must run before setContentView, because Android requires window features to be
        // requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dm_dialog_bottom_menu);
        RecyclerView list = findViewById(R.id.rv_menu);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        // Arrays.asList wraps the array, so a null items array throws here.
        mAdapter.setItems(Arrays.asList(items));
        // Cancel only dismisses the dialog; the item listener is not called.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            // The transparent background removes the default dialog frame, so only the layout's
            // own shape shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnItemClickListener(BaseDataBoundListAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    private static class MenuAdapter extends BaseDataBoundListAdapter<String, ItemBottomMenuBinding> {
        @Override
        protected ItemBottomMenuBinding createBinding(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView adds the row itself.
            return ItemBottomMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        protected void bind(ItemBottomMenuBinding binding, String item) {
            binding.setText(item);
        }
    }
}
