/*
 * Shows a draggable floating icon, a slide-out menu panel and a bottom removal zone as overlay
 * windows, all added through the platform WindowManager. A lazily created singleton owns the three
 * views and one shared LayoutParams object for the icon. initIconView wires the icon to its
 * position and animation helpers once, and the show methods attach views only when MenuConfig
 * allows it. Touch callbacks move the icon on each drag event and show the removal zone. On
 * release they either keep the icon at the drop point or, when it is dropped on the zone, hide it
 * and go through attachIconView. closeAllViews detaches everything and clears the singleton.
 */
package app.icon;

import floatmenu.item.RemoveZoneView;
import floatmenu.item.FloatMenuView;
import floatmenu.icon.permission.PermissionDialog;
import floatmenu.icon.msg.MsgIconView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.shell.framework.d;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ui.floatwin.FloatWindowAnimator;
import ui.floatwin.SlideAnimationPlayer;
import app.bubble.BiddingRankAdapter;
import app.bubble.EdgeListener;
import app.bubble.FloatIcon;
import app.bubble.PositionCallback;
import app.bubble.IconBubbleAnimator;
import app.bubble.OpenIdHelper;
import app.bubble.PositionCallbackFactory;
import app.menu.MenuConfig;
import app.menu.MenuItem;
import app.util2.DialogUtils;
import app.edge.EdgeCalculator;
import app.log3.Logger2;
import thread.ThreadManager;
import app.login.UserApi;
import display.DisplayUtils;
import app.stat.EventReporter;
import app.stat.ReportChannel;
import app.stat.PageType;
import app.device.id.DeviceInfo2;

/**
 * 悬浮窗管理类
 */
public class IconWindowManager {

    private static final String TAG = "YSDK MyWindowManager";

    // 悬浮窗 View
    public FloatIcon iconView;
    /**
     * Menu panel and removal zone are built in the constructor. The icon view is built later, in
     * initIconView.
     */
    public FloatMenuView floatMenuWindow;
    public RemoveZoneView sideView;
    public View floatView;

    /**
     * Window params of the icon, created lazily by getIconLayoutParams and mutated in place by
     * placeIcon, applyIconSize and resetIconPosition. initIconView passes this same object to the
     * animators and to windowHelper.
     */
    public LayoutParams layoutParams;

    public WindowManager windowManager;

    public Context context;

    /**
     * Guards initIconView so the wiring runs once. closeAllViews sets it back to false together
     * with nulling iconView.
     */
    public boolean initialized = false;

    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built manager
     * to another thread.
     */
    public static volatile IconWindowManager instance = null;

    public EdgeListener iconPresenter;

    public PositionCallback windowHelper;

    /**
     * Icon position captured at press time. It is the "before" value in move reports, the target
     * of resetIconPosition, and where noCloseListener puts the icon back.
     */
    public Point iconPosition = new Point();

    /**
     * Defaults to true on API 28 and above. initIconView can override it from remote config, and
     * setNotchSupport can override it later.
     */
    public static boolean notchSupported = false;

    public ThreadManager taskRunner;

    /**
     * After closeAllViews nulls the instance, the next call builds a fresh manager with new menu
     * and zone views.
     */
    public static IconWindowManager getInstance() {
        if (null == instance) {
            synchronized (IconWindowManager.class) {
                if (null == instance) {
                    instance = new IconWindowManager();
                }
            }
        }
        return instance;
    }

    public IconWindowManager() {
        DisplayUtils.dp2px(d.k().m(), 44.0f);
        // Uses the context from d.k().m() for every view built here. Only the menu panel and the
        // removal zone are created eagerly; the icon waits for initIconView.
        context = d.k().m();
        d.k().e();
        taskRunner = ThreadManager.getInstance();

        floatMenuWindow = new FloatMenuView(context);
        sideView = new RemoveZoneView(context);
        notchSupported = Build.VERSION.SDK_INT >= 28;
    }

