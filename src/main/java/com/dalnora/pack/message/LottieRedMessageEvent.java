/*
 * Event payload that pairs a reward-animation type code with the cash amount to show, and is
 * Serializable so it can be stored or passed in serialized form.
 */
package com.dalnora.pack.message;

import java.io.Serializable;

public class LottieRedMessageEvent implements Serializable {
    //领取成功飘动画 红包   提现任务奖励
    public final static int LOTTIE_WITHDRAW_TASK_REWARD = 0;
    public final static int LOTTIE_SEVEN_DAY_FLAG = -1;

    public final static int LOTTIE_NEW_USER_GUIDE_MONEY = 1;

    public final static int LOTTIE_SUBMIT_ANSWER_MONEY = 2;
    public final static int LOTTIE_DOUBLE_ANSWER_MONEY = 3;

    public final static int LOTTIE_HB_RAIN_DIALOG = 4; //红包雨

    public final static int LOTTIE_RED_TASK = 5; //红包任务

    /**
     * Holds one of the LOTTIE_ constants above. The constructor does not check it, and -1 lies
     * outside the 0 to 5 range.
     */
    public int messageCode;

    //红包金额
    public double cash;

    public LottieRedMessageEvent(int code,double cash) {
        this.messageCode = code;
        this.cash = cash;
    }

}
