/*
 * Hosts the profile screen. It sets up a data-bound layout and toolbar, gets ProfileViewModel from
 * the shared factory with this activity as owner, and adds the person fragment under tag "person".
 * The fragments request the view model with their activity as owner, so they get this same
 * instance. Up and back undo the switch from person to detail: when both "detail" and "person"
 * exist, detail is removed and person is shown again; otherwise the activity finishes or uses the
 * default back handling.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.ActivityProfileBinding;
import com.ixvimex.robot.household.v2.RepositoryFactory;

public class ProfileActivity extends AppCompatActivity {

  ActivityProfileBinding bindView;

  ProfileViewModel profileViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindView = DataBindingUtil.setContentView(this, R.layout.activity_profile);

    // Binding expressions that read LiveData refresh only while a lifecycle owner is set. The
    // included toolbar binding needs its own owner, which the next line sets.
    bindView.setLifecycleOwner(this);
    bindView.toolbar.setLifecycleOwner(this);

    // The built-in title is hidden because the toolbar layout shows the title through its binding.
    setSupportActionBar(bindView.toolbar.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    profileViewModel = ViewModelProviders.of(this, RepositoryFactory.getInstance(getApplication())).get(ProfileViewModel.class);

    // The title is stored in the view model first and then read back into the toolbar binding.
    profileViewModel.setToolbarTitle("个人信息");
    bindView.toolbar.setTitle(profileViewModel.getToolbarTitle());

    // On recreation the fragment manager restores the fragments it saved, so "person" is added once.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.profile_fragment, ProfilePersonFragment.newInstance(), "person")
          .commit();
    }
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the up arrow is handled here; other items go to the default handling.
    if (android.R.id.home == item.getItemId()) {
      Fragment detailFragment = getSupportFragmentManager().findFragmentByTag("detail");
      Fragment personFragment = getSupportFragmentManager().findFragmentByTag("person");
      if (detailFragment != null && personFragment != null) {
        getSupportFragmentManager()
            .beginTransaction()
            .remove(detailFragment)
            .show(personFragment)
            .commit();
        return true;
      }
      // With no detail fragment showing, up closes the activity.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // Same check as the up arrow, so back and up leave the fragments in the same state.
    Fragment detailFragment = getSupportFragmentManager().findFragmentByTag("detail");
    Fragment personFragment = getSupportFragmentManager().findFragmentByTag("person");
    if (detailFragment != null && personFragment != null) {
      getSupportFragmentManager()
          .beginTransaction()
          .remove(detailFragment)
          .show(personFragment)
          .commit();
    } else {
      super.onBackPressed();
    }
  }
}
