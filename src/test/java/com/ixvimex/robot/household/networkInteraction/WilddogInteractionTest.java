/*
 * Exercises WilddogInteraction through the BaseInteraction type under Robolectric. Each send
 * method must broadcast one intent with the socket service action, whose key_Messager_bundle extra
 * holds a JSON string msg with cmd sendMsg and a data object carrying sn, type and value.
 */
package com.ixvimex.robot.household.networkInteraction;

import android.content.Intent;

import com.ixvimex.robot.household.entity.MsgMonitor;

import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WilddogInteractionTest {
  private final BaseInteraction robot = new WilddogInteraction();

  @After
  public void leaveEventBus() {
    EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
  }

  @Test
  public void readyOnlyForNonEmptySn() {
    // A null user id is accepted; only an empty or null sn makes init return false.
    assertTrue(robot.init(null, "SN1"));
    assertFalse(robot.init("u1", ""));
    assertFalse(robot.init("u1", null));
  }

  @Test
  public void eachCommandBroadcastsItsTypeValueAndSn() throws Exception {
    // LinkedHashMap keeps insertion order, so the nth send matches the nth recorded broadcast.
    Map<String, Runnable> sends = new LinkedHashMap<>();
    sends.put("tts", () -> robot.sendTTS("tts-v", "SN-tts"));
    sends.put("action", () -> robot.sendAction("action-v", "SN-action"));
    sends.put("move", () -> robot.sendMove("move-v", "SN-move"));
    sends.put("expression", () -> robot.sendExpression("expression-v", "SN-expression"));
    sends.put("dance", () -> robot.sendDance("dance-v", "SN-dance"));
    sends.put("monitor", () -> robot.sendMonitor(new MsgMonitor("monitor-v"), "SN-monitor"));
    int count = 0;
    for (Map.Entry<String, Runnable> e : sends.entrySet()) {
      e.getValue().run();
      // Robolectric keeps every broadcast of the test, so the list grows by one per command and
      // the newest sits at count - 1.
      List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
      // The map key is the assertion message, naming the command whose broadcast count went wrong.
      assertEquals(e.getKey(), ++count, sent.size());
      Intent intent = sent.get(count - 1);
      assertEquals("com.ixvimex.robot.household.services.SocketService", intent.getAction());
      JSONObject msg = new JSONObject(intent.getBundleExtra("key_Messager_bundle").getString("msg"));
      assertEquals("sendMsg", msg.getString("cmd"));
      JSONObject data = msg.getJSONObject("data");
      assertEquals("SN-" + e.getKey(), data.getString("sn"));
      assertEquals(e.getKey(), data.getString("type"));
      assertEquals(e.getKey() + "-v", data.getString("data"));
    }
  }
}
