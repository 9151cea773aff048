/*
 * Resolves Android layout resource ids and root-view tags to the generated binding classes for
 * twenty layouts. A static SparseIntArray turns each R.layout id into a dense local constant from
 * 1 to 20. getDataBinder switches on that constant, checks that the root view's tag equals the
 * expected "layout/<name>_0" string, and then builds the matching BindingImpl. getLayoutId goes
 * the other way, from tag to R.layout id, through InnerLayoutIdLookup. convertBrIdToString maps
 * variable ids to names through InnerBrLookup. collectDependencies adds the data binding library's
 * base adapters mapper.
 */
package com.pellavio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellavio.android.databinding.ActivityContainerBindingImpl;
import com.pellavio.android.databinding.ActivityMainBindingImpl;
import com.pellavio.android.databinding.ActivityWebviewBindingImpl;
import com.pellavio.android.databinding.CityPickerFragmentBindingImpl;
import com.pellavio.android.databinding.DaodianDetailFragmentBindingImpl;
import com.pellavio.android.databinding.FriendsListFragmentBindingImpl;
import com.pellavio.android.databinding.HomeFragmentBindingImpl;
import com.pellavio.android.databinding.IncomeFragmentBindingImpl;
import com.pellavio.android.databinding.InviteFragmentBindingImpl;
import com.pellavio.android.databinding.LoginFragmentBindingImpl;
import com.pellavio.android.databinding.MallDetailFragmentBindingImpl;
import com.pellavio.android.databinding.MallFragmentBindingImpl;
import com.pellavio.android.databinding.MallShareFragmentBindingImpl;
import com.pellavio.android.databinding.OrderListFragmentBindingImpl;
import com.pellavio.android.databinding.SettingQaFragmentBindingImpl;
import com.pellavio.android.databinding.SettingRemindFragmentBindingImpl;
import com.pellavio.android.databinding.SettingUserFragmentBindingImpl;
import com.pellavio.android.databinding.SettingWechatFragmentBindingImpl;
import com.pellavio.android.databinding.SettingWithdrawFragmentBindingImpl;
import com.pellavio.android.databinding.UserFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so all
 * instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not one of these layouts". No constant here may be 0, and each must differ from
   * the others so the switch cases stay unique.
   */
  private static final int LAYOUT_ACTIVITYCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_CITYPICKERFRAGMENT = 4;

  private static final int LAYOUT_DAODIANDETAILFRAGMENT = 5;

  private static final int LAYOUT_FRIENDSLISTFRAGMENT = 6;

  private static final int LAYOUT_HOMEFRAGMENT = 7;

  private static final int LAYOUT_INCOMEFRAGMENT = 8;

  private static final int LAYOUT_INVITEFRAGMENT = 9;

  private static final int LAYOUT_LOGINFRAGMENT = 10;

  private static final int LAYOUT_MALLDETAILFRAGMENT = 11;

  private static final int LAYOUT_MALLFRAGMENT = 12;

  private static final int LAYOUT_MALLSHAREFRAGMENT = 13;

  private static final int LAYOUT_ORDERLISTFRAGMENT = 14;

  private static final int LAYOUT_SETTINGQAFRAGMENT = 15;

  private static final int LAYOUT_SETTINGREMINDFRAGMENT = 16;

  private static final int LAYOUT_SETTINGUSERFRAGMENT = 17;

  private static final int LAYOUT_SETTINGWECHATFRAGMENT = 18;

  private static final int LAYOUT_SETTINGWITHDRAWFRAGMENT = 19;

  private static final int LAYOUT_USERFRAGMENT = 20;

  /**
   * Capacity 20 matches the twenty puts below, with R.layout ids as keys and LAYOUT_ constants as
   * values. A new layout needs a constant, a put here, a switch case in getDataBinder and a tag
   * entry in InnerLayoutIdLookup. Without them, getDataBinder falls through to null or getLayoutId
   * returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_picker_fragment, LAYOUT_CITYPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daodian_detail_fragment, LAYOUT_DAODIANDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friends_list_fragment, LAYOUT_FRIENDSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.income_fragment, LAYOUT_INCOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_fragment, LAYOUT_INVITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_detail_fragment, LAYOUT_MALLDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_fragment, LAYOUT_MALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_share_fragment, LAYOUT_MALLSHAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_fragment, LAYOUT_ORDERLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_qa_fragment, LAYOUT_SETTINGQAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_remind_fragment, LAYOUT_SETTINGREMINDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_user_fragment, LAYOUT_SETTINGUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_wechat_fragment, LAYOUT_SETTINGWECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_withdraw_fragment, LAYOUT_SETTINGWITHDRAWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment, LAYOUT_USERFRAGMENT);
  }

  /**
   * Returns the binding for a layout with a single root view. Example: R.layout.home_fragment
   * looks up to 7, which selects LAYOUT_HOMEFRAGMENT. A root tag of "layout/home_fragment_0" then
   * yields a new HomeFragmentBindingImpl. Any other tag, such as "layout/home_fragment_1", throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id that was never put in the static table reads back as 0, which skips the whole block
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check comes before the switch, so a known layout whose root view has no tag fails
      // with RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTAINER: {
          // The match uses String.equals on the literal, so the tag must be a String with exactly
          // this text; a tag of any other type never matches and reaches the throw.
          if("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYPICKERFRAGMENT: {
          if("layout/city_picker_fragment_0".equals(tag)) {
            return new CityPickerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for city_picker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DAODIANDETAILFRAGMENT: {
          if("layout/daodian_detail_fragment_0".equals(tag)) {
            return new DaodianDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for daodian_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRIENDSLISTFRAGMENT: {
          if("layout/friends_list_fragment_0".equals(tag)) {
            return new FriendsListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friends_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INCOMEFRAGMENT: {
          if("layout/income_fragment_0".equals(tag)) {
            return new IncomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for income_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRAGMENT: {
          if("layout/invite_fragment_0".equals(tag)) {
            return new InviteFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for invite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENT: {
          if("layout/login_fragment_0".equals(tag)) {
            return new LoginFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLDETAILFRAGMENT: {
          if("layout/mall_detail_fragment_0".equals(tag)) {
            return new MallDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLFRAGMENT: {
          if("layout/mall_fragment_0".equals(tag)) {
            return new MallFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSHAREFRAGMENT: {
          if("layout/mall_share_fragment_0".equals(tag)) {
            return new MallShareFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mall_share_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTFRAGMENT: {
          if("layout/order_list_fragment_0".equals(tag)) {
            return new OrderListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for order_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGQAFRAGMENT: {
          if("layout/setting_qa_fragment_0".equals(tag)) {
            return new SettingQaFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_qa_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGREMINDFRAGMENT: {
          if("layout/setting_remind_fragment_0".equals(tag)) {
            return new SettingRemindFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_remind_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGUSERFRAGMENT: {
          if("layout/setting_user_fragment_0".equals(tag)) {
            return new SettingUserFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGWECHATFRAGMENT: {
          if("layout/setting_wechat_fragment_0".equals(tag)) {
            return new SettingWechatFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_wechat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGWITHDRAWFRAGMENT: {
          if("layout/setting_withdraw_fragment_0".equals(tag)) {
            return new SettingWithdrawFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_withdraw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENT: {
          if("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The lookup can only yield 1
    // to 20, and each of those has a case that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts with several root views, where the tag is read from the first view only. A
   * null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is not null-checked, so a null first element throws NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once a tag is found this method returns null, whether or not
      // the layout is known.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, the reverse of the tag check in getDataBinder. A null
   * tag or an unlisted tag returns 0, the same "unknown" value the internal lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 to 3 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added. Each call builds a new list and a new base
    // adapters mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names. Id 0 is "_all", 1 and 2 differ only in letter case,
   * and 3 is activity_main's model.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewmodel");
      sKeys.put(3, "model");
    }

    /**
     * The private constructor leaves the class as a holder for its static table, with no
     * instances.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. These strings must match the
   * literals in getDataBinder's cases exactly; otherwise getLayoutId can resolve a tag that
   * getDataBinder then rejects.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 20 gives HashMap a 32-bucket table with a resize threshold of 24 at
     * the default 0.75 load factor, so the twenty entries below fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/city_picker_fragment_0", R.layout.city_picker_fragment);
      sKeys.put("layout/daodian_detail_fragment_0", R.layout.daodian_detail_fragment);
      sKeys.put("layout/friends_list_fragment_0", R.layout.friends_list_fragment);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/income_fragment_0", R.layout.income_fragment);
      sKeys.put("layout/invite_fragment_0", R.layout.invite_fragment);
      sKeys.put("layout/login_fragment_0", R.layout.login_fragment);
      sKeys.put("layout/mall_detail_fragment_0", R.layout.mall_detail_fragment);
      sKeys.put("layout/mall_fragment_0", R.layout.mall_fragment);
      sKeys.put("layout/mall_share_fragment_0", R.layout.mall_share_fragment);
      sKeys.put("layout/order_list_fragment_0", R.layout.order_list_fragment);
      sKeys.put("layout/setting_qa_fragment_0", R.layout.setting_qa_fragment);
      sKeys.put("layout/setting_remind_fragment_0", R.layout.setting_remind_fragment);
      sKeys.put("layout/setting_user_fragment_0", R.layout.setting_user_fragment);
      sKeys.put("layout/setting_wechat_fragment_0", R.layout.setting_wechat_fragment);
      sKeys.put("layout/setting_withdraw_fragment_0", R.layout.setting_withdraw_fragment);
      sKeys.put("layout/user_fragment_0", R.layout.user_fragment);
    }

    /**
     * Like InnerBrLookup, the private constructor leaves this class as a static table holder.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
