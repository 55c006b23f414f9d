/*
 * Robolectric tests for DomainNameUtils.checkSeverURL. With production mode on, the check must
 * call back within 20 seconds and leave Config's server URL at SERVER_URL_BASE_TEMPORARY. With no
 * active network, no callback may arrive within two seconds.
 */
package com.ixvimex.robot.household.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DomainNameUtilsTest {
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Runs both before and after every test, so each test starts and ends with production mode on,
   * whatever the previous test changed.
   */
  @Before
  @After
  public void reset() {
    Config.setIsProductioin(true);
  }

  @After
  public void leaveEventBus() {
    EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
  }

  @Test
  public void unreachableProductionFallsBackToStaging() throws Exception {
    CountDownLatch called = new CountDownLatch(1);
    DomainNameUtils.checkSeverURL(context, called::countDown);
    // The latch lets the callback come from any thread, and the 20-second bound keeps a missing
    // callback from hanging the run.
    assertTrue(called.await(20, TimeUnit.SECONDS));
    assertEquals(Config.SERVER_URL_BASE_TEMPORARY, Config.getServerUrl());
  }

  @Test
  public void noNetworkNoCheckNoCall() throws Exception {
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    CountDownLatch called = new CountDownLatch(1);
    DomainNameUtils.checkSeverURL(context, called::countDown);
    assertFalse(called.await(2, TimeUnit.SECONDS));
  }
}
