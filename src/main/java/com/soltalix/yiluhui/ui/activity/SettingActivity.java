/*
 * Settings screen with three list rows (update check, store rating link and about page) and the
 * installed version name. An update passes through a storage permission check, a version query and
 * a confirm dialog. It then downloads the APK in the background into the download directory.
 * Installation is refused unless the downloaded package has this app's package name and the same
 * signatures as the installed app. Permission results come back through the EasyPermissions
 * callbacks at the end.
 */
package com.soltalix.yiluhui.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.UpdateBean;
import com.soltalix.yiluhui.dialog.ConfirmDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ApiObserver;
import unnamed.ApkInstaller;
import unnamed.AppUtil;
import unnamed.DownloadCallback;
import unnamed.FileConstants;
import unnamed.LogUtil;
import unnamed.MainExecutor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.OnItemClickListener;
import unnamed.JsonUtils;
import unnamed.RequestBodyUtil;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import unnamed.SettingAdapter;
import unnamed.SettingBinding;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class SettingActivity extends BaseActivity<SettingBinding> implements EasyPermissions.PermissionCallbacks {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public void initData() {
        List<String> items = new ArrayList<>();
        items.add("版本更新");
        items.add("去评价");
        items.add("关于我们");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        SettingAdapter adapter = new SettingAdapter(items, new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // Rows are matched by position, so reordering the items list above also changes
                // which action each row runs.
                if(position == 0){
                    checkStoragePermissionAndUpdate();
                }
                else if(position == 1){
                    // Opens this app's own store listing through a market: link built from the
                    // package name.
                    AppUtil.openLink(activity, "market://details?id=" + activity.getPackageName());
                }
                else if(position == 2) {
                    AboutUsActivity.start(activity);
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("系统设置");
        // If the version lookup fails, getVersionName returns an empty string and this shows just
        // "v"; for versionName 1.2.0 it shows "v1.2.0".
        binding.versionText.setText(String.format("v%s", getVersionName(activity)));
    }


    public final void checkUpdate() {
        // 检查更新
        ToastUtils.show("正在检查更新...");

        Map<String, Object> params = new HashMap<>();
        // The server gets the installed version code and answers whether it is outdated.
        params.put("appVersionNum", AppUtil.getVersionCode(activity));

        App.getApiService().checkVersion(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                UpdateBean update = JsonUtils.fromJson(response, UpdateBean.class);
                                // notLastVersion false means the installed build is current; only
                                // true reaches the dialog with the download URL.
                                if(!update.getNotLastVersion()){
                                    ToastUtils.show("当前已是最新版本");
                                    return;
                                }

                                showUpdateDialog(update.getAppDownloadUrl());
                            }
                        })
                );
    }

    public final void downloadApk(String url){
        ToastUtils.show("后台开始下载...");

        // One object serves as both the file writer, used in map on the io thread, and the
        // subscriber that receives the result on the main thread. Errors and progress are only
        // logged, and the user sees no failure message.
        DownloadCallback<File> callback = new DownloadCallback<File>(){
            @Override
            public void onError(Throwable t) {
                LogUtil.log(t.getMessage());
            }

            @Override
            public void onProgress(int progress, long downloadCount) {
                LogUtil.log("下载进度" + progress);
            }

            @Override
            public void onSuccess(File result) {
                LogUtil.log("下载成功");

                // Installation is handed to MainExecutor instead of running inside the callback.
                MainExecutor.getInstance().execute(new Runnable(){
                    @Override
                    public void run() {
                        installApk(result);
                    }
                });
            }

            private void installApk(File apkFile){
                // A missing file, an unreadable archive or a signature mismatch stops the install
                // and shows a toast.
                if (!hasInstalledAppSignature(apkFile)) {
                    LogUtil.log("安装包校验失败");
                    ToastUtils.show("安装包校验失败");
                    return;
                }
                ApkInstaller.install(activity, apkFile);
            }
        };

        App.getApiService().download(url)
                // 首先保证一切都是在子线程处理
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // 现在在子线程处理
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // Writes the response body under FileConstants.DOWNLOAD_DIR as
                        // yiluhui_update.apk; the returned File is what onSuccess receives.
                        return callback.download(responseBody, FileConstants.DOWNLOAD_DIR, "yiluhui_update.apk");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    @Override
    public SettingBinding createViewBinding() {
        return SettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Reads the downloaded archive with GET_SIGNATURES. It accepts the file only when its package
     * name equals this app's and its signature array equals the installed package's, element by
     * element in order. Any null, a name mismatch or a failed lookup gives false.
     */
    private boolean hasInstalledAppSignature(File apkFile) {
        if (apkFile == null) return false;
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取版本名
     */
    public final String getVersionName(Context context){
        PackageManager packageManager = context.getPackageManager();
        // Stays empty when the lookup throws, so the error is printed but not passed on to the
        // caller.
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public final void showUpdateDialog(String url){
        ConfirmDialogUtil.getInstance().show(activity, "提示", "检测到新版本，是否升级？", new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                downloadApk(url);
            }
        });
    }

    public final void checkStoragePermissionAndUpdate() {
        // Both read and write storage must be granted; otherwise a request with code 100 is made
        // and the answer arrives in the callbacks below.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkUpdate();
        } else {
            EasyPermissions.requestPermissions(activity, "需要文件存储权限", 100, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast; the update check does not run.
        ToastUtils.show("需要文件存储权限");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant starts the update check without testing the request code; 100 is the only code
        // this screen requests.
        checkUpdate();
    }
}
