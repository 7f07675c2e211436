/*
 * Base class for the app's screens. Subclasses supply a view binding and three setup hooks, and
 * onCreate calls them in a fixed order once the status bar and content view are ready. The class
 * wires the shared title bar (padding, back button and more button) and switches between a content
 * layout and a load-failed layout; the retry button in the failed layout posts an event on
 * LiveEventBus. Each instance is registered with EventBusHelper for its lifetime, and pause,
 * resume and permission results are forwarded to the statistics SDK and EasyPermissions.
 */
package com.soltalix.yiluhui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.soltalix.yiluhui.R;

import com.jeremyliao.liveeventbus.LiveEventBus;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.EventBusHelper;
import unnamed.ScreenUtils;
import unnamed.StatusBarUtil;
import unnamed.ViewBinding;

/**
 * 项目所用的 Activity 基类
 *
 * @param <VB> VB类型为继承至 ViewBinding 的视图绑定辅助类
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    
    /**
     * Equals this once onCreate runs. initTitleBar reads it, so it is still null if read any
     * earlier.
     */
    public BaseActivity activity;
    /**
     * Created by createViewBinding in onCreate; its root becomes the content view.
     */
    public VB binding;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar mode applies only while a subclass keeps shouldUseStatusBar returning
        // true.
        StatusBarUtil.init(this, null);
        if (shouldUseStatusBar()) {
            StatusBarUtil.setLightMode(this);
        }
        // The binding must be the content view before initTitleBar runs, because initTitleBar
        // looks up the title views in it.
        binding = createViewBinding();
        setContentView(binding.getRoot());
        // Assigned before initTitleBar, which passes activity to ScreenUtils.
        activity = this;
        
        // The hooks run after the view exists, in this order: views, then data, then listeners.
        // Registering with the event bus comes last.
        initTitleBar();
        initView();
        initData();
        initListeners();
        EventBusHelper.getDefault().register(this);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops this activity once it is
        // destroyed.
        EventBusHelper.getDefault().unregister(this);
    }
    
    /**
     * 是否启用状态栏
     */
    public boolean shouldUseStatusBar() {
        return true;
    }
    
    /**
     * 标题栏点击事件。
     * 子类可以重写该方法，当用户点击更多按钮时会回调到此方法
     */
    public void onMoreClick() {
    }
    
    
    /**
     * 配置标题栏
     */
    public final void initTitleBar() {
        // Each title view is optional; a layout without title_bar, iv_back or iv_more simply skips
        // that step.
        final View titleBarLayout = findViewById(R.id.title_bar);
        if (titleBarLayout != null) {
            // 标题栏布局调整 paddingTop，留出状态栏的高度
            final int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
            // The top padding mixes units: the status-bar height in pixels plus a raw 30 pixels,
            // so a 72px status bar gives 102px. The sides use 16dp converted to pixels, and the
            // bottom is 0.
            titleBarLayout.setPadding(ScreenUtils.dp2px(activity, 16.0F), statusBarHeight + 30, ScreenUtils.dp2px(activity, 16.0F), 0);
        }
        final View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {  // 返回按钮单击事件
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        final View ivMore = findViewById(R.id.iv_more);
        if (ivMore != null) {
            ivMore.setOnClickListener(new View.OnClickListener() {   // 更多按钮单击事件
                @Override
                public void onClick(View v) {
                    onMoreClick();
                }
            });
        }
    }
    
    /**
     * 初始化视图
     */
    public abstract void initView();
    
    /**
     * 初始化数据
     */
    public abstract void initData();
    
    /**
     * 创建 ViewBinding
     */
    public abstract VB createViewBinding();
    
    /**
     * 设置事件源监听器
     */
    public abstract void initListeners();
    
    /**
     * 发送点击重试事件
     */
    public final void postRetryRequest() {
        LiveEventBus.get("EVENT_REQUEST_RETRY").post("");
    }
    
    /**
     * 显示内容状态
     */
    public void showContentState(boolean status) {
        // Passing true shows layout_content and hides layout_load_failed; passing false does the
        // opposite. Either layout may be absent. When the failed layout exists, btn_retry must
        // exist in the same root, because its listener is set without a null check; the listener
        // is set again on every call.
        View layoutLoadFailed = binding.getRoot().findViewById(R.id.layout_load_failed);
        if (layoutLoadFailed != null) {
            layoutLoadFailed.setVisibility(status ? View.GONE : View.VISIBLE);
            binding.getRoot().findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    postRetryRequest();
                }
            });  // 点击重试按钮重新加载数据
        }
        View layoutContent = binding.getRoot().findViewById(R.id.layout_content);
        if (layoutContent != null) {
            layoutContent.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Paired with StatService.onResume in onResume, so the SDK sees each visible period of the
        // page.
        StatService.onPause(this);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result on to this activity's permission callbacks and
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
    
}
