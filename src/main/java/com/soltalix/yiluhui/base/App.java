/*
 * Sets up process-wide services once, when Android creates the application. onCreate stores the
 * instance, builds the Retrofit ApiService, configures toasts, registers default
 * SmartRefreshLayout header and footer creators, starts statistics and registers with the WeChat
 * open SDK. The results are kept in static fields and read through the static getters, so those
 * getters return null until onCreate has run. The refresh creators are static as well and run
 * later, each time a refresh layout needs a header or footer.
 */
package com.soltalix.yiluhui.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobstat.StatService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import unnamed.ApiService;
import unnamed.ScreenUtils;
import unnamed.Statistics;
import unnamed.ToastUtils;

/**
 * Application
 */
public class App extends Application {
    
    /**
     * Set in registerWxApi and reused by that method's broadcast receiver to register again; null
     * before onCreate.
     */
    public static IWXAPI wxApi;
    /**
     * Built once by initRetrofit; every caller of getApiService shares this single instance.
     */
    public static ApiService apiService;
    /**
     * Assigned at the start of onCreate because enableStatAuthorization and getAppContext both
     * read it.
     */
    public static App appInstance;
    
    
    public static IWXAPI getWxApi() {
        return wxApi;
    }
    
    public static ApiService getApiService() {
        return apiService;
    }
    
    public static Context getAppContext() {
        return appInstance;
    }
    
    /**
     * Used by the default header creator; the footer below gets the same accent colour and a title
     * size of 15 so both ends of a list match.
     */
    @NonNull
    public static RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setAccentColor(Color.parseColor("#94A0B1"));
        classicsHeader.setTextSizeTitle(15.0F);
        return classicsHeader;
    }
    
    /**
     * Used by the default footer creator, styled the same way as the header.
     */
    @NonNull
    public static RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.setAccentColor(Color.parseColor("#94A0B1"));
        classicsFooter.setTextSizeTitle(15.0F);
        return classicsFooter;
    }
    
    /**
     * Gives the statistics SDK consent to collect data. It passes appInstance, so it must run
     * after onCreate has assigned it.
     */
    public final void enableStatAuthorization() {
        // 授权统计服务采集数据
        StatService.setAuthorizedState(appInstance, true);
    }
    
    public final void initStatistics() {
        Statistics.init(getApplicationContext(), "YOUR_APP_ID", false);
    }
    
    public final void initFloatingMargins() {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 56.0F);  // 距离右边 56dp
        lp.topMargin = ScreenUtils.getScreenHeight(this) * 3 / 4;                         // 距离顶部 3/4 屏幕高度
    }
    
    
    /**
     * Every request gets 30-second connect, write and read timeouts and is retried on connection
     * failure. The base URL comes from the api.base.url system property when that is set,
     * otherwise from the default given here. Gson converts request and response bodies, and the
     * RxJava2 adapter lets ApiService methods return RxJava types.
     */
    public final void initRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(ApiService.class);
    }
    
    
    public final void initRefreshLayout() {
        // The creators are registered globally, so each SmartRefreshLayout created afterwards
        // without its own header or footer gets the classic ones built above. This must happen
        // before any such layout is inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }
    
    
    public final void initToast() {
        // Toasts from ToastUtils then appear in the middle of the screen with no offset.
        ToastUtils.init(this);
        ToastUtils.getToast().setGravity(Gravity.CENTER, 0, 0);
    }
    
    
    /**
     * Creates the SDK handle with signature checking turned on (the third argument) and registers
     * the app id. The receiver listens for the SDK's refresh broadcast and registers the same id
     * again, so registration is renewed while the process keeps running.
     */
    public final void registerWxApi() {
        // IWXAPI 是第三方app和微信通信的openApi接口
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");
        // 注册一个广播过滤器
        IntentFilter filter = new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP);
        // 注册广播接收器
        this.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getWxApi().registerApp("YOUR_WX_APP_ID");
            }
        }, filter);
    }
    
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Must stay first: enableStatAuthorization passes appInstance and getAppContext returns
        // it.
        appInstance = this;
        // These steps run in order on the main thread at process start. initStatistics comes
        // before enableStatAuthorization, so collection is authorised only after the SDK is set
        // up.
        initRetrofit();
        initToast();
        initFloatingMargins();
        initRefreshLayout();
        initStatistics();
        enableStatAuthorization();  // 授权统计服务采集数据
        registerWxApi();            // 注册app到微信
    }
    
    
}
