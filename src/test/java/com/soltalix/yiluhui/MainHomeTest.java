/*
 * Robolectric tests for the home tab, the task detail screen and the task record screen, run
 * against TestSupport.SERVER. Each test first calls start, which logs a mobile number in, builds
 * MainActivity and finds its HomeFragment. start then waits until the home adapter holds four
 * tasks, so later lookups of rows by position have data behind them. Robolectric records the
 * activities a screen starts but does not launch them, so each captured intent is built into an
 * activity by hand. Results that arrive asynchronously are polled with TestSupport.waitFor rather
 * than read at once.
 */
package com.soltalix.yiluhui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.ui.activity.MainActivity;
import com.soltalix.yiluhui.ui.activity.MissionDetailActivity;
import com.soltalix.yiluhui.ui.activity.MissionRecordActivity;
import com.soltalix.yiluhui.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import unnamed.BaseBindingAdapter;
import unnamed.HomeBannerAdapter;
import unnamed.ItemMissionBinding;
import unnamed.UserManager;

/** Main tabs, home (tasks, banners, sign-in), task detail and task records, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {
    /**
     * Set by start and null until it runs; each test gets its own instance.
     */
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() {
        // Runs before every test; start, the direct API calls and TestSupport.SERVER lookups all
        // rely on it having run first.
        TestSupport.connect();
    }

    /** Logs in and opens the main screen as StartActivity does; waits for the home tasks. */
    private void start(String mobile) {
        TestSupport.login(mobile);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = TestSupport.fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // Four is the task count the server returns, and positions 0 to 3 are used below; a
        // different count fails here rather than in a later row lookup.
        assertTrue(TestSupport.waitFor(() -> home.missionAdapter.getItemCount() == 4));
    }

    @SuppressWarnings("unchecked")
    private static ItemMissionBinding row(RecyclerView rv, int position) {
        // A RecyclerView in Robolectric has no view holders until it is measured and laid out.
        // Forcing an exact 1080 by 4000 pixel layout binds the rows that fit. A position past what
        // fits would give a null holder and a NullPointerException on the cast below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // The holder is the inner ViewHolder of BaseBindingAdapter, and the cast to its generic
        // binding type is unchecked, which is why the annotation is present.
        return ((BaseBindingAdapter<?, ItemMissionBinding>.ViewHolder) rv.findViewHolderForAdapterPosition(position)).binding;
    }

    private static MissionDetailActivity detail(Intent intent) {
        assertNotNull(intent);
        // Checks the target class before building, so an intent for another screen fails on this
        // assert instead of building the wrong activity.
        assertEquals(MissionDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MissionDetailActivity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Opens the detail of a home task by a tap on its row (position = taskId - 1). */
    private MissionDetailActivity openTask(int position) {
        row(home.binding.rvMission, position).getRoot().performClick();
        MissionDetailActivity detail = detail(shadowOf(main).getNextStartedActivity());
        // The action button has no text until the detail data has loaded, so non-empty text
        // signals that the screen is ready for clicks.
        assertTrue(TestSupport.waitFor(() -> text(detail.binding.btnAction).length() > 0));
        return detail;
    }

    /** Joins the follow task (a link) on its detail screen: the link opens, the record is submitted. */
    private void doFollowTask() {
        // Position 2 is the follow task, so the title and button asserts below pin which task was
        // opened.
        MissionDetailActivity detail = openTask(2);
        assertEquals("T20240003关注公众号领金币", text(detail.binding.tvTitle));
        assertEquals("去完成", text(detail.binding.btnAction));
        detail.binding.btnAction.performClick();
        // The action click finishes the detail screen, so the link intent is read from the
        // detail's shadow rather than from main's.
        assertTrue(TestSupport.waitFor(detail::isFinishing));
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The link is built from the server's base URL, which shows that it comes from server data
        // rather than a fixed address.
        assertEquals(TestSupport.SERVER.baseUrl() + "h5/follow", link.getDataString());
    }

    @Test
    public void tabsSwitchAndInviteIsRefusedForNewUser() {
        start("13900000601");
        // The user detail that the main screen fetched at its start reaches the home tab.
        assertTrue(TestSupport.waitFor(() -> "0".equals(text(home.binding.tvGold))));
        assertEquals("13900000601", UserManager.getInstance().getUserInfo().getMobile());
        // MainActivity requested fine location when it was created, and this request is the last
        // one it made.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // A new user may not open the invite tab: a toast is shown, the pager stays on page 0 and
        // the bottom bar selection reverts to home.
        main.binding.bottomNavigation.setSelectedItemId(R.id.action_invite);
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertEquals(R.id.action_home, main.binding.bottomNavigation.getSelectedItemId());

        main.binding.bottomNavigation.setSelectedItemId(R.id.action_mine);
        assertEquals(3, main.binding.viewPager.getCurrentItem());
        // Posting 1 on this bus key moves the pager to page 1 and syncs the bottom bar to the
        // charge item. Together with the other asserts this gives the page order home 0, charge 1,
        // invite 2, mine 3.
        LiveEventBus.get("EVENT_SWITCH_MAIN_FRAGMENT", Integer.class).post(1);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
        assertEquals(R.id.action_charge, main.binding.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void inviteTabOpensForPromoter() {
        start("13800000001");
        main.binding.bottomNavigation.setSelectedItemId(R.id.action_invite);
        assertEquals(2, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void homeUploadsLocation() {
        // Permission, provider and last known location are all set before start, because home
        // reads the location while it is being created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.2304);
        location.setLongitude(121.4737);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        start("13900000607");
        // Home reads the last known location and uploads it rounded to two decimals.
        assertTrue(TestSupport.waitFor(() -> "31.23,121.47".equals(TestSupport.SERVER.location("13900000607"))));
    }

    @Test
    public void homeListsTasksAndBanners() {
        start("13900000602");
        // The banner adapter is attached only after the banner data arrives, so the test waits for
        // it before casting. getRealCount is read rather than getItemCount.
        assertTrue(TestSupport.waitFor(() -> home.binding.banner.getAdapter() != null));
        assertEquals(2, ((HomeBannerAdapter) home.binding.banner.getAdapter()).getRealCount());
        ItemMissionBinding first = row(home.binding.rvMission, 0);
        assertEquals("下载体验趣读小说", text(first.tvTitle));
        assertEquals("去完成", text(first.btnAction));
        // A tap on the row's button, not on the row itself, also opens the detail; missionId "1"
        // at position 0 matches the rule that position equals taskId minus 1.
        first.btnAction.performClick();
        assertEquals("1", detail(shadowOf(main).getNextStartedActivity()).missionId);
    }

    @Test
    public void pullRefreshStopsWhenTasksFail() {
        start("13900000608");
        // The API base URL is switched to TestSupport.deadUrl only after start has loaded the
        // tasks. initRetrofit rebuilds the client so that the next request uses the dead URL;
        // setting the property alone would not affect the client that was already built.
        System.setProperty("api.base.url", TestSupport.deadUrl());
        App.appInstance.initRetrofit();
        TestSupport.pull(home.binding.refreshLayout);
        // The pull reloads the tasks, which fail.
        View failed = home.binding.getRoot().findViewById(R.id.layout_load_failed);
        assertTrue(TestSupport.waitFor(() -> failed.getVisibility() == View.VISIBLE));
        // Advances main-looper time by two seconds so that delayed work after the failure runs.
        // The refresh layout must then be back in None rather than stuck refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, home.binding.refreshLayout.getState());
    }

    @Test
    public void signInOnceADay() {
        start("13900000603");
        assertTrue(TestSupport.waitFor(() -> "签到".equals(text(home.binding.tvSignIn))));
        home.binding.tvSignIn.performClick();
        // The sign-in dialog is a child fragment of home, so it is looked up in home's child
        // fragment manager and not the activity's.
        View dialog = TestSupport.dialog(home.getChildFragmentManager());
        assertEquals("已连续签到一天", text(dialog.findViewById(R.id.tv_sign_count)));
        // The dialog's list has seven entries, checked through its adapter count.
        assertEquals(7, ((RecyclerView) dialog.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The task reload reloads the user detail: day one gives 5 gold.
        assertTrue(TestSupport.waitFor(() -> "已签到".equals(text(home.binding.tvSignIn))
                && "5".equals(text(home.binding.tvGold))));

        // A second tap on the same day does not sign in again; the server's refusal shows up as a
        // toast.
        home.binding.tvSignIn.performClick();
        assertTrue(TestSupport.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void joinTaskOpensLinkAndSubmitsRecord() {
        start("13900000604");
        doFollowTask();
        // Home reloads on EVENT_MISSION_UPDATE: the task is now in review.
        assertTrue(TestSupport.waitFor(() -> home.missionAdapter.data.get(2).getTaskStatus() == 1));
        // Built directly instead of from an intent; it loads its records from the server on
        // creation.
        MissionRecordActivity records = Robolectric.buildActivity(MissionRecordActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> "1".equals(text(records.binding.tvCount))));
        // The title in the record list has no task code prefix, unlike the detail title asserted
        // in doFollowTask.
        assertEquals("关注公众号领金币", text(row(records.fragments.get(0).binding.rv, 0).tvTitle));
    }

    @Test
    public void missingAppOffersDownload() {
        start("13900000605");
        MissionDetailActivity detail = openTask(0);
        detail.binding.btnAction.performClick();
        // Tapping the action when the task's app is absent shows a confirm dialog; its confirm
        // button starts the download view intent.
        TestSupport.dialog(detail.getSupportFragmentManager()).findViewById(R.id.btn_confirm).performClick();
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(TestSupport.SERVER.baseUrl() + "download/qudu.apk", install.getDataString());
    }

    @Test
    public void recordsByStatusAndRecordDetail() {
        start("13900000606");
        doFollowTask();
        MissionRecordActivity records = Robolectric.buildActivity(MissionRecordActivity.class).setup().get();
        // Fragment 2's binding is checked before its count, so the count is read only once that
        // page's view exists. Fragment 1 must hold the single submitted record, and fragment 2
        // must hold none.
        assertTrue(TestSupport.waitFor(() -> records.fragments.get(1).getRecordCount() == 1
                && records.fragments.get(2).binding != null && records.fragments.get(2).getRecordCount() == 0));
        records.binding.viewPager.setCurrentItem(1);
        // tvCount shows the record count of the current page, so it follows setCurrentItem: 1 on
        // page 1 and 0 on page 2.
        assertEquals("1", text(records.binding.tvCount));
        ItemMissionBinding row = row(records.fragments.get(1).binding.rv, 0);
        assertEquals("审核中", text(row.btnAction));
        records.binding.viewPager.setCurrentItem(2);
        assertEquals("0", text(records.binding.tvCount));

        // The row bound on page 1 stays clickable after the switch. Its tap starts the detail from
        // the records activity, so that activity's shadow holds the intent.
        row.getRoot().performClick();
        MissionDetailActivity detail = detail(shadowOf(records).getNextStartedActivity());
        assertTrue(TestSupport.waitFor(() -> "审核中".equals(text(detail.binding.btnAction))));
        assertEquals("T20240003关注公众号领金币", text(detail.binding.tvTitle));
    }
}
