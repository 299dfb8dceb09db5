/*
 * Builds the game's floating menu panel: a sidebar of tabs from MenuConfig, a user header, and a
 * web view that shows the selected tab's page. The constructor reads orientation, inflates the
 * portrait or landscape layout, wires the click handlers and sizes the web view; show() then
 * applies the theme and background once, and refreshMenu() fills the user info and rebuilds the
 * tabs. Tab clicks, the idle preload and slideSidebar() all load pages through loadUrl(), which
 * adds shared query parameters. The fields currentIconName, tabShowStartTime and currentUrl track
 * the visible tab, so its display time is reported when the tab changes or the window closes.
 * Closing goes either straight through closeWindow() or through the hideSidebar() slide-out
 * animation.
 */
package floatmenu.item;

import app.stat.EventReporter;
import app.stat.ReportChannel;
import app.stat.PageType;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.shell.framework.c_2;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.floatingwindow.RoundCornerImageView;
import com.tencent.ysdk.shell.framework.web.browser.FloatWindowWebView;
import com.tencent.ysdk.shell.framework.web.browser.f;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.icon.IconWindowManager;
import app.icon.RedPointManager;
import app.icon.ReportHelper;

import app.menu.MenuConfig;
import app.menu.MenuItem;

import app.device.id.DeviceInfo2;

import app.login.UserApi;

import app.bubble.OpenIdHelper;

import app.util2.StringUtils;
import app.util2.UrlUtils;

import thread.ThreadManager;

import display.DisplayUtils;

import res.ResourceUtils;

import app.sdk.SdkInfo;

import app.log3.Logger2;

public class FloatMenuView extends RelativeLayout implements View.OnTouchListener {

    /** 浅色模式背景色 */
    @ColorInt
    public static final int lightBgColor = Color.parseColor("#F5F6F9");
    /** 浅色模式文字颜色 */
    @ColorInt
    public static final int darkTextColor = Color.parseColor("#A6000000");
    /** 深色模式文字颜色 */
    @ColorInt
    public static final int lightTextColor = Color.parseColor("#A6FFFFFF");
    /** 深色模式背景色 */
    @ColorInt
    public static final int darkBgColor = Color.parseColor("#202127");

    /**
     * Static, so one show() call marks every instance as set up; only release() clears it, after
     * which show() applies the theme and background again.
     */
    public static boolean initialized = false;

    /**
     * Index of the tab shown as selected before the current click; -1 means none, so
     * refreshSelection() has no old tab to restyle.
     */
    public int tabIndex = -1;
    public boolean hasItems = false;
    public String currentIconName = "";
    /**
     * Wall-clock millis when currentIconName became the visible tab; reportTabDuration() subtracts
     * it from the time of the report.
     */
    public long tabShowStartTime = 0;
    /**
     * Full URL of the selected tab, with isPreloadUrl=0 added; slideSidebar() reloads it each time
     * the panel slides in.
     */
    public String currentUrl = "";
    public boolean needShowFirstIcon = false;

    /**
     * Extra view created in code rather than from the layout; adjustSize() stretches it to the
     * given width or height and applyTheme() colours it like the sidebar.
     */
    public View spacerView;
    public Context context;
    public RelativeLayout windowLayout;
    public int selectedIndex = 0;
    public RoundCornerImageView headIcon;
    public TextView nickNameView;
    public ImageView closeIcon;
    public RelativeLayout sidebar;
    public RelativeLayout sidebarBackground;
    public FloatWindowWebView webView;
    public com.tencent.ysdk.shell.framework.web.browser.e webBrowserController;
    public Button closeButton;
    public ImageView backgroundImage;
    public LinearLayout emptyArea;
    public List sidebarItems;
    public List iconList;
    public LinearLayout iconContainer;
    public boolean landscape;
    /**
     * Created on the first touch event and recycled on ACTION_UP, so it lives for a single
     * gesture.
     */
    public VelocityTracker velocityTracker;
    public int downX;
    public int downY;
    public int moveX;
    /**
     * True between the start and end of the hideSidebar() animation; back presses and touch
     * releases do not start a second hide while it is set.
     */
    public boolean animating;
    public boolean firstTabShown = false;
    public float xVelocity;
    /**
     * Set from MenuConfig in show(); it chooses the theme colours, the selected and unselected tab
     * styles and the isDarkMode=1 or 0 query value.
     */
    public boolean darkMode = true;
    public volatile boolean busy;

