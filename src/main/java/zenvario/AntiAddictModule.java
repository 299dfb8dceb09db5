package zenvario;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.impl.model.SingleInstructionModel;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.listener.QueryCertificationCallback;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;
import com.tencent.ysdk.shell.framework.m.b;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import antiaddict.AntiAddictCallback;
import app.log3.Logger2;
import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.module.Module;
import evnorex.AntiAddictService;
import hopemodel.ExecuteParams;
import hoperesult.CertificationResult;
import hoperesult.JudgeTimingResult;
import sylenia.QueryCertificationRequest;
import sylenia.ReportExecuteRequest;

/**
 * 防沉迷模块 "zenvaRio": applies the rules the backend sends with a login (instructions and the
 * login flag of each rule family), times play while a user is logged in (Analytics, reported to
 * /hope/judgeTiming) and acts on the instructions the backend answers: a logout instruction
 * (type 2) ends the login and stops play until the backend lets a new login through.
 */
public class AntiAddictModule extends Module implements AntiAddictService {
    public static final int CODE_LOGIN = 1;
    public static final int CODE_TIME = 2;

    public String userId = "";
    public ePlatform platform = ePlatform.None;
    public boolean enabled = true;
    public boolean testMode;
    /** The login is a visitor's (not certified by real name); callers report it as loginIsVisitor. */
    public boolean visitor;
    public boolean limited;
    /** Play time the backend counts for the user, in seconds; -1 until it has answered. */
    public int playedSeconds = -1;
    public AntiAddictListener listener;
    public AntiRegisterWindowCloseListener windowCloseListener;
    /** A denied login waiting for the real-name window to close, then checked again. */
    public AntiAddictCallback pendingCheck;
    public Analytics analytics;
    public final TimeLimitCallback timeLimitCallback = new TimeLimitCallback();

    public AntiAddictModule() {
        name = "zenvaRio";
    }

