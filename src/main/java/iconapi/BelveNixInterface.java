package iconapi;

import com.tencent.ysdk.module.immersiveicon.OnStateChangeListener;

import java.util.HashMap;

/**
 * The "belveNix" module's calls: feature icons by outer tag, and their red points.
 */
public interface BelveNixInterface {
    String getVersion();

    void regOnStateChangeListener(OnStateChangeListener listener);

    void performAction(String tag);

    void performIconAction(String tag, HashMap extra);

    void notifyStateChange(String innerTag, boolean isShow);
}
