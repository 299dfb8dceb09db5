/*
 * Holds a server response for the reading-fund screen as plain Serializable objects: a status
 * code, a message, an ecp value and a DataBeans payload. DataBeans pairs one LevelInfoBeans
 * summary with a list of TgLevelBeans tiers. BookFundAdapter reads each tier's reward coin,
 * reading level, chapters needed, chapter total and chapters read to draw a card. Every field has
 * a plain getter and setter with no checks, so an unset int reads as 0 and an unset object or list
 * reads as null.
 */
package com.dalnora.pack.fragment.bookfund.entry;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object reaches every nested object held in its fields, and each of
 * those must be serializable too. That is why DataBeans, LevelInfoBeans and TgLevelBeans also
 * implement Serializable.
 */
public class FundData implements Serializable {

    /**
     * Not interpreted here; callers decide what each code means.
     */
    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before reading level_info or tg_level.
     */
    private DataBeans data;
    private int ecp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeans getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public static class DataBeans implements Serializable {

        private LevelInfoBeans level_info;
        /**
         * The list object itself must be serializable, as an ArrayList is, or serializing the
         * enclosing FundData throws NotSerializableException.
         */
        private List<TgLevelBeans> tg_level;

        public LevelInfoBeans getLevel_info() {
            return level_info;
        }

        /**
         * Returns the stored list itself, so changes made through it change this object.
         */
        public List<TgLevelBeans> getTg_level() {
            return tg_level;
        }

        public void setLevel_info(LevelInfoBeans level_info) {
            this.level_info = level_info;
        }

        public void setTg_level(List<TgLevelBeans> tg_level) {
            this.tg_level = tg_level;
        }

        public static class LevelInfoBeans implements Serializable  {

            private int user_level;
            private int total_level;
            private int coin_balance;
            private int total_coin_balance;
            private int need_video_count;
            private int next_user_level;
            /**
             * A float, unlike the whole-number counts beside it, so fractional values are kept.
             */
            private float progress1;

            public int getUser_level() {
                return user_level;
            }

            public int getTotal_level() {
                return total_level;
            }

            public int getCoin_balance() {
                return coin_balance;
            }

            public int getTotal_coin_balance() {
                return total_coin_balance;
            }

            public int getNeed_video_count() {
                return need_video_count;
            }

            public int getNext_user_level() {
                return next_user_level;
            }

            public float getProgress1() {
                return progress1;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public void setTotal_level(int total_level) {
                this.total_level = total_level;
            }

            public void setCoin_balance(int coin_balance) {
                this.coin_balance = coin_balance;
            }

            public void setTotal_coin_balance(int total_coin_balance) {
                this.total_coin_balance = total_coin_balance;
            }

            public void setNeed_video_count(int need_video_count) {
                this.need_video_count = need_video_count;
            }

            public void setNext_user_level(int next_user_level) {
                this.next_user_level = next_user_level;
            }

            public void setProgress1(float progress1) {
                this.progress1 = progress1;
            }
        }

        public static class TgLevelBeans  implements Serializable  {

            /**
             * A String, unlike the int fields, so an absent id reads as null rather than 0.
             */
            private String id;
            /**
             * Shown in the card's claim tip as the level at which the reward can be taken.
             */
            private int reading_level;
            /**
             * BookFundAdapter uses this as the progress bar maximum and as the divisor of the
             * percent text, which shows 0% when this value is 0.
             */
            private int reading_level_chaptertotal;
            private int reading_level_chapternum;
            private int reading_level_reward;
            private int reading_level_extra_bonus;
            /**
             * Shown by the adapter as the number of chapters still needed before levelling up.
             */
            private int need_chapter;
            /**
             * Shown by the adapter as the bar's progress and as the read*100/total percent.
             */
            private int read_chapter_count;
            /**
             * Shown by the adapter as the reward amount on the card.
             */
            private int reward_coin;

            public String getId() {
                return id;
            }

            public int getReading_level() {
                return reading_level;
            }

            public int getReading_level_chaptertotal() {
                return reading_level_chaptertotal;
            }

            public int getReading_level_chapternum() {
                return reading_level_chapternum;
            }

            public int getReading_level_reward() {
                return reading_level_reward;
            }

            public int getReading_level_extra_bonus() {
                return reading_level_extra_bonus;
            }

            public int getNeed_chapter() {
                return need_chapter;
            }

            public int getRead_chapter_count() {
                return read_chapter_count;
            }

            public int getReward_coin() {
                return reward_coin;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setReading_level(int reading_level) {
                this.reading_level = reading_level;
            }

            public void setReading_level_chaptertotal(int reading_level_chaptertotal) {
                this.reading_level_chaptertotal = reading_level_chaptertotal;
            }

            public void setReading_level_chapternum(int reading_level_chapternum) {
                this.reading_level_chapternum = reading_level_chapternum;
            }

            public void setReading_level_reward(int reading_level_reward) {
                this.reading_level_reward = reading_level_reward;
            }

            public void setReading_level_extra_bonus(int reading_level_extra_bonus) {
                this.reading_level_extra_bonus = reading_level_extra_bonus;
            }

            public void setNeed_chapter(int need_chapter) {
                this.need_chapter = need_chapter;
            }

            public void setRead_chapter_count(int read_chapter_count) {
                this.read_chapter_count = read_chapter_count;
            }

            public void setReward_coin(int reward_coin) {
                this.reward_coin = reward_coin;
            }
        }
    }
}
