/*
 * Runs the home screen: a ViewPager of tab fragments kept in step with a bottom navigation bar,
 * plus an overlay banner that announces automatic withdrawals. onCreate builds the binding and
 * pager, registers for EventBus messages, schedules an update check, then starts ads and applies
 * the startup config JSON, which decides whether and after what delay runtime permissions are
 * requested. EventBus messages either switch tabs by key or show the withdrawal banner with its
 * slide-in and slide-out animations. Permission results go through onRequestPermissionsResult to
 * PermissionRequester, which calls the annotated granted, denied or never-ask callbacks. Delayed
 * work is posted on one main-looper handler so that onDestroy can cancel all of it along with the
 * listener registrations.
 */
package com.dalnora.pack;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melneza.retrofithttp.CookieUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.fragment.money.AutoCashDetailActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.AppActivityImpl;
import com.dalnora.pack.utils.StatusBarUtils;
import com.dalnora.pack.utils.DisplayUtils;
import com.dalnora.pack.utils.SdkSwitch;
import com.dalnora.pack.view.BottomNavigationView;
import com.google.gson.Gson;
import com.dallenia.yzmfxs.R;
import com.dallenia.yzmfxs.databinding.ActivityMainBinding;
import com.dallenia.yzmfxs.databinding.IncludeCashSuccessBinding;
import com.tencent.ysdk.api.YSDKApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DialogHelper;
import app.account.AccountManager;
import app.config.AppConfigManager;
import app.util.AppContext;
import app.util.Logger2;
import app.util.ChannelHelper;
import app.util.ClickThrottle;
import app.util.MmkvStore;
import app.util.ToastHelper;
import app.util.UpdateChecker;
import app.book.tabs.FragmentNames;
import app.stats.LogManager;
import permission.PermissionReporter;
import permission.PermissionRequester;
import annotations.PermissionDenied;
import annotations.PermissionGranted;
import annotations.PermissionNeverAskAgain;
import ad.AdManager;
import activity.ActivityUtils;
import provider.AdTextProvider;

import report.EventReporter;

/**
 * Listens to bottom-tab clicks through onClick(int) and registers itself with AccountManager in
 * onCreate; both account callbacks here are empty.
 */
public class HomeActivity extends AppBaseActivity implements BottomNavigationView.OnTabClickListener, AccountManager.AccountListener {
    private Context mContext;
    /**
     * Starts at 0, so the first back press is always more than 1500 ms after it and shows the exit
     * toast.
     */
    private long lastClickBackTime = 0;
    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Shared by every delayed post in this class (permission request, update check, banner hide),
     * so removeCallbacksAndMessages(null) in onDestroy cancels them all.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final static String TAG = "HomeActivityTag";
    //声明基本权限码
    public static final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Static, so it outlives a single activity instance; while it is true, initSdk skips ad
     * initialization.
     */
    public static boolean isAdInit;
    private final String[] permissionList = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Empty: when this list is chosen, the permission request is made with no permissions.
     */
    private final String[] permissionListMarket = new String[]{
    };
    /**
     * Copied from AppConfigManager.versionCode in initViewPager; 0 gives five tabs with tab
     * fragment names, any other value gives four pages.
     */
    private int reviewing = 0;
    /**
     * Holds the amount from the last withdrawal event so that tapping the banner can pass it to
     * AutoCashDetailActivity.
     */
    private String autoCashMoney = "";
    public boolean isShowWdGuide = false;

    public ActivityMainBinding binding;
    private Bitmap bitmap;


    /**
     * 请求基础权限
     */