    /**
     * Given to PositionCallbackFactory in initIconView, so these methods receive the icon's touch
     * events.
     */
    public PositionCallback.Listener windowCallback = new PositionCallback.Listener() {
        @Override
        public void onDragEnd(int eventX, int eventY, int viewHeight) {
            if (iconView == null) {
                return;
            }
            iconView.cancelFade();
            iconView.cancelAnimations();
            // The icon was released over the removal zone, so it is hidden and attachIconView
            // decides what happens next. Otherwise the icon stays at the release point, moveIcon
            // does not persist it, and the third argument goes to setEdge.
            if (sideView.overlapsView(iconView.getView())) {
                hideIconWindow();
                attachIconView();
            } else {
                moveIcon(eventX, eventY);
                iconView.setEdge(viewHeight);
                iconView.sendEdgeMessage(false, iconView);
            }
            // The move is reported in both branches, and the removal zone is detached only after
            // that decision has used its overlap test.
            sendIconMoveEvent();
            setViewAttached(sideView, false);
        }

        /**
         * move function
         * @param eventX
         * @param eventY
         */
        @Override
        public void onDrag(int eventX, int eventY) {
            if (iconView != null) {
                iconView.fadeIn();
            }
            // moveIcon does nothing while the icon is missing or not VISIBLE. moveSideViewTo
            // attaches the zone and highlights it while the icon overlaps it.
            moveIcon(eventX, eventY);
            moveSideViewTo(eventX, eventY);
        }

        @Override
        public void onPress() {
            if (iconView != null) {
                // Snapshot before the drag starts, so buildMoveParams can compare the old and new
                // positions.
                LayoutParams params = getIconLayoutParams();
                iconPosition.x = params.x;
                iconPosition.y = params.y;
            }
        }

        @Override
        public void onClick(View source) {
            Logger2.info(TAG, "onClick");
            // Clicks that arrive while the source view is still animating are ignored.
            if (source.getAnimation() != null && source.getAnimation().hasStarted()) {
                return;
            }
            if (iconView != null) {
                iconPresenter.onViewAttached(iconView.getView());
            }
            // Resizes the icon window if needed, starts its fade, and then opens the menu panel.
            applyIconSize();
            iconView.requestFadeOut();
            showFloatWindow();
            // 点击上报
            if (iconView != null) {
                Map<String, String> param = new HashMap<String,String>();
                param.put("icon_source", String.valueOf(MenuConfig.getInstance().getMinVersion()));
                ReportHelper.reportWithPolicy("YSDK_Icon_CLICK_ICON", 0, "onClick", param, ReportChannel.Click, "icon");
            }
        }

        @Override
        public void onCancel() {
            if (iconView != null) {
                iconView.cancelAnimations();
            }
            setViewAttached(sideView, false);
        }
    };

    // 权限弹窗的回调监听
    public BiddingRankAdapter noCloseListener = new BiddingRankAdapter() {
        @Override
        public void b() {
            hideIconWindow();
            if (iconView != null) {
                iconView.getView().setVisibility(View.GONE);
            }
        }

        @Override
        public void a() {
            Logger2.info(TAG, "onNoCloseClick");
            if (iconView == null) {
                return;
            }
            iconView.notifyLater();
            iconView.cancelAnimations();
            // Visibility must be restored before placeIcon, because placeIcon returns early unless
            // the view is VISIBLE.
            iconView.getView().setVisibility(View.VISIBLE);
            // update=true, so the restored position is also saved for the current open_id.
            placeIcon(iconPosition.x, iconPosition.y, true, false);
            iconView.sendEdgeMessage(false, iconView);
        }
    };

