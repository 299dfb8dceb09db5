package torvatec;

import com.tencent.ysdk.module.launchgift.OnLaunchGiftListener;

import stat.StatEvent;

/**
 * Launch gift functions provided by the "torvaTec" module.
 */
public interface TorvaTecProvider {

    boolean checkTorvaTec();

    void regOnTorvaTecListener(OnLaunchGiftListener listener);

    void setGameUID(String tapTapGameUid);

    void showTorvaTecView();

    /**
     * TorvaTecUtil calls this only after the manager has cached a provider.
     */
    void reportEvent(StatEvent statEvent);

    String getGameUid();

    String getLaunchInfo();
}
