/*
 * Cutout-avoiding interceptor that takes its cutout from NotchProvider's status-bar source and
 * keeps the base shouldAdjustLocation, so positions are always clamped on both sides.
 */
package icon.view;

import androidx.annotation.NonNull;

import com.tencent.ysdk.shell.framework.d;

import notch.Notch;
import notch.NotchProvider;

public class StatusBarIconInterceptor extends AbstractIconViewInterceptor {


    /**
     * 构造方法
     *
     * @param host 宿主
     */
    public StatusBarIconInterceptor(@NonNull d host) {
        super(host);
    }

    @Override
    public Notch getNotchInfo() {
        return NotchProvider.getStatusBarNotch();
    }
}
