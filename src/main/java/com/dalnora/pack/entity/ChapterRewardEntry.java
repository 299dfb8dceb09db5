package com.dalnora.pack.entity;

/**
 * Reply to a chapter's red packet (Gson): data carries the packet (ad_reward; only_reward when
 * taken without the video), the balance, the reading level with its bonus ratio in percent, the
 * level-up reward and whether the video is forced (force_video 1).
 */
public class ChapterRewardEntry {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private double ad_reward;
        private double cash_balance;
        private int force_video;
        private int game_level;
        private double level_ratio;
        private double only_reward;
        private double reward_coin;

        public double getAd_reward() {
            return ad_reward;
        }

        public double getCash_balance() {
            return cash_balance;
        }

        public int getForce_video() {
            return force_video;
        }

        public int getGame_level() {
            return game_level;
        }

        public double getLevel_ratio() {
            return level_ratio;
        }

        public double getOnly_reward() {
            return only_reward;
        }

        public double getReward_coin() {
            return reward_coin;
        }
    }
}
