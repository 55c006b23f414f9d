/*
 * Checks both halves of the robot status round trip in ActionDefine: getDeviceStatus broadcasts
 * one queryStatus message per machine to the socket service, and trimMachineState applies a status
 * reply to the matching machine in a list.
 */
package com.ixvimex.robot.household.utils;

import android.content.Intent;

import com.ixvimex.robot.household.entity.MachineInfo;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActionDefineTest {

  @After
  public void leaveEventBus() {
    EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
  }

  /**
   * Builds a MachineInfo directly through its public sn and state fields.
   */
  private static MachineInfo machine(String sn, int state) {
    MachineInfo m = new MachineInfo();
    m.sn = sn;
    m.state = state;
    return m;
  }

  /**
   * Every broadcast sent since the test began, in send order.
   */
  private static List<Intent> sent() {
    return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
  }

  @Test
  public void getDeviceStatusQueriesEachMachineBySn() throws Exception {
    ActionDefine.getDeviceStatus(Arrays.asList(machine("A", 0), machine("B", 0)));
    assertEquals(2, sent().size());
    for (int i = 0; i < 2; i++) {
      Intent intent = sent().get(i);
      assertEquals("com.ixvimex.robot.household.services.SocketService", intent.getAction());
      JSONObject msg = new JSONObject(intent.getBundleExtra("key_Messager_bundle").getString("msg"));
      assertEquals("queryStatus", msg.getString("cmd"));
      // The broadcasts follow the list order: A first, then B, each with its own sn under data.
      assertEquals(i == 0 ? "A" : "B", msg.getJSONObject("data").getString("sn"));
    }
  }

  @Test
  public void trimMachineStateSetsOnlyTheReplyingMachine() {
    MachineInfo a = machine("A", 0), b = machine("B", 1), c = machine("C", 7);
    List<MachineInfo> list = Arrays.asList(a, b, c);
    // online sets A to 1 and offline sets B to 0, while C, which got no reply, keeps 7, so only
    // the matching sn is touched.
    ActionDefine.trimMachineState("{\"data\":{\"sn\":\"A\",\"status\":\"online\"}}", list);
    ActionDefine.trimMachineState("{\"data\":{\"sn\":\"B\",\"status\":\"offline\"}}", list);
    assertEquals(1, a.state);
    assertEquals(0, b.state);
    assertEquals(7, c.state);
  }

  @Test
  public void emptyListOrReplyWithoutDataChangesNothing() {
    // An empty machine list sends no broadcast at all.
    ActionDefine.getDeviceStatus(Collections.<MachineInfo>emptyList());
    assertTrue(sent().isEmpty());
    // A reply when the list is empty has nothing to update and must complete without error.
    ActionDefine.trimMachineState("{\"data\":{\"sn\":\"A\",\"status\":\"online\"}}", Collections.<MachineInfo>emptyList());
    MachineInfo a = machine("A", 7);
    // A reply with no data object leaves the state at 7 and must not throw.
    ActionDefine.trimMachineState("{\"sn\":\"A\",\"type\":\"status\"}", Collections.singletonList(a));
    assertEquals(7, a.state);
  }
}
