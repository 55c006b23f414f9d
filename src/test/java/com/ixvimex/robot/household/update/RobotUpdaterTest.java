/*
 * Tests RobotUpdater's download of robot update packages through OkDownload against a local
 * HttpServer. updater() registers OkDownload's content provider and records every listener
 * callback as a short tag in heard; awaitEnd idles the main looper until a done: or error tag
 * appears. Cases cover picking the highest-versioned .apk, an HTTP 404, fetching again after a
 * cancel, and nothing to fetch or a file already present.
 */
package com.ixvimex.robot.household.update;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Looper;
import android.util.UtilConfig;

import com.ixvimex.robot.household.entity.VersionInfo;
import com.liulishuo.okdownload.OkDownload;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RobotUpdaterTest {
  private final List<String> heard = new ArrayList<>();
  private final Context context = RuntimeEnvironment.getApplication();
  private HttpServer server;

  private RobotUpdater updater() throws Exception {
    // Robolectric does not install manifest providers by default; do what Android does for OkDownloadProvider
    ProviderInfo p = context.getPackageManager().resolveContentProvider(context.getPackageName() + ".com.liulishuo.okdownload", 0);
    Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
    // Android sets this from the manifest's targetSdkVersion when it binds the app; Robolectric leaves the Q+ default.
    // OkDownload's flush after one block's stream closes reads past SparseArray's size, which only Q+ targets refuse.
    UtilConfig.setThrowExceptionForUpperArrayOutOfBounds(context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q);
    // The same instance is returned across tests; tearDown calls destroy() on it.
    RobotUpdater u = RobotUpdater.getInstance();
    u.init(context);
    // Each callback appends a tag; done: carries the path so tests can compare it with the
    // expected file.
    u.setUpdateListener(new RobotUpdater.UpdateListener() {
      public void updateTip(String tip) { heard.add("tip"); }
      public void onNothingUpdate() { heard.add("nothing"); }
      public void onProgress(int percent) { heard.add("progress"); }
      public void onDownloadCompleted(String path) { heard.add("done:" + path); }
      public void onError(String str) { heard.add("error"); }
    });
    return u;
  }

  private static VersionInfo info(String url, int code) {
    VersionInfo v = new VersionInfo();
    v.url = url;
    v.version_code = code;
    return v;
  }

  @After
  public void tearDown() {
    // Releases the shared updater and the port; server stays null in tests that never call serve.
    RobotUpdater.getInstance().destroy();
    if (server != null) server.stop(0);
    EventBus.getDefault().unregister(context);
  }

  /** Serves body from the requested offset as a file server does, pausing midway through a later block for pauseMillis. */
  private String serve(int code, byte[] body, long pauseMillis) throws Exception {
    // Registers the files dir as 1000 blocks, all free and available, for any free-space query
    // Robolectric answers.
    ShadowStatFs.registerStats(context.getFilesDir(), 1000, 1000, 1000);
    // Port 0 lets the system pick a free loopback port; the returned URL reads it back from
    // getAddress().
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", ex -> {
      String range = ex.getRequestHeaders().getFirst("Range");
      // A header "bytes=650000-" gives from 650000 and an empty end: substring(6) drops "bytes=",
      // and the -1 limit keeps the trailing empty part.
      String[] r = range == null ? new String[] {"0", ""} : range.substring(6).split("-", -1);
      // With no Range and a 1,300,000-byte body: from 0, to 1299999, half 650000.
      int from = Integer.parseInt(r[0]), to = r[1].isEmpty() ? body.length - 1 : Integer.parseInt(r[1]), half = (to + 1 - from) / 2;
      ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
      // A 200 server answers ranged requests with 206 Partial Content; 404 stays 404 either way.
      // The length is the byte count from from to to inclusive.
      ex.sendResponseHeaders(code == 200 && range != null ? 206 : code, to + 1 - from);
      try (OutputStream o = ex.getResponseBody()) {
        // Sends the first half and flushes it, so the client receives bytes before any pause.
        o.write(body, from, half);
        o.flush();
        // Only requests starting past byte 0 pause, so the stall lands inside a later block, never
        // the first.
        if (from > 0) LockSupport.parkNanos(pauseMillis * 1000000);
        o.write(body, from + half, to + 1 - from - half);
      }
    });
    server.start();
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  /**
   * Polls up to 200 times every 50 ms, about 10 seconds, idling the main looper each round so
   * posted callbacks run; returns the last tag, or "" if none.
   */
  private String awaitEnd() throws Exception {
    String last = "";
    for (int i = 0; i < 200 && !last.startsWith("done:") && !last.equals("error"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      last = heard.isEmpty() ? "" : heard.get(heard.size() - 1);
    }
    return last;
  }

  @Test
  public void downloadsHighestApk() throws Exception {
    byte[] body = new byte[1300000]; // over 1 MB, so OkDownload splits it into blocks
    Arrays.fill(body, (byte) 7);
    String base = serve(200, body, 1000);
    // Versions 3, 9, 99 and 5: 99 is a .zip, so the highest .apk, version 9, is the one expected
    // on disk.
    updater().downloadWithVersionInfos(Arrays.asList(info(base + "r3.apk", 3), info(base + "r9.apk", 9),
        info(base + "r99.zip", 99), info(base + "r5.apk", 5)));
    File file = new File(context.getFilesDir(), "r9.apk");
    assertEquals("done:" + file.getAbsolutePath(), awaitEnd());
    assertEquals("tip", heard.get(0));
    assertTrue(heard.contains("progress"));
    // Every byte must arrive intact, which also checks that the blocks were joined correctly.
    assertArrayEquals(body, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void missingPackageIsAnError() throws Exception {
    String base = serve(404, new byte[] {1}, 0);
    updater().downloadWithVersionInfos(Arrays.asList(info(base + "gone.apk", 9)));
    assertEquals("error", awaitEnd());
    // The 404 must end in error with no done: tag anywhere in the log.
    assertFalse(heard.toString().contains("done:"));
  }

  @Test
  public void interruptedDownloadIsFetchedAgain() throws Exception {
    byte[] body = new byte[1300000];
    Arrays.fill(body, (byte) 5);
    // Later blocks stall 500 ms mid-stream, leaving time to cancel once progress is heard.
    String base = serve(200, body, 500);
    RobotUpdater u = updater();
    u.downloadWithVersionInfos(Arrays.asList(info(base + "cut.apk", 9)));
    // Waits up to about 2 seconds, 100 rounds of 20 ms, for the first progress tag.
    for (int i = 0; i < 100 && !heard.contains("progress"); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Cancelling every OkDownload task must reach the updater's listener as error.
    OkDownload.with().downloadDispatcher().cancelAll();
    assertEquals("error", awaitEnd());
    // Clears the log so awaitEnd judges only the second attempt.
    heard.clear();
    u.downloadWithVersionInfos(Arrays.asList(info(base + "cut.apk", 9)));
    File file = new File(context.getFilesDir(), "cut.apk");
    assertEquals("done:" + file.getAbsolutePath(), awaitEnd());
    // The retried file must equal the whole body, not just the part fetched before the cancel.
    assertArrayEquals(body, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void nothingToUpdateOrAlreadyDownloaded() throws Exception {
    RobotUpdater u = updater();
    // A list holding only a .zip, then version 0, then version 1 each report nothing.
    u.downloadWithVersionInfos(Arrays.asList(info("http://localhost/a.zip", 5)));
    u.downloadWithVersionInfos(Arrays.asList(info("http://localhost/a.apk", 0)));
    File file = new File(context.getFilesDir(), "have.apk");
    Files.write(file.toPath(), new byte[] {1});
    u.downloadWithVersionInfos(Arrays.asList(info("http://localhost/same.apk", 1)));
    // have.apk already exists in the files dir, so done: follows even though no server is running
    // at this URL.
    u.downloadWithVersionInfos(Arrays.asList(info("http://localhost/x/have.apk", 2)));
    assertEquals(Arrays.asList("nothing", "nothing", "nothing", "done:" + file.getAbsolutePath()), heard);
  }
}