    /**
     * Runs once until closeAllViews resets the flag. Every public entry point calls it, so they
     * can be invoked in any order.
     */
    public final void initIconView() {
        if (initialized) {
            return;
        }
        windowHelper = PositionCallbackFactory.create(d.k(), windowCallback);
        String fromConfig = com.tencent.ysdk.shell.framework.g.a_2.a("YSDK_ICON_NOTCH_SUPPORT_STATUS", "0");
        // Remote config "1" forces notch support on and "2" forces it off. Any other value,
        // including the default "0", keeps the current setting.
        if ("1".equals(fromConfig)) {
            notchSupported = true;
        } else if ("2".equals(fromConfig)) {
            notchSupported = false;
        }
        windowHelper.setNotchSupported(notchSupported);
        // iconView must be assigned before the first getIconLayoutParams call, because that call
        // reads the icon's width and height.
        iconView = new MsgIconView(context, windowHelper);
        // The icon starts partly transparent.
        iconView.getView().setAlpha(0.35f);
        if (iconView instanceof MsgIconView) {
            IconBubbleAnimator bubbleAnimator = new IconBubbleAnimator(getIconLayoutParams());
            ((MsgIconView) iconView).setBubbleAnimator(bubbleAnimator);
        }
        iconPresenter = new FloatWindowAnimator(windowHelper, getIconLayoutParams(), getWindowManager());
        SlideAnimationPlayer slidePlayer = new SlideAnimationPlayer(getIconLayoutParams(), getWindowManager(), windowHelper);
        iconView.setListener(slidePlayer);
        iconView.setEdgeListener(iconPresenter);
        windowHelper.setLayoutParams(getIconLayoutParams());
        initialized = true;
    }

    public final boolean applyIconSize() {
        boolean changed = false;
        // Only when getOffset is nonzero is the window resized. Both the window params and the
        // view's own params get the icon size, so they stay in step. updateViewLayout expects the
        // view to be attached already.
        if (iconView.getOffset() != 0) {
            LayoutParams params = getIconLayoutParams();
            params.width = iconView.getIconWidth();
            params.height = iconView.getIconHeight();

            ViewGroup.LayoutParams viewlp = iconView.getView().getLayoutParams();
            viewlp.width = iconView.getIconWidth();
            viewlp.height = iconView.getIconHeight();
            iconView.getView().setLayoutParams(viewlp);
            getWindowManager().updateViewLayout(iconView.getView(), params);
            changed = true;
        }
        return changed;
    }

    public final LayoutParams getIconLayoutParams() {
        // Cached after the first call, so the stored location is read only once for each manager.
        if (layoutParams != null) {
            return layoutParams;
        }
        layoutParams = createLayoutParams();
        layoutParams.width = iconView.getIconWidth();
        layoutParams.height = iconView.getIconHeight();
        int locationXFromStorage = OpenIdHelper.getLocationX(UserApi.getInstance().getLoginRecord().open_id);
        int locationYFromStorage = OpenIdHelper.getLocationY(UserApi.getInstance().getLoginRecord().open_id);
        // A stored y of zero or less means no usable saved position, so the icon starts 92 dp from
        // the top. A stored x of 0 is taken as it is.
        if (locationYFromStorage <= 0) {
            locationYFromStorage = DisplayUtils.dp2px(d.k().m(), 92.0f);
        }
        Point point = new Point(locationXFromStorage, locationYFromStorage);
        layoutParams.x = point.x;
        layoutParams.y = point.y;
        Logger2.info(TAG, "init x : " + point.x + " , y : " + point.y +  " , locationXFromStorage : " + locationXFromStorage + " , locationYFromStorage : " + locationYFromStorage);
        // FLAG_LAYOUT_NO_LIMITS lets the icon window extend past the screen edge, which the
        // half-hidden start position needs. The other two flags let touches outside the icon reach
        // the app.
        layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        return layoutParams;
    }

    public final Map buildMoveParams() {
        Map<String, String> params = new HashMap<String, String>();
        // Positions are written as "{x,y}". For example, a press at 40,300 and a release at
        // 900,310 give "{40,300}" and "{900,310}".
        params.put("iconPrePosition", "{" + iconPosition.x + "," + iconPosition.y + "}");
        WindowManager.LayoutParams layoutParams = getIconLayoutParams();
        params.put("iconAftPosition", "{" + layoutParams.x + "," + layoutParams.y + "}");
        params.put("icon_source", String.valueOf(MenuConfig.getInstance().getMinVersion()));
        return params;
    }

