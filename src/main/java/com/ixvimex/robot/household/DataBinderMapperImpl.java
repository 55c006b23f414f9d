/*
 * Turns an inflated view and its layout resource id into the matching generated binding object,
 * and answers the reverse lookups the binding runtime asks for. getDataBinder first narrows the
 * resource id to a local number from 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag string to pick the binding class, with separate classes for the landscape tags
 * of the two video chat layouts. getLayoutId goes from a tag string back to a resource id, and
 * convertBrIdToString from a BR number to its variable name, each through a static table filled in
 * a static initializer.
 */
package com.ixvimex.robot.household;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvimex.robot.household.databinding.ActivityLoginBindingImpl;
import com.ixvimex.robot.household.databinding.ActivityPrivacyBindingImpl;
import com.ixvimex.robot.household.databinding.ActivityProfileBindingImpl;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewAcceptedBindingImpl;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewAcceptedBindingLandImpl;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewInviteBindingImpl;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewInviteBindingLandImpl;
import com.ixvimex.robot.household.databinding.ActivityVoiceChatViewInviteBindingImpl;
import com.ixvimex.robot.household.databinding.FragmentProfileBabyBindingImpl;
import com.ixvimex.robot.household.databinding.FragmentProfileDetailBindingImpl;
import com.ixvimex.robot.household.databinding.FragmentProfilePersonBindingImpl;
import com.ixvimex.robot.household.databinding.ItemBabyBindingImpl;
import com.ixvimex.robot.household.databinding.ItemLogBindingImpl;
import com.ixvimex.robot.household.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The binding runtime calls these overrides, and collectDependencies adds the base-adapters
 * library mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers used only as switch keys. They start at 1 so that 0, which
   * SparseIntArray.get returns for a missing key, can mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYPRIVACY = 2;

  private static final int LAYOUT_ACTIVITYPROFILE = 3;

  private static final int LAYOUT_ACTIVITYVIDEOCHATVIEWACCEPTED = 4;

  private static final int LAYOUT_ACTIVITYVIDEOCHATVIEWINVITE = 5;

  private static final int LAYOUT_ACTIVITYVOICECHATVIEWINVITE = 6;

  private static final int LAYOUT_FRAGMENTPROFILEBABY = 7;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 8;

  private static final int LAYOUT_FRAGMENTPROFILEPERSON = 9;

  private static final int LAYOUT_ITEMBABY = 10;

  private static final int LAYOUT_ITEMLOG = 11;

  private static final int LAYOUT_TOOLBAR = 12;

  /**
   * Maps each of the twelve layout resource ids to its local number and is sized for those twelve
   * entries. A resource id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chat_view_accepted, LAYOUT_ACTIVITYVIDEOCHATVIEWACCEPTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_chat_view_invite, LAYOUT_ACTIVITYVIDEOCHATVIEWINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_chat_view_invite, LAYOUT_ACTIVITYVOICECHATVIEWINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_baby, LAYOUT_FRAGMENTPROFILEBABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_person, LAYOUT_FRAGMENTPROFILEPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_baby, LAYOUT_ITEMBABY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Returns a new binding for a single-root view, or null when layoutId is not one of the twelve
   * layouts. For a known layout, the view's tag must be set and must equal one of the expected tag
   * strings, or the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.item_log reads back 11. Any id not in the table reads back 0 and
    // falls straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws RuntimeException instead of returning
      // null, so this case stays distinct from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Calling equals on the literal accepts a tag of any object type. A tag that is not
          // exactly this string reaches the IllegalArgumentException below, which includes the tag
          // received.
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // This layout has two variants, told apart by the tag. Example: the tag
        // layout-land/activity_video_chat_view_accepted_0 fails the first check and matches the
        // second, which returns ActivityVideoChatViewAcceptedBindingLandImpl; any other tag
        // throws.
        case  LAYOUT_ACTIVITYVIDEOCHATVIEWACCEPTED: {
          if("layout/activity_video_chat_view_accepted_0".equals(tag)) {
            return new ActivityVideoChatViewAcceptedBindingImpl(component, view);
          }
          if("layout-land/activity_video_chat_view_accepted_0".equals(tag)) {
            return new ActivityVideoChatViewAcceptedBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat_view_accepted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCHATVIEWINVITE: {
          if("layout/activity_video_chat_view_invite_0".equals(tag)) {
            return new ActivityVideoChatViewInviteBindingImpl(component, view);
          }
          if("layout-land/activity_video_chat_view_invite_0".equals(tag)) {
            return new ActivityVideoChatViewInviteBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_chat_view_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECHATVIEWINVITE: {
          if("layout/activity_voice_chat_view_invite_0".equals(tag)) {
            return new ActivityVoiceChatViewInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_chat_view_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEBABY: {
          if("layout/fragment_profile_baby_0".equals(tag)) {
            return new FragmentProfileBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if("layout/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEPERSON: {
          if("layout/fragment_profile_person_0".equals(tag)) {
            return new FragmentProfilePersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBABY: {
          if("layout/item_baby_0".equals(tag)) {
            return new ItemBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if("layout/item_log_0".equals(tag)) {
            return new ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id maps to 0, since every case in the switch either returns
    // or throws.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. A null or empty array returns null before
   * any lookup. Otherwise, for a known layout, only the first view's tag is checked for presence,
   * and every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as layout/toolbar_0 gives
   * R.layout.toolbar. A null tag, or a tag not in the table, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both the portrait and the landscape tag of a video chat layout map to the same resource id,
    // so this lookup cannot tell the variants apart.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR number; for example, 2 gives model. SparseArray.get gives
   * null for a number not put in the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one dependency, a new instance of the base-adapters library mapper, which the runtime
   * consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR numbers with their names, matching the constants in BR. Because it is a nested
   * class, the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "baby");
      sKeys.put(2, "model");
      sKeys.put(3, "title");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId. It has fourteen entries for twelve layouts because
   * both video chat layouts also have a layout-land tag. As a nested class, it is filled on the
   * first use of getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_login_0", com.ixvimex.robot.household.R.layout.activity_login);
      sKeys.put("layout/activity_privacy_0", com.ixvimex.robot.household.R.layout.activity_privacy);
      sKeys.put("layout/activity_profile_0", com.ixvimex.robot.household.R.layout.activity_profile);
      sKeys.put("layout/activity_video_chat_view_accepted_0", com.ixvimex.robot.household.R.layout.activity_video_chat_view_accepted);
      sKeys.put("layout-land/activity_video_chat_view_accepted_0", com.ixvimex.robot.household.R.layout.activity_video_chat_view_accepted);
      sKeys.put("layout/activity_video_chat_view_invite_0", com.ixvimex.robot.household.R.layout.activity_video_chat_view_invite);
      sKeys.put("layout-land/activity_video_chat_view_invite_0", com.ixvimex.robot.household.R.layout.activity_video_chat_view_invite);
      sKeys.put("layout/activity_voice_chat_view_invite_0", com.ixvimex.robot.household.R.layout.activity_voice_chat_view_invite);
      sKeys.put("layout/fragment_profile_baby_0", com.ixvimex.robot.household.R.layout.fragment_profile_baby);
      sKeys.put("layout/fragment_profile_detail_0", com.ixvimex.robot.household.R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_profile_person_0", com.ixvimex.robot.household.R.layout.fragment_profile_person);
      sKeys.put("layout/item_baby_0", com.ixvimex.robot.household.R.layout.item_baby);
      sKeys.put("layout/item_log_0", com.ixvimex.robot.household.R.layout.item_log);
      sKeys.put("layout/toolbar_0", com.ixvimex.robot.household.R.layout.toolbar);
    }
  }
}
