/*
 * Robolectric tests for AgoraService and the outgoing (VideoChatViewInviteActivity) and incoming
 * (VideoChatViewAcceptedActivity) call screens, built on the Agora RTM and RTC clients. The test
 * plays the far side: a second RtmClient logs in as the robot id, and a dynamic proxy records
 * every callback it gets into heard. Most assertions count those callback names, so they show what
 * the app did over RTM. service stands in for the host that runs the service the app started, and
 * call and answer drive the outgoing and incoming screens on top of it. Ringing is read from the
 * shadow MediaPlayer, and the screens' RtcEngine is read by reflection.
 */
package com.ixvimex.robot.household.videoCall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * An 11-digit number: "138" plus a value from 10000000 to 99999998, since nextInt(89999999)
   * gives 0 to 89999998.
   */
  private final String mobile = "138" + (10000000 + new Random().nextInt(89999999));
  /**
   * The number without its first two digits. For example, "13812345678" gives 812345678, which has
   * nine digits and so fits an int. The tests expect the app to use this value as its uid.
   */
  private final int uid = Integer.parseInt(mobile.substring(2));
  /**
   * The robot's RTM id and the channel it invites into are both built from the same mobile.
   */
  private final String robot = "robot" + mobile, channel = "ch" + mobile;
  private final List<String> heard = new ArrayList<>();
  private Object robotListener;
  private RemoteInvitation incoming;
  private LocalInvitation sent;
  private RtmClient robotRtm;
  private RtcEngine robotEngine;
  private AgoraService service;
  private MediaPlayer player;

  @Before
  public void setUp() throws Exception {
    setUser();
    // Keeps each MediaPlayer the app creates, so ringing can inspect the latest one.
    ShadowMediaPlayer.setCreateListener((p, s) -> player = p);
    // Registers the default ringtone as a known source one hour long with no preparation delay, so
    // a player started on it stays STARTED for the whole test.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
        new ShadowMediaPlayer.MediaInfo(3600000, 0));
    // One proxy serves as client, call and channel listener. It records every method name and
    // keeps the most recent RemoteInvitation passed as a first argument in incoming.
    robotListener = Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[]{RtmClientListener.class, RtmCallEventListener.class, RtmChannelListener.class}, (p, m, a) -> {
          heard.add(m.getName());
          // a is null for callbacks without arguments, hence the check.
          if (a != null && a[0] instanceof RemoteInvitation) incoming = (RemoteInvitation) a[0];
          return null;
        });
    robotRtm = RtmClient.createInstance(app, "id", (RtmClientListener) robotListener);
    robotRtm.getRtmCallManager().setEventListener((RtmCallEventListener) robotListener);
    robotRtm.login("", robot, null);
  }

  @After
  public void tearDown() {
    // Clearing the user and posting user_logout before onDestroy lets the service sign out the way
    // a real logout does. Tests that destroyed the service themselves set service to null to skip
    // this.
    robotRtm.logout(null);
    if (robotEngine != null) robotEngine.leaveChannel();
    if (service != null) {
      PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
      RxBus.get().post("user_logout", new LoginEvent());
      idle();
      service.onDestroy();
    }
    EventBus.getDefault().removeAllStickyEvents();
    EventBus.getDefault().unregister(app);
    CallRingUtil.getInstance(app).stopCallRing();
  }

  private void setUser() {
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString(Constants.SP_KEY_USERINFO, "{\"mobile\":\"" + mobile + "\",\"nickname\":\"贝贝妈妈\"}").commit();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Does the host's part: creates the service that the app started. */
  private void service() {
    // Robolectric only records the start the app requested. The intent is checked, then the
    // service is built from that same intent and its binder is registered, so later bindService
    // calls for AgoraService connect to this instance. The idle delivers the work the service
    // posted.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(AgoraService.class.getName(), started.getComponent().getClassName());
    service = Robolectric.buildService(AgoraService.class, started).create().get();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, AgoraService.class),
        new ComponentName(app, AgoraService.class), service.onBind(null));
    idle();
  }

  private int count(String event) {
    return Collections.frequency(heard, event);
  }

  /**
   * Sends the user an invitation from the robot into channel, with the JSON content {"TYPE":type}.
   * Whether the app received it shows up as onLocalInvitationReceivedByPeer in heard.
   */
  private void invite(String type) {
    sent = robotRtm.getRtmCallManager().createLocalInvitation(mobile);
    sent.setChannelId(channel);
    sent.setContent("{\"TYPE\":\"" + type + "\"}");
    robotRtm.getRtmCallManager().sendLocalInvitation(sent, null);
  }

  private boolean ringing() {
    // False until some player has been created. After that it follows only the most recently
    // created one.
    return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
  }

  /**
   * getDeclaredField looks only at the activity's own class, so rtcEngine must be declared there,
   * not in a superclass.
   */
  private static RtcEngine engine(Activity a) throws Exception {
    Field f = a.getClass().getDeclaredField("rtcEngine");
    f.setAccessible(true);
    return (RtcEngine) f.get(a);
  }

  private ActivityController<VideoChatViewInviteActivity> call() {
    service();
    Activity home = Robolectric.buildActivity(Activity.class).setup().get();
    // start must launch the call screen for a result with request code 11233. The test then builds
    // that screen from the recorded intent.
    VideoChatViewInviteActivity.start(home, robot);
    ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(11233, next.requestCode);
    ActivityController<VideoChatViewInviteActivity> c = Robolectric.buildActivity(VideoChatViewInviteActivity.class, next.intent).setup();
    idle();
    return c;
  }

  private ActivityController<VideoChatViewAcceptedActivity> answer() {
    // Reuses a running service, so one test can answer twice.
    if (service == null) service();
    invite("VIDEO");
    // A received invitation must make the app open the incoming screen, carrying the caller's id
    // as remoteUID.
    Intent screen = shadowOf(app).getNextStartedActivity();
    assertEquals(robot, screen.getStringExtra("remoteUID"));
    ActivityController<VideoChatViewAcceptedActivity> c =
        Robolectric.buildActivity(VideoChatViewAcceptedActivity.class, screen).setup();
    idle();
    return c;
  }

  @Test
  public void signsInAsUserAndOutOnLogout() {
    service();
    invite("VIDEO");
    // Delivery to the user proves the service signed in with the stored mobile.
    assertEquals(1, count("onLocalInvitationReceivedByPeer"));
    assertNotNull(EventBus.getDefault().getStickyEvent(ChatViewExtra.class));
    PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
    RxBus.get().post("user_logout", new LoginEvent());
    idle();
    assertTrue(shadowOf(service).isStoppedBySelf());
    assertNull(EventBus.getDefault().getStickyEvent(ChatViewExtra.class));
    // After logout the service has stopped itself and cleared the sticky call, and the invitation
    // is no longer delivered, so the count stays at 1.
    invite("VIDEO");
    assertEquals(1, count("onLocalInvitationReceivedByPeer"));
    service.onDestroy();
    setUser();
    // With the service destroyed, a fresh user and a network change must not sign anyone in again.
    RxBus.get().post("NetChanged", new Object());
    idle();
    invite("VIDEO");
    assertEquals(1, count("onLocalInvitationReceivedByPeer"));
    service = null;
  }

  @Test
  public void signsInOnlyOnceNetworkComesAndGoesOfflineWhenDestroyed() {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    // With no network when the service starts it must not sign in. The connectivity broadcast then
    // triggers the sign-in, and onDestroy must sign out again.
    shadowOf(cm).setActiveNetworkInfo(null);
    service();
    invite("VIDEO");
    assertEquals(0, count("onLocalInvitationReceivedByPeer"));
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    idle();
    invite("VIDEO");
    assertEquals(1, count("onLocalInvitationReceivedByPeer"));
    service.onDestroy();
    service = null;
    invite("VIDEO");
    assertEquals(1, count("onLocalInvitationReceivedByPeer"));
  }

  @Test
  public void binderCountsChannelMembers() {
    service();
    AgoraService.AgoraBinder binder = (AgoraService.AgoraBinder) service.onBind(null);
    binder.joinChannel(channel);
    robotRtm.createChannel(channel, (RtmChannelListener) robotListener).join(null);
    // The array lets the lambda write the result. The -1 shows whether the callback ran at all,
    // and it must run before queryChannelUserNumber returns. The count of 2 is the service's
    // member plus the robot.
    int[] number = {-1};
    binder.queryChannelUserNumber(n -> number[0] = n);
    assertEquals(2, number[0]);
  }

  @Test
  public void outgoingCallRingsAndInvitesWithCallerExtra() {
    call();
    assertTrue(ringing());
    assertEquals(mobile, incoming.getCallerId());
    // The content is JSON that parses into ChatViewExtra. It must carry the call type, the user's
    // nickname and the uid derived from the mobile.
    ChatViewExtra extra = new Gson().fromJson(incoming.getContent(), ChatViewExtra.class);
    assertEquals("VIDEO", extra.TYPE);
    assertEquals("贝贝妈妈", extra.NAME);
    assertEquals(uid, extra.uid);
  }

  @Test
  public void acceptedOutgoingCallShowsLocalThenRemoteVideoAndLeavesOnPause() throws Exception {
    ActivityController<VideoChatViewInviteActivity> c = call();
    RtcEngine engine = engine(c.get());
    // Acceptance must stop the ring and join the channel named after the robot, with a token
    // signed for it. The local preview uses the user's uid. The remote view stays empty until the
    // robot's engine joins with uid 7. Pausing must leave the channel and stop the preview.
    robotRtm.getRtmCallManager().acceptRemoteInvitation(incoming, null);
    idle();
    assertFalse(ringing());
    assertEquals(robot, engine.getChannel());
    assertTrue(signedFor(engine.getToken(), robot));
    assertTrue(engine.isPreviewing());
    assertEquals(uid, engine.getLocalCanvas().uid);
    assertEquals(View.VISIBLE, c.get().findViewById(R.id.local_video).getVisibility());
    assertNull(engine.getRemoteCanvas());
    robotEngine = RtcEngine.create(app, "id", new IRtcEngineEventHandler() {});
    robotEngine.joinChannel("", robot, "", 7);
    idle();
    assertEquals(7, engine.getRemoteCanvas().uid);
    c.pause();
    assertNull(engine.getChannel());
    assertFalse(engine.isPreviewing());
  }

  @Test
  public void joinSuccessQueuedBeforePauseIsHarmless() throws Exception {
    ActivityController<VideoChatViewInviteActivity> c = call();
    RtcEngine engine = engine(c.get());
    // Accepting from another thread makes the activity's reaction wait on the main looper. pause
    // therefore runs first, and the idle after it delivers the late result. The activity must
    // still finish without being left in a channel.
    Thread sdk = new Thread(() -> robotRtm.getRtmCallManager().acceptRemoteInvitation(incoming, null));
    sdk.start();
    sdk.join();
    c.pause();
    idle();
    assertTrue(c.get().isFinishing());
    assertNull(engine.getChannel());
  }

  /**
   * Rebuilds a token and compares it with key. The token is "004", then 40 hex digits of an
   * HMAC-SHA1 signature (20 bytes), then the app id (11 characters), then the rest. That makes 3 +
   * 40 + 11 = 54, so the rest starts at 54. The signed text is the app id, the first 18 characters
   * of that rest, the channel, the uid 0 and the remainder of the rest. Any other token makes the
   * comparison fail.
   */
  private static boolean signedFor(String key, String channel) throws Exception {
    Mac mac = Mac.getInstance("HmacSHA1");
    mac.init(new SecretKeySpec("YOUR_APP_CERTIFICATE".getBytes("UTF-8"), "RAW"));
    String tail = key.substring(54);
    byte[] sig = mac.doFinal(("YOUR_APP_ID" + tail.substring(0, 18) + channel + 0 + tail.substring(18)).getBytes("UTF-8"));
    StringBuilder hex = new StringBuilder("004");
    for (byte b : sig) hex.append(String.format("%02x", b & 0xff));
    return key.equals(hex + "YOUR_APP_ID" + tail);
  }

  @Test
  public void muteAndSwitchToggleButtonsAndEngine() throws Exception {
    VideoChatViewInviteActivity a = call().get();
    RtcEngine engine = engine(a);
    View mute = a.findViewById(R.id.tv_mute), flip = a.findViewById(R.id.tv_switch);
    mute.performClick();
    flip.performClick();
    // One click on each button selects both buttons and mutes the engine. A second click undoes
    // both. Every click on the switch button flips the camera, so there are two switches.
    assertTrue(mute.isSelected() && engine.isAudioMuted() && flip.isSelected());
    mute.performClick();
    flip.performClick();
    assertFalse(mute.isSelected() || engine.isAudioMuted() || flip.isSelected());
    assertEquals(2, engine.getCameraSwitches());
  }

  @Test
  public void refusedOutgoingCallToastsBusyAndCloses() {
    VideoChatViewInviteActivity a = call().get();
    // The robot's refusal must show the busy toast, close the screen and stop the ring.
    robotRtm.getRtmCallManager().refuseRemoteInvitation(incoming, null);
    idle();
    assertEquals("小贝现在正在通话中...", ShadowToast.getTextOfLatestToast());
    assertTrue(a.isFinishing());
    assertFalse(ringing());
  }

  @Test
  public void stopButtonClosesAndCancelsInvitation() {
    ActivityController<VideoChatViewInviteActivity> c = call();
    // The cancel reaching the robot is checked only after pause, the point by which the closing
    // screen must have sent it.
    c.get().findViewById(R.id.video_stop).performClick();
    assertTrue(c.get().isFinishing());
    c.pause();
    assertEquals(1, count("onRemoteInvitationCanceled"));
    assertFalse(ringing());
  }

  @Test
  public void unansweredCallClosesAfter40sAndCancels() {
    ActivityController<VideoChatViewInviteActivity> c = call();
    // The timeout must not fire at 39 seconds but must fire by 40, finishing the screen and
    // cancelling the invitation.
    ShadowLooper.idleMainLooper(39, TimeUnit.SECONDS);
    assertFalse(c.get().isFinishing());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertTrue(c.get().isFinishing());
    c.pause();
    assertEquals(1, count("onRemoteInvitationCanceled"));
  }

  @Test
  public void videoInvitationPostsStickyCall() {
    service();
    invite("VIDEO");
    ChatViewExtra extra = EventBus.getDefault().getStickyEvent(ChatViewExtra.class);
    // The sticky call names the robot as caller, keeps its channel and is marked as a video call
    // to accept. The invitation is not refused.
    assertEquals(robot, extra.NAME);
    assertEquals(channel, extra.channelID);
    assertTrue(extra.isVideoAccept);
    assertEquals(0, count("onLocalInvitationRefused"));
  }

  @Test
  public void busyOrNonVideoInvitationIsRefused() {
    service();
    // A VOICE invitation is refused without a sticky call. Of two VIDEO invitations, the first
    // makes the user busy and the second is refused, which gives 2 refusals.
    invite("VOICE");
    assertEquals(1, count("onLocalInvitationRefused"));
    assertNull(EventBus.getDefault().getStickyEvent(ChatViewExtra.class));
    invite("VIDEO");
    invite("VIDEO");
    assertEquals(2, count("onLocalInvitationRefused"));
  }

  @Test
  public void incomingScreenRingsWithCallerName() {
    VideoChatViewAcceptedActivity a = answer().get();
    assertTrue(ringing());
    assertEquals(robot + "邀您视频通话...", ((TextView) a.findViewById(R.id.video_call)).getText().toString());
  }

  @Test
  public void acceptNeedsPermissionsThenAcceptsRingingCallAndJoins() throws Exception {
    ActivityController<VideoChatViewAcceptedActivity> c = answer();
    VideoChatViewAcceptedActivity a = c.get();
    RtcEngine engine = engine(a);
    // A second caller while the incoming screen is up must be refused as busy.
    RtmClient other = RtmClient.createInstance(app, "id", (RtmClientListener) robotListener);
    other.getRtmCallManager().setEventListener((RtmCallEventListener) robotListener);
    other.login("", "other" + mobile, null);
    LocalInvitation second = other.getRtmCallManager().createLocalInvitation(mobile);
    second.setContent("{\"TYPE\":\"VIDEO\"}");
    other.getRtmCallManager().sendLocalInvitation(second, null);
    other.logout(null);
    assertEquals(1, count("onLocalInvitationRefused"));
    a.findViewById(R.id.video_accept).performClick();
    // Without granted permissions, accepting only asks for them with request code 1023 and does
    // not accept yet. The pause for the permission dialog must not close the screen.
    assertEquals(1023, shadowOf(a).getLastRequestedPermission().requestCode);
    assertEquals(0, count("onLocalInvitationAccepted"));
    c.pause();
    assertFalse(a.isFinishing());
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    // new int[2] holds two zeros, which is PERMISSION_GRANTED for both permissions.
    a.onRequestPermissionsResult(1023, new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, new int[2]);
    c.resume();
    // Once resumed after the grant, the app must accept the ringing call, join its channel with
    // the user's uid and stop the ring.
    assertEquals(1, count("onLocalInvitationAccepted"));
    assertEquals(channel, engine.getChannel());
    assertEquals(uid, engine.getUid());
    assertFalse(ringing());
  }

  @Test
  public void refuseRefusesAfterPauseButStopDoesNot() {
    ActivityController<VideoChatViewAcceptedActivity> c = answer();
    // The stop button followed by pause sends no refusal, and it clears the busy state, or the
    // second answer's invitation would have been refused.
    c.get().findViewById(R.id.video_calling_stop).performClick();
    c.pause();
    c = answer();
    // The refuse button closes the screen at once, but the refusal is sent only when the screen
    // pauses.
    c.get().findViewById(R.id.video_refuse).performClick();
    assertTrue(c.get().isFinishing());
    assertEquals(0, count("onLocalInvitationRefused"));
    c.pause();
    assertEquals(1, count("onLocalInvitationRefused"));
  }

  @Test
  public void callerCancelClosesIncomingScreenAndEndsBusy() {
    ActivityController<VideoChatViewAcceptedActivity> c = answer();
    // A caller's cancel must close the incoming screen and end the busy state, so the next
    // invitation is not refused.
    robotRtm.getRtmCallManager().cancelLocalInvitation(sent, null);
    idle();
    assertTrue(c.get().isFinishing());
    invite("VIDEO");
    assertEquals(0, count("onLocalInvitationRefused"));
  }
}
