/*
 * Turns an inflated layout's root view into its data-binding object for the 67 layouts listed
 * here, and implements the other lookups that DataBinderMapper declares. getDataBinder turns an
 * R.layout id into a dense code from 1 to 67 through layoutCodes and reads the root view's tag. It
 * then hands off to internalGetViewDataBinding0 for codes 1 to 50 or internalGetViewDataBinding1
 * for codes 51 to 67, and each of these checks the tag against an expected "layout/<name>_0"
 * string before constructing the matching BindingImpl. getLayoutId goes the opposite way, from
 * such a tag string back to the R.layout id, through LayoutTags, and convertBrIdToString reads
 * names from BrIdNames. All three tables are static, filled once when their class is initialized
 * and shared by every instance, so layoutCodes, the two switch blocks and LayoutTags must list the
 * same layouts with the same tag strings for the lookups to agree.
 */
package com.talvevo.fairytale;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.databinding.ActivityMainBindingImpl;
import com.talvevo.fairytale.databinding.ActivityTestDataBindingImpl;
import com.talvevo.fairytale.databinding.AdapterAppsBindingImpl;
import com.talvevo.fairytale.databinding.AdapterCacheBindingImpl;
import com.talvevo.fairytale.databinding.AdapterFeedbackBindingImpl;
import com.talvevo.fairytale.databinding.AdapterInfoBindingImpl;
import com.talvevo.fairytale.databinding.AdapterMineBindingImpl;
import com.talvevo.fairytale.databinding.AdapterNotifyBindingImpl;
import com.talvevo.fairytale.databinding.AdapterOrderBindingImpl;
import com.talvevo.fairytale.databinding.AdapterPayBindingImpl;
import com.talvevo.fairytale.databinding.AdapterPlayListBindingImpl;
import com.talvevo.fairytale.databinding.AdapterVipBindingImpl;
import com.talvevo.fairytale.databinding.FragmentAboutBindingImpl;
import com.talvevo.fairytale.databinding.FragmentAlbumBindingImpl;
import com.talvevo.fairytale.databinding.FragmentCheckBindingImpl;
import com.talvevo.fairytale.databinding.FragmentDownloadBindingImpl;
import com.talvevo.fairytale.databinding.FragmentEditInfoBindingImpl;
import com.talvevo.fairytale.databinding.FragmentFeedbackBindingImpl;
import com.talvevo.fairytale.databinding.FragmentFeedbackCommitBindingImpl;
import com.talvevo.fairytale.databinding.FragmentHistoryBindingImpl;
import com.talvevo.fairytale.databinding.FragmentLicenseBindingImpl;
import com.talvevo.fairytale.databinding.FragmentLoginBindingImpl;
import com.talvevo.fairytale.databinding.FragmentMainBindingImpl;
import com.talvevo.fairytale.databinding.FragmentMarkBindingImpl;
import com.talvevo.fairytale.databinding.FragmentMineBindingImpl;
import com.talvevo.fairytale.databinding.FragmentMoreAppBindingImpl;
import com.talvevo.fairytale.databinding.FragmentNotifyBindingImpl;
import com.talvevo.fairytale.databinding.FragmentOnlineCsBindingImpl;
import com.talvevo.fairytale.databinding.FragmentOrderBindingImpl;
import com.talvevo.fairytale.databinding.FragmentPayBindingImpl;
import com.talvevo.fairytale.databinding.FragmentPlayBindingImpl;
import com.talvevo.fairytale.databinding.FragmentRecommendBindingImpl;
import com.talvevo.fairytale.databinding.FragmentRecommendStoryBindingImpl;
import com.talvevo.fairytale.databinding.FragmentSearchBindingImpl;
import com.talvevo.fairytale.databinding.FragmentSettingBindingImpl;
import com.talvevo.fairytale.databinding.FragmentShareBindingImpl;
import com.talvevo.fairytale.databinding.FragmentSortBindingImpl;
import com.talvevo.fairytale.databinding.FragmentStoryBindingImpl;
import com.talvevo.fairytale.databinding.FragmentUserinfoBindingImpl;
import com.talvevo.fairytale.databinding.FragmentWantBindingImpl;
import com.talvevo.fairytale.databinding.FragmentWishBindingImpl;
import com.talvevo.fairytale.databinding.IncludeAlbumTitleBarBindingImpl;
import com.talvevo.fairytale.databinding.IncludeInitBgBindingImpl;
import com.talvevo.fairytale.databinding.IncludeTitleBarBindingImpl;
import com.talvevo.fairytale.databinding.ItemAlbumGridBindingImpl;
import com.talvevo.fairytale.databinding.ItemAlbumLinearBindingImpl;
import com.talvevo.fairytale.databinding.ItemAlbumSummaryBindingImpl;
import com.talvevo.fairytale.databinding.ItemAvatarBindingImpl;
import com.talvevo.fairytale.databinding.ItemBannerBindingImpl;
import com.talvevo.fairytale.databinding.ItemButtonBindingImpl;
import com.talvevo.fairytale.databinding.ItemChapterLinearBindingImpl;
import com.talvevo.fairytale.databinding.ItemClockBindingImpl;
import com.talvevo.fairytale.databinding.ItemEmptyFooterBindingImpl;
import com.talvevo.fairytale.databinding.ItemEmptyViewBindingImpl;
import com.talvevo.fairytale.databinding.ItemGroupBindingImpl;
import com.talvevo.fairytale.databinding.ItemHorizonListBindingImpl;
import com.talvevo.fairytale.databinding.ItemMineGridBindingImpl;
import com.talvevo.fairytale.databinding.ItemSearchHistoryBindingImpl;
import com.talvevo.fairytale.databinding.ItemSearchHotBindingImpl;
import com.talvevo.fairytale.databinding.ItemSortBindingImpl;
import com.talvevo.fairytale.databinding.ItemSortGroupBindingImpl;
import com.talvevo.fairytale.databinding.ItemSwitchBindingImpl;
import com.talvevo.fairytale.databinding.LayoutPlayerFabBindingImpl;
import com.talvevo.fairytale.databinding.PopupCircularLockBindingImpl;
import com.talvevo.fairytale.databinding.PopupClockBindingImpl;
import com.talvevo.fairytale.databinding.PopupPayChannelBindingImpl;
import com.talvevo.fairytale.databinding.PopupPlayListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every override reads only the static tables below, so any number of
 * instances behave identically and can be created freely, as collectDependencies does for the base
 * adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout resource id, a large sparse int, to a small code from 1 to 67 that the
   * switch blocks can dispatch on; the initial capacity of 67 matches the number of puts, and
   * SparseIntArray.get returns 0 for an absent key, which is why no layout is given code 0.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(67);

  static {
    // Codes are consecutive and their value decides which helper handles them, so renumbering an
    // entry means moving its case between internalGetViewDataBinding0 and
    // internalGetViewDataBinding1 as well; activity_main gets code 1, and (1 - 1) / 50 = 0 routes
    // it to the first helper.
    layoutCodes.put(R.layout.activity_main, 1);
    layoutCodes.put(R.layout.activity_test_data, 2);
    layoutCodes.put(R.layout.adapter_apps, 3);
    layoutCodes.put(R.layout.adapter_cache, 4);
    layoutCodes.put(R.layout.adapter_feedback, 5);
    layoutCodes.put(R.layout.adapter_info, 6);
    layoutCodes.put(R.layout.adapter_mine, 7);
    layoutCodes.put(R.layout.adapter_notify, 8);
    layoutCodes.put(R.layout.adapter_order, 9);
    layoutCodes.put(R.layout.adapter_pay, 10);
    layoutCodes.put(R.layout.adapter_play_list, 11);
    layoutCodes.put(R.layout.adapter_vip, 12);
    layoutCodes.put(R.layout.fragment_about, 13);
    layoutCodes.put(R.layout.fragment_album, 14);
    layoutCodes.put(R.layout.fragment_check, 15);
    layoutCodes.put(R.layout.fragment_download, 16);
    layoutCodes.put(R.layout.fragment_edit_info, 17);
    layoutCodes.put(R.layout.fragment_feedback, 18);
    layoutCodes.put(R.layout.fragment_feedback_commit, 19);
    layoutCodes.put(R.layout.fragment_history, 20);
    layoutCodes.put(R.layout.fragment_license, 21);
    layoutCodes.put(R.layout.fragment_login, 22);
    layoutCodes.put(R.layout.fragment_main, 23);
    layoutCodes.put(R.layout.fragment_mark, 24);
    layoutCodes.put(R.layout.fragment_mine, 25);
    layoutCodes.put(R.layout.fragment_more_app, 26);
    layoutCodes.put(R.layout.fragment_notify, 27);
    layoutCodes.put(R.layout.fragment_online_cs, 28);
    layoutCodes.put(R.layout.fragment_order, 29);
    layoutCodes.put(R.layout.fragment_pay, 30);
    layoutCodes.put(R.layout.fragment_play, 31);
    layoutCodes.put(R.layout.fragment_recommend, 32);
    layoutCodes.put(R.layout.fragment_recommend_story, 33);
    layoutCodes.put(R.layout.fragment_search, 34);
    layoutCodes.put(R.layout.fragment_setting, 35);
    layoutCodes.put(R.layout.fragment_share, 36);
    layoutCodes.put(R.layout.fragment_sort, 37);
    layoutCodes.put(R.layout.fragment_story, 38);
    layoutCodes.put(R.layout.fragment_userinfo, 39);
    layoutCodes.put(R.layout.fragment_want, 40);
    layoutCodes.put(R.layout.fragment_wish, 41);
    layoutCodes.put(R.layout.include_album_title_bar, 42);
    layoutCodes.put(R.layout.include_init_bg, 43);
    layoutCodes.put(R.layout.include_title_bar, 44);
    layoutCodes.put(R.layout.item_album_grid, 45);
    layoutCodes.put(R.layout.item_album_linear, 46);
    layoutCodes.put(R.layout.item_album_summary, 47);
    layoutCodes.put(R.layout.item_avatar, 48);
    layoutCodes.put(R.layout.item_banner, 49);
    // item_button takes code 50, the last one the first helper handles: (50 - 1) / 50 = 0, while
    // code 51 on the next line gives 50 / 50 = 1 and crosses into the second helper.
    layoutCodes.put(R.layout.item_button, 50);
    layoutCodes.put(R.layout.item_chapter_linear, 51);
    layoutCodes.put(R.layout.item_clock, 52);
    layoutCodes.put(R.layout.item_empty_footer, 53);
    layoutCodes.put(R.layout.item_empty_view, 54);
    layoutCodes.put(R.layout.item_group, 55);
    layoutCodes.put(R.layout.item_horizon_list, 56);
    layoutCodes.put(R.layout.item_mine_grid, 57);
    layoutCodes.put(R.layout.item_search_history, 58);
    layoutCodes.put(R.layout.item_search_hot, 59);
    layoutCodes.put(R.layout.item_sort, 60);
    layoutCodes.put(R.layout.item_sort_group, 61);
    layoutCodes.put(R.layout.item_switch, 62);
    layoutCodes.put(R.layout.layout_player_fab, 63);
    layoutCodes.put(R.layout.popup_circular_lock, 64);
    layoutCodes.put(R.layout.popup_clock, 65);
    layoutCodes.put(R.layout.popup_pay_channel, 66);
    // popup_play_list takes the highest code, 67; a new layout would take 68, which still routes
    // to the second helper since 67 / 50 = 1, and the second helper covers codes up to 100, beyond
    // which getDataBinder's switch has no branch.
    layoutCodes.put(R.layout.popup_play_list, 67);
  }

  /**
   * Handles codes 1 to 50: the case for the code compares the view's tag with that layout's tag
   * string and constructs its BindingImpl from the component and the view; a wrong tag throws, and
   * a code outside 1 to 50 matches no case and gives null. Being public, it can also be called
   * directly with any code, not only through getDataBinder.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case either returns or throws, so control never falls through from one case into the
    // next.
    switch(internalId) {
      case  1: {
        // Putting the literal first means a null tag just compares false and reaches the throw
        // instead of raising a NullPointerException; the same string must also appear as a key in
        // LayoutTags for getLayoutId to resolve it.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Includes the received tag in the message, so a view inflated from a different layout or
        // variant shows which tag it actually carried.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_test_data_0".equals(tag)) {
          return new ActivityTestDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_data is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/adapter_apps_0".equals(tag)) {
          return new AdapterAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_apps is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/adapter_cache_0".equals(tag)) {
          return new AdapterCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_cache is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/adapter_feedback_0".equals(tag)) {
          return new AdapterFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_feedback is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/adapter_info_0".equals(tag)) {
          return new AdapterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_info is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/adapter_mine_0".equals(tag)) {
          return new AdapterMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_mine is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/adapter_notify_0".equals(tag)) {
          return new AdapterNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notify is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/adapter_order_0".equals(tag)) {
          return new AdapterOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_order is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/adapter_pay_0".equals(tag)) {
          return new AdapterPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pay is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/adapter_play_list_0".equals(tag)) {
          return new AdapterPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_play_list is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/adapter_vip_0".equals(tag)) {
          return new AdapterVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_vip is invalid. Received: " + tag);
      }
      // Codes 13 to 41 follow the fragment_ layouts in the same alphabetical order as in
      // layoutCodes, so the case number always equals the code put there for that layout.
      case  13: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_album_0".equals(tag)) {
          return new FragmentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_check_0".equals(tag)) {
          return new FragmentCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_download_0".equals(tag)) {
          return new FragmentDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_edit_info_0".equals(tag)) {
          return new FragmentEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_info is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_feedback_commit_0".equals(tag)) {
          return new FragmentFeedbackCommitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_commit is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_license_0".equals(tag)) {
          return new FragmentLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_mark_0".equals(tag)) {
          return new FragmentMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mark is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_more_app_0".equals(tag)) {
          return new FragmentMoreAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more_app is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_notify_0".equals(tag)) {
          return new FragmentNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notify is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_online_cs_0".equals(tag)) {
          return new FragmentOnlineCsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_cs is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_order_0".equals(tag)) {
          return new FragmentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_pay_0".equals(tag)) {
          return new FragmentPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_play_0".equals(tag)) {
          return new FragmentPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_recommend_0".equals(tag)) {
          return new FragmentRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_recommend_story_0".equals(tag)) {
          return new FragmentRecommendStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_story is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_share_0".equals(tag)) {
          return new FragmentShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_sort_0".equals(tag)) {
          return new FragmentSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_story_0".equals(tag)) {
          return new FragmentStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_userinfo_0".equals(tag)) {
          return new FragmentUserinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_want_0".equals(tag)) {
          return new FragmentWantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_want is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_wish_0".equals(tag)) {
          return new FragmentWishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wish is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/include_album_title_bar_0".equals(tag)) {
          return new IncludeAlbumTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_album_title_bar is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/include_init_bg_0".equals(tag)) {
          return new IncludeInitBgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_init_bg is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_album_grid_0".equals(tag)) {
          return new ItemAlbumGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_grid is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_album_linear_0".equals(tag)) {
          return new ItemAlbumLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_linear is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_album_summary_0".equals(tag)) {
          return new ItemAlbumSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_summary is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_avatar_0".equals(tag)) {
          return new ItemAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      // The last case in this helper; code 51 and above belong to internalGetViewDataBinding1, so
      // adding a case here beyond 50 would be unreachable through getDataBinder.
      case  50: {
        if ("layout/item_button_0".equals(tag)) {
          return new ItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
      }
    }
    // Reached only for codes with no case here, for example 0 or 51; getDataBinder's routing
    // passes only codes 1 to 50, so through that path this line is not hit.
    return null;
  }

  /**
   * Handles codes 51 to 67 in the same way as internalGetViewDataBinding0: the tag is checked
   * against the expected string, then the binding object is built or an IllegalArgumentException
   * is thrown; unmatched codes give null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Case labels here continue the numbering from layoutCodes rather than restarting at 1,
      // because getDataBinder passes the code unchanged and only uses the division to choose the
      // helper.
      case  51: {
        if ("layout/item_chapter_linear_0".equals(tag)) {
          return new ItemChapterLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chapter_linear is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_clock_0".equals(tag)) {
          return new ItemClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clock is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_empty_footer_0".equals(tag)) {
          return new ItemEmptyFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_footer is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_empty_view_0".equals(tag)) {
          return new ItemEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_view is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_group_0".equals(tag)) {
          return new ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_horizon_list_0".equals(tag)) {
          return new ItemHorizonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_horizon_list is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/item_mine_grid_0".equals(tag)) {
          return new ItemMineGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_grid is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/item_search_history_0".equals(tag)) {
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/item_search_hot_0".equals(tag)) {
          return new ItemSearchHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/item_sort_0".equals(tag)) {
          return new ItemSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/item_sort_group_0".equals(tag)) {
          return new ItemSortGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_group is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/item_switch_0".equals(tag)) {
          return new ItemSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_switch is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/layout_player_fab_0".equals(tag)) {
          return new LayoutPlayerFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_fab is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/popup_circular_lock_0".equals(tag)) {
          return new PopupCircularLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_circular_lock is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/popup_clock_0".equals(tag)) {
          return new PopupClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_clock is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/popup_pay_channel_0".equals(tag)) {
          return new PopupPayChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_pay_channel is invalid. Received: " + tag);
      }
      // Code 67 is the highest assigned, so this is the last case any current layout reaches.
      case  67: {
        if ("layout/popup_play_list_0".equals(tag)) {
          return new PopupPlayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_play_list is invalid. Received: " + tag);
      }
    }
    // Returns null for codes outside 51 to 67, such as 50 or 68, when this helper is called
    // directly.
    return null;
  }

  /**
   * Resolves a single root view: unknown layout ids give null, a known id whose view has no tag
   * throws a RuntimeException, and otherwise the helper chosen by code range builds the binding or
   * rejects a mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is not among the 67 registered layouts, which the
    // next check treats as not handled here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only codes 1 and above are dispatched; a layout that is not registered skips the tag check
    // entirely and falls through to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read before the helper is chosen, so a missing tag fails here with one message
      // for every layout instead of with a layout-specific message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits codes into blocks of 50: code 1 gives 0 / 50 = 0, code 50 gives 49 / 50 = 0, code
      // 51 gives 50 / 50 = 1 and code 67 gives 66 / 50 = 1, so the two cases cover every assigned
      // code; a code of 101 or more would give 2 and fall through to null.
      switch((localizedLayoutId - 1) / 50) {
        // Codes 1 to 50 go here, with the code passed unchanged as internalId.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Codes 51 to 100 would go here; only 51 to 67 are assigned.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids and for codes above 100; a layout id that is registered
    // and has a valid tag always returns from one of the cases above.
    return null;
  }

  /**
   * Handles an array of root views: the only outcomes are null or a RuntimeException for an
   * untagged first view of a registered layout, because none of the 67 layouts is mapped to a
   * binding here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns before views[0] is read, which keeps the index below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same code lookup as the single-view overload, so an unregistered layout id skips
    // the tag check and returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw above, including registered layouts whose first
    // view carries a valid tag.
    return null;
  }

  /**
   * Translates a tag string such as "layout/fragment_main_0" into its R.layout id through
   * LayoutTags, and returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the HashMap lookup so a null tag gives 0 directly.
    if (tag == null) {
      return 0;
    }
    // The lookup is boxed; an absent key yields null rather than 0, which is why the result is
    // held as an Integer first.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // Unboxing happens only after the null check, so an unknown tag gives 0 instead of a
    // NullPointerException; for example "layout/activity_main_0" gives R.layout.activity_main,
    // which layoutCodes then turns into code 1 for getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a name in BrIdNames: 0 gives "_all", 1 gives "title", and any other id gives null,
   * since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdToName.get(localId);
  }

  /**
   * Returns a new list on each call that holds one freshly built mapper from the base adapters
   * package, so a caller can also query that mapper's layouts and ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the base adapters class has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse of the tag checks made in the switch blocks, keyed by the full tag string,
   * and serves only getLayoutId; it lives in a nested class, so the map is filled when LayoutTags
   * is first used rather than when the outer class loads.
   */
  public static class LayoutTags {
    /**
     * Holds one entry per registered layout, 67 in all, with the same count used in layoutCodes; a
     * tag string must match the one tested in its switch case exactly, or the two lookups will
     * disagree.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(67);

    static {
      // Every key follows the pattern "layout/" + resource name + "_0", the same string the switch
      // case for that layout compares the view tag against.
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_test_data_0", R.layout.activity_test_data);
      tagToLayoutId.put("layout/adapter_apps_0", R.layout.adapter_apps);
      tagToLayoutId.put("layout/adapter_cache_0", R.layout.adapter_cache);
      tagToLayoutId.put("layout/adapter_feedback_0", R.layout.adapter_feedback);
      tagToLayoutId.put("layout/adapter_info_0", R.layout.adapter_info);
      tagToLayoutId.put("layout/adapter_mine_0", R.layout.adapter_mine);
      tagToLayoutId.put("layout/adapter_notify_0", R.layout.adapter_notify);
      tagToLayoutId.put("layout/adapter_order_0", R.layout.adapter_order);
      tagToLayoutId.put("layout/adapter_pay_0", R.layout.adapter_pay);
      tagToLayoutId.put("layout/adapter_play_list_0", R.layout.adapter_play_list);
      tagToLayoutId.put("layout/adapter_vip_0", R.layout.adapter_vip);
      tagToLayoutId.put("layout/fragment_about_0", R.layout.fragment_about);
      tagToLayoutId.put("layout/fragment_album_0", R.layout.fragment_album);
      tagToLayoutId.put("layout/fragment_check_0", R.layout.fragment_check);
      tagToLayoutId.put("layout/fragment_download_0", R.layout.fragment_download);
      tagToLayoutId.put("layout/fragment_edit_info_0", R.layout.fragment_edit_info);
      tagToLayoutId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      tagToLayoutId.put("layout/fragment_feedback_commit_0", R.layout.fragment_feedback_commit);
      tagToLayoutId.put("layout/fragment_history_0", R.layout.fragment_history);
      tagToLayoutId.put("layout/fragment_license_0", R.layout.fragment_license);
      tagToLayoutId.put("layout/fragment_login_0", R.layout.fragment_login);
      tagToLayoutId.put("layout/fragment_main_0", R.layout.fragment_main);
      tagToLayoutId.put("layout/fragment_mark_0", R.layout.fragment_mark);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_more_app_0", R.layout.fragment_more_app);
      tagToLayoutId.put("layout/fragment_notify_0", R.layout.fragment_notify);
      tagToLayoutId.put("layout/fragment_online_cs_0", R.layout.fragment_online_cs);
      tagToLayoutId.put("layout/fragment_order_0", R.layout.fragment_order);
      tagToLayoutId.put("layout/fragment_pay_0", R.layout.fragment_pay);
      tagToLayoutId.put("layout/fragment_play_0", R.layout.fragment_play);
      tagToLayoutId.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
      tagToLayoutId.put("layout/fragment_recommend_story_0", R.layout.fragment_recommend_story);
      tagToLayoutId.put("layout/fragment_search_0", R.layout.fragment_search);
      tagToLayoutId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      tagToLayoutId.put("layout/fragment_share_0", R.layout.fragment_share);
      tagToLayoutId.put("layout/fragment_sort_0", R.layout.fragment_sort);
      tagToLayoutId.put("layout/fragment_story_0", R.layout.fragment_story);
      tagToLayoutId.put("layout/fragment_userinfo_0", R.layout.fragment_userinfo);
      tagToLayoutId.put("layout/fragment_want_0", R.layout.fragment_want);
      tagToLayoutId.put("layout/fragment_wish_0", R.layout.fragment_wish);
      tagToLayoutId.put("layout/include_album_title_bar_0", R.layout.include_album_title_bar);
      tagToLayoutId.put("layout/include_init_bg_0", R.layout.include_init_bg);
      tagToLayoutId.put("layout/include_title_bar_0", R.layout.include_title_bar);
      tagToLayoutId.put("layout/item_album_grid_0", R.layout.item_album_grid);
      tagToLayoutId.put("layout/item_album_linear_0", R.layout.item_album_linear);
      tagToLayoutId.put("layout/item_album_summary_0", R.layout.item_album_summary);
      tagToLayoutId.put("layout/item_avatar_0", R.layout.item_avatar);
      tagToLayoutId.put("layout/item_banner_0", R.layout.item_banner);
      tagToLayoutId.put("layout/item_button_0", R.layout.item_button);
      // From this entry on, the layouts map to codes 51 to 67 in layoutCodes and are resolved by
      // internalGetViewDataBinding1, but this map stores only R.layout ids and does not depend on
      // that split.
      tagToLayoutId.put("layout/item_chapter_linear_0", R.layout.item_chapter_linear);
      tagToLayoutId.put("layout/item_clock_0", R.layout.item_clock);
      tagToLayoutId.put("layout/item_empty_footer_0", R.layout.item_empty_footer);
      tagToLayoutId.put("layout/item_empty_view_0", R.layout.item_empty_view);
      tagToLayoutId.put("layout/item_group_0", R.layout.item_group);
      tagToLayoutId.put("layout/item_horizon_list_0", R.layout.item_horizon_list);
      tagToLayoutId.put("layout/item_mine_grid_0", R.layout.item_mine_grid);
      tagToLayoutId.put("layout/item_search_history_0", R.layout.item_search_history);
      tagToLayoutId.put("layout/item_search_hot_0", R.layout.item_search_hot);
      tagToLayoutId.put("layout/item_sort_0", R.layout.item_sort);
      tagToLayoutId.put("layout/item_sort_group_0", R.layout.item_sort_group);
      tagToLayoutId.put("layout/item_switch_0", R.layout.item_switch);
      tagToLayoutId.put("layout/layout_player_fab_0", R.layout.layout_player_fab);
      tagToLayoutId.put("layout/popup_circular_lock_0", R.layout.popup_circular_lock);
      tagToLayoutId.put("layout/popup_clock_0", R.layout.popup_clock);
      tagToLayoutId.put("layout/popup_pay_channel_0", R.layout.popup_pay_channel);
      // The last of the 67 keys; a new layout needs an entry here as well as a code in layoutCodes
      // and a case in one of the two helpers.
      tagToLayoutId.put("layout/popup_play_list_0", R.layout.popup_play_list);
    }
  }

  /**
   * Supplies the id-to-name table read by convertBrIdToString; like LayoutTags it is filled once,
   * when the nested class is first used.
   */
  public static class BrIdNames {
    /**
     * A SparseArray is keyed directly by the int id, so lookups need no boxing, and ids with no
     * entry return null.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
      // Id 0 is stored under the name "_all"; convertBrIdToString returns this string unchanged
      // for 0.
      brIdToName.put(0, "_all");
      // Id 1 is stored under the name "title"; ids from 2 upward have no entry, so
      // convertBrIdToString returns null for them.
      brIdToName.put(1, "title");
    }
  }
}
