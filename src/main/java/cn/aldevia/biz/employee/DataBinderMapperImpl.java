/*
 * Answers data binding's lookups for this module: layout ids to generated binding objects, tag
 * strings to layout ids, and variable ids to names. Both layout tables are empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for any input, leaving the binding
 * work to the five mappers from collectDependencies. Only convertBrIdToString returns data of its
 * own, read from a table built on first use.
 */
package cn.aldevia.biz.employee;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, and SparseIntArray.get gives 0 for a missing key, so every lookup here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only an id with a positive entry would need the view's tag; with the empty table this block
    // is never entered.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; a tag absent from the map, which with the empty map is
    // every tag, gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 54, and that null is passed back
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call builds new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.aldevia.ipc.player.second.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.aldevia.device_manage.DataBinderMapperImpl());
    result.add(new com.aldevia.ipc.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for BR's ids 0 to 54. As a nested holder class it is initialised on first use, so the
     * table fills on the first convertBrIdToString call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(55);

    static {
      // Each key and string must match the constant of the same name in BR, or ids convert to the
      // wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaName");
      sKeys.put(2, "buttonEnable");
      sKeys.put(3, "classifySpace");
      sKeys.put(4, "contentTitle");
      sKeys.put(5, "device");
      sKeys.put(6, "deviceInfo");
      sKeys.put(7, "employee");
      sKeys.put(8, "energyTask");
      sKeys.put(9, "history");
      sKeys.put(10, "imageCount");
      sKeys.put(11, "iotDevice");
      sKeys.put(12, "isApproved");
      sKeys.put(13, "isCompletion");
      sKeys.put(14, "isDevice");
      sKeys.put(15, "isEdit");
      sKeys.put(16, "isError");
      sKeys.put(17, "isFavorite");
      sKeys.put(18, "isHistory");
      sKeys.put(19, "isHistoryEmpty");
      sKeys.put(20, "isLoading");
      sKeys.put(21, "isManager");
      sKeys.put(22, "isPause");
      sKeys.put(23, "isPlaying");
      sKeys.put(24, "isPmApproval");
      sKeys.put(25, "isSelect");
      sKeys.put(26, "isSelectedAll");
      sKeys.put(27, "isShowControl");
      sKeys.put(28, "isShowSign");
      sKeys.put(29, "isShowTips");
      sKeys.put(30, "isStatus");
      sKeys.put(31, "isYunControl");
      sKeys.put(32, "item");
      sKeys.put(33, "ledgerDevice");
      sKeys.put(34, "ledgerDeviceInfo");
      sKeys.put(35, "listSize");
      sKeys.put(36, "mIsDownloading");
      sKeys.put(37, "name");
      sKeys.put(38, "pickTitle");
      sKeys.put(39, "progress");
      sKeys.put(40, "projectName");
      sKeys.put(41, "ptzControlEnabled");
      sKeys.put(42, "questionInfo");
      sKeys.put(43, "scrapDevice");
      sKeys.put(44, "selectedCount");
      sKeys.put(45, "showControl");
      sKeys.put(46, "showMore");
      sKeys.put(47, "showSeek");
      sKeys.put(48, "showSelectTime");
      sKeys.put(49, "speed");
      sKeys.put(50, "staff");
      sKeys.put(51, "state");
      sKeys.put(52, "taskEntity");
      sKeys.put(53, "text");
      sKeys.put(54, "title");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
