/*
 * Names the module h5game and, in init2, enables H5GameManager when the switch value from a_2.a is
 * true; otherwise it only logs that the module is closed.
 */
package app.h5game;

import app.log3.Logger2;
import app.module.Module;

import com.tencent.ysdk.shell.framework.g.a_2;

/**
 * YSDK H5游戏模块
 */

public class H5GameModule extends Module{
    public H5GameModule() {
        name = "h5game";
    }

    @Override
    public void init2() {
        super.init2();

        // 读取H5游戏开关
        boolean ysdkH5GameSwitch = a_2.a("YSDK_H5GAME_SWITCH", false);
        if (ysdkH5GameSwitch) {
            H5GameManager.getInstance().enabled = true;
        } else {
            Logger2.info("YSDK H5GAME", "H5GameModule is closed");
        }
    }
}
