package debugview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.ysdk.module.antiaddiction.impl.model.SingleInstructionModel;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.json.JSONException;
import org.json.JSONObject;

import evnorex.AntiAddictManager;

import app.log3.Logger2;

import debug.DebugManager;

import res.ResourceUtils;

/**
 * Debug panel attached as its own window through DebugManager's WindowManager. Testers use it to
 * switch environment, copy the config and inject simulated anti-addiction instructions. Every
 * clickable child reports to the single onClick below.
 */
public class DebugConfigView extends LinearLayout implements View.OnClickListener {
    public Button closeButton;
    public Button testButton;
    public Button formalButton;
    public Button clearButton;
    public TextView infoText;
    public Button copyButton;
    public TextView removeIconText;

    public Context context;
    public WindowManager windowManager;

    public Button loginTipsButton;
    public Button loginLogoutHalfHoursButton;
    public Button loginOpenUrlOneButton;
    public Button loginOpenUrlTwoButton;
    public Button timeTipsButton;
    public Button timeLogoutButton;
    public Button timeOpenUrlOneButton;
    public Button timeOpenUrlTwoButton;

    public DebugConfigView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId("com_tencent_ysdk_debug_config_view"), this);

        // Each of these IDs must exist in the inflated layout. A missing one leaves its field
        // null, and the matching setOnClickListener call below then throws.
        closeButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_close_button"));
        formalButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_formal_button"));
        testButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_test_button"));
        clearButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_clear_button"));
        infoText = (TextView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_info_text"));
        copyButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_copy_button"));
        removeIconText = (TextView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_remove_icon"));
        loginTipsButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_tips_button"));
        loginLogoutHalfHoursButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_logout_halfhours_button"));
        loginOpenUrlOneButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_openurl_one_button"));
        loginOpenUrlTwoButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_openurl_two_button"));
        timeTipsButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_tips_button"));
        timeLogoutButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_logout_button"));
        timeOpenUrlOneButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_openurl_one_button"));
        timeOpenUrlTwoButton = (Button) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_openyrl_two_button"));

        // Registering the root makes the panel background clickable, so taps between buttons are
        // consumed here and end in the final else, doing nothing.
        this.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        formalButton.setOnClickListener(this);
        testButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        removeIconText.setOnClickListener(this);
        loginTipsButton.setOnClickListener(this);
        loginLogoutHalfHoursButton.setOnClickListener(this);
        loginOpenUrlOneButton.setOnClickListener(this);
        loginOpenUrlTwoButton.setOnClickListener(this);
        timeTipsButton.setOnClickListener(this);
        timeLogoutButton.setOnClickListener(this);
        timeOpenUrlOneButton.setOnClickListener(this);
        timeOpenUrlTwoButton.setOnClickListener(this);

        this.setGravity(Gravity.START);
    }

    @Override
    public void onClick(View v) {
        // Close removes the window and shows no toast.
        if (v == closeButton) {
            dismiss();
        } else {
            // Only branches that assign toast reach the shared Toast at the end. The
            // anti-addiction branches and unrecognised views return early and show nothing.
            String toast;
            if (v == testButton) {
                // As the toast text says, the switch applies only after the app restarts; nothing
                // here restarts it.
                DebugManager.getInstance().switchToTest();
                toast = "已切换至沙箱环境，重启应用生效";
            } else if (v == formalButton) {
                DebugManager.getInstance().switchToFormal();
                toast = "已切换至正式环境，重启应用生效";
            } else if (v == clearButton) {
                // After clearing, the toast says values from ysdkconf apply from the next restart.
                DebugManager.getInstance().clearConfig();
                toast = "已清除环境配置，以ysdkconf中配置生效，重启应用生效";
            } else if (v == copyButton) {
                String data = DebugManager.getInstance().getConfigText();
                // Newlines become commas so the copied config is one line, e.g. "a=1\nb=2" becomes
                // "a=1,b=2".
                String srcStr = "\n";
                data = data.replace(srcStr, ",");
                DebugManager.getInstance().copyToClipboard(data);
                toast = "已复制进剪切板";
            } else if (v == removeIconText) {
                // Per the toast, the icon is shown again on the next app restart.
                DebugManager.getInstance().removeFloatingIcon();
                toast = "已移除调试页面的悬浮球，重启应用仍会展现";
            } else if (v == loginTipsButton){
                String title = "登录-游戏温馨提示";
                // The status value is read at click time, so each press shows the manager's
                // current value.
                String msg = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，为了您的健康着想，建议您适当休息，适度游戏。";
                int type = 1;
                int code = 1;
                int modal = 0;
                String ruleFamily = "xg_work_tip";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                // code goes through as the result code passed to notifyResult.
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            } else if (v == loginLogoutHalfHoursButton){
                String title = "登录-游戏温馨提示";
                String msg = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，根据国家防沉迷通知的相关要求和腾讯最新强化的防沉迷策略，由于您是未成年人，仅能在周五、周六、周日及法定节假日20时至21时进入游戏。";
                int type = 2;
                int code = 1;
                int modal = 1;
                String ruleFamily = "xg_work_noplay";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            }else if (v == loginOpenUrlOneButton){
                String title = "登录-游戏温馨提示";
                String msg = "登录时长OPENURl==1";
                int type = 3;
                int code = 1;
                int modal = 0;
                String ruleFamily = "xg_holiday_tip";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            }else if (v == loginOpenUrlTwoButton){
                String title = "登录-游戏温馨提示";
                String msg = "登录时长OPENURl != 1";
                int type = 3;
                int code = 1;
                int modal = 1;
                String ruleFamily = "xg_holiday_noplay";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            }else if (v == timeTipsButton){
                String title = "时长-游戏温馨提示";
                String msg = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，为了您的健康着想，建议您适当休息，适度游戏。";
                int type = 1;
                int code = 2;
                int modal = 0;
                String ruleFamily = "xg_alltime_noplaytime";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            }else if (v == timeLogoutButton){
                String title = "时长-游戏温馨提示";
                String msg = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，根据国家防沉迷通知的相关要求和腾讯最新强化的防沉迷策略，由于您是未成年人，仅能在周五、周六、周日及法定节假日20时至21时进入游戏。";
                int type = 2;
                int code = 2;
                int modal = 1;
                String ruleFamily = "xg_alltime_noplaytime";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            }else if (v == timeOpenUrlOneButton){
                String title = "时长-游戏温馨提示";
                String msg = "登录时长OPENURl==1";
                int type = 3;
                int code = 2;
                int modal = 0;
                String ruleFamily = "xg_alltime_noplaytime";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            }else if (v == timeOpenUrlTwoButton){
                String title = "时长-游戏温馨提示";
                String msg = "登录时长OPENURl != 1";
                int type = 3;
                int code = 2;
                int modal = 1;
                String ruleFamily = "xg_alltime_noplaytime";
                String url = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";
                sendAntiAddictInstruction(code, type, title, msg, modal, ruleFamily, url);
                return;
            } else {
                // Unrecognised views, including this panel's own root, do nothing and show no
                // toast.
                return;
            }

            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
        }
    }

    // Builds a fake anti-addiction instruction and hands it to the manager as if it came from the backend
    public final void sendAntiAddictInstruction(int resultCode, int type, String title, String msg, int modal, String ruleFamily, String url) {
        try {
            // These six fields are the whole instruction; every button supplies all of them, even
            // when the message does not use the URL.
            JSONObject msgText = new JSONObject();
            msgText.put("type", type);
            msgText.put("title", title);
            msgText.put("msg", msg);
            msgText.put("modal", modal);
            msgText.put("ruleFamily", ruleFamily);
            msgText.put("url", url);
            SingleInstructionModel sim = new SingleInstructionModel(msgText);
            AntiAddictRet ret = new AntiAddictRet(sim,"");
            // resultCode is handed on unchanged, so the caller alone decides which group the
            // instruction belongs to.
            AntiAddictManager.getInstance().notifyResult(resultCode,ret);
        }catch (JSONException e){
            Logger2.log("DebugConfigView","模拟防沉迷指令下发异常");
            Logger2.log("DebugConfigView", e.getLocalizedMessage());
        }
    }

    /**
     * Text fields are refreshed from DebugManager on every call, so showing again reflects an
     * environment switch without recreating the view.
     */
    public void show2() {
        TextView domainText = (TextView) findViewById(ResourceUtils.getViewId("com_tencent_ysdk_debug_config_current_domain_text"));
        domainText.setText(DebugManager.getInstance().getDomain());
        infoText.setText(DebugManager.getInstance().getConfigText());
        // Kept in a field so dismiss can remove the view from the same manager.
        windowManager = DebugManager.getInstance().getWindowManager();
        // The constructor argument is the window type.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(1000);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.format = (PixelFormat.TRANSLUCENT);
        // WindowManager refuses to add a view that is already attached, so an attached panel only
        // has its layout updated.
        if (this.getParent() == null) {
            windowManager.addView(this, layoutParams);
        } else {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }


    public void dismiss() {
        // Before the first show2 there is no window manager, so dismiss does nothing.
        if (this.windowManager != null) {
            this.windowManager.removeView(this);
        }
    }

    /**
     * Returns AntiAddictManager's status value unchanged; the message texts present it as seconds.
     */
    public final int getPlayedSeconds() {
        return AntiAddictManager.getInstance().getStatus();

    }


}
