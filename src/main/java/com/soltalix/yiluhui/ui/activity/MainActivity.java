/*
 * Hosts the four main pages in a ViewPager tied to a bottom navigation bar, and keeps the
 * signed-in user's profile current. On start it requests the user detail and then asks for
 * location permission. After that, several bus events each trigger the same refetch, and a switch
 * event moves both the pager and the menu. The pager and the bar keep each other in step: a page
 * change checks the matching menu item, and a menu tap moves the pager. Positions come from menu
 * ids through bottomNavIds, and a granted location request is announced with a refresh event.
 */
package com.soltalix.yiluhui.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.ui.fragment.HomeFragment;
import com.soltalix.yiluhui.ui.fragment.InviteFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ActivityMainBinding;
import unnamed.ApiObserver;
import unnamed.AppUtil;
import unnamed.ChargeFragment;
import unnamed.MineFragment;
import unnamed.RequestBodyUtil;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Menu ids in page order. The index of an id here is the page position, so this array, the
     * fragment list in setupViewPager and the menu must keep the same order.
     */
    public static final int[] bottomNavIds = new int[]{R.id.action_home, R.id.action_charge,
            R.id.action_invite, R.id.action_mine};

    /**
     * With a null context it shows a toast and returns without starting anything.
     */
    public static void start(Context context) {
        if (context == null) {
            ToastUtils.show("context null");
            return;
        }
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public void initData() {
        // Both calls start asynchronous work. The profile request goes first and the permission
        // prompt second.
        fetchUserDetail();
        requestLocationPermission();
    }


    @Override
    public void initListeners() {
        // All observers are tied to this activity's lifecycle. Only the switch event carries a
        // payload, the page index; the other five ignore theirs and all refetch the profile.
        LiveEventBus.get("EVENT_SWITCH_MAIN_FRAGMENT", Integer.class).observe(this, this::switchMainFragment);
        LiveEventBus.get("EVENT_REFRESH").observe(this, this::onRefreshEvent);
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRequestRetryEvent);
        LiveEventBus.get("EVENT_MISSION_UPDATE").observe(this, this::onMissionUpdateEvent);
        LiveEventBus.get("EVENT_USER_DETAIL_UPDATE").observe(this, this::onUserDetailUpdateEvent);
        LiveEventBus.get("EVENT_UPDATE_WX_AUTH_OPEN_ID").observe(this, this::onWxOpenIdUpdateEvent);
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    /**
     * index must be a page position from 0 to 3. It sets both the pager and the checked menu item
     * directly.
     */
    private void switchMainFragment(Integer index) {
        binding.viewPager.setCurrentItem(index);
        binding.bottomNavigation.getMenu().getItem(index).setChecked(true);
    }

    /**
     * Linear search over bottomNavIds. An unknown id falls back to 0, the home page; for example
     * R.id.action_invite gives 2.
     */
    public final int getPositionForMenuId(int menuId) {
        for (int i = 0; i < bottomNavIds.length; i++) {
            if (menuId == bottomNavIds[i]) {
                return i;
            }
        }
        return 0;
    }

    private void onRefreshEvent(Object object) {
        fetchUserDetail();
    }

    private void onRequestRetryEvent(Object object) {
        fetchUserDetail();
    }

    private void onMissionUpdateEvent(Object object) {
        fetchUserDetail();
    }

    private void onUserDetailUpdateEvent(Object object) {
        fetchUserDetail();
    }

    private void onWxOpenIdUpdateEvent(Object object) {
        fetchUserDetail();
    }

    /**
     * The profile is stored only on success. EVENT_USER_DETAIL_LOAD is posted after every request
     * and carries the message: the profile on success, empty on failure.
     */
    public final void fetchUserDetail() {
        // The body holds only userId; the token is passed separately as the first argument.
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserManager.getInstance().getUserId());

        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // profile store and the bus post happen on the main thread.
        App.getApiService().getUserDetail(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        saveUserInfo(data);
                    }

                    @Override
                    public void onFinishWithMessage(boolean success, String msg) {
                        super.onFinish(success);
                        // The event is typed as String, so observers must register with
                        // String.class to receive it.
                        LiveEventBus.get("EVENT_USER_DETAIL_LOAD", String.class)
                                .post(msg);
                    }
                }));
    }

    @Override
    public ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    public final void setupViewPager() {
        // A null tint list keeps the icons' own colours instead of tinting them with the selection
        // colour.
        binding.bottomNavigation.setItemIconTintList(null);
        AppUtil.initBottomNavigation(binding.bottomNavigation, bottomNavIds);

        // The order must match bottomNavIds: home, charge, invite, mine.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new ChargeFragment());
        fragments.add(new InviteFragment());
        fragments.add(new MineFragment());

        FragmentManager manager = getSupportFragmentManager();
        // getItem hands back the prebuilt instances from the list instead of creating new ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(manager) {
            @Override
            public int getCount() {
                return fragments.size();
            }


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bar in step when the user swipes between pages.
                binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count, so all four pages stay attached once loaded.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // the invite tab is not available to users of type 0
                if (getPositionForMenuId(item.getItemId()) == 2) {
                    // Reads the profile stored by saveUserInfo, so the check relies on getUserInfo
                    // returning a stored profile.
                    int userType = UserManager.getInstance().getUserInfo().getUserType();
                    if (userType == 0) {
                        ToastUtils.show("暂无权限");
                        // Returning false leaves the current item checked and the pager where it
                        // was.
                        return false;
                    }
                }
                // The menu position and the page position are the same index.
                binding.viewPager.setCurrentItem(getPositionForMenuId(item.getItemId()));
                return true;
            }
        });
    }

    /**
     * hasPermissions is true only when both permissions are granted, so the prompt appears if
     * either one is missing.
     */
    public final void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        boolean hasPermissions = EasyPermissions.hasPermissions(activity, permissions);
        if (!hasPermissions) {
            String rationale = "需要定位权限";
            // Request code 100 ties this prompt to the check in onPermissionsGranted.
            int requestCode = 100;
            EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 100) {
            // The payload is an empty string; the event works only as a signal.
            LiveEventBus.get("EVENT_LOCATION_REFRESH").post("");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Passes the raw response string to UserManager, whose getUserInfo later supplies the user
     * type read in the navigation listener.
     */
    public final void saveUserInfo(String data) {
        UserManager.getInstance().setUserInfo(data);
    }
}
