/*
 * Maps layout ids and view tags to binding classes for this module, which covers one layout,
 * xlink_ipc_player. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number. The root view's tag is then checked against the expected tag before an
 * XlinkIpcPlayerBindingImpl is built. getLayoutId and convertBrIdToString do the reverse lookups,
 * from tag to layout id and from BR id to property name, and collectDependencies chains in the
 * base adapters mapper.
 */
package com.aldevia.ipc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.ipc.databinding.XlinkIpcPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_XLINKIPCPLAYER = 1;
  /**
   * SparseIntArray.get returns 0 for an unknown key, so local ids start at 1. A result of 0 means
   * the layout is not handled here, and the call ends in a null return.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_player, LAYOUT_XLINKIPCPLAYER);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag marks a view laid out for binding, so an untagged view of a known layout is an
      // error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XLINKIPCPLAYER: {
          if ("layout/xlink_ipc_player_0".equals(tag)) {
            return new XlinkIpcPlayerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, but all the roots are handed to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_XLINKIPCPLAYER: {
          if ("layout/xlink_ipc_player_0".equals(tag)) {
            return new XlinkIpcPlayerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_player is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup, which holds only _all and the five properties
    // the player binding uses.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);
    static {
      sKeys.put(0, "_all");
      sKeys.put(16, "isError");
      sKeys.put(20, "isLoading");
      sKeys.put(22, "isPause");
      sKeys.put(25, "isSelect");
      sKeys.put(30, "isStatus");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);
    static {
      sKeys.put("layout/xlink_ipc_player_0", R.layout.xlink_ipc_player);
    }
  }

}
