/*
 * Shows the user's task records in five tabs, each holding a MissionRecordFragment built with its
 * tab index, plus a count label for the selected tab. Counts travel over EVENT_MISSION_COUNT: a
 * page selection posts that fragment's current count, and this activity's own observer writes it
 * to the label. EVENT_MISSION_RECORD_LOAD switches the content state, and a retry request is
 * re-posted as EVENT_MISSION_UPDATE.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soltalix.yiluhui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityMissionRecordBinding;
import unnamed.AppUtil;
import unnamed.MissionRecordFragment;

public class MissionRecordActivity extends BaseActivity<ActivityMissionRecordBinding> {

    /**
     * Titles in fragment order: index i is both the tab position and the argument given to
     * fragment i.
     */
    public String[] tabTitles = new String[]{"全部", "审核中", "已完成", "未达标", "已过期"};
    public List<MissionRecordFragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, MissionRecordActivity.class));
    }

    @Override
    public void initData() {
        setupTabs();
    }


    @Override
    public void initListeners() {
        // Whoever posts this event, onPageSelected below included, sets the label.
        LiveEventBus.get("EVENT_MISSION_COUNT", Integer.class).observe(this, this::setRecordCount);
        LiveEventBus.get("EVENT_MISSION_RECORD_LOAD", Boolean.class).observe(this, this::showContentState);
        // A retry is not handled here; it is re-posted as a mission update with an empty payload.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                LiveEventBus.get("EVENT_MISSION_UPDATE").post("");
            }
        });
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("任务记录");
    }

    private void setRecordCount(Integer count) {
        binding.tvCount.setText(String.valueOf(count));
    }

    @Override
    public ActivityMissionRecordBinding createViewBinding() {
        return ActivityMissionRecordBinding.inflate(getLayoutInflater());
    }


    public final void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            // Fragment i gets index i; for example, the third fragment gets 2, matching the third
            // title.
            fragments.add(new MissionRecordFragment(i));
        }
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        // The adapter defines no page titles, so the titles are set by index in the loop after
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);

            }
        };

        // The limit is the tab count. All record pages stay loaded, so each fragment's count can
        // be read on selection.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the count the fragment already holds; no request is made here.
                LiveEventBus.get("EVENT_MISSION_COUNT", Integer.class).post(fragments.get(position).getRecordCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Assigned after setAdapter, by index, from tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            binding.tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        AppUtil.initTabLayout(binding.tabLayout);
    }

}