    @Override
    public void init2() {
        super.init2();
        UserApi.addInnerListener(new LoginWatcher());
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /**
     * Switches the SDK's own dialogs; instructions still reach the listener and are carried out.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onStart() {
        if (analytics != null && !limited) {
            startTracking();
        }
    }

    @Override
    public void onStop() {
        if (analytics != null) {
            // The time played up to now is reported before the timer pauses.
            analytics.f();
            b.a().b(analytics.name);
        }
    }

    @Override
    public boolean isVisitor() {
        return visitor;
    }

    @Override
    public boolean isLimited() {
        return limited;
    }

    @Override
    public int getStatus() {
        return playedSeconds;
    }

    /**
     * Reports the time played since the last report now, so the backend judges the limit at once.
     */
    @Override
    public void checkLimit() {
        if (analytics != null) {
            analytics.f();
        }
    }

    @Override
    public void setAntiAddictListener(AntiAddictListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the instruction to the game and carries it out: a logout instruction ends the login.
     */
    @Override
    public void notifyResult(int code, AntiAddictRet ret) {
        deliver(code, ret);
        if (ret.type == AntiAddictRet.TYPE_LOGOUT) {
            limited = true;
            stopTracking();
            UserApi.getInstance().logout();
        }
    }

    public void deliver(int code, AntiAddictRet ret) {
        Logger2.i("ZenvaRio", "instruction " + code + " " + ret);
        if (listener == null) {
            return;
        }
        if (code == CODE_LOGIN) {
            listener.onLoginLimitNotify(ret);
        } else {
            listener.onTimeLimitNotify(ret);
        }
    }

    @Override
    public void setRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        windowCloseListener = listener;
    }

    @Override
    public void onRegisterWindowClose() {
        AntiAddictCallback check = pendingCheck;
        pendingCheck = null;
        if (windowCloseListener != null) {
            windowCloseListener.onWindowClose();
        }
        if (check != null) {
            // The user may have registered in the window: the login is checked again.
            check.a(1);
        }
    }

    @Override
    public void queryCertification(final QueryCertificationCallback callback) {
        UserLoginRet record = UserApi.getInstance().getLoginRecord();
        k.a().a(new QueryCertificationRequest(record.getLoginType(), record.platform, record.open_id,
                record.getAccessToken(), new h() {
                    @Override
                    public void a(Object response) {
                        CertificationResult result = (CertificationResult) response;
                        if (result.a == 0) {
                            visitor = !result.certified;
                        }
                        if (callback != null) {
                            callback.onResult(result.a, result.c, result.certified, result.adult);
                        }
                    }
                }));
    }

    /**
     * Reports an executed instruction; addTime is play time counted for it.
     */
    @Override
    public void reportResult(AntiAddictRet ret, long addTime) {
        if (addTime > 0 && playedSeconds >= 0) {
            playedSeconds += (int) addTime;
        }
        reportExecute(ret.ruleName, ret.traceId);
    }

    public void reportExecute(String ruleName, String traceId) {
        ExecuteParams params = new ExecuteParams();
        params.ruleName = ruleName;
        params.instrTraceId = traceId;
        params.execTime = System.currentTimeMillis() / 1000;
        params.platform = platform;
        params.openId = userId;
        k.a().a(new ReportExecuteRequest(params));
    }

    /**
     * The SDK shows its own dialog when it is switched on and the game has no listener.
     */
    @Override
    public boolean shouldShowDialog() {
        return enabled && listener == null;
    }

    @Override
    public void setTestMode(boolean test) {
        testMode = test;
    }

    @Override
    public void startTracking() {
        if (limited) {
            return;
        }
        Analytics timer = new Analytics(timeLimitCallback, visitor);
        b.a().a(timer);
        analytics = timer;
    }

    public void stopTracking() {
        b.a().b("YSDKGameDuration");
    }

    /**
     * rules: {open_id, visitor, played, instructions[]}; flagListJson maps a rule family to the
     * login flag it gives (3101 or 3103). No instruction lets the login through; a logout
     * instruction (type 2) denies it; any other is shown to the game and the login goes on. An
     * instruction that cannot be read denies the login.
     */
    @Override
    public boolean checkLoginRules(JSONObject roleInfoRuleListJson, JSONObject flagListJson,
                                   AntiAddictCallback cb, boolean isSyncMg) {
        limited = false;
        platform = ePlatform.Guest;
        JSONArray instructions = null;
        if (roleInfoRuleListJson != null) {
            userId = roleInfoRuleListJson.optString("open_id", userId);
            visitor = roleInfoRuleListJson.optInt("visitor", 0) == 1;
            playedSeconds = roleInfoRuleListJson.optInt("played", playedSeconds);
            instructions = roleInfoRuleListJson.optJSONArray("instructions");
        }
        if (instructions == null || instructions.length() == 0) {
            cb.a();
            return true;
        }
        SingleInstructionModel deciding = null;
        try {
            for (int i = 0; i < instructions.length(); i++) {
                SingleInstructionModel model = new SingleInstructionModel(instructions.getJSONObject(i));
                if (deciding == null || model.type == AntiAddictRet.TYPE_LOGOUT) {
                    deciding = model;
                }
                if (model.type == AntiAddictRet.TYPE_LOGOUT) {
                    break;
                }
            }
        } catch (JSONException e) {
            Logger2.e("ZenvaRio", "bad login rule " + e.getMessage());
            limited = true;
            cb.b();
            return true;
        }
        AntiAddictRet ret = new AntiAddictRet(deciding, "");
        reportExecute(deciding.ruleName, deciding.traceId);
        deliver(CODE_LOGIN, ret);
        if (deciding.type != AntiAddictRet.TYPE_LOGOUT) {
            cb.onResult(ret);
            return true;
        }
        limited = true;
        int flag = flagListJson == null ? 3103 : flagListJson.optInt(deciding.ruleFamily, 3103);
        if (flag == 3101) {
            cb.b();
        } else {
            if (!isSyncMg) {
                pendingCheck = cb;
            }
            cb.c();
        }
        return true;
    }

    /**
     * Answers of /hope/judgeTiming: the play time counted, and the instruction when a rule applies.
     */
    public class TimeLimitCallback implements h {
        @Override
        public void a(Object response) {
            JudgeTimingResult result = (JudgeTimingResult) response;
            if (result.a != 0) {
                Logger2.e("ZenvaRio", "judge timing failed " + result.b + " " + result.c);
                return;
            }
            playedSeconds = result.playedSeconds;
            if (result.instruction == null) {
                return;
            }
            try {
                SingleInstructionModel model = new SingleInstructionModel(result.instruction);
                reportExecute(model.ruleName, model.traceId);
                notifyResult(CODE_TIME, new AntiAddictRet(model, ""));
            } catch (JSONException e) {
                Logger2.e("ZenvaRio", "bad timing rule " + e.getMessage());
            }
        }
    }

    /**
     * Starts the timer on each successful login and stops it on a logout or a denied login.
     */
    public class LoginWatcher implements LoginNotifyListener {
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            if (ret.ret == 0 && ret.flag == 0) {
                userId = ret.open_id;
                platform = ePlatform.getEnum(ret.platform);
                startTracking();
            } else {
                stopTracking();
            }
        }
    }
}
