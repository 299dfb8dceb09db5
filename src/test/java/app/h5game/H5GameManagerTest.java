/*
 * Drives H5GameManager's purchase and login handlers the way an H5 page would. Each handler gets a
 * reply callback that joins the callback name, id, tag and a JSON result with |. Both tests wait
 * for the SDK to report the YSDK_H5GAME_SWITCH flag and fetch the h5game module before calling the
 * manager. The purchase reply arrives later and is polled for, while the login reply is checked
 * right after the call.
 */
package app.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.g.a_2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.module.ModuleManager;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class H5GameManagerTest {
    @Test
    public void aPagesPurchaseIsAnsweredWithThePayResult() throws Exception {
        // Clearing the singleton makes getInstance build a new module manager for this init.
        ModuleManager.instance = null;
        SdkHost.init();
        assertTrue(SdkHost.await(() -> a_2.a("YSDK_H5GAME_SWITCH", false)));
        // The returned module is not used; only the getModule call matters here.
        ModuleManager.getInstance().getModule("h5game");
        List<String> replies = new ArrayList<>();

        // The query gives the item, price, count, zone and app key of the purchase. The id 7 and
        // the tag buy must come back unchanged in the reply.
        H5GameManager.getInstance().buyItem((callback, id, tag, result) -> replies.add(callback + "|" + id + "|" + tag + "|" + result),
                Uri.parse("ysdk://h5game/buy?itemid=gem&item_name=Gem&item_price=6&item_num=2&zoneid=1&midas_appkey=midas_key_demo"),
                7, "buy", "onPay");

        // The SDK's pay module signs it and the billing service answers it unpaid.
        for (int i = 0; i < 1000 && replies.isEmpty(); i++) {
            // Runs up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each
            // round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, replies.size());
        // Splitting into at most four parts keeps any | inside the JSON result in the last part.
        String[] parts = replies.get(0).split("\\|", 4);
        assertEquals("onPay|7|buy", parts[0] + "|" + parts[1] + "|" + parts[2]);
        JSONObject result = new JSONObject(parts[3]);
        assertEquals(0, result.getInt("flag"));
        assertEquals(1, result.getInt("pay_state"));
        assertEquals("ysdkExt", result.getString("pay_ysdk_ext_info"));
    }

    @Test
    public void aPagesLoginIsAnsweredWithTheLoginResult() throws Exception {
        UserLoginRet login = SdkHost.initAndLoginGuest();
        assertNotNull(login);
        assertTrue(SdkHost.await(() -> a_2.a("YSDK_H5GAME_SWITCH", false)));
        ModuleManager.getInstance().getModule("h5game");
        List<String> replies = new ArrayList<>();

        H5GameManager.getInstance().loginWithRecord((callback, id, tag, result) -> replies.add(callback + "|" + id + "|" + tag + "|" + result),
                Uri.parse("ysdk://h5game/login"), 3, "login", "onLogin");

        // The reply is already there when loginWithRecord returns, so no waiting is needed.
        assertEquals(1, replies.size());
        String[] parts = replies.get(0).split("\\|", 4);
        assertEquals("onLogin|3|login", parts[0] + "|" + parts[1] + "|" + parts[2]);
        JSONObject result = new JSONObject(parts[3]);
        assertEquals(0, result.getInt("flag"));
        // The reply repeats the open id and platform of the guest login.
        assertEquals(login.open_id, result.getString("open_id"));
        assertEquals(login.platform, result.getInt("platform"));
        SdkHost.settleLogin();
    }
}
