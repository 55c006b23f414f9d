/*
 * Shows profile details by binding the activity-scoped ProfileViewModel into its layout. onCreate
 * fetches the view model with the host activity as owner, so it is the instance the activity and
 * the person fragment use. onCreateView needs that field already set.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.FragmentProfileDetailBinding;
import com.ixvimex.robot.household.v2.RepositoryFactory;

import java.util.Objects;

public class ProfileDetailFragment extends Fragment {

  FragmentProfileDetailBinding bindView;

  ProfileViewModel profileViewModel;

  public static ProfileDetailFragment newInstance() {
    return new ProfileDetailFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = getActivity();
    // requireNonNull runs before the provider call, so a fragment with no activity throws
    // NullPointerException here.
    profileViewModel = ViewModelProviders.of(activity, RepositoryFactory.getInstance(Objects.requireNonNull(activity).getApplication())).get(ProfileViewModel.class);


    // Lets this fragment's enter and return transitions overlap the transition of the fragment it
    // swaps with.
    setAllowEnterTransitionOverlap(true);
    setAllowReturnTransitionOverlap(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    bindView = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_detail, container, false);

    // Without a lifecycle owner, LiveData bound in the layout would not update the views.
    bindView.setLifecycleOwner(this);

    bindView.setModel(profileViewModel);

    return bindView.getRoot();
  }

}
