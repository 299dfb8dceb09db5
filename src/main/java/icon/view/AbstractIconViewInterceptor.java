/*
 * Keeps a floating view's position clear of a screen cutout. intercept fetches the cutout from the
 * subclass's getNotchInfo, checks its inputs, then hands off to layoutByOrientation. That method
 * picks layoutPortrait, which adjusts only x, or layoutLandscape, which adjusts only y. Each of
 * these rewrites the shared bounds rectangle and the caller's Point in place. shouldAdjustLocation
 * chooses between a plain two-sided clamp and the snapping strategies (clampLeft, clampRight or a
 * bottom-only clamp); the base returns false, so only overriding subclasses reach the snapping
 * path.
 */
package icon.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.d;

import app.bubble.FloatIcon;
import app.device.id.DeviceInfo2;
import app.log3.Logger2;
import display.DisplayUtils;
import notch.Notch;
import notch.NotchInfo;

public abstract class AbstractIconViewInterceptor implements IconViewInterceptor {
    /**
     * 宿主
     */
    public d host;
    /**
     * Allowed area, recomputed on each layout pass and returned by getBounds as the same instance;
     * it keeps its old value when intercept returns false or the orientation code is neither 1 nor
     * 2.
     */
    public Rect bounds = new Rect();

    /**
     * 构造方法
     *
     * @param host 宿主
     */
    public AbstractIconViewInterceptor(@NonNull d host) {
        this.host = host;
    }




    @Override
    public Rect getBounds() {
        return bounds;
    }

    /**
     * 获取开槽屏信息
     *
     * @return 开槽屏
     */
    public abstract Notch getNotchInfo();

    /**
     * 判断是否需要调整位置
     *
     * @return 返回true，说明为全面屏需要调整位置，否则刘海屏或其他
     */
    public boolean shouldAdjustLocation() {
        // Base default; while it returns false, both layout methods skip the snapping branch and
        // always clamp the position on both sides.
        return false;
    }

    @Override
    public boolean intercept(View target, Point pos, boolean isFullScreen) {
        // Each early return leaves pos and bounds untouched and reports the call as not consumed;
        // a screen without a cutout is also not consumed.
        Notch INotch = getNotchInfo();
        if (INotch == null) {
            Logger2.log("AbstractIconViewInterceptor", "iNotch null");
            return false;
        }

        NotchInfo info = INotch.getInfo(host.b());
        if (!info.hasNotch()) {
            return false;
        }
        if (target == null) {
            Logger2.log("AbstractIconViewInterceptor", "target null");
            return false;

        }
        if (pos == null) {
            Logger2.log("AbstractIconViewInterceptor", "location null");
            return false;
        }

        // pos is changed in place, so the caller reads the adjusted coordinates from its own Point
        // after this returns true.
        this.layoutByOrientation(target, DeviceInfo2.getOrientation(host.b()), info, pos, isFullScreen);
        return true;


    }
    /**
     * 布局调整
     *
     * @param ori            屏幕方向
     * @param info           刘海屏
     * @param targetLocation 目标控件位置
     */
    public final void layoutByOrientation(View target, int ori, NotchInfo info, Point targetLocation, boolean isFullScreen) {
        Rect rect = info.getNotchRect();
        int width = DisplayUtils.getScreenWidth(host.b());
        int height = DisplayUtils.getScreenHeight(host.b());
        Logger2.log("AbstractIconViewInterceptor", "ori = " + ori);
        // Orientation code 2 adjusts x against the cutout width and code 1 adjusts y against its
        // height; any other code changes nothing, yet intercept still returns true.
        if (ori == 2) {
            this.layoutPortrait(width, height, rect, target, targetLocation, isFullScreen);
        } else if (ori == 1) {
            this.layoutLandscape(width, height, rect, target, targetLocation, isFullScreen);
        }

    }
    /**
     * 按刘海高度调整y轴布局
     *
     * @param rect           刘海屏宽高度
     * @param target         目标View
     * @param targetLocation 目标坐标
     */
    public final void layoutLandscape(int w, int h, Rect rect, View target, Point targetLocation, boolean isFullScreen) {
        // x轴范围为0->屏幕宽度，y轴范围：0->屏幕高度-刘海屏高度
        this.bounds.left = 0;
        this.bounds.top = 0;
        this.bounds.right = w;
        // Usable height excludes the cutout height, e.g. h 1080 with a cutout from top 0 to bottom
        // 80 gives a bottom of 1000.
        this.bounds.bottom = h - (rect.bottom - rect.top);
        if (this.shouldAdjustLocation() && !isFullScreen) {
            // 1. 如果x轴与刘海重叠，则限制y轴范围
            if (isWithinHorizontal(targetLocation, rect, target)) {
                clampY(h, target, targetLocation, rect.bottom - rect.top);
            } else {
                // 2.如果目标view底部在屏幕可视范围内，则不处理即可，否则更改到最下方
                if (targetLocation.y > h - target.getHeight()) {
                    targetLocation.y = h - target.getHeight();
                }
            }
        } else {
            clampY(h, target, targetLocation, rect.bottom - rect.top);
        }
    }

