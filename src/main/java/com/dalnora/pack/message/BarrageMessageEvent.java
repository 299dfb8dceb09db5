package com.dalnora.pack.message;

/**
 * Posted after a withdrawal succeeds: who withdrew how much, for the withdrawal barrage.
 */
public class BarrageMessageEvent {
    public int type;
    public String name;
    public String avatarUrl;
    public double amount;
    public String text;

    public BarrageMessageEvent(int type, String name, String avatarUrl, double amount, String text) {
        this.type = type;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.amount = amount;
        this.text = text;
    }
}
