package evnorex;

import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.listener.QueryCertificationCallback;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.json.JSONObject;

import antiaddict.AntiAddictCallback;

/**
 * 防沉迷接口
 */
public interface AntiAddictService {
    /**
     * Implemented by the module registered as "zenvaRio". AntiAddictManager forwards each
     * call to it and returns a default when that module is absent.
     */
    void setUserId(String userId);

    // 设置防沉迷开关
    void setEnabled(boolean enabled);

    void onStart();

    void onStop();

    boolean isVisitor();

    boolean isLimited();

    /**
     * 获取反沉迷状态
     */
    int getStatus();

    /**
     * 检查防沉迷限制
     */
    void checkLimit();

    /**
     * 设置防沉迷监听器
     * @param listener 防沉迷监听器
     */
    void setAntiAddictListener(AntiAddictListener listener);

    /**
     * 防沉迷回调
     *
     * @param ret 防沉迷回调参数
     */
    void notifyResult(int code, AntiAddictRet ret);


    // 设置注册弹框关闭监听
    void setRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener);

    // 注册弹框关闭
    void onRegisterWindowClose();

    void queryCertification(QueryCertificationCallback callback);

    /**
     * 上报防沉迷结果信息
     *
     * @param ret       防沉迷回调参数
     * @param addTime   增加的游戏时长
     */
    void reportResult(AntiAddictRet ret, long addTime);

    /**
     * AntiAddictManager returns false without calling this when the dialog switch is on.
     */
    boolean shouldShowDialog();

    void setTestMode(boolean test);

    /**
     * 开始游戏防沉迷计时
     */
    void startTracking();

    /**
     * 检查防沉迷登录规则
     *
     * @param roleInfoRuleListJson  规则信息
     * @param flagListJson          flags参照列表
     * @param cb                    AntiAddictCallback防沉迷回调
     * @param isSyncMg              是否需要同步防沉迷的登录状态
     */
    boolean checkLoginRules(JSONObject roleInfoRuleListJson, JSONObject flagListJson, AntiAddictCallback cb, boolean isSyncMg);
}