    /**
     * True when the view's horizontal span overlaps the cutout; e.g. cutout left 500, right 700
     * and width 100 overlaps for x from 401 to 699. A FloatIcon uses its icon width instead of the
     * measured width.
     */
    public final boolean isWithinHorizontal(Point targetLocation, Rect rect, View target) {
        int width = target.getMeasuredWidth();
        if (target instanceof FloatIcon) {
            width = ((FloatIcon) target).getIconWidth();
        }
        return targetLocation.x > rect.left - width && targetLocation.x < rect.right;
    }

    /**
     * Pins y between the given offset and h minus the view height; e.g. h 1080, offset 80 and view
     * height 100 turn y 30 into 80 and y 1000 into 980. The top limit is checked first, so a y at
     * or above the offset never gets the bottom limit applied.
     */
    public final void clampY(int h, View target, Point targetLocation, int statusBarHeight) {
        if (targetLocation.y <= statusBarHeight) {
            targetLocation.y = statusBarHeight;
        } else if (targetLocation.y > h - target.getHeight()) {
            targetLocation.y = h - target.getHeight();
        }

    }

    /**
     * 按刘海宽度调整x轴布局
     *
     * @param rect           刘海屏宽高度
     * @param target         目标view
     * @param targetLocation 目标坐标
     */
    public final void layoutPortrait(int w, int h, Rect rect, View target, Point targetLocation, boolean isFullScreen) {
        int width = rect.right - rect.left;
        // x轴范围为0-(屏幕宽度-刘海屏宽度)，y轴范围：0-屏幕高度
        this.bounds.left = 0;
        this.bounds.top = 0;
        this.bounds.right = w - width;
        this.bounds.bottom = h;
        if (this.shouldAdjustLocation() && !isFullScreen) {
            // 刘海在左侧时优先贴右侧，否则优先贴左侧
            if (rect.left == 0) {
                clampRight(w, rect, target, targetLocation, width);
            } else {
                clampLeft(rect, target, targetLocation);
            }
        } else {
            clampX(w, target, targetLocation, width);
        }

    }

    /**
     * Here width is the screen width and w the cutout width, so x stays between w and width minus
     * w minus the view width; e.g. width 2340, w 100 and view width 120 map x 50 to 100 and x 2200
     * to 2120.
     */
    public final void clampX(int width, View target, Point targetLocation, int w) {
        Logger2.log("AbstractIconViewInterceptor", "modifyLocationX width = " + w);
        if (targetLocation.x <= w) { // 左侧
            targetLocation.x = w;
        } else if (targetLocation.x > width - w - target.getWidth()) { // 右侧
            targetLocation.x = width - w - target.getWidth();
        }
    }

    /**
     * 优先贴着左侧，并尝试吸附刘海
     *
     * @param rect           刘海屏宽高
     * @param target         目标View
     * @param targetLocation 目标坐标
     */
    public final void clampLeft(Rect rect, View target, Point targetLocation) {
        if (this.isWithinVertical(targetLocation, rect, target)) {
            // If any part of the view would reach into the cutout, it is moved to end exactly at
            // the cutout's left edge; e.g. rect.left 2240 and view width 120 move x 2200 to 2120.
            if (targetLocation.x > rect.left - target.getWidth()) {
                // 尝试吸附刘海屏
                targetLocation.x = rect.left - target.getWidth();
                return;
            } else if (targetLocation.x > 0) { // 如果x轴坐标大于0，则不需要调整
                return;
            }
        } else if (targetLocation.x > 0) { // 如果x轴坐标大于0，则不需要调整
            return;
        }
        // Reached only when x is 0 or negative.
        targetLocation.x = 0; // 默认左侧

    }

    /**
     * 优先贴着右侧，并尝试吸附刘海
     *
     * @param width          屏幕宽度
     * @param rect           刘海屏宽高
     * @param target         目标view
     * @param targetLocation 目标坐标
     */
    public final void clampRight(int width, Rect rect, View target, Point targetLocation, int w) {
        // Mirror of clampLeft: an x below the cutout width snaps to the cutout's right edge, while
        // an x past the screen's right edge is pulled back to width minus the view width.
        if (this.isWithinVertical(targetLocation, rect, target)) {
            if (targetLocation.x < w) { // 尝试吸附刘海屏
                targetLocation.x = w;
                return;
            } else if (targetLocation.x <= width - target.getWidth()) { // 如果x轴坐标小于屏幕宽度，则不需要调整
                return;
            }
        } else if (targetLocation.x <= width - target.getWidth()) { // 如果x轴坐标小于屏幕宽度-宽度，则不需要调整
            return;
        }
        targetLocation.x = width - target.getWidth(); // 默认右侧
    }

    /**
     * Vertical counterpart of isWithinHorizontal, using the FloatIcon icon height when the view is
     * one.
     */
    public final boolean isWithinVertical(Point targetLocation, Rect rect, View target) {
        int height = target.getMeasuredHeight();
        if (target instanceof FloatIcon) {
            height = ((FloatIcon) target).getIconHeight();
        }
        return targetLocation.y > rect.top - height && targetLocation.y < rect.bottom;
    }
}
