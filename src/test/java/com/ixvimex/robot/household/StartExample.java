/*
 * Starts a local family server on the data file and points the app at it through the server.url
 * system property, stores a signed-in user as JSON in the default preferences, then launches
 * whichever activity the manifest marks as launcher. It idles the main looper until the list has
 * rows, prints every visible text, and renders the window into a PNG.
 */
package com.ixvimex.robot.household;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvimex.robot.household.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import familyserver.FamilyServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, as the host does it: not part of the test run. `mvn -B test -Dtest=StartExample`
 * serves the family data file, signs a user in, opens the launcher activity, prints the texts on
 * the screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

  @Test
  public void start() throws Exception {
    FamilyServer server = new FamilyServer(new File("stubs/familyserver/babies.json"));
    // Set before the activity starts, so any code reading server.url during startup sees the local
    // server.
    System.setProperty("server.url", server.getUrl());
    Context context = RuntimeEnvironment.getApplication();
    // commit() writes synchronously, so UserInfoManager finds this user when the profile view
    // model is built.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString(Constants.SP_KEY_USERINFO, "{\"mobile\":\"13800138000\",\"nickname\":\"贝贝妈妈\"}").commit();

    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The launcher class comes from the manifest rather than being named here, so the example
    // follows whatever activity is the launcher.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    View root = activity.getWindow().getDecorView();
    RecyclerView list = root.findViewById(R.id.recycler_view);
    // Polls up to 100 times at 50 ms, about 5 seconds; paged results are posted back to the main
    // looper, so it must be idled for rows to appear.
    for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
      Thread.sleep(50);
      shadowOf(activity.getMainLooper()).idle();
    }

    System.out.println("Application: " + context.getClass().getName() + ", screen: " + activity.getClass().getName());
    printTexts(root);
    // Measures and lays out the whole window at exactly 720 by 1280 pixels, matching the bitmap
    // drawn into below.
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // try-with-resources closes the file even if compress throws; the target directory must
    // already exist or the stream fails to open.
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    server.stop();
  }

  private static void printTexts(View view) {
    // Visible TextViews (subclasses included) print their text and are not descended into;
    // ViewGroups are walked depth-first in child order.
    if (view instanceof TextView && view.isShown()) {
      System.out.println("  " + ((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
