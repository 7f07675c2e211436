/*
 * Runs the first-launch introduction: three swipeable splash pages with a tab indicator, and a
 * start button shown only on the last page. initData builds the pages, attaches the tabs, and at
 * once shows a privacy dialog whose text links to the agreement and privacy screens. Declining in
 * that dialog closes the screen, and accepting only dismisses it. The start button records that
 * the intro was shown, then opens login and finishes this screen.
 */
package com.soltalix.yiluhui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.soltalix.yiluhui.R;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.bean.SplashShow;
import com.soltalix.yiluhui.views.dialog.ViewConvertListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIntroduceBinding;
import unnamed.BaseDialog;
import unnamed.CommonDialog;
import unnamed.DialogViewHolder;
import unnamed.ScreenUtils;
import unnamed.LinkSpan;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.SplashFragment;
import unnamed.UserManager;
import unnamed.AppUtil;

public class IntroduceActivity extends BaseActivity<ActivityIntroduceBinding> {

    public static void launch(Context context){
        context.startActivity(new Intent(context, IntroduceActivity.class));
    }

    @Override
    public void initData() {
        // The pager gets its adapter before setupTabs, because TabLayout.setupWithViewPager builds
        // its tabs from the adapter already attached to the pager.
        setupSplashPages();
        setupTabs();
        showPrivacyDialog();
    }

    @Override
    public void initListeners() {
        binding.btnStart.setOnClickListener(view -> {
            // Records the intro as shown before leaving for login.
            UserManager.getInstance().setIntroduceShown();
            goToLogin();
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public ActivityIntroduceBinding createViewBinding() {
        return ActivityIntroduceBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the consent sentence, then places one clickable LinkSpan over each bracketed title,
     * found by searching the finished string, and installs the result on the given view.
     */
    public final void setAgreementLinks(TextView view){
        // 构建全文文本
        StringBuilder textBuilder = new StringBuilder();
        textBuilder.append("本应用尊重并保护所有用户的个人隐私权，为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息，可阅读");
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        textBuilder.append(agreement)
                .append("和")
                .append(privacy)
                .append("。");

        String fullText = textBuilder.toString();

        // 转换为SpannableString方便后续设置
        SpannableString spString = new SpannableString(fullText);

        // 两个协议链接的起始位置
        int agreementStart = fullText.indexOf(agreement);
        int privacyStart = fullText.indexOf(privacy);


        // 设置点击事件
        spString.setSpan(new LinkSpan() {
            @Override
            public void onLinkClick() {
                AgreementActivity.start(activity);
            }
        }, agreementStart, agreementStart+ agreement.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spString.setSpan(new LinkSpan() {
            @Override
            public void onLinkClick() {
                PrivacyActivity.start(activity);
            }
        }, privacyStart, privacyStart+ privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 使链接可点击
        view.setLinksClickable(true);
        // Without LinkMovementMethod the TextView does not pass touches to the spans, and the
        // links would not react.
        view.setMovementMethod(LinkMovementMethod.getInstance());

        // 设置TextView的文本
        view.setText(spString, TextView.BufferType.SPANNABLE);
    }

    /**
     * 初始化tabLayout
     */
    public final void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab());
        // Passing false turns off auto-refresh, so the tabs do not follow later changes to the
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager,false);
        AppUtil.initTabLayout(binding.tabLayout);
    }

    /**
     * 引导页图配置
     */
    public final void setupSplashPages(){
        List<SplashShow> splashes = new ArrayList<>();
        // Each entry holds a title, a subtitle and an image resource for one page; the count here
        // sets the page count and the last-page index used for the start button.
        splashes.add(new SplashShow("签到有礼，金币领起", "天天领金币 零钱攒不停", R.mipmap.splash_1));
        splashes.add(new SplashShow("任务丰富，稳定收入", "任务收益高 快速进账户", R.mipmap.splash_2));
        splashes.add(new SplashShow("红包登场，轻松返现", "金币兑红包 红包秒到账", R.mipmap.splash_3));
        List<Fragment> pages = new ArrayList<>();
        // 配置数据
        for (int i = 0; i < splashes.size(); i++) {
            // Each fragment gets its position along with its data.
            pages.add(new SplashFragment(i, splashes.get(i)));
        }

        // 链接数据
        FragmentManager manager = getSupportFragmentManager();
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(manager) {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }
        };
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count (3) keeps every page in memory, so swiping back and
        // forth does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last index is size-1 = 2, so the button is VISIBLE on page 2 and GONE on
                // pages 0 and 1; ViewPager does not fire this for the initial page, so until the
                // first swipe the button keeps its layout visibility.
                binding.btnStart.setVisibility(position == splashes.size()-1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    public final void goToLogin(){
        // Finishing after launching login keeps Back from returning to the intro.
        LoginActivity.launch(activity);
        finish();
    }


    public final void showPrivacyDialog(){
        CommonDialog.create()
                .setLayoutId(R.layout.dialog_private)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convert(DialogViewHolder holder, BaseDialog dialog) {
                        setAgreementLinks((TextView) holder.getView(R.id.tv_content));
                        TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
                        // setFlags replaces the paint's whole flag set with the underline flag,
                        // rather than adding to the existing flags.
                        tvCancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissAllowingStateLoss();
                                // Declining the policy closes the intro screen as well as the
                                // dialog.
                                finish();
                            }
                        });
                        holder.getView(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Accepting only dismisses the dialog, and the user stays on the
                                // splash pages.
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                    }
                })
                .setMargin(ScreenUtils.dp2px(activity, 10.0F))
                .show(getSupportFragmentManager());
    }
}
