/*
 * Robolectric tests for ProfileActivity, its baby list and ProfileRepository, run against a local
 * FamilyServer. The server serves the babies.json file in a temporary folder, and the app finds it
 * through the server.url system property. Each test also finds the signed-in user's mobile and
 * nickname in default shared preferences. start writes the list JSON, builds the activity and
 * pumps the main looper until the view model's state arrives. The remaining tests check fragment
 * navigation, recreation, row clicks, the repository's first page, the gender text for unknown
 * codes and DataBinderMapperImpl's choice of binding for a view.
 */
package com.ixvimex.robot.household.v2.profile;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvimex.robot.household.DataBinderMapperImpl;
import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.ActivityVideoChatViewInviteBindingLandImpl;
import com.ixvimex.robot.household.databinding.ItemBabyBinding;
import com.ixvimex.robot.household.databinding.ItemBabyBindingImpl;
import com.ixvimex.robot.household.entity.BabyInfo;
import com.ixvimex.robot.household.utils.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import familyserver.FamilyServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
  /**
   * Two babies with gender codes 1 and 2, which the rows must show as 男 and 女.
   */
  private static final String TWO = "[{\"baby_id\":1,\"name\":\"小明\",\"age\":\"3\",\"gender\":1},{\"baby_id\":2,\"name\":\"小红\",\"age\":\"5\",\"gender\":2}]";
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private FamilyServer server;
  private File data;

  @Before
  public void setUp() throws Exception {
    // The server reads whatever this file holds, so tests change the data by rewriting it. Until a
    // test writes it the file does not exist, which the repository test uses as its missing case.
    data = new File(tmp.getRoot(), "babies.json");
    server = new FamilyServer(data);
    System.setProperty("server.url", server.getUrl());
    // commit writes synchronously, so the user is in place before any activity is created.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString(Constants.SP_KEY_USERINFO, "{\"mobile\":\"13900000001\",\"nickname\":\"测试妈妈\"}").commit();
  }

  @After
  public void tearDown() {
    server.stop();
    System.clearProperty("server.url");
    EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
  }

  private ProfileActivity start(String babies) throws Exception {
    // A null list leaves the file untouched, so the server keeps serving whatever was there
    // before, or nothing.
    if (babies != null) Files.write(data.toPath(), babies.getBytes("UTF-8"));
    ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    // Polls at most 200 times with 50 ms sleeps, about 10 seconds in all. Idling the main looper
    // on each pass delivers values posted from the loading thread. The loop stops as soon as the
    // state is non-null.
    for (int i = 0; i < 200 && a.profileViewModel.getState().getValue() == null; i++) {
      Thread.sleep(50);
      idle();
    }
    // One more idle flushes the bindings and layout that follow the state change.
    idle();
    return a;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Joins, depth first, the text of every TextView under v, each followed by ';', and skips views
   * of other kinds. For example, a row showing name, gender and age gives "小明;男;3岁;".
   */
  private static String texts(View v) {
    if (v instanceof TextView) return ((TextView) v).getText() + ";";
    StringBuilder s = new StringBuilder();
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
    return s.toString();
  }

  @Test
  public void listShowsUserAndBabies() throws Exception {
    ProfileActivity a = start(TWO);
    RecyclerView list = a.findViewById(R.id.recycler_view);
    assertEquals(2, list.getChildCount());
    assertEquals("小明;男;3岁;", texts(list.getChildAt(0)));
    assertEquals("小红;女;5岁;", texts(list.getChildAt(1)));
    assertEquals(View.VISIBLE, list.getVisibility());
    // The empty text is hidden as INVISIBLE, not GONE, and the list in the empty test likewise.
    assertEquals(View.INVISIBLE, a.findViewById(R.id.empty).getVisibility());
    assertEquals("测试妈妈", ((TextView) a.findViewById(R.id.profile_name)).getText().toString());
    assertEquals("13900000001", ((TextView) a.findViewById(R.id.profile_mobile)).getText().toString());
  }

  @Test
  public void emptyListShowsEmptyText() throws Exception {
    ProfileActivity a = start("[]");
    assertTrue(a.profileViewModel.getState().getValue());
    assertEquals(View.VISIBLE, a.findViewById(R.id.empty).getVisibility());
    assertEquals(View.INVISIBLE, a.findViewById(R.id.recycler_view).getVisibility());
  }

  /**
   * Clicks every ImageButton child of the toolbar, which is where the toolbar puts its navigation
   * (up) button. It first asserts that the button has an icon at all.
   */
  private static void up(Toolbar bar) {
    assertNotNull(bar.getNavigationIcon());
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
    }
  }

  @Test
  public void avatarOpensDetailUpAndBackReturnThenBackCloses() throws Exception {
    ProfileActivity a = start(TWO);
    android.support.v4.app.FragmentManager fm = a.getSupportFragmentManager();
    // Round 0 closes the detail with the toolbar's up button and round 1 with back. Either way the
    // detail fragment must be removed, the person fragment shown again and the activity kept open.
    // Only the back press after both rounds finishes the activity.
    for (int round = 0; round < 2; round++) {
      a.findViewById(R.id.profile_avatar).performClick();
      idle();
      Fragment detail = fm.findFragmentByTag("detail");
      assertTrue(fm.findFragmentByTag("person").isHidden());
      assertTrue(detail.isVisible());
      assertEquals("测试妈妈;13900000001;", texts(detail.getView()));
      if (round == 0) up(a.findViewById(R.id.toolbar));
      else a.onBackPressed();
      idle();
      assertNull(fm.findFragmentByTag("detail"));
      assertTrue(fm.findFragmentByTag("person").isVisible());
      assertFalse(a.isFinishing());
    }
    a.onBackPressed();
    assertTrue(a.isFinishing());
  }

  @Test
  public void recreationKeepsOnePersonFragment() throws Exception {
    // Builds the activity without start, so no babies file is written. Exactly one person fragment
    // after recreate shows that restored state is not joined by a second fragment.
    ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class).setup().recreate().get();
    idle();
    int people = 0;
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if ("person".equals(f.getTag())) people++;
    assertEquals(1, people);
  }

  @Test
  public void rowTapReachesListener() throws Exception {
    ProfileActivity a = start(TWO);
    RecyclerView list = a.findViewById(R.id.recycler_view);
    final List<Object> got = new ArrayList<>();
    ProfileBabyAdapter adapter = (ProfileBabyAdapter) list.getAdapter();
    adapter.setOnItemClickListener((v, position, baby) -> {
      got.add(position);
      got.add(baby.getName());
    });
    // Rebinds the laid-out rows so they pick up the listener that was set after the first layout.
    adapter.notifyDataSetChanged();
    idle();
    list.getChildAt(1).performClick();
    assertEquals("[1, 小红]", got.toString());
  }

  @Test
  public void repositoryGivesEmptyPageForEmptyOrMissingBabies() throws Exception {
    final List<String> got = new ArrayList<>();
    // Covers three cases in order: a file never written (the first pass), an empty array and the
    // two-baby list. Each result is recorded as "size,position,total,previous key,next key". For
    // TWO that gives 2,0,2,0,1: two items at position 0 of 2, with keys 0 and 1. The missing and
    // empty cases give no items but the same keys.
    for (String babies : new String[] {null, "[]", TWO}) {
      if (babies != null) Files.write(data.toPath(), babies.getBytes("UTF-8"));
      // The assertion right after the loop needs loadInitial to deliver its result before it
      // returns. The requested size of 20 is above the two babies served.
      new ProfileRepository().loadInitial(new android.arch.paging.PageKeyedDataSource.LoadInitialParams<Integer>(20),
          new android.arch.paging.PageKeyedDataSource.LoadInitialCallback<Integer, BabyInfo>() {
            @Override
            public void onResult(List<BabyInfo> l, int pos, int total, Integer prev, Integer next) {
              got.add(l.size() + "," + pos + "," + total + "," + prev + "," + next);
            }
          });
    }
    assertEquals("[0,0,0,0,1, 0,0,0,0,1, 2,0,2,0,1]", got.toString());
  }

  @Test
  public void unknownGenderShowsUnknown() {
    ItemBabyBinding b = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_baby, null, false);
    // Codes 0 and 3 both fall outside 1 and 2, so both must show 未知.
    for (int gender : new int[] {0, 3}) {
      b.setBaby(new Gson().fromJson("{\"name\":\"宝\",\"age\":\"1\",\"gender\":" + gender + "}", BabyInfo.class));
      b.executePendingBindings();
      assertEquals("宝;未知;1岁;", texts(b.getRoot()));
    }
  }

  @Test
  @Config(qualifiers = "land")
  public void mapperTagRules() {
    DataBinderMapperImpl m = new DataBinderMapperImpl();
    LayoutInflater inf = LayoutInflater.from(RuntimeEnvironment.getApplication());
    View item = inf.inflate(R.layout.item_baby, null);
    assertTrue(m.getDataBinder(null, item, R.layout.item_baby) instanceof ItemBabyBindingImpl);
    assertTrue(m.getDataBinder(null, inf.inflate(R.layout.activity_video_chat_view_invite, null),
        R.layout.activity_video_chat_view_invite) instanceof ActivityVideoChatViewInviteBindingLandImpl);
    // A layout id the mapper does not know gives null, even for a view inflated from a known
    // layout.
    assertNull(m.getDataBinder(null, inf.inflate(R.layout.item_baby, null), android.R.layout.simple_list_item_1));
    try {
      // A bare View carries no layout tag. The mapper must then throw exactly RuntimeException,
      // not a subclass.
      m.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.item_baby);
      fail();
    } catch (RuntimeException e) {
      assertEquals(RuntimeException.class, e.getClass());
    }
    // A tag that names a different layout than the requested id must be rejected with
    // IllegalArgumentException.
    View wrong = new View(RuntimeEnvironment.getApplication());
    wrong.setTag("layout/item_log_0");
    assertThrows(IllegalArgumentException.class, () -> m.getDataBinder(null, wrong, R.layout.item_baby));
  }
}
