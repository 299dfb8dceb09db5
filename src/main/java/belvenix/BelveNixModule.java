/*
 * Runs the immersive icon feature, and only when the YSDK_IMMERSIVE_ICON_SWITCH config is on. In
 * that case init2 builds two handlers and registers a login listener. A successful login calls
 * requestFeatureList, which posts message 1 so requestAccessToken sends a FeatureListRequest whose
 * callback stores iconList on response code 0. Icon actions go through performIconAction, which
 * posts message 2 carrying tag and extra. performIconActionInUi then finds the item by outer tag,
 * opens its URL and updates its red point. An action that arrives before iconList is loaded is
 * parked in pendingTag and pendingExtra and replayed by the callback.
 */
package belvenix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.immersiveicon.OnStateChangeListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import app.icon.RedPointManager;
import app.log.Logger;
import app.login.UserApi;
import app.module.Module;
import iconapi.BelveNixInterface;
import iconrequest.FeatureListRequest;
import iconrequest.FeatureListResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BelveNixModule extends Module implements BelveNixInterface {

    /**
     * Stays null unless init2 ran with the switch on, and performIconAction uses that null to
     * treat the module as closed.
     */
    public Handler actionHandler = null;
    public Handler loadHandler = null;
    public String version = "";
    /**
     * Null until a response with code 0 arrives, and findIconItem, regOnStateChangeListener and
     * performIconActionInUi all treat null as not loaded yet.
     */
    public List<IconItem> iconList;
    /**
     * Holds only the latest action requested before the list loaded, because a second early
     * request overwrites both this and pendingExtra.
     */
    public String pendingTag = null;
    public HashMap pendingExtra;

    public OnStateChangeListener stateListener;

    /**
     * Carries tag and extra in the Bundle under the same keys performIconAction writes, and
     * ignores every message code other than 2.
     */
    public class ActionHandler extends Handler {
        public ActionHandler(Looper myLooper) {
            super(myLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (2 == msg.what) {
                Bundle bundle = msg.getData();
                String tag = (String) bundle.get("KEY_ICON_SHOW_PERFORM_FEATURE_TAG");
                HashMap extra = (HashMap) bundle.get("KEY_ICON_SHOW_PERFORM_FEATURE_EXTRADATA");
                performIconActionInUi(tag, extra);
            }
        }
    }

    /**
     * Runs requestAccessToken on the looper passed in init2, so the caller of requestFeatureList
     * only posts a message and returns.
     */
    public class LoadHandler extends Handler {
        public LoadHandler(Looper myLooper) {
            super(myLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                requestAccessToken();
            }
        }
    }

    public BelveNixModule() {
        name = "belveNix";
    }

    @Override
    public String getVersion() {
        return getIconVersion();
    }

    @Override
    public void init2() {
        super.init2();
        // The switch defaults to false, so without the config entry no handlers or login listener
        // exist and version stays empty.
        if (a_2.a("YSDK_IMMERSIVE_ICON_SWITCH", false)) {
            version = a_2.a("YSDK_IMMERSIVE_ICON_VERSION", "YSDK_1");
            Looper mainLooper = d.k().a(0);
            actionHandler = new ActionHandler(mainLooper);

            Looper workLooper = d.k().a(1);
            loadHandler = new LoadHandler(workLooper);

            UserApi.addInnerListener(new LoginNotifyListener());

        } else {
            Logger.warn("YSDK IMMERSIVE ICON", "BelveNix is closed");
        }
    }

    public String getIconVersion() {
        // Returns an empty string whenever the switch is off, even if version was set by an
        // earlier init2.
        if (a_2.a("YSDK_IMMERSIVE_ICON_SWITCH", false)) {
            Logger.info("YSDK IMMERSIVE ICON", "getIconVersion");
            return version;
        }
        Logger.warning("getFeatureListFromServer icon module is closed");
        return "";
    }

    public void requestFeatureList() {
        if (a_2.a("YSDK_IMMERSIVE_ICON_SWITCH", false)) {
            Logger.info("YSDK IMMERSIVE ICON", "get Feature List From Server");
            // Assumes init2 already created loadHandler, which is true whenever the switch was on
            // at init time.
            loadHandler.sendEmptyMessage(1);
        } else {
            Logger.warning("getFeatureListFromServer icon module is closed");
        }
    }

    @Override
    public void regOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
        if (iconList == null) {
            return;
        }
        Iterator it = iconList.iterator();
        while (it.hasNext()) {
            IconItem iconItem = (IconItem) it.next();

            if (iconItem.isRed()) {
                boolean red = RedPointManager.needShowRedPoint(iconItem.getIconId(),
                        iconItem.getName());
                notifyStateChange(iconItem.getIconId(), red);
            }

        }

    }

    public void performIconActionInUi(String tag, HashMap extra) {
        // An empty tag is only logged, and a null tag then makes findIconItem return null. An
        // unmatched tag is dropped once the list is loaded but parked while it is still null.
        Logger.debug("performBelveNixActionInUIThread tag " + tag);
        if (TextUtils.isEmpty(tag)) {
            Logger.debug("performBelveNixActionInUIThread tag is Null");
        }
        IconItem iconItem = findIconItem(tag);
        if (iconItem != null) {
            // Hands the matched item's URL and the caller's extra map to the framework call along
            // with the value 32.
            com.tencent.ysdk.shell.framework.o.c.a_2.a(d.k().e(), iconItem.getUrl(), extra, 32);
            if (iconItem.isRed()) {
                // Only items flagged red are reported to RedPointManager, and non-red items skip
                // red point tracking entirely.
                RedPointManager.updateRedPoint(iconItem.getIconId(), iconItem.getName());
            }
        } else if (iconList == null) {
            // The list is not loaded yet; the action is replayed once it arrives
            pendingTag = tag;
            pendingExtra = extra;
        }
    }

    @Override
    public void performIconAction(String tag, HashMap extra) {
        Logger.debug("performBelveNixAction tag " + tag);
        if (actionHandler == null) {
            Logger.warning("performBelveNixAction icon module is closed");
            return;
        }
        Message m = actionHandler.obtainMessage();
        m.what = 2;
        Bundle data = new Bundle();
        data.putSerializable("KEY_ICON_SHOW_PERFORM_FEATURE_EXTRADATA",
                extra);
        data.putSerializable("KEY_ICON_SHOW_PERFORM_FEATURE_TAG", tag);
        m.setData(data);
        actionHandler.sendMessage(m);
    }

    @Override
    public void performAction(String tag) {
        Logger.debug("performBelveNixAction tag " + tag);
        performIconAction(tag, null);
    }

    /**
     * The framework calls a(Object) with the response, which is cast straight to
     * FeatureListResponse.
     */
    public class FeatureListCallback implements h {
        public FeatureListCallback() {
        }

        @Override
        public void a(Object response) {
            onFeatureListResponse((FeatureListResponse) response);
        }

        public void onFeatureListResponse(FeatureListResponse response) {
            Logger.debug(response.toString());
            // Any code other than 0 leaves the previous iconList untouched, so it may stay null
            // and parked actions keep waiting.
            if (response.a == 0) {
                iconList = response.iconList;
                if (pendingTag != null) {
                    // The replay is posted through the action handler and runs later, so clearing
                    // the pending fields right after posting does not lose it.
                    performIconAction(pendingTag, pendingExtra);
                    pendingTag = null;
                    pendingExtra = null;
                }
            } else {
                Logger.warning("load icon get bad response, don't show icon");
            }
        }
    }

    /**
     * Scans in list order and returns the first item whose outer tag equals tag. For tag "x" with
     * items tagged "y", "x", "x", the second item is returned. It returns null if the list is
     * unloaded, the tag is null, or nothing matches.
     */
    public final IconItem findIconItem(String tag) {
        IconItem target = null;
        if (iconList == null || tag == null) {
            Logger.error("performBelveNixModule not init or param error");
            return target;
        }

        for (IconItem item : iconList) {
            if (tag.equals(item.getOuterTag())) {
                target = item;
                Logger.debug("performBelveNixAction tag " + tag + " find ,URL is " + target.getUrl());
                break;
            }
        }

        if (null == target) {
            Logger.error("performBelveNixAction tag " + tag + " not find");
        }
        return target;
    }

    /**
     * A new callback is built for each request. The login record's platform decides the token:
     * platform 7 sends the pay token, and any other value sends the access token.
     */
    public final void requestAccessToken() {
        FeatureListCallback callback = new FeatureListCallback();
        UserLoginRet loginRecord = UserApi.getInstance().getLoginRecord();
        String token;
        if (7 == loginRecord.platform) {
            token = loginRecord.getPayToken();
        } else {
            token = loginRecord.getAccessToken();
        }

        FeatureListRequest request = new FeatureListRequest(ePlatform.getEnum(loginRecord.platform),
                loginRecord.open_id, token, callback);
        k.a().a(request);
    }

    @Override
    public void notifyStateChange(String innerTag, boolean isShow) {
        if (stateListener != null) {
            try {
                String outterTag = null;
                for (final IconItem item : iconList) {
                    if (!TextUtils.isEmpty(item.getIconId())
                            && item.getIconId().equals(innerTag)) {
                        outterTag = item.getOuterTag();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(outterTag)) {
                    stateListener.onStateChange(outterTag, isShow);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Fetches the list only when ret and flag are both 0 and the login type is 0 or 1. Other
     * successful types do nothing, and a null result is ignored without logging.
     */
    public class LoginNotifyListener implements app.login.LoginNotifyListener {

        @Override
        public void OnLoginNotify(UserLoginRet loginRet) {
            if (loginRet != null) {
                if (loginRet.ret == 0 && loginRet.flag == 0) {
                    if (loginRet.getLoginType() == 0 || 1 == loginRet.getLoginType()) {
                        requestFeatureList();
                    }
                } else {
                    Logger.error("Immersive IconModule login Fail");
                }
            }
        }
    }
}
