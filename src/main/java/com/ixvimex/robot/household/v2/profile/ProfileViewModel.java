/*
 * Backs the profile screens with observable state. On construction it copies avatar, nickname and
 * mobile of the stored user into their LiveData, leaving them unset if nobody is signed in, and
 * builds a paged baby list from the repository. The babies stream is mapped so each new page list
 * also writes whether it is empty into state. That mapping runs only while something observes
 * getBabies(), so state stays unset until then.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;

import com.ixvimex.robot.household.entity.BabyInfo;
import com.ixvimex.robot.household.entity.UserInfo;
import com.ixvimex.robot.household.utils.Constants;
import com.ixvimex.robot.household.utils.UserInfoManager;

/**
 * Shared by the profile screens: the toolbar title, the signed-in user and the family's babies.
 * State is true while the family has no baby.
 */
public class ProfileViewModel extends ViewModel {
  private final MutableLiveData<String> toolbarTitle = new MutableLiveData<>();
  private final MutableLiveData<String> avatar = new MutableLiveData<>();
  private final MutableLiveData<String> name = new MutableLiveData<>();
  private final MutableLiveData<String> mobile = new MutableLiveData<>();
  private final MutableLiveData<Boolean> state = new MutableLiveData<>();
  private final LiveData<PagedList<BabyInfo>> babies;

  public ProfileViewModel(ProfileRepository repository) {
    // Preferences are read once here; a later sign-in does not refresh these three values.
    UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
    if (userInfo != null) {
      avatar.setValue(userInfo.getAvatar());
      name.setValue(userInfo.getNickname());
      mobile.setValue(userInfo.getMobile());
    }
    // LivePagedListBuilder loads from the factory's data source lazily, with Constants.limit as
    // the page size.
    LiveData<PagedList<BabyInfo>> pages = new LivePagedListBuilder<>(new ProfileDataSourceFactory(repository), Constants.limit).build();
    babies = Transformations.map(pages, new Function<PagedList<BabyInfo>, PagedList<BabyInfo>>() {
      @Override
      public PagedList<BabyInfo> apply(PagedList<BabyInfo> list) {
        // setValue must run on the main thread; Transformations.map calls apply there, so this
        // write is allowed.
        state.setValue(list.isEmpty());
        return list;
      }
    });
  }

  /**
   * Uses setValue, so callers must be on the main thread; every screen observing getToolbarTitle
   * sees the change.
   */
  public void setToolbarTitle(String title) {
    toolbarTitle.setValue(title);
  }

  public MutableLiveData<String> getToolbarTitle() {
    return toolbarTitle;
  }

  public MutableLiveData<String> getAvatar() {
    return avatar;
  }

  public MutableLiveData<String> getName() {
    return name;
  }

  public MutableLiveData<String> getMobile() {
    return mobile;
  }

  public MutableLiveData<Boolean> getState() {
    return state;
  }

  public LiveData<PagedList<BabyInfo>> getBabies() {
    return babies;
  }
}