    public FloatMenuView(Context context) {
        // Order matters: initialize() sets landscape before inflateLayout() picks a layout, and
        // bindListeners() and adjustLayout() use views that inflateLayout() looks up.
        super(context);
        initialize(context);
        inflateLayout(context);
        bindListeners();
        adjustLayout(d.k().b(), landscape);
    }

    // 空白区域关闭，关闭图标关闭，关闭按钮关闭
    public final void closeWindow(String closeType) {
        // Close types are "1" for the close icon or button, "2" for the empty area, and "2" or "3"
        // when the web page asks to close with that event type.
        IconWindowManager.getInstance().hideFloatWindow();
        IconWindowManager.getInstance().showIconWindow(null);
        // closeButton exists only in portrait, because adjustLayout() returns before looking it up
        // in landscape; its alpha is reset here after the press dimmed it to 0.6.
        if (null != this.closeButton) {
            this.closeButton.setAlpha(1);
        }
        // 上报并重置 tab 展示时长
        resetState();
        reportCloseClick(closeType);
    }

    // floatmenu 进行的上报相关代码
    public final void reportCloseClick(final String type) {
        // The report is built on the calling thread and only sent on a ThreadManager task.
        final ReportHelper.ReportParams reportParams = new ReportHelper.ReportParams();
        reportParams.setName("YSDK_Icon_FLOAT_CLOSE");
        reportParams.setCode(0);
        reportParams.setLabel("closeFloatWindow");
        reportParams.setCallback(PageType.FloatWindow);
        reportParams.setExtra("1");
        reportParams.setPolicy(ReportChannel.Click);
        reportParams.setTag("floatWindow");
        List item = MenuConfig.getInstance().getItems();
        Map map = new HashMap();
        // Tab details are added only when selectedIndex is inside the current item list; closeType
        // is always added.
        if (item != null && item.size() > selectedIndex) {
            MenuItem menuItem = (MenuItem) item.get(selectedIndex);
            map.put("iconName", menuItem.getTitle());
            map.put("tab_source", String.valueOf(menuItem.getPicUrlSource()));
        }
        map.put("closeType", type);
        reportParams.setParams(map);

        ThreadManager.getInstance().submitTask(
                new Runnable() {
                    @Override
                    public void run() {
                        ReportHelper.sendReport(reportParams);
                    }
                }
        );
    }


    // 初始化主题、背景，并按配置预加载第一个 tab
    public void show() {
        // Runs only once until release(); later calls do nothing, even if MenuConfig has changed
        // since.
        if (initialized) {
            return;
        }
        // The dark theme is used when MenuConfig.isClickable() returns true.
        darkMode = MenuConfig.getInstance().isClickable();
        applyTheme(darkMode);
        loadBackground();
        // The first tab is preloaded only when MenuConfig reports a match; otherwise it loads when
        // the user clicks a tab or the panel slides in.
        if (MenuConfig.getInstance().isMatched()) {
            preloadFirstTab();
        }
        initialized = true;
    }

    /**
     * Both steps read current data, so calling this again rebuilds the tabs from scratch.
     */
    public void refreshMenu() {
        refreshUserInfo();
        initIconList();
    }