    public final void adjustViewPoint(View source, Point pt) {
        // Does nothing until initIconView has created windowHelper.
        if (windowHelper != null) {
            windowHelper.snapToNotch(source, pt);
        }
    }

    /**
     *  初始化图标的位置矫正 直接吸边
     * @param location
     */
    public final void correctInitLocation(Point location) {
        // Each case first puts the icon flush against its edge and lets windowHelper adjust for a
        // notch. It then moves the icon half its size outward, so half of it hangs off screen.
        // Example: screen width 1080, icon width 120, no inset: x becomes 960, then 1020. The
        // compound assignment truncates back to int, so a 121-px icon on the left edge gives 0 -
        // 60.5, which is stored as -60.
        int screenWidth = DisplayUtils.getScreenWidth(d.k().b());
        int screenHeight =  DisplayUtils.getScreenHeight(d.k().b());
        int rightInset = DisplayUtils.getRightInset(d.k().b());
        int edge = iconView.getEdge();
        Logger2.info(TAG, "iconViewLocationInitCorrect edge = " + edge);
        // Edge codes: 1 is right, 2 is top, 3 is bottom, and any other value means left. Only the
        // coordinate across that edge changes.
        switch (edge) {
            case 1: // 右边缘
                location.x = screenWidth - iconView.getIconWidth() - rightInset;
                adjustViewPoint(iconView.getView(), location);
                location.x += iconView.getIconWidth() / 2.0f;
                break;
            case 2: // 上边缘
                location.y = 0;
                adjustViewPoint(iconView.getView(), location);
                location.y -= iconView.getIconHeight() / 2.0f;
                break;
            case 3: // 下边缘
                location.y = screenHeight - iconView.getIconHeight();
                adjustViewPoint(iconView.getView(), location);
                location.y += iconView.getIconHeight() / 2.0f;
                break;
            default:
                location.x = 0;
                adjustViewPoint(iconView.getView(), location);
                location.x -= iconView.getIconWidth() / 2.0f;
                break;
        }
        Logger2.info(TAG, "iconViewLocationInitCorrect location = " +  location.toString());
    }

    /**
     * 显示悬浮窗
     * @param iconUrl
     */
    public synchronized void showIconWindow(String iconUrl) {
        Logger2.info(TAG, "showIconWindow");
        // Once the icon is in the window, every later call takes this path and ignores iconUrl.
        if (iconView != null && iconView.getView().getParent() != null) {
            iconView.notifyLater();
            return;
        }
        // Views are initialised before the config checks, so they exist even when display is
        // refused.
        initIconView();
        if (!MenuConfig.getInstance().isEnabled()) {
            Logger2.info(TAG, "icon can't be showed by config ");
            return;
        }
        if (!MenuConfig.getInstance().isVisible()) {
            Logger2.info(TAG, "icon can't be showed by sandbox config ");
            return;
        }
        floatMenuWindow.show();

        // 显示侧边栏
        LayoutParams sideLayout = createLayoutParams();
        sideLayout.gravity = Gravity.BOTTOM;
        sideLayout.width = LayoutParams.MATCH_PARENT;
        sideLayout.height = LayoutParams.WRAP_CONTENT;
        sideView.setLayoutParams(sideLayout);
        sideView.touching = true;

        // 设置图标
        LayoutParams params = getIconLayoutParams();
        // The edge is worked out from the saved position, and correctInitLocation then pushes the
        // icon against that edge.
        int locationInEdge = EdgeCalculator.calculateEdge(iconView.getView(), params.x, params.y, DeviceInfo2.getOrientation(context));
        iconView.setEdge(locationInEdge);
        // 初始化一个默认位置
        Point point = new Point(params.x, params.y);
        // 初始化图标的位置矫正 直接吸边
        correctInitLocation(point);
        params.x = point.x;
        params.y = point.y;
        iconView.getView().setLayoutParams(params);
        if (iconView.getView().getParent() != null) {
            getWindowManager().updateViewLayout(iconView.getView(), params);
        } else {
            getWindowManager().addView(iconView.getView(), params);
        }

        // A null or empty URL is skipped, so resetIconPosition can reuse this method without a
        // download.
        loadIconImage(iconUrl);
        boolean hasMsg = MenuConfig.getInstance().hasMatch();
        // The icon's indicator shows only when MenuConfig reports a match.
        iconView.setIconVisible(hasMsg);
        iconView.getView().setVisibility(View.VISIBLE);
        iconView.notifyLater();
        // 上报图标显示
        Map<String,String> param = new HashMap<String,String>();
        param.put("icon_source", String.valueOf(MenuConfig.getInstance().getMinVersion()));
        ReportHelper.reportWithPolicy("YSDK_Icon_SHOW_ICON", 0, "showIconWindow", param, ReportChannel.Show, "icon");
    }

