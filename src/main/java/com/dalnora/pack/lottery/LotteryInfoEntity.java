package com.dalnora.pack.lottery;

/**
 * One prize of the turntable (an item of luck_draw_list). lottery_type 0 is a cash prize.
 */
public class LotteryInfoEntity {
    private String id;
    private String name;
    private int lottery_type;
    private String reward;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLottery_type() {
        return lottery_type;
    }

    public String getReward() {
        return reward;
    }
}
