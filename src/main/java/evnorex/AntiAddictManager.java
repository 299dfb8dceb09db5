/*
 * Single facade that forwards anti-addiction calls to the module named "zenvaRio" in
 * ModuleManager, if that module implements AntiAddictService. getDelegate finds the module lazily
 * and caches it only once found, so the lookup repeats on each call until the module appears. With
 * no module, void calls do nothing and queries return fixed defaults: false for booleans and -1
 * for getStatus. notifyResult alone reads the cached field directly, so it is dropped if no
 * earlier call has resolved the module. shouldShowDialog consults a stored switch before the
 * module.
 */
package evnorex;

import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.listener.QueryCertificationCallback;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.shell.framework.g.a_2;

import org.json.JSONObject;

import app.log3.Logger2;
import app.module.Module;
import app.module.ModuleManager;

import antiaddict.AntiAddictCallback;

/**
 * 防沉迷逻辑
 */
public class AntiAddictManager {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile AntiAddictManager instance;
    /**
     * Null until getDelegate finds the module; after that it is never cleared.
     */
    public AntiAddictService delegate = null;

    public static AntiAddictManager getInstance() {
        if (instance == null) {
            synchronized (AntiAddictManager.class) {
                if (instance == null) {
                    instance = new AntiAddictManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置防沉迷开关
     * @param enabled 是否启用
     */
    public void setEnabled(boolean enabled) {
        // Each forwarding method reads through getDelegate into a local, so the lookup runs first
        // and a null result is checked once.
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.setEnabled(enabled);
        }
    }

    public boolean isVisitor() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            return delegate.isVisitor();
        }
        // Reports no visitor when no module is available.
        return false;
    }

    public void startTracking() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.startTracking();
        }
    }

    public void checkLimit() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.checkLimit();
        }
    }

    public void notifyResult(int code, AntiAddictRet ret) {
        // Unlike the other methods this skips getDelegate, so results arriving before any lookup
        // are lost.
        if (this.delegate != null) {
            this.delegate.notifyResult(code, ret);
        }
    }

    /**
     * 从模块管理器中查找防沉迷模块并缓存
     */
    public final AntiAddictService getDelegate() {
        // Once cached, the module is reused without asking ModuleManager again.
        if (delegate != null) {
            return delegate;
        }
        ModuleManager moduleManager = ModuleManager.getInstance();
        if (moduleManager != null) {
            Module module = moduleManager.getModule("zenvaRio");
            // instanceof is false for null, so a missing module leaves delegate null and the next
            // call retries.
            if (module instanceof AntiAddictService) {
                delegate = (AntiAddictService) module;
            }
        }
        return delegate;
    }

    /**
     * 检查防沉迷登录规则
     *
     * @param roleInfoRuleListJson  规则信息
     * @param flagListJson          flags参照列表
     * @param cb                    AntiAddictCallback防沉迷回调
     * @param isSyncMg              是否需要同步防沉迷的登录状态
     */
    public boolean checkLoginRules(JSONObject roleInfoRuleListJson, JSONObject flagListJson, AntiAddictCallback cb, boolean isSyncMg) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            return delegate.checkLoginRules(roleInfoRuleListJson, flagListJson, cb, isSyncMg);
        }
        // Without the module the login rules count as failed, and only this warning records it.
        Logger2.warn("ZenvaRio","checkZenvaRioLoginRules bad");
        return false;
    }

    /**
     * 设置userId
     * @param userId 玩家的userId
     */
    public void setUserId(String userId) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.setUserId(userId);
        }
    }

    public void setTestMode(boolean isGrey) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.setTestMode(isGrey);
        }
    }

    public void setRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.setRegisterWindowCloseListener(listener);
        }
    }

    public void onRegisterWindowClose() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.onRegisterWindowClose();
        } else {
            // Without the module the close event is dropped and only this warning records it.
            Logger2.warn("ZenvaRio","onRegisterWindowClose bad");
        }
    }

    public int getStatus() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            return delegate.getStatus();
        }
        // -1 is returned only when no module is available.
        return -1;
    }

    public void reportResult(AntiAddictRet ret, long l) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.reportResult(ret, l);
        }
    }

    public boolean isLimited() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            return delegate.isLimited();
        }
        return false;
    }

    public void queryCertification(QueryCertificationCallback cb) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.queryCertification(cb);
        }
    }

    public void onStart() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.onStart();
        }
    }

    public void onStop() {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.onStop();
        }
    }

    /**
     * 弹框开关打开时直接返回false，否则由防沉迷模块决定
     */
    public boolean shouldShowDialog() {
        // When the value read for this key (default false) is true, the dialog is suppressed
        // without consulting the module.
        boolean zenvaRioDialogSwitch = a_2.a("YSDK_ZENVARIO_DIALOG_SWITCH", false);
        if (zenvaRioDialogSwitch) {
            return false;
        }
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            return delegate.shouldShowDialog();
        }
        return false;
    }

    /**
     * 设置防沉迷信息监听
     * @param listener 信息监听
     */
    public void setAntiAddictListener(AntiAddictListener listener) {
        AntiAddictService delegate = getDelegate();
        if (delegate != null) {
            delegate.setAntiAddictListener(listener);
        }
    }
}