    public final void loadIconImage(final String iconUrl) {
        // The download and decode run as a ThreadManager task. Errors, including a failed decode
        // or network failure, are only logged. The stream is closed in finally even when decoding
        // throws.
        if (TextUtils.isEmpty(iconUrl)) {
            Logger2.warn(TAG, "Icon URL is Empty can`t update");
            return;
        }
        initIconView();
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        taskRunner.submitTask(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(iconUrl).openStream();
                    try {
                        Bitmap bmp = BitmapFactory.decodeStream(in);
                        // iconView is read again when the task runs, because closeAllViews may
                        // have nulled it in the meantime.
                        if (bmp != null && iconView != null) {
                            iconView.setIconBitmap(bmp);
                        }
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    Logger2.error(TAG, e);
                }
            }
        });
    }

    public final void moveIcon(int x, int y) {
        // Drags are never persisted, and focused=false drops FLAG_LAYOUT_NO_LIMITS from the icon's
        // flags.
        placeIcon(x, y, false, false);
    }

    public final void moveSideViewTo(int x, int y) {
        if (sideView == null) {
            return;
        }
        // Attaching is idempotent, so calling this on every drag event adds the zone only once.
        setViewAttached(sideView, true);
        getIconLayoutParams();
        sideView.setFocused(sideView.overlapsView(iconView.getView()));
        setViewAttached(floatView, true);
    }

    /**
     * 显示悬浮菜单
     */
    public void showFloatWindow() {
        Logger2.info(TAG, "showFloatWindow");
        // Unlike showIconWindow, the config is checked before initIconView runs.
        if (!MenuConfig.getInstance().isEnabled()) {
            Logger2.info(TAG, "float menu can't be showed by config ");
            return;
        }
        if (!MenuConfig.getInstance().isVisible()) {
            Logger2.info(TAG, "float menu can't be showed by sandbox config ");
            return;
        }
        initIconView();
        floatMenuWindow.refreshMenu();

        LayoutParams params = createLayoutParams();
        // 屏幕两地间距
        Point viewPoint = new Point(0, 0);
        windowHelper.clampToNotch(floatMenuWindow, viewPoint);
        Logger2.info(TAG, viewPoint.toString());

        floatMenuWindow.adjustSize(params, viewPoint);
        params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        params.flags = LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_TOUCH_MODAL;

        floatMenuWindow.setLayoutParams(params);

        // The slide direction depends on whether the current activity is landscape.
        floatMenuWindow.slideSidebar(canShowOnActivity(d.k().b()));

        long nowTime = System.currentTimeMillis();
        // busy is set before the panel is attached.
        floatMenuWindow.busy = true;
        setViewAttached(floatMenuWindow, true);

        // A random 32-character hex id, which is the 36-character UUID string with its four dashes
        // removed.
        String action = UUID.randomUUID().toString().replace("-", "");
        ReportHelper.ReportParams reportParams = new ReportHelper.ReportParams();
        reportParams.setName("YSDK_Icon_FLOAT_SHOW");
        reportParams.setCode(0);
        reportParams.setLabel("showFloatWindow");
        reportParams.setCallback(PageType.FloatWindow);
        reportParams.setExtra("1");
        reportParams.setAction(action);
        reportParams.setPolicy(ReportChannel.Show);
        reportParams.setTag("floatWindow");

        List<MenuItem> listitems = MenuConfig.getInstance().getItems();
        // The first menu item's title and picture source are attached only when the item list is
        // non-empty.
        if (listitems != null && listitems.size() > 0) {
            MenuItem menuItem = listitems.get(0);
            Map<String, String> params2 = new HashMap<>();
            params2.put("iconName",  menuItem.getTitle());
            params2.put("tab_source", String.valueOf(menuItem.getPicUrlSource()));
            reportParams.setParams(params2);
        }
        ReportHelper.sendReport(reportParams);
    }

    /**
     * 暂时隐藏悬浮菜单，不用删除
     */
    public void hideFloatWindow() {
        Logger2.info(TAG, "hideFloatWindow");
        // Only detaches the panel. The object is kept, so showFloatWindow can add it again.
        if (floatMenuWindow != null) {
            setViewAttached(floatMenuWindow, false);
        }
    }

    /**
     * 关闭全部的悬浮窗
     * 删除整个悬浮窗
     * 与 hideFloatWindow 区分
     */
    public void closeAllViews() {
        Logger2.info(TAG, "closeAllView");
        if (iconView != null) {
            iconView.getView().setVisibility(View.GONE);
            iconView.cancelAnimations();
            // removeView throws when the view is not attached, so each removal swallows the
            // exception and moves on.
            try {
                getWindowManager().removeView(iconView.getView());
            } catch (Exception e) {

            }
            iconView = null;
            initialized = false;
        }
        if (floatMenuWindow != null) {
            floatMenuWindow.setVisibility(View.GONE);
            floatMenuWindow.release();
            try {
                getWindowManager().removeView(floatMenuWindow);
            } catch (Exception e) {
            }
            floatMenuWindow = null;
        }
        if (sideView != null) {
            sideView.setVisibility(View.GONE);
            try {
                getWindowManager().removeView(sideView);
            } catch (Exception e) {
            }
            sideView = null;
        }
        // Clearing the singleton means the next getInstance call starts again from the
        // constructor.
        instance = null;
    }

    /**
     * 隐藏图标
     */
    public void hideIconWindow() {
        Logger2.info(TAG, "hideIconWindow");
        if (iconView != null) {
            // Only starts the fade. The view stays attached to the window manager.
            iconView.requestFadeOut();
        }
        Map<String,String> param = new HashMap<String,String>();
        param.put("icon_source", String.valueOf(MenuConfig.getInstance().getMinVersion()));
        ReportHelper.reportWithPolicy("YSDK_Icon_REMOVE_ICON", 0, "removeGameAssistantAsync", param, ReportChannel.Click, "icon");
    }

    /**
     * 设置view状态
     * @param view
     * @param show
     */
    public void setViewAttached(View view, boolean show) {
        // Idempotent in both directions thanks to the parent check. It attaches with the view's
        // own layout params, so these must be set first, as showIconWindow and showFloatWindow do.
        // Failures are logged rather than thrown.
        if (view == null) {
            return;
        }
        try {
            if (show) {
                if (view.getParent() == null) {
                    getWindowManager().addView(view, view.getLayoutParams());
                }
            } else {
                if (view.getParent() != null) {
                    getWindowManager().removeView(view);
                }
            }
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }

    }

    /**
     * 更新悬浮窗的信息
     * @param iconMsg
     */
    public void updateItem(MsgItem iconMsg) {
        if (iconView instanceof MsgIconView) {
            // The current position is copied to iconPosition before the message changes the icon.
            iconPosition.x = layoutParams.x;
            iconPosition.y = layoutParams.y;
            ((MsgIconView) iconView).updateMsg(iconMsg);
        }
    }

    public WindowManager getWindowManager() {
        if (windowManager == null) {
            // Taken from the activity that d.k().b() returns and cached for the life of this
            // manager.
            windowManager = (WindowManager) d.k().b().getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public void refreshIconState() {
        initIconView();
        if (iconView != null) {
            String tag = RedPointManager.logTag;
            boolean hasMsg = MenuConfig.getInstance().hasMatch();
            // Same indicator rule as in showIconWindow: it is visible only when MenuConfig reports
            // a match.
            iconView.setIconVisible(hasMsg);
        } else {
            String tag = RedPointManager.logTag;
        }
    }

    public void setFloatMenuEnabled(boolean isUnLock) {
        initIconView();
        floatMenuWindow.setWebBrowserVisible(isUnLock);
    }

    public final boolean canShowOnActivity(Activity activity) {
        if (floatMenuWindow.isLandscapeActivity(activity)) {
            return true;
        }
        return false;
    }

    public final void attachIconView() {
        // Without permission, the icon just disappears and no dialog appears. Otherwise the
        // dialog's choice reaches noCloseListener.
        if (!PermissionDialog.isPermitted()) {
            if (iconView != null) {
                iconView.getView().setVisibility(View.GONE);
            }
            return;
        }
        DialogUtils.showSafely(new PermissionDialog(d.k().b(), noCloseListener));
    }

    public final void sendIconMoveEvent() {
        // Sends the pre-drag and post-drag positions from buildMoveParams along with the current
        // timestamp.
        EventReporter.reportWithAccount("YSDK_Icon_Move_Icon", 0, "icon move", buildMoveParams(), System.currentTimeMillis(), true);
    }

    public void resetIconPosition() {
        // Uses the field directly, so getIconLayoutParams must already have run. The window is
        // updated only when the icon is attached.
        layoutParams.x = iconPosition.x;
        layoutParams.y = iconPosition.y;
        if (iconView != null && iconView.getView().getParent() != null) {
            getWindowManager().updateViewLayout(iconView.getView(), layoutParams);
        }
        // With a null URL, an attached icon is just notified. A detached one goes through the full
        // show path without loading an image.
        showIconWindow(null);
    }

    public void setNotchSupport(boolean status) {
        notchSupported = status;
        if (windowHelper != null) {
            windowHelper.setNotchSupported(status);
        }
    }

    /**
     * Ignored while the icon is missing or not VISIBLE. The edge is recomputed from the new
     * position and the current orientation, and update=true saves the position for the current
     * open_id.
     */
    public final void placeIcon(int x, int y, boolean update, boolean focused) {
        if (iconView == null || iconView.getView().getVisibility() != View.VISIBLE) {
            return;
        }
        LayoutParams iconParams = getIconLayoutParams();
        iconParams.x = x;
        iconParams.y = y;
        iconParams.flags = focused
                ? LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_NO_LIMITS
                : LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE;
        int edge = EdgeCalculator.calculateEdge(iconView.getView(), iconParams.x, iconParams.y, DeviceInfo2.getOrientation(context));
        getWindowManager().updateViewLayout(iconView.getView(), iconParams);
        iconView.setEdge(edge);
        if (update) {
            OpenIdHelper.saveLocation(UserApi.getInstance().getLoginRecord().open_id, iconParams.x, iconParams.y);
        }
    }

    public LayoutParams createLayoutParams() {
        // A fresh object on every call, so the icon, menu and zone never share params through this
        // method.
        LayoutParams lp = new LayoutParams(LayoutParams.TYPE_APPLICATION_PANEL);
        // Cutout mode is set only from API 28. SHORT_EDGES lets the window extend into the cutout
        // on the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CutoutHelper.setCutoutMode(lp, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        lp.format = PixelFormat.TRANSLUCENT;
        // TOP|LEFT gravity makes x and y offsets from the top-left corner, which is what the edge
        // and location maths assume.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        return lp;
    }

}
