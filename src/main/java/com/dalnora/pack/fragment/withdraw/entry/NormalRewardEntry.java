package com.dalnora.pack.fragment.withdraw.entry;

/**
 * Reply entry of the withdraw tab's reward messages; MessageEvent carries one scroll message.
 */
public class NormalRewardEntry {

    public static class ScrollMsgDTO {
    }
}
