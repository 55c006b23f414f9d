/*
 * Paging data source for the baby list. The whole list comes from one profile request in
 * loadInitial. loadBefore and loadAfter do nothing, so there is never a second page. The emitted
 * bean goes to the initial callback, and errors are only reported.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.paging.PageKeyedDataSource;
import android.support.annotation.NonNull;

import com.ixvimex.robot.household.api.FamilyApiWrapper;
import com.ixvimex.robot.household.entity.BabyInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class ProfileRepository extends PageKeyedDataSource<Integer, BabyInfo> {

  @Override
  public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, BabyInfo> callback) {
    FamilyApiWrapper.getInstance().getBabyProfile().subscribe(new Observer<ProfileBean>() {

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        // Reported, not shown as an empty family; the list stays unloaded.
        CrashReport.postCatchedException(e);
      }

      @Override
      public void onNext(ProfileBean profileBean) {
        List<BabyInfo> list = profileBean.getBabies();
        if (list == null || list.size() <= 0) {
          // A missing or empty list gives zero items at position 0 with a total of 0, previous key
          // 0 and next key 1.
          callback.onResult(new ArrayList<>(), 0, 0, 0, 1);
        } else {
          // For example, 3 babies are passed at position 0 with a total of 3, so no placeholders
          // appear. loadAfter later receives key 1 and returns nothing.
          callback.onResult(list, 0, list.size(), 0, 1);
        }
      }
    });
  }

  @Override
  public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BabyInfo> callback) {

  }

  @Override
  public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, BabyInfo> callback) {

  }
}
