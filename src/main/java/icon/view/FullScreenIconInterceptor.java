/*
 * Cutout-avoiding interceptor that takes its cutout from NotchProvider's full-screen source and
 * turns on the snapping strategies, so outside full-screen mode a view is pushed beside the cutout
 * rather than clamped on both sides.
 */
package icon.view;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.d;

import notch.Notch;
import notch.NotchProvider;

public class FullScreenIconInterceptor extends AbstractIconViewInterceptor {
    /**
     * 构造方法
     *
     * @param host 宿主
     */
    public FullScreenIconInterceptor(@NonNull d host) {
        super(host);
    }


    @Override
    public Notch getNotchInfo() {
        return NotchProvider.getFullScreenNotch();
    }

    @Override
    public boolean shouldAdjustLocation() {
        return true;
    }
}
