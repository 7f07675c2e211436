/*
 * Lets the user enter a new nickname and submit it to the user update endpoint along with the
 * stored user id and token. The confirm button starts disabled and is enabled only while the field
 * holds at least one character. A tap sends the field's text as it is. On success a toast is
 * shown, the new name is posted on EVENT_USER_DETAIL_UPDATE for other screens to pick up, and the
 * screen closes.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityChangeNameBinding;
import unnamed.ApiObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import unnamed.RequestBodyUtil;
import unnamed.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.UserManager;
import io.reactivex.schedulers.Schedulers;

/**
 * @description 修改昵称
 */
public class ChangeNameActivity extends BaseActivity<ActivityChangeNameBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangeNameActivity.class));
    }

    @Override
    public ActivityChangeNameBinding createViewBinding() {
        return ActivityChangeNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        binding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // TextUtils.isEmpty does not trim, so a name made only of spaces still enables the
                // button; clearing the field disables it again.
                binding.btnConfirm.setEnabled(!TextUtils.isEmpty(binding.etNickname.getText().toString()));
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNickname();
            }
        });
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("修改昵称");
        // The button starts disabled because the watcher that sets its state has not run yet.
        binding.btnConfirm.setEnabled(false);
    }

    /**
     * 更新昵称
     */
    public final void updateNickname() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserManager.getInstance().getUserId());
        params.put("nickname", binding.etNickname.getText().toString());
        App.getApiService()
                .updateUser(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder()
                        .build(activity, new ApiObserver.Builder.Callback() {
                            @Override
                            public void onSuccess(String json) {
                                ToastUtils.show("修改成功");
                                // The name is read back from the field rather than from the
                                // response, so listeners receive exactly what was sent.
                                String nickname = binding.etNickname.getText().toString();
                                LiveEventBus.get("EVENT_USER_DETAIL_UPDATE").post(nickname);
                                // Only the success path closes the screen; if the update fails,
                                // the entered name stays in place so the user can try again.
                                finish();
                            }
                        }));
    }
}
