/*
 * Maps layout resource ids and layout tag strings to this package's binding classes, and
 * binding-property ids to their names, for the AndroidX data binding library. getDataBinder turns
 * a resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag against the one expected string for that layout, and either builds the matching
 * binding object or throws. getLayoutId runs the other way, from a tag string back to a resource
 * id, using a lazily built HashMap whose keys are the same strings the switch tests.
 * convertBrIdToString reads a separate sparse table of property names, and collectDependencies
 * returns two further mapper instances; all tables are static and filled once, so calls share no
 * changing state.
 */
package cn.aldevia.ipc.player.second;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.aldevia.ipc.player.second.databinding.XlinkIpcActivityHistoryPlaybackVideoEventsBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcActivityHistoryPlaybackVideoEventsMoreBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcCollectionDeviceBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcDefaultLandPlayerBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcEventActivityPlayerBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcEventAddBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcHistoryItemBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemDayPartLayoutBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemDeviceBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemDeviceGroupBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemDeviceItemBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemScreenFirstColumnBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcItemScreenSecondColumnBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcNameItemBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcPlayerActivityControlBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcPlayerFragmentHistoryBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcPlayerFragmentRealtimeBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcPlayerOptionBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcPopCollectVideoBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcProjectItemBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcSingleActivityPlayerBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcSingleFragmentHistoryBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcSingleFragmentLiveBindingImpl;
import cn.aldevia.ipc.player.second.databinding.XlinkIpcTitleItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; each method reads only the static tables, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 25 with no zero, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as not belonging here. A new layout needs the next free
   * number, an entry in the lookup below and a case in the switch.
   */
  private static final int LAYOUT_XLINKIPCACTIVITYHISTORYPLAYBACKVIDEOEVENTS = 1;

  private static final int LAYOUT_XLINKIPCACTIVITYHISTORYPLAYBACKVIDEOEVENTSMORE = 2;

  private static final int LAYOUT_XLINKIPCCOLLECTIONDEVICE = 3;

  private static final int LAYOUT_XLINKIPCDEFAULTLANDPLAYER = 4;

  private static final int LAYOUT_XLINKIPCEVENTACTIVITYPLAYER = 5;

  private static final int LAYOUT_XLINKIPCEVENTADD = 6;

  private static final int LAYOUT_XLINKIPCHISTORYITEM = 7;

  private static final int LAYOUT_XLINKIPCITEMDAYPARTLAYOUT = 8;

  private static final int LAYOUT_XLINKIPCITEMDEVICE = 9;

  private static final int LAYOUT_XLINKIPCITEMDEVICEGROUP = 10;

  private static final int LAYOUT_XLINKIPCITEMDEVICEITEM = 11;

  private static final int LAYOUT_XLINKIPCITEMHISTORYPLAYBACKVIDEOEVENTSMORELAYOUT = 12;

  private static final int LAYOUT_XLINKIPCITEMSCREENFIRSTCOLUMN = 13;

  private static final int LAYOUT_XLINKIPCITEMSCREENSECONDCOLUMN = 14;

  private static final int LAYOUT_XLINKIPCNAMEITEM = 15;

  private static final int LAYOUT_XLINKIPCPLAYERACTIVITYCONTROL = 16;

  private static final int LAYOUT_XLINKIPCPLAYERFRAGMENTHISTORY = 17;

  private static final int LAYOUT_XLINKIPCPLAYERFRAGMENTREALTIME = 18;

  private static final int LAYOUT_XLINKIPCPLAYEROPTION = 19;

  private static final int LAYOUT_XLINKIPCPOPCOLLECTVIDEO = 20;

  private static final int LAYOUT_XLINKIPCPROJECTITEM = 21;

  private static final int LAYOUT_XLINKIPCSINGLEACTIVITYPLAYER = 22;

  private static final int LAYOUT_XLINKIPCSINGLEFRAGMENTHISTORY = 23;

  private static final int LAYOUT_XLINKIPCSINGLEFRAGMENTLIVE = 24;

  /**
   * The largest number, 25, equals the count of layouts, so the numbering has no gaps.
   */
  private static final int LAYOUT_XLINKIPCTITLEITEM = 25;

  /**
   * Translates R.layout resource ids, which are large and scattered, into the dense 1 to 25
   * numbers the switch uses; the initial capacity of 25 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled in the class's static initializer, so the table is complete before any method can
    // run. Each resource id must appear once, since a second put with the same key would overwrite
    // the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_activity_history_playback_video_events, LAYOUT_XLINKIPCACTIVITYHISTORYPLAYBACKVIDEOEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_activity_history_playback_video_events_more, LAYOUT_XLINKIPCACTIVITYHISTORYPLAYBACKVIDEOEVENTSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_collection_device, LAYOUT_XLINKIPCCOLLECTIONDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_default_land_player, LAYOUT_XLINKIPCDEFAULTLANDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_event_activity_player, LAYOUT_XLINKIPCEVENTACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_event_add, LAYOUT_XLINKIPCEVENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_history_item, LAYOUT_XLINKIPCHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_day_part_layout, LAYOUT_XLINKIPCITEMDAYPARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_device, LAYOUT_XLINKIPCITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_device_group, LAYOUT_XLINKIPCITEMDEVICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_device_item, LAYOUT_XLINKIPCITEMDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_history_playback_video_events_more_layout, LAYOUT_XLINKIPCITEMHISTORYPLAYBACKVIDEOEVENTSMORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_screen_first_column, LAYOUT_XLINKIPCITEMSCREENFIRSTCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_item_screen_second_column, LAYOUT_XLINKIPCITEMSCREENSECONDCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_name_item, LAYOUT_XLINKIPCNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_player_activity_control, LAYOUT_XLINKIPCPLAYERACTIVITYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_player_fragment_history, LAYOUT_XLINKIPCPLAYERFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_player_fragment_realtime, LAYOUT_XLINKIPCPLAYERFRAGMENTREALTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_player_option, LAYOUT_XLINKIPCPLAYEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_pop_collect_video, LAYOUT_XLINKIPCPOPCOLLECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_project_item, LAYOUT_XLINKIPCPROJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_single_activity_player, LAYOUT_XLINKIPCSINGLEACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_single_fragment_history, LAYOUT_XLINKIPCSINGLEFRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_single_fragment_live, LAYOUT_XLINKIPCSINGLEFRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xlink_ipc_title_item, LAYOUT_XLINKIPCTITLEITEM);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not in this module's
   * table. Unknown ids fail quietly, but a known id with a missing or wrong tag throws, so an
   * error here means the view did not come from the expected layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id absent from the table comes back as 0, the SparseIntArray default, which the next
    // check rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here; for other layouts the view
      // is not touched at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No default branch is needed: the table only yields 1 to 25, and each has a case that
      // returns or throws. Control therefore reaches the final return null only for ids that
      // failed the check above.
      switch(localizedLayoutId) {
        case  LAYOUT_XLINKIPCACTIVITYHISTORYPLAYBACKVIDEOEVENTS: {
          // The tag must match this exact string, including the _0 suffix. For example, a root
          // tagged "layout/xlink_ipc_activity_history_playback_video_events_more_0" reaching this
          // case throws, even though it starts with the same text. equals is called on the
          // literal, so a tag that is not a String simply fails the test instead of causing a cast
          // error.
          if ("layout/xlink_ipc_activity_history_playback_video_events_0".equals(tag)) {
            return new XlinkIpcActivityHistoryPlaybackVideoEventsBindingImpl(component, view);
          }
          // The message carries the tag actually found, which names the layout the view really
          // came from when it holds another layout's tag.
          throw new IllegalArgumentException("The tag for xlink_ipc_activity_history_playback_video_events is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCACTIVITYHISTORYPLAYBACKVIDEOEVENTSMORE: {
          if ("layout/xlink_ipc_activity_history_playback_video_events_more_0".equals(tag)) {
            return new XlinkIpcActivityHistoryPlaybackVideoEventsMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_activity_history_playback_video_events_more is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCCOLLECTIONDEVICE: {
          if ("layout/xlink_ipc_collection_device_0".equals(tag)) {
            return new XlinkIpcCollectionDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_collection_device is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCDEFAULTLANDPLAYER: {
          if ("layout/xlink_ipc_default_land_player_0".equals(tag)) {
            return new XlinkIpcDefaultLandPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_default_land_player is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCEVENTACTIVITYPLAYER: {
          if ("layout/xlink_ipc_event_activity_player_0".equals(tag)) {
            return new XlinkIpcEventActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_event_activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCEVENTADD: {
          if ("layout/xlink_ipc_event_add_0".equals(tag)) {
            return new XlinkIpcEventAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_event_add is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCHISTORYITEM: {
          if ("layout/xlink_ipc_history_item_0".equals(tag)) {
            return new XlinkIpcHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMDAYPARTLAYOUT: {
          if ("layout/xlink_ipc_item_day_part_layout_0".equals(tag)) {
            return new XlinkIpcItemDayPartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_day_part_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMDEVICE: {
          if ("layout/xlink_ipc_item_device_0".equals(tag)) {
            return new XlinkIpcItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMDEVICEGROUP: {
          if ("layout/xlink_ipc_item_device_group_0".equals(tag)) {
            return new XlinkIpcItemDeviceGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_device_group is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMDEVICEITEM: {
          if ("layout/xlink_ipc_item_device_item_0".equals(tag)) {
            return new XlinkIpcItemDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMHISTORYPLAYBACKVIDEOEVENTSMORELAYOUT: {
          if ("layout/xlink_ipc_item_history_playback_video_events_more_layout_0".equals(tag)) {
            return new XlinkIpcItemHistoryPlaybackVideoEventsMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_history_playback_video_events_more_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMSCREENFIRSTCOLUMN: {
          if ("layout/xlink_ipc_item_screen_first_column_0".equals(tag)) {
            return new XlinkIpcItemScreenFirstColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_screen_first_column is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCITEMSCREENSECONDCOLUMN: {
          if ("layout/xlink_ipc_item_screen_second_column_0".equals(tag)) {
            return new XlinkIpcItemScreenSecondColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_item_screen_second_column is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCNAMEITEM: {
          if ("layout/xlink_ipc_name_item_0".equals(tag)) {
            return new XlinkIpcNameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_name_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCPLAYERACTIVITYCONTROL: {
          if ("layout/xlink_ipc_player_activity_control_0".equals(tag)) {
            return new XlinkIpcPlayerActivityControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_player_activity_control is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCPLAYERFRAGMENTHISTORY: {
          if ("layout/xlink_ipc_player_fragment_history_0".equals(tag)) {
            return new XlinkIpcPlayerFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_player_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCPLAYERFRAGMENTREALTIME: {
          if ("layout/xlink_ipc_player_fragment_realtime_0".equals(tag)) {
            return new XlinkIpcPlayerFragmentRealtimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_player_fragment_realtime is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCPLAYEROPTION: {
          if ("layout/xlink_ipc_player_option_0".equals(tag)) {
            return new XlinkIpcPlayerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_player_option is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCPOPCOLLECTVIDEO: {
          if ("layout/xlink_ipc_pop_collect_video_0".equals(tag)) {
            return new XlinkIpcPopCollectVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_pop_collect_video is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCPROJECTITEM: {
          if ("layout/xlink_ipc_project_item_0".equals(tag)) {
            return new XlinkIpcProjectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_project_item is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCSINGLEACTIVITYPLAYER: {
          if ("layout/xlink_ipc_single_activity_player_0".equals(tag)) {
            return new XlinkIpcSingleActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_single_activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCSINGLEFRAGMENTHISTORY: {
          if ("layout/xlink_ipc_single_fragment_history_0".equals(tag)) {
            return new XlinkIpcSingleFragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_single_fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_XLINKIPCSINGLEFRAGMENTLIVE: {
          if ("layout/xlink_ipc_single_fragment_live_0".equals(tag)) {
            return new XlinkIpcSingleFragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_single_fragment_live is invalid. Received: " + tag);
        }
        // Same pattern as every case above: this literal must stay identical to its key in
        // InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree about this layout.
        case  LAYOUT_XLINKIPCTITLEITEM: {
          if ("layout/xlink_ipc_title_item_0".equals(tag)) {
            return new XlinkIpcTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xlink_ipc_title_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout whose root is made of several views. It returns null for every input; the
   * only other outcome is the exception below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout known to this module the first view must still carry a tag, so an untagged
      // first view throws even though no binding is built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  /**
   * Inverse of the tag test in getDataBinder: turns a tag string into its R.layout id, with 0
   * meaning unknown. For example, "layout/xlink_ipc_title_item_0" gives
   * R.layout.xlink_ipc_title_item, while the same name ending in _1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled like an unknown one, with 0 returned before the lookup.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup and runs its static block, so the HashMap is built
    // lazily and only once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name for a BR id; for example, 37 gives "name", and 2, which has no
   * entry, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids not put below give null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two new mapper instances on every call: the base adapters mapper
   * first, then the com.aldevia.ipc one. Callers share no list, so changing the result cannot
   * affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified because it shares the simple name DataBinderMapperImpl with this class and
    // with the mapper added above.
    result.add(new com.aldevia.ipc.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialized only on first use, so the table is built only when a BR id is
   * first converted. The ids must match the BR constants they name. For example, id 23 must stay
   * "isPlaying", or a change on one property would be reported under another name.
   */
  private static class InnerBrLookup {
    /**
     * 29 is both the initial capacity and the number of entries put below. The ids skip values
     * such as 2 to 4, so a sparse map is used instead of an array indexed by id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is the data binding id meaning every property at once. Keys are put in ascending
      // order, so each SparseArray insert lands at the end without shifting earlier entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaName");
      sKeys.put(5, "device");
      sKeys.put(9, "history");
      sKeys.put(13, "isCompletion");
      sKeys.put(14, "isDevice");
      sKeys.put(15, "isEdit");
      sKeys.put(16, "isError");
      sKeys.put(17, "isFavorite");
      sKeys.put(18, "isHistory");
      sKeys.put(19, "isHistoryEmpty");
      sKeys.put(20, "isLoading");
      sKeys.put(22, "isPause");
      sKeys.put(23, "isPlaying");
      sKeys.put(25, "isSelect");
      sKeys.put(27, "isShowControl");
      sKeys.put(30, "isStatus");
      sKeys.put(31, "isYunControl");
      sKeys.put(35, "listSize");
      sKeys.put(37, "name");
      sKeys.put(40, "projectName");
      sKeys.put(41, "ptzControlEnabled");
      sKeys.put(45, "showControl");
      sKeys.put(46, "showMore");
      sKeys.put(47, "showSeek");
      sKeys.put(48, "showSelectTime");
      sKeys.put(49, "speed");
      sKeys.put(51, "state");
      // The largest id in the table is 53; any id above it, or in a gap, converts to null.
      sKeys.put(53, "text");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId; like InnerBrLookup, it is initialized
   * only on first access. Its keys must be exactly the literals tested in getDataBinder, one per
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 25 is a sizing hint; HashMap rounds it up to a 32-slot table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each value is the same R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number.
      // A tag resolved here and passed back as layoutId therefore lands in the matching switch
      // case.
      sKeys.put("layout/xlink_ipc_activity_history_playback_video_events_0", R.layout.xlink_ipc_activity_history_playback_video_events);
      sKeys.put("layout/xlink_ipc_activity_history_playback_video_events_more_0", R.layout.xlink_ipc_activity_history_playback_video_events_more);
      sKeys.put("layout/xlink_ipc_collection_device_0", R.layout.xlink_ipc_collection_device);
      sKeys.put("layout/xlink_ipc_default_land_player_0", R.layout.xlink_ipc_default_land_player);
      sKeys.put("layout/xlink_ipc_event_activity_player_0", R.layout.xlink_ipc_event_activity_player);
      sKeys.put("layout/xlink_ipc_event_add_0", R.layout.xlink_ipc_event_add);
      sKeys.put("layout/xlink_ipc_history_item_0", R.layout.xlink_ipc_history_item);
      sKeys.put("layout/xlink_ipc_item_day_part_layout_0", R.layout.xlink_ipc_item_day_part_layout);
      sKeys.put("layout/xlink_ipc_item_device_0", R.layout.xlink_ipc_item_device);
      sKeys.put("layout/xlink_ipc_item_device_group_0", R.layout.xlink_ipc_item_device_group);
      sKeys.put("layout/xlink_ipc_item_device_item_0", R.layout.xlink_ipc_item_device_item);
      sKeys.put("layout/xlink_ipc_item_history_playback_video_events_more_layout_0", R.layout.xlink_ipc_item_history_playback_video_events_more_layout);
      sKeys.put("layout/xlink_ipc_item_screen_first_column_0", R.layout.xlink_ipc_item_screen_first_column);
      sKeys.put("layout/xlink_ipc_item_screen_second_column_0", R.layout.xlink_ipc_item_screen_second_column);
      sKeys.put("layout/xlink_ipc_name_item_0", R.layout.xlink_ipc_name_item);
      sKeys.put("layout/xlink_ipc_player_activity_control_0", R.layout.xlink_ipc_player_activity_control);
      sKeys.put("layout/xlink_ipc_player_fragment_history_0", R.layout.xlink_ipc_player_fragment_history);
      sKeys.put("layout/xlink_ipc_player_fragment_realtime_0", R.layout.xlink_ipc_player_fragment_realtime);
      sKeys.put("layout/xlink_ipc_player_option_0", R.layout.xlink_ipc_player_option);
      sKeys.put("layout/xlink_ipc_pop_collect_video_0", R.layout.xlink_ipc_pop_collect_video);
      sKeys.put("layout/xlink_ipc_project_item_0", R.layout.xlink_ipc_project_item);
      sKeys.put("layout/xlink_ipc_single_activity_player_0", R.layout.xlink_ipc_single_activity_player);
      sKeys.put("layout/xlink_ipc_single_fragment_history_0", R.layout.xlink_ipc_single_fragment_history);
      sKeys.put("layout/xlink_ipc_single_fragment_live_0", R.layout.xlink_ipc_single_fragment_live);
      // Keys are distinct strings, so no put here replaces an earlier one; a duplicate key would
      // keep only the last resource id.
      sKeys.put("layout/xlink_ipc_title_item_0", R.layout.xlink_ipc_title_item);
    }
  }
}
