/*
 * Icon module, named "icon", that fetches the icon menu config after login and shows or removes
 * the floating icon. When the YSDK_ICON_SWITCH check passes, init2 builds two handlers on separate
 * loopers and registers a login listener. A good login posts message 1 to the work handler, and
 * requestAssistant then sends an IconRequest. Its response goes through IconResponseCallback,
 * which fills MenuConfig and posts message 2 to the UI handler to show the icon window. A failed
 * login posts message 3 to remove it. The shared iconShown flag keeps one show per removal, and
 * init2 must run before any call that posts to a handler.
 */
package app.icon;

import app.log3.Logger2;
import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.menu.MenuConfig;
import app.menu.MenuItem;
import app.module.Module;
import app.stat.ReportChannel;
import app.stat.StatCallback;
import app.request.ConfigData;
import app.request.IconRequest;
import app.sdk.IconStateListener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconManager extends Module implements IconStateListener {
    /**
     * Receives the result of the request sent in requestAssistant; the result is cast to
     * ConfigData, so any other type throws ClassCastException.
     */
    public class IconResponseCallback implements h {
        @Override  // com.tencent.ysdk.shell.framework.k.h
        public void a(Object result) {
            handleIconResponse((ConfigData) result);
        }

        public void handleIconResponse(ConfigData response) {
            Logger2.info("YSDK ICON", response.toString());
            // The report is made before MenuConfig is updated, so its is_tab_valid and
            // icon_can_be_showed values come from the config as it stood before this response, and
            // it is sent for bad codes too.
            reportMenuResponse(response);
            if(response.code == 0) {
                MenuConfig.getInstance().setReadyFlag(response.ready);
                MenuConfig.getInstance().setEnabled(response.enabled);
                MenuConfig.getInstance().setLabelText(response.labelText);
                MenuConfig.getInstance().setSortOrder(response.sortOrder);
                MenuConfig.getInstance().setItems(response.items);
                MenuConfig.getInstance().loadFromConfig(response);
                // Runs after loadFromConfig, so an empty item list forces the menu off even if the
                // response said enabled; response.items must be non-null here.
                if(response.items.size() == 0) {
                    MenuConfig.getInstance().setEnabled(false);
                }

                // Repeated good responses show the icon once until removeAssistant clears the
                // flag; the flag is set here as soon as the show is posted, before the UI handler
                // runs it.
                if(!IconManager.this.iconShown) {
                    IconManager.this.postShowAssistant(response.iconId);
                    IconManager.this.onIconShown(1);
                    IconManager.this.iconShown = true;
                }
            }
            else {
                Logger2.info("YSDK ICON", "load icon get bad response, don\'t show icon");
            }
        }
    }

    /**
     * Runs requestAssistant on the looper passed in by init2; messages other than 1 are ignored.
     */
    public class WorkHandler extends Handler {
        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if(message.what == 1) {
                IconManager.this.requestAssistant();
            }
        }
    }

    /**
     * Message 2 shows the icon window with msg.obj as the icon id, 3 removes it, and 1 or any
     * other code does nothing.
     */
    public class UiHandler extends Handler {
        public UiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    break;
                case 2: {
                    IconManager.this.showAssistantAsync(msg.obj);
                    break;
                }
                case 3: {
                    IconManager.this.removeAssistant();
                    break;
                }
            }
        }
    }

    public class LoginListener implements LoginNotifyListener {
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            if(ret != null) {
                // A successful login with flag 0 requests the icon config. Any other non-null
                // result removes the icon, but only if it is shown.
                if(ret.ret == 0 && ret.flag == 0) {
                    IconManager.this.createGameAssistant();
                }
                else if(IconManager.this.iconShown) {
                    IconManager.this.removeGameAssistant();
                }
            }
        }
    }

    // Receives show (2) and remove (3) messages.
    public Handler uiHandler;
    // Receives the config request message (1).
    public Handler workHandler;
    /**
     * Set when a good response first posts a show and cleared by removeAssistant; it also decides
     * whether a failed login posts a removal.
     */
    public boolean iconShown;
    /**
     * Stays empty until init2 fills it with the switch on.
     */
    public String iconVersion;
    public IconManager() {
        super();
        this.uiHandler = null;
        this.workHandler = null;
        this.iconShown = false;
        this.iconVersion = "";
        this.name = "icon";
    }

    /**
     * Does nothing here; it is called with 1 right after a show is posted.
     */
    public void onIconShown(int showType) {

    }
    @Override
    public void notifyStateChange(String iconId, boolean needShowRedPoint) {
        String logTag = RedPointManager.logTag;
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("Icon notifyStateChange need Show RedPoint:").append(needShowRedPoint);
        IconWindowManager.getInstance().refreshIconState();
    }
    @Override
    public String getIconVersion() {
        // With the switch off, callers get an empty string instead of the stored version.
        if(a_2.a("YSDK_ICON_SWITCH", true)) {
            Logger2.info("YSDK ICON", "getIconVersion");
            return this.iconVersion;
        }

        Logger2.warn("createGameAssistant icon module is closed");
        return "";
    }

    @Override
    public void createGameAssistant() {
        if(a_2.a("YSDK_ICON_SWITCH", true)) {
            Logger2.info("YSDK ICON", "createGameAssistant");
            // workHandler is set only by init2 with the switch on, so calling this earlier throws
            // NullPointerException.
            this.workHandler.sendEmptyMessage(1);
        }
        else {
            Logger2.warn("createGameAssistant icon module is closed");
        }
    }

    @Override
    public void removeGameAssistant() {
        if(a_2.a("YSDK_ICON_SWITCH", true)) {
            Logger2.info("YSDK ICON", "removeGameAssistant");
            // Removal is posted as message 3 so closing the views happens on the UI handler's
            // looper.
            this.uiHandler.sendEmptyMessage(3);
        }
        else {
            Logger2.warn("createGameAssistant icon module is closed");
        }
    }

    @Override
    public void showIconBubble(MsgItem bubbleInfo) {
        // Not gated by the switch; the bubble goes straight to the icon window.
        Logger2.info(RedPointManager.logTag, "showIconBubble");

        IconWindowManager.getInstance().updateItem(bubbleInfo);
    }

    @Override  // app.module.Module
    public void init2() {
        super.init2();
        if(a_2.a("YSDK_ICON_SWITCH", true)) {
            this.iconVersion = a_2.a("YSDK_ICON_VERSION", "YSDK_2");
            // Both handlers exist before the login listener is registered, so a login notification
            // always finds them set.
            Looper uiLooper = d.k().a(0);
            this.uiHandler = new UiHandler(uiLooper);
            Looper workLooper = d.k().a(1);
            this.workHandler = new WorkHandler(workLooper);
            UserApi.addInnerListener(new LoginListener());
        }
        else {
            Logger2.debug("YSDK ICON", "icon is closed_init");
        }
    }

    /**
     * The icon id rides in msg.obj and is read back by UiHandler case 2; uiHandler must already
     * exist.
     */
    public final void postShowAssistant(String iconId) {
        Logger2.info("YSDK ICON", "showGameAssistant");
        Message message = new Message();
        message.what = 2;
        message.obj = iconId;
        this.uiHandler.sendMessage(message);
    }

    public final void reportMenuResponse(ConfigData response) {
        Map params = new HashMap();
        // A null response reports only the error code; otherwise, e.g. empty items with the menu
        // enabled gives is_tab_valid "0" and icon_can_be_showed "1".
        if(response == null) {
            params.put("error_code", String.valueOf(StatCallback.StatErrorCode.ICON_CONFIG_RESPONSE_NULL.getCode()));
        }
        else {
            List items = MenuConfig.getInstance().getItems();
            boolean isTabValid = true;
            if(items == null || items.isEmpty()) {
                isTabValid = false;
            }

            params.put("is_tab_valid", isTabValid ? "1" : "0");
            String icanBeShowed = "0";
            if(MenuConfig.getInstance().isEnabled()) {
                icanBeShowed = "1";
            }

            params.put("icon_can_be_showed", icanBeShowed);
            // request_status is always "0" on this path.
            params.put("request_status", String.valueOf(0));
            params.put("error_code", String.valueOf(response.code));
            params.put("icon_source", String.valueOf(response.getSource()));
            params.put("tab_status", MenuItem.SimpleMenuItem.toJsonString(response.items));
        }

        ReportHelper.reportWithPolicy("YSDK_Icon_Request_Receive", 0, "reportGetMenuResponse", params, ReportChannel.Default, "icon");
    }

    public final void removeAssistant() {
        IconWindowManager.getInstance().closeAllViews();
        // Clearing the flag lets the next good response show the icon again.
        this.iconShown = false;
        Map params = new HashMap();
        params.put("icon_source", String.valueOf(MenuConfig.getInstance().getMinVersion()));
        ReportHelper.reportWithPolicy("YSDK_Icon_REMOVE_ICON", 0, "removeGameAssistantAsync", params, ReportChannel.Click, "icon");
    }

    public final void requestAssistant() {
        IconResponseCallback responseCallback = new IconResponseCallback();
        UserLoginRet ret = UserApi.getInstance().getLoginRecord();
        // Platform 7 sends the pay token in place of the access token.
        String accessToken = (7 == ret.platform)?ret.getPayToken():ret.getAccessToken();
        IconRequest iconRequest = new IconRequest(ePlatform.getEnum(ret.platform), ret.open_id, accessToken, MenuConfig.getInstance().getLabel(), responseCallback);
        k.a().a(iconRequest);
        // The create event is reported after the request is handed off; the reply reaches
        // handleIconResponse through responseCallback.
        this.reportCreateRequest();
    }

    public final void showAssistantAsync(Object obj) {
        Logger2.info("YSDK ICON", "showGameAssistantAsync " + (obj == null));
        try {
            String iconId = "";
            // A null or non-String obj shows the window with an empty icon id.
            if(obj instanceof String) {
                iconId = ((String)obj);
            }

            IconWindowManager.getInstance().showIconWindow(iconId);
        }
        catch(Exception e) {
            Logger2.error("YSDK ICON", e);
        }
    }

    public final void reportCreateRequest() {
        // Null params are replaced inside reportWithPolicy by a new map holding only icon_version.
        ReportHelper.reportWithPolicy("YSDK_Icon_Request", 0, "createGameAssistantAsync", null, ReportChannel.Default, "icon");
    }
}