    /**
     * Clears the tab container, then adds one MenuItemView per menu item, in list order, at the
     * matching index. The first item is styled as selected and its URL is stored, but it is not
     * loaded here; slideSidebar() or a later click loads it. If getItems() returns null the
     * container stays empty.
     */
    public final void initIconList() {
        iconContainer = (LinearLayout) findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_icon_float_view_vertical_Item"));
        iconContainer.removeAllViews();
        iconList = MenuConfig.getInstance().getItems();
        sidebarItems = new ArrayList();
        // Builds a new browser controller for the same web view on every rebuild, so the close and
        // exposure callbacks are set again.
        initWebBrowser(webView);
        if (null != iconList) {
            hasItems = true;
            needShowFirstIcon = true;
            for (int i = 0; i < iconList.size(); i++) {
                final MenuItem menuItem = (MenuItem) iconList.get(i);
                final String title = menuItem.getTitle();
                final MenuItemView item = new MenuItemView(context, landscape);
                sidebarItems.add(item);
                item.wordView.setText(title);
                // 默认选中第一个item
                if (i == 0) {
                    // Marks the first tab as handled, which makes a pending preloadFirstTab() idle
                    // handler remove itself without loading.
                    firstTabShown = true;
                    selectedIndex = i;

                    tabIndex = i;
                    menuItem.bindView(item, true, darkMode);
                    // 修改红点显示状态
                    menuItem.setHasRedPoint(false);
                    RedPointManager.updateRedPoint(menuItem.getRedPointId(), menuItem.getRedPointLastTs());

                    // 第一个tab的地址，isPreloadUrl=0
                    String iconUrl = menuItem.getJumpUrl();
                    if (!TextUtils.isEmpty(iconUrl)) {
                        iconUrl = iconUrl.trim();
                    }
                    // isPreloadUrl=0 marks a load the user asked for, as opposed to the idle
                    // preload, which sends 1; the tab title is percent-encoded because it can hold
                    // any text.
                    iconUrl = UrlUtils.appendQuery(iconUrl, "isPreloadUrl=0" + "&uniq_id=" + menuItem.getUniqId() + "&tabName=" + UrlUtils.percentEncode(menuItem.getTitle()));
                    currentUrl = iconUrl;

                    // 设置当前图标名称和开始时间
                    this.currentIconName = menuItem.getTitle();
                    this.tabShowStartTime = System.currentTimeMillis();
                } else {
                    menuItem.bindView(item, false, darkMode);
                }
                // Captures the loop index for the listener, since the listener runs later when i
                // has moved on.
                final int index = i;

                item.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // refreshSelection() receives the old tabIndex before it is updated.
                        // Example: with tab 0 selected and tab 2 clicked, tab 2 is styled as
                        // selected, tab 0 as unselected, and tabIndex becomes 2.
                        selectedIndex = index;
                        refreshSelection(item, selectedIndex, tabIndex);
                        // tabIndex 记录本次选中，下次切换时用来恢复旧项的样式
                        tabIndex = index;
                        menuItem.setHasRedPoint(false);
                        RedPointManager.updateRedPoint(menuItem.getRedPointId(), menuItem.getRedPointLastTs());
                        // The page is reloaded even when the clicked tab is already selected; only
                        // the styling and the duration timer skip that case.
                        String iconUrl = menuItem.getJumpUrl();
                        if (!TextUtils.isEmpty(iconUrl)) {
                            iconUrl = iconUrl.trim();
                        }
                        iconUrl = UrlUtils.appendQuery(iconUrl, "isPreloadUrl=0" + "&uniq_id=" + menuItem.getUniqId() + "&tabName=" + UrlUtils.percentEncode(menuItem.getTitle()));
                        currentUrl = iconUrl;
                        loadUrl(iconUrl);

                        // 上报点击 tab 的事件
                        ReportHelper.ReportParams clickParam = new ReportHelper.ReportParams();
                        clickParam.setName("YSDK_Icon_ITEM_ONCLICK");
                        clickParam.setCode(0);
                        clickParam.setLabel("click");
                        Map clickMap = new HashMap();
                        clickMap.put("iconName", menuItem.getTitle());
                        clickMap.put("loadH5", String.valueOf(iconUrl));
                        clickMap.put("tab_source", String.valueOf(menuItem.getPicUrlSource()));
                        clickParam.setParams(clickMap);
                        clickParam.setCallback(PageType.FloatWindow);
                        clickParam.setExtra(String.valueOf(index));
                        // A random UUID with its dashes removed serves as the action id of each
                        // click report.
                        String UUIDStr = UUID.randomUUID().toString();
                        String actionStr = UUIDStr.replace("-", "");
                        clickParam.setAction(actionStr);
                        clickParam.setPolicy(ReportChannel.Click);
                        clickParam.setTag("floatTab");
                        ReportHelper.sendReport(clickParam);

                        // 设置当前图标名称和开始时间
                        if (FloatMenuView.this.currentIconName.equals(menuItem.getTitle())) {
                            return;
                        } else {
                            // 上报上一个 tab 的数据
                            reportTabDuration();

                            FloatMenuView.this.currentIconName = menuItem.getTitle();
                            FloatMenuView.this.tabShowStartTime = System.currentTimeMillis();
                        }
                    }
                });
                iconContainer.addView(item, i);
            }
        }
    }


    /**
     * The controller comes from f.a with mode 1 for this web view and is tagged FLOAT_MENU; its
     * listener turns page close requests into closeWindow() calls and page shows into exposure
     * reports.
     */
    public final void initWebBrowser(FloatWindowWebView floatWindowWebView) {
        this.webBrowserController = f.a(1, floatWindowWebView);
        this.webBrowserController.a(false);
        this.webBrowserController.a(com.tencent.ysdk.shell.framework.web.browser.e.a_2.FLOAT_MENU);
        this.webBrowserController.a(new com.tencent.ysdk.shell.framework.web.browser.e.b() {
            public void a() {
            }

            public void a(int eventType) {
                // Only event types 2 and 3 keep their number; every other value is reported as
                // close type "1".
                String eventStr = eventType == 3 ? "3" : eventType == 2 ? "2" : "1";
                closeWindow(eventStr);
            }

            public void b() {
                // 上报悬浮窗曝光
                reportExposure();
            }
        });
    }

    // 空闲时预加载第一个 tab
    public final void preloadFirstTab() {
        // The handler runs once the main thread's queue is idle and returns false, so it is
        // removed after its first run. It re-checks firstTabShown and the list at that later time,
        // because initIconList() or release() may have run in between.
        iconList = MenuConfig.getInstance().getItems();
        if (iconList != null) {
            MessageQueue.IdleHandler idleHandler = new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    if (firstTabShown) {
                        // 第一个tab已展示，移除IdleHandler
                        return false;
                    }

                    if (iconList == null || iconList.isEmpty()) {
                        return false;
                    }
                    String iconUrl = UrlUtils.appendQuery(((MenuItem) iconList.get(0)).getJumpUrl(),
                            "isPreloadUrl=1" + "&uniq_id=" + ((MenuItem) iconList.get(0)).getUniqId() + "&tabName=" + UrlUtils.percentEncode(((MenuItem) iconList.get(0)).getTitle()));
                    // 加载第一个tab
                    loadUrl(iconUrl);
                    return false;
                }
            };

            Looper.myQueue().addIdleHandler(idleHandler);
        }
    }

    // floatmenu 进行的上报相关代码
    public final void reportExposure() {
        // Unlike the close report, this one is sent at once on the calling thread.
        final ReportHelper.ReportParams reportParams = new ReportHelper.ReportParams();
        reportParams.setName("YSDK_Icon_FLOAT_EXPOSURE");
        reportParams.setCode(0);
        reportParams.setLabel("exposureFloatWindow");
        reportParams.setCallback(PageType.FloatWindow);
        reportParams.setExtra("1");
        reportParams.setPolicy(ReportChannel.Show);
        reportParams.setTag("floatWindow");
        List item = MenuConfig.getInstance().getItems();
        if (item != null && item.size() > selectedIndex) {
            MenuItem menuItem = (MenuItem) item.get(selectedIndex);
            // The map is attached before it is filled; this works because setParams keeps the same
            // map object that the puts then change.
            Map map = new HashMap();
            reportParams.setParams(map);
            map.put("iconName", menuItem.getTitle());
            map.put("tab_source", String.valueOf(menuItem.getPicUrlSource()));
        }
        ReportHelper.sendReport(reportParams);
    }


    /**
     * 在悬浮窗的网页中加载 url，并附加公共参数
     */
    public com.tencent.ysdk.shell.framework.web.browser.e loadUrl(String url) {
        // Returns the controller after asking it to load the URL, or null when the URL is empty or
        // the controller has already been released.
        if (!StringUtils.isEmpty(url) && this.webBrowserController != null) {
            StringBuilder builder = new StringBuilder();
            // The pairs are joined with "&" and the last one has none, e.g.
            // "version=<sdk>&pkgname=<package>&gameScreenDir=<dir>&scene=20180701&YSDKVersion=<ver>&isDarkMode=1",
            // which appendQuery then adds to the tab URL.
            builder.append("version").append("=").append(SdkInfo.getInstance().getVersion()).append("&");
            builder.append("pkgname").append("=").append(d.k().m().getPackageName()).append("&");
            builder.append("gameScreenDir").append("=").append(d.k().h().a()).append("&");
            builder.append("scene").append("=").append("20180701").append("&");
            builder.append("YSDKVersion").append("=").append(d.k().p()).append("&");
            builder.append("isDarkMode").append("=").append(darkMode ? "1" : "0");

            url = UrlUtils.appendQuery(url, builder.toString());
            Logger2.logInfo("YSDK FloatMenuView", "loadUrlInH5Async" + url);
            this.webBrowserController.a(url);
            return this.webBrowserController;
        } else {
            Logger2.logError("YSDK FloatMenuView", "jumpUrl is null");
            return null;
        }
    }

    public void setWebBrowserVisible(boolean visible) {
        this.webBrowserController.b(visible);
    }

    /**
     * Receives the async user lookup started by refreshUserInfo() and fills in the header.
     */
    public class UserInfoListener implements UserRelationListener {
        public UserInfoListener() {
        }

        public void OnRelationNotify(UserRelationRet userRelationRet) {
            // Only a result with ret 0 and info_type 1 is used; anything else is logged and the
            // header stays as it was.
            if (userRelationRet.ret != 0 || 1 != userRelationRet.info_type) {
                Logger2.logWarn("query user info is bad");
            } else {
                try {
                    // An empty person list makes firstElement() throw, and the catch below only
                    // prints the trace.
                    PersonInfo personInfo = (PersonInfo) userRelationRet.persons.firstElement();
                    c_2.a().a(personInfo.openId, personInfo.nickName, personInfo.pictureMiddle);
                    c_2.a().a(FloatMenuView.this.headIcon);
                    FloatMenuView.this.nickNameView.setText(personInfo.nickName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Uses the cached profile for the current login's open id when one exists; otherwise it asks
     * UserApi and fills the header later in UserInfoListener.
     */
    public final void refreshUserInfo() {
        UserLoginRet userLoginRet = UserApi.getInstance().getLoginRecord();
        if (StringUtils.isEmpty(c_2.a().a(userLoginRet.open_id))) {
            UserApi.getInstance().queryUserInfo(ePlatform.getEnum(userLoginRet.platform), new UserInfoListener());
        } else {
            c_2.a().a(this.headIcon);
            this.nickNameView.setText(c_2.a().b());
        }
    }

    /**
     * The head icon only sends a click report; the empty area closes with type "2" and the close
     * icon with type "1". closeIcon is checked because the layout may not contain it.
     */
    public final void bindListeners() {
        this.headIcon.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        ReportHelper.reportWithPolicy("YSDK_Icon_HEAD_ONCLICK", 0,
                                "head icon click", null, ReportChannel.Click, "floatHead");
                    }
                });

        this.emptyArea.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        closeWindow("2");
                    }
                });
        if (this.closeIcon != null) {
            this.closeIcon.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View view) {
                            closeWindow("1");
                        }
                    });
        }
    }

    // 初始化
    public final void initialize(Context context) {
        // Orientation is read from the Activity returned by d.k().b() and stored before any layout
        // is inflated.
        this.context = context;
        Activity activity = d.k().b();
        this.landscape = isLandscapeActivity(activity);
        d.k().e();
    }
    /**
     * Any orientation value other than 1 counts as landscape.
     */
    public boolean isLandscapeActivity(Activity activity) {
        // 横屏
        return DeviceInfo2.getOrientation(activity) != 1;
    }


    // 根据屏幕方向调整占位 View 的宽或高
    public void adjustSize(WindowManager.LayoutParams params, Point point) {
        // Orientation 2 sets the spacer's width to point.x and orientation 1 sets its height to
        // point.y; for any other value the spacer is left as it was, which is hidden after
        // inflation.
        Context currentContext = this.getContext();
        int orientation = DeviceInfo2.getOrientation(currentContext);
        if (orientation == 2) {
            this.spacerView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = this.spacerView.getLayoutParams();
            layoutParams.width = point.x;
            this.spacerView.setLayoutParams(layoutParams);
        } else if (orientation == 1) {
            this.spacerView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = this.spacerView.getLayoutParams();
            layoutParams.height = point.y;
            this.spacerView.setLayoutParams(layoutParams);
        }
    }

    // 事件分发
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release of Back is handled, and not while the hide animation runs; it
        // slides the panel out, shows the icon again and consumes the event. Other keys, and the
        // press of Back, go to the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !this.animating) {
            this.hideSidebar(true);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    // 触摸监听
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Always returns false, so touches still reach the views underneath; this listener only
        // decides whether to hide the panel.
        Rect rect = new Rect();
        // 获取 icon 组件的可视区域
        this.iconContainer.getGlobalVisibleRect(rect);
        this.trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 处理 down 事件
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 处理 move 事件
                this.moveX = (int) event.getX();
                this.xVelocity = (float) this.computeXVelocity();
                break;
            case MotionEvent.ACTION_UP:
                // 处理 up 事件
                if (!this.animating) {
                    // 1、滑动距离大于阈值，且滑动速度 小于 -100， 2、按下位置不在图标区域内
                    boolean swiped = (float) Math.abs(this.moveX - this.downX) > 10.0F && this.xVelocity < -100.0F;
                    if (swiped || !rect.contains(this.downX, this.downY)) {
                        this.hideSidebar(true);
                    }
                }

                // The tracker is recycled only on ACTION_UP; trackVelocity() makes a new one on
                // the next gesture.
                this.recycleVelocityTracker();
        }

        return false;
    }

    /**
     * Picks the close drawable that matches the orientation chosen in initialize().
     */
    public final void configCloseIcon() {
        if (this.landscape) {
            this.configLandscapeCloseIcon();
        } else {
            this.configPortraitCloseIcon();
        }
    }

    /**
     * Uses the black drawable when MenuConfig.isClickable() is true and the white one otherwise;
     * lookup errors, or a null closeIcon, are only logged.
     */
    public final void configLandscapeCloseIcon() {
        try {
            int whiteIcon = ResourceUtils.getDrawableId("com_tencent_ysdk_icon_floating_window_close_hori_white");
            int icon = MenuConfig.getInstance().isClickable()
                    ? ResourceUtils.getDrawableId("com_tencent_ysdk_icon_floating_window_close_hori_black") : whiteIcon;
            this.closeIcon.setImageResource(icon);
        } catch (Exception e) {
            Logger2.logError("YSDK FloatMenuView", "configLandscapeFloatingWindowCloseView e= " + e.getMessage());
        }

    }
    /**
     * Same choice as the landscape variant, using the vertical drawables.
     */
    public final void configPortraitCloseIcon() {
        try {
            int whiteIcon = ResourceUtils.getDrawableId("com_tencent_ysdk_icon_floating_window_close_ver_white");
            int icon = MenuConfig.getInstance().isClickable()
                    ? ResourceUtils.getDrawableId("com_tencent_ysdk_icon_floating_window_close_ver_black") : whiteIcon;
            this.closeIcon.setImageResource(icon);
        } catch (Exception e) {
            Logger2.logError("YSDK FloatMenuView", "configPortraitFloatingWindowCloseView e= " + e.getMessage());
        }

    }

    /**
     * Landscape returns at once, so the web view keeps its layout height and closeButton stays
     * null there.
     */
    public final void adjustLayout(Activity activity, boolean isLandscape) {
        if (isLandscape) {
            return;
        }
        // 竖屏显示空间的 70%，注意，不是全部显示空间
        int webHeight = (int) (DisplayUtils.getScreenHeight(activity) * 0.7)
                - this.sidebar.getLayoutParams().height;
        if (webHeight > 0) {
            // 修正 webView 的高度
            ViewGroup.LayoutParams layoutParams = this.webView.getLayoutParams();
            layoutParams.height = webHeight;
            this.webView.setLayoutParams(layoutParams);
        }
        if (null != webView) {
            webView.h();
        }
        this.closeButton = (Button) this.findViewById(ResourceUtils.getViewId("com_tencent_ysdk_float_window_close_button"));
        this.closeButton.setVisibility(View.VISIBLE);
        this.closeButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // The button is dimmed to 0.6 on press, and closeWindow() sets it back to
                        // 1.
                        FloatMenuView.this.closeButton.setAlpha(0.6F);
                        FloatMenuView.this.closeWindow("1");
                    }
                });
    }

    /**
     * Colours the sidebar, the spacer, the nickname text and the view returned by webView.b();
     * loadBackground(), which show() calls next, can then replace the sidebar background image.
     */
    public final void applyTheme(boolean dark) {
        if (dark) { // 夜间模式
            this.sidebar.setBackgroundColor(darkBgColor);
            this.spacerView.setBackgroundColor(darkBgColor);
            this.sidebarBackground.setBackgroundResource(
                    ResourceUtils.getDrawableId("com_tencent_ysdk_float_window_background_gradient_black"));
            this.nickNameView.setTextColor(lightTextColor);
            this.webView.b().setBackgroundColor(darkBgColor);
        } else {
            this.sidebar.setBackgroundColor(lightBgColor);
            this.spacerView.setBackgroundColor(lightBgColor);
            this.sidebarBackground.setBackgroundResource(
                    ResourceUtils.getDrawableId("com_tencent_ysdk_floating_window_menu_bg"));
            this.nickNameView.setTextColor(darkTextColor);
            this.webView.b().setBackgroundColor(lightBgColor);
        }

    }

    /**
     * Each view is looked up by resource name through ResourceUtils, so a layout without that id
     * leaves the field null.
     */
    public final void inflateLayout(Context context) {
        if (landscape) {
            LayoutInflater.from(context).inflate(
                    ResourceUtils.getLayoutId("com_tencent_ysdk_icon_float_menu_view_landscape"), this);
        } else {
            LayoutInflater.from(context).inflate(
                    ResourceUtils.getLayoutId("com_tencent_ysdk_icon_float_menu_view_portrait"), this);
        }
        this.windowLayout = (RelativeLayout) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_icon_floatwindow"));
        this.headIcon = (RoundCornerImageView) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_icon_xiaoxi_icon"));
        this.nickNameView = (TextView) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_float_window_nick_name"));
        this.sidebar = (RelativeLayout) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_icon_sidebar"));
        this.sidebarBackground = (RelativeLayout) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_float_window_sidebar_background"));
        this.webView = (FloatWindowWebView) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_icon_web_browser_view"));
        this.closeIcon = (ImageView) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_floating_window_close"));
        // Must come after closeIcon is looked up; initWebBrowser() likewise needs the web view
        // looked up above.
        configCloseIcon(); // 按横竖屏设置关闭图标
        initWebBrowser(this.webView);

        this.backgroundImage = (ImageView) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_float_window_bafu_image"));
        this.emptyArea = (LinearLayout) this.findViewById(
                ResourceUtils.getViewId("com_tencent_ysdk_float_window_empty_area"));
        // The spacer starts hidden with zero width and full height, and index 0 puts it behind the
        // inflated content.
        this.spacerView = new View(this.context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT);
        this.spacerView.setLayoutParams(layoutParams);
        this.spacerView.setVisibility(View.GONE);
        this.addView(this.spacerView, 0);
    }


    /**
     * Sends nothing when no tab is current, for example after resetState(). Example: a tab shown
     * at 10000 ms and reported at 25500 ms sends showDuration "15500", along with the first tab's
     * title and the current URL.
     */
    public final void reportTabDuration() {
        if (!android.text.TextUtils.isEmpty(this.currentIconName)) {
            final HashMap params = new HashMap();
            params.put("iconName", currentIconName);
            params.put("showDuration", String.valueOf(System.currentTimeMillis() - tabShowStartTime));
            String firstIconName = iconList != null && iconList.size() > 0 ? ((MenuItem) iconList.get(0)).getTitle() : "";
            params.put("firstIconName", firstIconName);
            params.put("needShowFirstIcon", String.valueOf(needShowFirstIcon));
            params.put("loadH5", currentUrl);

            ReportHelper.reportEvent("YSDK_Icon_FLOAT_TAB_DURATION", 0, "tabShowDuration", params);
        }
    }

    /**
     * 上报当前 tab 的展示时长并重置状态
     */
    public void resetState() {
        // 上报当前 tab 的数据
        reportTabDuration();
        // 重置状态
        this.currentIconName = "";
        // Zeroed together with the name, so the next duration is only measured after a tab click
        // sets both again.
        this.tabShowStartTime = 0;
    }

    /**
     * 释放悬浮窗资源
     */
    public void release() {
        // The listener is cleared before the controller is dropped so that later page events do
        // not call back into this view; afterwards loadUrl() returns null.
        if (webBrowserController != null) {
            webBrowserController.a((com.tencent.ysdk.shell.framework.web.browser.e.b)null);
            webBrowserController = null;
        }
        if (webView != null) {
            webView.k();
            webView = null;
        }
        // Clearing firstTabShown and iconList also stops a pending preload handler, which checks
        // both before loading.
        initialized = false;
        firstTabShown = false;
        iconList = null;
    }

    /**
     * The image view gets the URL from getTipText(). A getLinkUrl() value is fetched as a bitmap
     * on a worker thread and applied on the UI thread through post(); only when it is empty is
     * getIconUrl() parsed as a colour. Bad colour strings throw inside the try and are passed to
     * EventReporter.
     */
    public final void loadBackground() {
        try {
            String imageUrl = MenuConfig.getInstance().getTipText();
            DisplayUtils.loadImage(this.backgroundImage, imageUrl);
            final String jumpUrl = MenuConfig.getInstance().getLinkUrl();
            String backGroundColor = MenuConfig.getInstance().getIconUrl();
            if (!TextUtils.isEmpty(jumpUrl)) {
                ThreadManager.getInstance().submitTask(new Runnable() {
                    public void run() {
                        DisplayUtils.loadBitmap(jumpUrl, new DisplayUtils.ImageLoadCallback() {
                            public void onSuccess(final Bitmap bitmap) {
                                FloatMenuView.this.sidebarBackground.post(new Runnable() {
                                    public void run() {
                                        FloatMenuView.this.sidebarBackground.setBackgroundDrawable(
                                                new BitmapDrawable(d.k().m().getResources(), bitmap));
                                    }
                                });
                            }
                            // A failed download leaves the sidebar background that applyTheme()
                            // set.
                            public void onFailure() {
                            }
                        });
                    }
                });
            } else if (!TextUtils.isEmpty(backGroundColor)) {
                this.sidebarBackground.setBackgroundColor(Color.parseColor(backGroundColor));
            }
        } catch (Exception e) {
            EventReporter.reportError((Map<String, Object>) null, e);
        }
    }




    /**
     * Does nothing when the selection did not change. When tabIndex is negative the new tab is
     * still styled as selected, but there is no old tab to restyle.
     */
    public final void refreshSelection(MenuItemView view, int selectedIndex, int tabIndex) {
        if (selectedIndex != tabIndex) {
            if (iconList != null && sidebarItems != null) {
                // 新选中项设为选中样式，原选中项恢复为未选中样式
                ((MenuItem) iconList.get(selectedIndex)).bindView(view, true, darkMode);
                if (tabIndex < 0) return;
                ((MenuItem) iconList.get(tabIndex)).bindView((MenuItemView) sidebarItems.get(tabIndex), false, darkMode);
            }
        }
    }


    /**
     * The unit 1000 gives pixels per second; negative values mean leftward motion. The tracker
     * must already exist, which trackVelocity() ensures within the same onTouch() call.
     */
    public final int computeXVelocity() {
        this.velocityTracker.computeCurrentVelocity(1000);
        return (int) this.velocityTracker.getXVelocity();
    }


    /**
     * Every event of the gesture, including the first ACTION_DOWN, is fed in before the velocity
     * is read.
     */
    public final void trackVelocity(MotionEvent event) {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }

        this.velocityTracker.addMovement(event);
    }

    /**
     * Nulling the field after recycle() makes the next gesture obtain a fresh tracker.
     */
    public final void recycleVelocityTracker() {
        this.velocityTracker.recycle();
        this.velocityTracker = null;
    }


    /***
     * 隐藏横滑动画
     */
    public final void hideSidebar(final boolean showIcon) {
        // 按当前用户对应的位置是否在屏幕左半边决定滑出方向
        boolean slideToLeft = OpenIdHelper.getLocationX(UserApi.getInstance().getLoginRecord().open_id)
                < DisplayUtils.getScreenWidth(this.context) / 2;
        // The tab items stop taking clicks for the animation; nothing in this method turns them
        // back on.
        for (int i = 0; i < this.iconContainer.getChildCount(); i++) {
            this.iconContainer.getChildAt(i).setClickable(false);
        }
        // Moves the window by its own full width, left (-1.0) or right (+1.0), with no vertical
        // movement. Example: a location x of 200 on a 1080 px wide screen is below 540, so the
        // panel slides left.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, slideToLeft ? -1.0F : 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(400L);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(
                new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation endedAnimation) {
                        // The float window is hidden only when the 400 ms animation ends, and
                        // showIcon decides whether the icon window comes back.
                        IconWindowManager.getInstance().hideFloatWindow();
                        FloatMenuView.this.animating = false;
                        if (showIcon) {
                            IconWindowManager.getInstance().showIconWindow(null);
                        }

                    }
                    public void onAnimationRepeat(Animation repeatedAnimation) {
                    }
                    public void onAnimationStart(Animation startedAnimation) {
                        FloatMenuView.this.animating = true;
                    }
                });
        this.windowLayout.startAnimation(animation);
    }

    /**
     * 滑入侧边栏
     */
    public void slideSidebar(boolean horizontal) {

        // Horizontal slides in from one full width to the left; otherwise it rises from one full
        // height below. The URL loads when the animation starts, so the page loads while the 300
        // ms slide runs.
        TranslateAnimation animation;
        if (horizontal) {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        } else {
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        }

        animation.setDuration(300L);//设置动画持续时间
        animation.setRepeatCount(0);//设置重复次数
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {
                loadUrl(currentUrl);
            }
        });
        this.windowLayout.startAnimation(animation);

    }
}
