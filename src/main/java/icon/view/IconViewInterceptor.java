package icon.view;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface IconViewInterceptor {
    /**
     * Implementations here return a shared Rect rewritten on every layout pass.
     */
    Rect getBounds();
    /**
     * 控制展示位置
     * @param target 目标View
     * @param iconPos 控件位置
     * @param isFullScreen 是否全屏
     * @return true代表已拦截被消费掉
     *
     */
    boolean intercept(View target, Point iconPos, boolean isFullScreen);
}
