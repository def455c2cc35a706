/*
 * Data-binding mapper for this module. getDataBinder turns an app layout id into a local case
 * number, checks the root view's tag against the expected tag for that layout and builds the
 * matching binding class. getLayoutId does the reverse lookup from a tag, and convertBrIdToString
 * names the binding variables. collectDependencies returns the library mappers that answer for
 * layouts this one does not know.
 */
package com.aldevia.device_manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.device_manage.databinding.ActivityAddSignBindingImpl;
import com.aldevia.device_manage.databinding.ActivitySignBindingImpl;
import com.aldevia.device_manage.databinding.ActivityTaskInspectEvaluateBindingImpl;
import com.aldevia.device_manage.databinding.ItemBottomMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's binding layouts to their binding classes and their root tags back to layout
 * ids. A layout it does not know gives null / 0, so the other mappers can answer.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not this module's layout".
     */
    private static final int LAYOUT_ACTIVITYADDSIGN = 1;
    private static final int LAYOUT_ACTIVITYSIGN = 2;
    private static final int LAYOUT_ACTIVITYTASKINSPECTEVALUATE = 3;
    private static final int LAYOUT_ITEMBOTTOMMENU = 4;

    /**
     * Maps the app layout id to a local case number; it is filled in the static block and read by
     * getDataBinder.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    /**
     * Maps a root-view tag to the app layout id, for getLayoutId; each layout has one "_0" tag
     * here.
     */
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<>(4);
    /**
     * Maps a variable id from BR to its name, for convertBrIdToString.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_sign, LAYOUT_ACTIVITYADDSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_inspect_evaluate, LAYOUT_ACTIVITYTASKINSPECTEVALUATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_menu, LAYOUT_ITEMBOTTOMMENU);
        LAYOUT_TAGS.put("layout/activity_add_sign_0", R.layout.activity_add_sign);
        LAYOUT_TAGS.put("layout/activity_sign_0", R.layout.activity_sign);
        LAYOUT_TAGS.put("layout/activity_task_inspect_evaluate_0", R.layout.activity_task_inspect_evaluate);
        LAYOUT_TAGS.put("layout/item_bottom_menu_0", R.layout.item_bottom_menu);
        BR_NAMES.put(BR.isShowSign, "isShowSign");
        BR_NAMES.put(BR.text, "text");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // 0 means the layout belongs to another module, and returning null lets the next mapper
        // try.
        if (localizedLayoutId == 0) {
            return null;
        }
        // The tag identifies which layout the root was inflated from; a data-bound root without a
        // tag cannot be matched.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYADDSIGN:
                // The tag must match exactly. A known layout whose root carries another tag breaks
                // out of the switch and ends in the IllegalArgumentException below instead of
                // building the wrong binding.
                if ("layout/activity_add_sign_0".equals(tag)) {
                    return new ActivityAddSignBindingImpl(component, view);
                }
                break;
            case LAYOUT_ACTIVITYSIGN:
                if ("layout/activity_sign_0".equals(tag)) {
                    return new ActivitySignBindingImpl(component, view);
                }
                break;
            case LAYOUT_ACTIVITYTASKINSPECTEVALUATE:
                if ("layout/activity_task_inspect_evaluate_0".equals(tag)) {
                    return new ActivityTaskInspectEvaluateBindingImpl(component, view);
                }
                break;
            case LAYOUT_ITEMBOTTOMMENU:
                if ("layout/item_bottom_menu_0".equals(tag)) {
                    return new ItemBottomMenuBindingImpl(component, view);
                }
                break;
        }
        // Reached only for a layout this module knows whose root tag does not match.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // none of this module's layouts has several roots
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0, the same "not ours" answer that getDataBinder gives as
        // null.
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for an id not in BR_NAMES.
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        // A new mapper instance is created on each call; these cover the base adapters and the
        // list library's layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }
}