    private void requestBasicPermission(boolean isReqPerm, boolean showLocation, long perDialogDelay) {
        // Config can turn the whole permission prompt off, in which case neither the tip banner
        // nor a dialog appears.
        if (!isReqPerm) {
            return;
        }
        // With status code 1 on the hard-coded channel the empty list is used; otherwise all five
        // permissions are used.
        String[] permissions = AppConfigManager.statusCode == 1 && ChannelHelper.getChannel(AppContext.getContext()).equals("vivo") ? permissionListMarket : permissionList;
        // Both location permissions are dropped unless the config allows them, so the five-entry
        // list becomes three.
        if (!showLocation) {
            List<String> list = new ArrayList<>(Arrays.asList(permissions));
            list.remove(Manifest.permission.ACCESS_FINE_LOCATION);
            list.remove(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions = list.toArray(new String[0]);
        }
        // permissions is reassigned above, so the lambda needs this separate effectively final
        // copy.
        String[] requested = permissions;
        // The tip banner appears just before the request is made; each of the three result
        // callbacks hides it again.
        handler.postDelayed(() -> {
            binding.rlTip.setVisibility(View.VISIBLE);
            new PermissionRequester(HomeActivity.this).setPermissions(requested).setRequestCode(BASIC_PERMISSION_REQUEST_CODE).execute();
        }, perDialogDelay);
    }


    /**
     * Called from onCreate after the pager and EventBus are set up, because the delayed permission
     * post reads binding.rlTip.
     */
    public void initSdk() {
        Logger2.log("MainActivity", "initSdk  " + isAdInit);
        if (!isAdInit) {
            AdManager.getInstance().initAds();
            AccountManager.getInstance().setUserInfoForAd();
        }
        // Reads the config JSON held by BaseApplication; permission prompts and the notice dialog
        // both depend on it.
        handleConfigResult(BaseApplication.configJson);
        //传感器上报
        ActivityUtils.addSensorListener(HomeActivity.this, data -> EventReporter.report("u_sensor_event", data));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK receives activity results only while its switch is on.
        if (SdkSwitch.ysdkEnabled) {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBack() {
        // A second press within 1500 ms leaves to the launcher instead of finishing: a press at
        // t=0 shows the toast, a press at t=1.2 s exits, but a press at t=2 s shows the toast
        // again and resets the timer.
        if (System.currentTimeMillis() - lastClickBackTime <= 1500L) {
            EventReporter.report("u_back_pressed", null);
            try {
                Intent home = new Intent();
                home.addCategory(Intent.CATEGORY_HOME);
                home.setAction(Intent.ACTION_MAIN);
                startActivity(home);
            } catch (Exception e) {
                // If no home activity can be started, the activity finishes and the process is
                // ended.
                finish();
                System.exit(0);
            }
        } else {
            ToastHelper.showToast(HomeActivity.this, "再按一次退出", Toast.LENGTH_SHORT);
            lastClickBackTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onBackPressed() {
        Logger2.log(TAG, "onBackPressed");
        onBack();
    }


    @Override
    public void onClick(int position) {
        // Guards against calls before onCreate has built the binding.
        if (binding == null) return;
        // false switches pages without a smooth scroll; onPageSelected then updates the bottom
        // bar.
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //常亮，防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mContext = this;
        // binding must exist before any init call below, since all of them touch its views.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with removeListener in onDestroy.
        AccountManager.getInstance().addListener(this);
        initViewPager();
        initData();
        initSdk();

        // Loads showAnimation and hideAnimation, which the code-4 message handler needs.
        initWxAutoWithDraw();
        updatePublicMsg();
        LogManager.getInstance().setLogger(new AppActivityImpl());

        showNewUserGuideDialog();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initData.
        EventBus.getDefault().unregister(this);
        AccountManager.getInstance().removeListener(this);
        ActivityUtils.removeSensorListener(HomeActivity.this);
        // Cancels pending posts so that none of them touches views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 2 switches the tab by the key in event.value; code 4 shows the withdrawal banner;
        // other codes are ignored.
        switch (event.messageCode) {
            case 2:
                changeTabByKey(event.value);
                break;
            case 4:
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
                binding.includeWxAutoCash.closeIv.setVisibility(View.VISIBLE);
                EventReporter.report("u_show_withdraw_success", null);
                binding.includeWxAutoCash.getRoot().setVisibility(View.VISIBLE);
                // fromType 1 shows fixed promotional text; any other source puts the amount from
                // event.value into the text.
                if (event.fromType == 1) {
                    binding.includeWxAutoCash.cashSuccessBottomTv.setText(Html.fromHtml("阅赚免费小说<br>每章有红包，<font color = '#F5282E'>无门槛提现</font>"));
                } else {
                    binding.includeWxAutoCash.cashSuccessBottomTv.setText(Html.fromHtml("恭喜观看<font color = '#F5282E'>幸运广告</font>，奖励" + event.value + "元<br>观看越多，提现越多，<font color = '#F5282E'>自动提现</font>到微信"));
                }
                autoCashMoney = event.value;
                // The amount is shown after a currency sign and is also kept for the banner's
                // detail screen.
                binding.includeWxAutoCash.gradeSuccessMoney.setText("\uffe5" + event.value);
                AdTextProvider.getInstance().showText(mContext, 2131820546);
                // The banner slides in, then after 3000 ms slides out; hideAnimation's end
                // listener sets it to GONE.
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(showAnimation);
                handler.postDelayed(() -> binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation), 3000);
                break;
        }
    }

    @Override
    public void accountStateChange() {

    }

    @Override
    public void updateAccountInfo() {

    }

    /**
     * Builds each page by fragment class name, using Fragment.instantiate.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String fragmentName;
            // In review mode, the hard-coded channel still gets the tab fragment names and every
            // other channel gets the main fragment names.
            if (reviewing == 0) {
                fragmentName = FragmentNames.getTabFragmentName(position);
            } else {
                fragmentName = "vivo".equals(ChannelHelper.getChannel(AppContext.getContext())) ? FragmentNames.getTabFragmentName(position) : FragmentNames.getMainFragmentName(position);
            }
            return Fragment.instantiate(HomeActivity.this, fragmentName);
        }

        @Override
        public int getCount() {
            // Must agree with the bottom navigation tabs, because page indices are used as tab
            // indices.
            return reviewing == 0 ? 5 : 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            return obj;
        }
    }

    private void initViewPager() {
        // Read before setting the adapter so that getCount and getItem see the same value.
        reviewing = AppConfigManager.versionCode;
        RelativeLayout.LayoutParams tipLp = (RelativeLayout.LayoutParams) binding.taskPopTv.getLayoutParams();
        // Shifts the task tip so that it starts at half the screen width.
        tipLp.leftMargin = DisplayUtils.getScreenWidth(mContext) / 2;
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        // A limit of 4 keeps every page alive: with at most five pages, any selected page has the
        // rest within four positions of it.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new PageChangeListener());
        binding.bottomNavigation.setOnItemClickListener(this);
        binding.viewPager.setAdapter(adapter);
        binding.taskPopTv.setOnClickListener(v -> {
            changeTabByKey("key_book_city_page");
            EventReporter.report("u_click_task_pop_bt", null);
        });
        // Opens on page 1; the page-change listener then selects the matching bottom tab.
        onClick(1);
        updateAccountInfo();
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {/*ignore*/}

        @Override
        public void onPageSelected(int position) {
            // Keeps the bottom bar in sync when the user swipes as well as when a tab is clicked.
            binding.bottomNavigation.selectTab(position);
            if (AppConfigManager.versionCode == 0 && position == 2)
                AdTextProvider.getInstance().showText(mContext, 2131820548);
        }

        @Override
        public void onPageScrollStateChanged(int state) {/*ignore*/}
    }

    /**
     * Looks the index up by key in the navigation bar, so callers name tabs by key rather than by
     * position.
     */
    private void changeTabByKey(String key) {
        int index = binding.bottomNavigation.indexOfKey(key);
        binding.viewPager.setCurrentItem(index, false);
        binding.bottomNavigation.selectTab(index);
    }

    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionDenied() {
        Logger2.log("devtag", "OnMPermissionDenied");
        // Reports as a denial that can be asked again (false); the never-ask callback reports the
        // same list with true.
        PermissionReporter.reportDeniedPermissions(false, AppConfigManager.statusCode == 1 && ChannelHelper.getChannel(AppContext.getContext()).equals("vivo") ? permissionListMarket : permissionList);
        // Cookies are initialized after every permission outcome, so the request finishes by
        // granting, denying or never-ask.
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @PermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionGranted() {
        Logger2.log("devtag", "requestLocationFailed OnMPermissionNeverAskAgain");
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @PermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        Logger2.log("devtag", "OnMPermissionNeverAskAgain");
        PermissionReporter.reportDeniedPermissions(true, AppConfigManager.statusCode == 1 && ChannelHelper.getChannel(AppContext.getContext()).equals("vivo") ? permissionListMarket : permissionList);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageId() {
        return "p_home";
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reset on every new intent; false when the extra is missing.
        isShowWdGuide = intent.getBooleanExtra("is_show_guide", false);
        // A non-empty page extra switches to the tab with that key.
        if (!TextUtils.isEmpty(intent.getStringExtra("page"))) {
            changeTabByKey(intent.getStringExtra("page"));
        }
    }

    private void handleConfigResult(String json) {
        try {
            // Without config, the non-location permissions are requested after a 7200 ms delay.
            if (TextUtils.isEmpty(json)) {
                requestBasicPermission(true, false, 7200L);
            } else {
                HashMap<String, String> parameters = new HashMap<>();
                parameters.put("config_result", json);
                // The raw JSON is reported before parsing, so it is sent even if parsing fails.
                EventReporter.report("config_values", parameters);
                ConfigBean bean;
                bean = new Gson().fromJson(json, ConfigBean.class);
                // Flags and delay come from the parsed config, for example location_flag false
                // drops the location permissions.
                requestBasicPermission(bean.req_perm_flag, bean.location_flag, bean.per_dialog_delay);
                if (!TextUtils.isEmpty(bean.notice_content)) {
                    DialogHelper.showExitDialog(mContext, bean.notice_content, bean.notice_delay);
                }
            }
        } catch (Exception e) {
            // Any exception here also skips the remaining steps, so neither the permission prompt
            // nor the notice dialog appears.
            Logger2.log(TAG, "handleConfigResult error: " + e);
        }
    }

    private void initData() {
        EventBus.getDefault().register(this);
        // The update check runs 5000 ms after creation and is skipped if the activity was
        // destroyed by then.
        handler.postDelayed(() -> {
            if (!isDestroyed()) {
                UpdateChecker.getInstance().checkUpdate(HomeActivity.this, ChannelHelper.getChannel(AppContext.getContext()));
            }
        }, 5000);

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWxAutoWithDraw() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.includeWxAutoCash.wxAutoCashTopRl.getLayoutParams();
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // A height of 0 leaves the layout's own top margin unchanged.
        if (statusBarHeight != 0) {
            params.topMargin = statusBarHeight;
        }
        binding.includeWxAutoCash.closeIv.setOnClickListener(v -> clearWithDrawAnimation());
        binding.includeWxAutoCash.continueIv.setOnClickListener(v -> clearWithDrawAnimation());

        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.show_auto_cash_anim);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.hide_auto_cash_anim);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Returning true consumes every touch; only the events that ClickThrottle.isRepeat lets
        // through for this view id hide the banner and open the detail screen.
        binding.includeWxAutoCash.wxAutoCashTopRl.setOnTouchListener((v, event) -> {
            if (!ClickThrottle.isRepeat(v.getId())) {
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation);
                AutoCashDetailActivity.startActivity(HomeActivity.this, autoCashMoney);
            }
            return true;
        });

        // The empty listener makes the overlay root clickable, so taps on it do not reach the
        // views beneath.
        binding.includeWxAutoCash.getRoot().setOnClickListener(v -> {

        });
    }

    /**
     * Both the close and continue buttons hide the overlay, move to the book-city tab and show the
     * success dialog.
     */
    private void clearWithDrawAnimation() {
        IncludeCashSuccessBinding cashBinding = binding.includeWxAutoCash;
        cashBinding.getRoot().setVisibility(View.GONE);
        cashBinding.wxAutoCashTopRl.setVisibility(View.GONE);
        cashBinding.closeIv.setVisibility(View.GONE);
        changeTabByKey("key_book_city_page");
        DialogHelper.showWithdrawSuccessDialog(mContext);
    }

    private void showNewUserGuideDialog() {
        // Version code 1 never shows the guide.
        if (AppConfigManager.versionCode == 1) {
            return;
        }
        // The flag defaults to true and is cleared before the dialog is shown, so the guide
        // appears only on the first entry.
        if (MmkvStore.getBoolean("is_first_enter_home", true)) {
            MmkvStore.putBoolean("is_first_enter_home", false);
            DialogHelper.showNewUserGuideDialog(mContext);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger2.log("devtag", "onRequestPermissionsResult requestCode:" + requestCode);
        switch (requestCode) {
            //基本权限运行时申请结果
            case BASIC_PERMISSION_REQUEST_CODE:
                // Only the basic permission code is forwarded; PermissionRequester then calls the
                // matching annotated callback.
                PermissionRequester.dispatchActivityResult(this, requestCode, permissions, grantResults);
                break;
            default:
                break;
        }
    }

    @Override
    public void updatePublicMsg() {
        // May be called before the binding exists, so it returns early in that case.
        if (binding == null) return;
        binding.bottomNavigation.updateRedDots();
    }

    @Override
    public void addMoneyListener() {

    }



}
