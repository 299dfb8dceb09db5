package game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import app.login.UserApi;
import evnorex.AntiAddictManager;

/**
 * A plain game's part with the SDK: it starts it, sets its user listener and logs in as a guest;
 * once in, it asks the anti-addiction service about the player and buys one item. Each answer is
 * printed and shown on the game's screen.
 */
public class GameActivity extends Activity implements UserListener {
    public TextView answers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answers = new TextView(this);
        answers.setPadding(48, 48, 48, 48);
        setContentView(answers);
        YSDKApi.init(this);
        UserApi.getInstance().setUserListener(this);
        UserApi.getInstance().login(ePlatform.Guest);
    }

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
        print("login: ret " + ret.ret + ", flag " + ret.flag + " (" + ret.msg + "), open_id " + ret.open_id);
        if (ret.ret != 0) {
            return;
        }
        AntiAddictManager.getInstance().queryCertification((code, msg, certified, adult) ->
                print("anti-addiction: ret " + code + ", certified " + certified + ", adult " + adult));
        PayItem item = new PayItem();
        item.id = "gold_60";
        item.name = "Gold";
        item.desc = "60 gold";
        item.price = 600;
        item.num = 1;
        YSDKApi.buyGoods(false, "1", item, "midas_key_demo", null, "order 1", "game", pay ->
                print("purchase: ret " + pay.ret + ", flag " + pay.flag + " (" + pay.msg + "), pay state " + pay.payState));
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
    }

    @Override
    public void OnRelationNotify(UserRelationRet ret) {
    }

    private void print(String line) {
        System.out.println(line);
        runOnUiThread(() -> answers.append(line + "\n"));
    }
}
