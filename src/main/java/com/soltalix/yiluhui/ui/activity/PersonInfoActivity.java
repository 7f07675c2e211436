/*
 * Shows the signed-in user's profile and lets the user replace the avatar. loadUserDetail fetches
 * the detail by user id and token, then binds it to the info view and the avatar image. It runs at
 * start, on the retry event and on the user-detail update event. Changing the avatar goes from
 * album pick to crop to upload: onActivityResult keeps the cropped file in imageFile, and
 * uploadAvatarFile sends it as multipart. The returned string is then saved as the new profile
 * picture, and the success event this posts makes the screen reload itself.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.UserBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import unnamed.ApiObserver;
import unnamed.AppUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.ImagePicker;
import unnamed.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PersonInfoBinding;
import unnamed.RequestBodyUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import unnamed.UserInfoBinder;
import unnamed.UserManager;

public class PersonInfoActivity extends BaseActivity<PersonInfoBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Reloads the same detail request when the retry event arrives; the event payload is ignored.
     */
    private void onRetryEvent(Object event) {
        loadUserDetail();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    @Override
    public void initData() {
        loadUserDetail();
    }

    @Override
    public void initListeners() {
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });
        binding.nicknameRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeNameActivity.start(activity);
            }
        });
        // Both subscriptions pass this activity as lifecycle owner, so they stop delivering once
        // it is destroyed.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetryEvent);
        // updateProfilePicture below posts this event, so a successful avatar change comes back
        // here and fetches the detail again; the String payload is not read.
        LiveEventBus.get("EVENT_USER_DETAIL_UPDATE", String.class).observe(this, this::onUserDetailUpdated);
    }

    private void onUserDetailUpdated(String event) {
        loadUserDetail();
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("个人信息");
    }

    /**
     * Sends the new picture value with the current user id through updateUser. On success it shows
     * a toast and posts the update event instead of touching the views, so loadUserDetail does the
     * refresh.
     */
    public final void updateProfilePicture(String profilePicture){
        Map<String, Object> params = new HashMap<>();
        params.put("profilePicture", profilePicture);
        params.put("userId", UserManager.getInstance().getUserId());

        App.getApiService().updateUser(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                ToastUtils.show("修改成功");
                                LiveEventBus.get("EVENT_USER_DETAIL_UPDATE", String.class).post("修改成功");
                            }
                        })
                );
    }

    public final void openImagePicker() {
        ImagePicker.getInstance().openAlbum(activity);
    }

    /**
     * Fetches the user detail for the current user id and token. On success the JSON is parsed
     * into a UserBean and bound to the info view, and the avatar is loaded with R.mipmap.avatar as
     * the fallback image.
     */
    public final void loadUserDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());

        App.getApiService().getUserDetail(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                UserBean user = JsonUtils.fromJson(response, UserBean.class);
                                UserInfoBinder.bind(binding.infoView, user);

                                AppUtil.loadImage(binding.avatarView, user.getProfilePicture(), R.mipmap.avatar);
                            }

                            @Override
                            public void onFinish(boolean success) {
                                // The base finish handling runs first, then showContentState gets
                                // the same flag, so a failed load leaves the screen in its
                                // non-content state until a retry.
                                super.onFinish(success);

                                showContentState(success);
                            }
                        })
                );
    }

    @Override
    public PersonInfoBinding createViewBinding() {
        return PersonInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Holds the image to upload. The crop step for request 1011 sets it, and for 1012 on API 30
     * and above it is replaced by the camera file. uploadAvatarFile reads it and needs it
     * non-null.
     */
    public File imageFile;

    /**
     * Wraps imageFile as a multipart/form-data part under the field name "file", using the file's
     * own name. The upload's response string goes straight to updateProfilePicture as the new
     * picture value.
     */
    public final void uploadAvatarFile(){
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), body);

        App.getApiService().uploadFile(UserManager.getInstance().getToken(), part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback(){
                            @Override
                            public void onSuccess(String response) {
                                updateProfilePicture(response);
                            }
                        })
                );
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show("需要权限");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 100 reopens the album; grants for any other code are ignored.
        if(requestCode == 100) {
            openImagePicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1011: picked from album, then cropped; 1012: crop/camera result ready for upload
        if (requestCode == 1011 && resultCode == RESULT_OK) {
            if(data != null){
                // The crop is requested at 200 by 200, and the file it returns is kept for the
                // later 1012 result. A null data intent leaves imageFile unchanged.
                imageFile = ImagePicker.getInstance().crop(activity, data.getData(), 200, 200);
            }
        } else if (requestCode == 1012 && resultCode == RESULT_OK) {
            // Without a file from the crop step nothing is uploaded, even if a 1012 result
            // arrives.
            if(imageFile != null){
                // On API 30 (R) and above, the file to send is resolved from ImagePicker.cameraUri
                // and replaces the cropped file; if that uri is null the result is dropped. Older
                // versions upload imageFile as it is.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(ImagePicker.cameraUri != null){
                        imageFile = ImagePicker.getInstance().resolveFile(this, ImagePicker.cameraUri);
                        uploadAvatarFile();
                    }
                }else{
                    uploadAvatarFile();
                }
            }
        }
    }
}
