/*
 * Checks that Identifier produces a number within 20 bits, returns the same value on repeated
 * calls, and stores it under the preference key identity, which it reads back afterwards; also
 * that the bucket and upload id setters round-trip.
 */
package com.ixvimex.robot.household.qcloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class IdentifierTest {

  @After
  public void leaveEventBus() {
    EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
  }

  @Test
  public void identifierIsStableAndStored() {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    int id = Identifier.getIdentifier(context);
    // 0xfffff is 1048575, the largest value that fits in 20 bits.
    assertTrue(id >= 0 && id <= 0xfffff);
    assertEquals(id, Identifier.getIdentifier(context));
    assertEquals(id, prefs.getInt("identity", -1));
    // Overwriting the stored value with id ^ 1 proves later calls read preferences rather than a
    // value held in memory.
    prefs.edit().putInt("identity", id ^ 1).commit();
    assertEquals(id ^ 1, Identifier.getIdentifier(context));
    Identifier.setUserBucket("bucket-1");
    Identifier.setUploadId("upload-1");
    assertEquals("bucket-1", Identifier.getUserBucket());
    assertEquals("upload-1", Identifier.getUploadId());
  }
}
