/*
 * Checks that after SDK init the ad module loads its ad info and keeps it. It also checks that a
 * login notice passed to each of UserApi's inner listeners adds a new entry to c_2.a().shown whose
 * a() is 3.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.floatingwindow.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.login.LoginNotifyListener;
import app.login.UserApi;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdModuleTest {
    @Test
    public void theAdInfoIsLoadedAtInitKeptAndShownAfterALogin() throws Exception {
        // Clearing the singleton makes getInstance build a new module, so the ad info must come
        // from this init and not from an earlier test.
        AdModule.instance = null;
        SdkHost.init();
        // adInfo is filled after init returns, so the test waits on it instead of reading it at
        // once.
        assertTrue(SdkHost.await(() -> AdModule.getInstance().adInfo != null));
        assertEquals("ysdk://ad/open?id=1001", AdModule.getInstance().adInfo.getAction());

        UserLoginRet login = new UserLoginRet();
        login.ret = 0;
        login.flag = 0;
        login.platform = 7;
        // The size is recorded first so that the assert reads only the entry this login adds.
        int shown = c_2.a().shown.size();
        // what the login module does after a login: notify the SDK's inner listeners
        for (Object listener : UserApi.getInnerListeners()) {
            ((LoginNotifyListener) listener).OnLoginNotify(login);
        }
        assertEquals(3, c_2.a().shown.get(shown).a());
    }
}
