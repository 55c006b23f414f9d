/*
 * Shows the person page: the avatar and a paged list of babies from the activity-scoped
 * ProfileViewModel. onCreate gets the view model and makes the adapter. onCreateView binds the
 * layout and attaches the adapter. onViewCreated starts observing the baby list and submits each
 * new PagedList to the adapter. Tapping the avatar hides this fragment and shows the detail
 * fragment, which is added under tag "detail" if it does not exist yet, with the avatar as a
 * shared element.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.arch.paging.PagedList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.FragmentProfilePersonBinding;
import com.ixvimex.robot.household.entity.BabyInfo;
import com.ixvimex.robot.household.v2.RepositoryFactory;
import com.ixvimex.robot.household.views.PaddingItemDecoration;
import com.tencent.bugly.crashreport.CrashReport;

public class ProfilePersonFragment extends Fragment implements Observer<PagedList<BabyInfo>>, View.OnClickListener {

  FragmentProfilePersonBinding bindView;

  ProfileViewModel profileViewModel;

  ProfileBabyAdapter babyAdapter;

  public static ProfilePersonFragment newInstance() {
    // The arguments bundle is empty.
    Bundle args = new Bundle();
    ProfilePersonFragment fragment = new ProfilePersonFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentActivity activity = getActivity();
    // The activity is the owner, so this is the same view model the host activity and the detail
    // fragment get.
    profileViewModel = ViewModelProviders.of(activity, RepositoryFactory.getInstance(activity.getApplication())).get(ProfileViewModel.class);

    // The adapter lives as long as the fragment, so it keeps its list when the view is recreated
    // and is attached to the new RecyclerView.
    babyAdapter = new ProfileBabyAdapter();

    setAllowEnterTransitionOverlap(true);
    setAllowReturnTransitionOverlap(true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    bindView = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_person, container, false);

    bindView.setLifecycleOwner(this);

    bindView.setModel(profileViewModel);

    bindView.recyclerView.setAdapter(babyAdapter);
    bindView.recyclerView.addItemDecoration(new PaddingItemDecoration(requireContext(), RecyclerView.VERTICAL, 80));

    return bindView.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // The observer is registered with the fragment as owner. LiveData ignores a second
    // registration of the same observer with the same owner, so a recreated view keeps one
    // subscription.
    profileViewModel.getBabies().observe(this, this);
    bindView.profileAvatar.setOnClickListener(this);
  }

  @Override
  public void onChanged(@Nullable PagedList<BabyInfo> babyInfos) {
    // submitList compares the new list with the current one using the adapter's diff callback. A
    // null list clears the rows.
    babyAdapter.submitList(babyInfos);
  }


  @Override
  public void onClick(View v) {
    // commit throws IllegalStateException once the activity's state is saved. That case is
    // reported, and the tap does nothing.
    try {
      FragmentManager manager = requireActivity().getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();

      Fragment personFragment = manager.findFragmentByTag("person");

      Fragment detailFragment = manager.findFragmentByTag("detail");
      // An existing detail fragment is reused instead of adding a second one under the same tag.
      if (detailFragment == null) {
        detailFragment = ProfileDetailFragment.newInstance();
        transaction.add(R.id.profile_fragment, detailFragment, "detail");
      }

      if (personFragment != null) {
        // The person fragment is hidden, not removed, so up or back can show it again with its
        // state intact.
        transaction.hide(personFragment);
      }

      // The tapped view is paired with the transition name "avatar" for the shared-element
      // transition into the detail layout.
      transaction.addSharedElement(v, "avatar");

      transaction.show(detailFragment);

      transaction.commit();
    } catch (IllegalStateException e) {
      CrashReport.postCatchedException(e);
    }
  }
}
