package antiaddict;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

/**
 * How the anti-addiction module ends a login it has checked: a() lets it through, a(int) asks for
 * a token check of that type, b() and c() deny it (real name not registered / to be registered),
 * onResult lets it through with an instruction shown to the game.
 */
public interface AntiAddictCallback {
    void a();

    void a(int checkType);

    void b();

    void c();

    void onResult(AntiAddictRet ret);
}
