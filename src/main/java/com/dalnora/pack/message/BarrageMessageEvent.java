package com.dalnora.pack.message;

/**
 * A line for the withdrawal barrage: who (name, avatar) got how much, with its text.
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
