/*
 * Shows one task, either as a new mission or as one of the user's task records, and lets the user
 * carry it out. The INTENT_FROM_MISSION flag chooses the request: false asks for mission detail
 * under taskId, true asks for a record under trId, and both use the id passed as
 * INTENT_MISSION_ID. The bound response fills the shared fields taskId, jumpType, appName and
 * jumpLink, which the action button reads later. Pressing the button registers participation with
 * the server and then opens the target app or link. Only if that opening succeeds is the record
 * submitted, a mission update posted and the screen closed.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.MissionDetailBean;
import com.soltalix.yiluhui.bean.MissionRecordDetainBean;
import com.soltalix.yiluhui.bean.ParticipateTaskBean;
import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.ActivityMissionDetailBinding;
import unnamed.ApiObserver;
import unnamed.AppUtil;
import unnamed.BaseDialog;
import unnamed.CommonDialog;
import unnamed.DateUtil;
import unnamed.DialogViewHolder;
import unnamed.JsonUtils;
import unnamed.RequestBodyUtil;
import unnamed.ScreenUtils;
import unnamed.UserManager;

public class MissionDetailActivity extends BaseActivity<ActivityMissionDetailBinding> {

    /**
     * Set from the bound response, not from the intent. submitTaskRecord returns early while it is
     * empty.
     */
    public String taskId;

    public String missionId;

    /**
     * With 1, the app named appName is launched with jumpLink; with 2, jumpLink is opened as a
     * link. Null until a response is bound.
     */
    public Integer jumpType;

    public String jumpLink;

    public String appName;

    /**
     * The install link opened by the download dialog. Only bindMissionDetail sets it.
     */
    public String instJumpLink;

    /**
     * missionId is a task id when fromMission is false and a record id when it is true.
     */
    public static void start(Context context, String missionId, boolean fromMission) {
        Intent intent = new Intent(context, MissionDetailActivity.class);
        intent.putExtra("INTENT_MISSION_ID", missionId);
        intent.putExtra("INTENT_FROM_MISSION", fromMission);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        missionId = getIntent().getStringExtra("INTENT_MISSION_ID");
        loadMissionDetail();
    }

    @Override
    public void initListeners() {
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxing jumpType relies on a bound response having set it. For type 1 with the
                // app missing, the download dialog replaces participation entirely.
                if (jumpType == 1 && !AppUtil.isAppInstalled(activity, appName)) {
                    // the target app is not installed, offer to download it
                    showUninstallDialog();
                } else {
                    checkAndParticipate();
                }
            }
        });

        // A retry reloads the detail, so the fields and the button state are rebuilt from the new
        // response.
        LiveEventBus.get("EVENT_REQUEST_RETRY").observe(this, this::onRetryRequestEvent);
    }

    @Override
    public void initView() {
        binding.titleBar.tvTitle.setText("任务详情");
    }

    @Override
    public ActivityMissionDetailBinding createViewBinding() {
        return ActivityMissionDetailBinding.inflate(getLayoutInflater());
    }

    private void onRetryRequestEvent(Object object) {
        loadMissionDetail();
    }

    /**
     * trId comes from the participate response. taskId must parse as a decimal integer here and is
     * sent as a number, while checkAndParticipate sends it as a string.
     */
    public final void submitTaskRecord(String trId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserManager.getInstance().getUserId());
        param.put("taskId", Integer.parseInt(taskId));
        param.put("trId", trId);
        App.getApiService().submitTaskRecord(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        // The update is posted before finish. MainActivity, for one, refetches the
                        // user profile on this event.
                        LiveEventBus.get("EVENT_MISSION_UPDATE").post(new Object());
                        finish();
                    }
                }));
    }

    public final void loadMissionDetail() {

        // Without an id no request is made and showContentState is never called.
        if (TextUtils.isEmpty(missionId)) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserManager.getInstance().getUserId());
        // Defaults to false, so a missing extra takes the mission detail path.
        boolean fromMission = getIntent().getBooleanExtra("INTENT_FROM_MISSION", false);
        if (!fromMission) {
            param.put("taskId", missionId);
            App.getApiService().getMissionDetail(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                        @Override
                        public void onSuccess(String data) {
                            // A null parse result makes bindMissionDetail return early, leaving
                            // the views as they were.
                            bindMissionDetail(JsonUtils.fromJson(data, MissionDetailBean.class));
                        }

                        @Override
                        public void onFinish(boolean success) {
                            super.onFinish(success);
                            // Runs for both outcomes and switches the screen between its content
                            // and error states.
                            showContentState(success);
                        }
                    }));
        } else {
            // The same id is sent under trId for the record endpoint.
            param.put("trId", missionId);
            App.getApiService().getMissionRecordDetail(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                        @Override
                        public void onSuccess(String data) {
                            bindRecordDetail(JsonUtils.fromJson(data, MissionRecordDetainBean.class));
                        }

                        @Override
                        public void onFinish(boolean success) {
                            super.onFinish(success);
                            showContentState(success);
                        }
                    }));
        }
    }

    public final void checkAndParticipate() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", UserManager.getInstance().getUserId());
        // taskId is sent as the bound string here.
        param.put("taskId", taskId);
        App.getApiService().participateTask(UserManager.getInstance().getToken(), RequestBodyUtil.fromMap(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver.Builder().build(activity, new ApiObserver.Builder.Callback() {
                    @Override
                    public void onSuccess(String data) {
                        ParticipateTaskBean participateTaskBean = JsonUtils.fromJson(data, ParticipateTaskBean.class);
                        boolean result = false;
                        // The launch happens only after the server accepts participation. A
                        // jumpType other than 1 or 2 leaves result false, so no record is
                        // submitted.
                        if (jumpType == 1) {
                            result = AppUtil.launchApp(activity, appName, jumpLink);
                        } else if (jumpType == 2) {
                            result = AppUtil.openLink(activity, jumpLink);
                        }
                        if (result) {
                            // The trId from this participation links the submission to it.
                            submitTaskRecord(participateTaskBean.getTrId());
                        }
                    }
                }));
    }

    public final void bindMissionDetail(MissionDetailBean missionDetailBean) {
        if (missionDetailBean == null) {
            return;
        }
        taskId = missionDetailBean.getTaskId();
        jumpType = missionDetailBean.getTaskJumpType();
        appName = missionDetailBean.getTaskANAppName();
        jumpLink = missionDetailBean.getTaskANJumpLink();
        instJumpLink = missionDetailBean.getTaskAnInstJumpLink();

        // The task number is followed directly by the title, with no separator.
        binding.tvTitle.setText(String.format("%s%s", missionDetailBean.getTaskNo(), missionDetailBean.getTaskTitle()));
        binding.tvGold.setText(String.valueOf(missionDetailBean.getTaskGold()));
        // The single label needs both rule type 1 and sum 1. For example, rule type 1 with sum 3,
        // or rule type 2 with sum 1, shows the multi label.
        String typeText = missionDetailBean.getTaskRuleType() == 1 && missionDetailBean.getTaskSum() == 1 ? "单次任务" : "多次任务";
        binding.tvType.setText(typeText);
        // Start and end are formatted by DateUtil and joined with a hyphen.
        binding.tvTime.setText(String.format("%s-%s", DateUtil.format(missionDetailBean.getTaskStartTime()), DateUtil.format(missionDetailBean.getTaskEndTime())));
        binding.tvDescribe.setText(missionDetailBean.getTaskDescribe());

        // The button is set last, after the shared fields have been filled.
        updateMissionButton(missionDetailBean);
    }

    public final void bindRecordDetail(MissionRecordDetainBean recordDetainBean) {
        if (recordDetainBean == null) {
            return;
        }

        // Unlike bindMissionDetail, this method does not set instJumpLink.
        taskId = recordDetainBean.getTaskId();
        jumpType = recordDetainBean.getTaskJumpType();
        appName = recordDetainBean.getTaskAppName();
        jumpLink = recordDetainBean.getTaskJumpLink();

        binding.tvTitle.setText(String.format("%s%s", recordDetainBean.getTaskNo(), recordDetainBean.getTaskTitle()));
        binding.tvGold.setText(String.valueOf(recordDetainBean.getTaskGold()));
        // Here only the sum decides and the rule type is not read: a sum of 1 or less is single, 2
        // or more is multi.
        String typeText = recordDetainBean.getTaskSum() > 1 ? "多次任务" : "单次任务";
        binding.tvType.setText(typeText);
        binding.tvTime.setText(String.format("%s-%s", DateUtil.format(recordDetainBean.getTaskStartTime()), DateUtil.format(recordDetainBean.getTaskEndTime())));
        binding.tvDescribe.setText(recordDetainBean.getTaskDescribe());
        updateRecordButton(recordDetainBean);
    }

    public final void updateMissionButton(MissionDetailBean missionDetailBean) {
        // Disabled first, so only statuses 0 and 1 end up enabled. Any other value keeps the
        // button disabled, and values above 5 also keep its previous text.
        binding.btnAction.setEnabled(false);
        if (missionDetailBean.getTaskStatus() == 0) {
            binding.btnAction.setEnabled(true);
            binding.btnAction.setText("去完成");
        } else if (missionDetailBean.getTaskStatus() == 1) {
            // Status 1 is enabled through enableActionButton, which also replaces the background;
            // status 0 keeps the layout's background.
            enableActionButton();
            binding.btnAction.setText("审核中");
        } else if (missionDetailBean.getTaskStatus() == 2) {
            binding.btnAction.setText("明天再来");
        } else if (missionDetailBean.getTaskStatus() == 3) {
            binding.btnAction.setText("下周再来");
        } else if (missionDetailBean.getTaskStatus() == 4) {
            binding.btnAction.setText("下月再来");
        } else if (missionDetailBean.getTaskStatus() == 5) {
            binding.btnAction.setText("明年再来");
        }
    }

    public final void updateRecordButton(MissionRecordDetainBean recordDetainBean) {
        // Only trStatus 0 enables the button. Statuses 1, 2 and 3, and any other value, leave it
        // disabled.
        binding.btnAction.setEnabled(false);
        if (recordDetainBean.getTrStatus() == 2) {
            binding.btnAction.setText("未达标");
        } else if (recordDetainBean.getTrStatus() == 0) {
            enableActionButton();
            binding.btnAction.setText("审核中");
        } else if (recordDetainBean.getTrStatus() == 3) {
            binding.btnAction.setText("已过期");
        } else if (recordDetainBean.getTrStatus() == 1) {
            binding.btnAction.setText("已完成");
        }
    }

    public final void enableActionButton() {
        binding.btnAction.setEnabled(true);
        // Enabling here always comes with this drawable as the background.
        binding.btnAction.setBackgroundResource(R.drawable.sp_cbcbcb);
    }

    public final void showUninstallDialog() {
        // The dialog is built from dialog_un_download_app. Its buttons are wired in convert, which
        // receives the dialog itself so the clicks can dismiss it.
        CommonDialog.create()
                .setLayoutId(R.layout.dialog_un_download_app)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder, final BaseDialog dialog) {
                        //进行相关View操作的回调
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                        holder.getView(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the install link and closes the dialog without starting
                                // the task. The user presses the action button again after
                                // installing.
                                AppUtil.openLink(activity, instJumpLink);
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                    }
                })
                .setMargin(ScreenUtils.dp2px(activity, 10.0F))
                .show(getSupportFragmentManager());
    }
}
