/*
 * Loads ad info and, once a usable record arrives, listens for logins so that a successful login
 * of type 0 passes a floating-window object to c_2.a().a. loadAd builds an AdInfoRequest whose h
 * callback casts the result to AdInfoResponse, checks it and stores it in adInfo. State shared
 * across calls is the lazily built singleton, the last accepted adInfo and the single
 * loginListener.
 */
package app.ad;

import android.text.TextUtils;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.floatingwindow.c_2;
import com.tencent.ysdk.shell.framework.floatingwindow.d;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import ad.info.AdInfo;
import ad.info.AdInfoRequest;
import ad.info.AdInfoResponse;

import app.log3.Logger2;
import app.login.LoginNotifyListener;
import app.login.UserApi;

public class AdModule {

    public static AdModule instance;
    public LoginListener loginListener;
    public AdInfo adInfo;

    /**
     * Synchronized, so concurrent first calls still build only one instance.
     */
    public static synchronized AdModule getInstance() {
        if (instance == null) {
            instance = new AdModule();
        }
        return instance;
    }

    public void loadAd() {
        Logger2.info("AD_Module", "load ADinfo ");
        AdInfoRequest request = new AdInfoRequest(new h() {
            @Override
            public void a(Object resp) {
                // The callback receives a plain Object; anything other than an AdInfoResponse
                // would throw ClassCastException here.
                AdInfoResponse response = (AdInfoResponse) resp;
                handleResponse(response);
            }

            public void handleResponse(AdInfoResponse response) {
                Logger2.debug(response.toString());
                // Only code 0 counts as success; any other code logs a warning and leaves the
                // previous adInfo in place.
                if (response.a == 0) {
                    final AdInfo info = response.adInfo;
                    // Both action and picture URL must be non-empty; if either is null or empty,
                    // the earlier adInfo is kept.
                    if (TextUtils.isEmpty(info.getAction()) || TextUtils.isEmpty(info.getPicUrl())) {
                        Logger2.error("AD_Module", "load ad get null response, can't show ad");
                        return;
                    }
                    adInfo = info;
                    // Built only once, because the constructor registers with UserApi and a second
                    // listener would add a duplicate registration.
                    if (loginListener == null) {
                        loginListener = new LoginListener();
                    }
                } else {
                    Logger2.warn("AD_Module", "load ad get bad response, don't show ad");
                }
            }
        });
        k.a().a(request);
    }

    public class LoginListener implements LoginNotifyListener {

        public LoginListener() {
            UserApi.addInnerListener(this);
        }

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            if (ret != null) {
                // Both ret and flag must be 0; a null ret is ignored without logging.
                if (ret.ret == 0 && ret.flag == 0) {
                    Logger2.info("AD_Module", "ADinfo login Type" + ret.getLoginType());
                    if (ret.getLoginType() == 0) {
                        d floatingWindow = new d() {
                            @Override
                            public int a() {
                                return 3;
                            }
                        };

                        c_2.a().a(floatingWindow);
                    }
                } else {
                    Logger2.error("AD_Module", "ADinfo login Fail");
                }
            }
        }
    }
}
