/*
 * Reports play time to the anti-addiction backend. Each f call measures seconds since the previous
 * report, resets the timestamp, and builds a ReportRequest from the stored login record, which is
 * wrapped with the callback and handed to k. lastTime is the state f and elapsedSeconds share.
 */
package zenvario;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.k.k;
import com.tencent.ysdk.shell.framework.m.a_2;
import app.login.UserApi;
import sylenia.JudgeTimingRequest;
import hopemodel.ReportRequest;

/**
 * 游戏时长统计实现
 */
public class Analytics extends a_2 {
    /**
     * Whole seconds, starting at construction, so the first report counts from creation.
     */
    public long lastTime = System.currentTimeMillis() / 1000;
    public AntiAddictModule.TimeLimitCallback callback;
    public boolean flag;

    public Analytics(AntiAddictModule.TimeLimitCallback callback, boolean flag) {
        super("YSDKGameDuration");
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public int a() {
        return 5;
    }

    /**
     * 向防沉迷后台汇报游戏时长
     */
    @Override
    public void f() {
        int duration = elapsedSeconds();
        // Reset only after measuring, so the next report covers just the time after this one.
        lastTime = System.currentTimeMillis() / 1000;
        UserLoginRet loginRet = UserApi.getInstance().getLoginRecord();
        ReportRequest request = new ReportRequest();
        request.factType = 12;
        request.platform = ePlatform.getEnum(loginRet.platform);
        request.openId = loginRet.open_id;
        request.duration = duration;
        request.visitorSwitch = flag ? 1 : 0;
        JudgeTimingRequest judgeTimingRequest = new JudgeTimingRequest(request, callback);
        k.a().a(judgeTimingRequest);
    }

    // 距上次汇报的秒数，最多 300 秒
    public int elapsedSeconds() {
        int duration = (int) (System.currentTimeMillis() / 1000 - lastTime);
        // Example: 420 seconds since the last report gives 300.
        return duration >= 5 * 60 ? 5 * 60 : duration;
    }
}
