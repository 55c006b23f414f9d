/*
 * Robolectric check that the app starts as configured: the running Application is MyApplication,
 * data binding has BindingComponent as its default component, crash reporting got the expected app
 * version, and the launcher intent resolves to ProfileActivity, whose toolbar shows the expected
 * title once set up.
 */
package com.ixvimex.robot.household;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.TextView;

import com.ixvimex.robot.household.utils.BindingComponent;
import com.ixvimex.robot.household.v2.profile.ProfileActivity;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @After
  public void tearDown() {
    // Unregisters the application from the default EventBus after each test so the registration
    // does not carry over to the next test.
    EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
  }

  @Test
  public void launcherOpensProfileScreenAfterApplicationSetup() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    assertTrue(context instanceof MyApplication);
    assertTrue(DataBindingUtil.getDefaultComponent() instanceof BindingComponent);
    assertEquals("1.0-1", CrashReport.getAppVer());

    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(ProfileActivity.class.getName(), launch.getComponent().getClassName());
    // setup() drives the activity through create, start and resume, so the toolbar view exists
    // before it is read.
    Activity activity = Robolectric.buildActivity(ProfileActivity.class, launch).setup().get();
    assertEquals("个人信息", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
  }
}
