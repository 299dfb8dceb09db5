/*
 * Models one response as a tree of plain objects: top-level code, ecp and message fields sit
 * beside a DataDTO, and DataDTO groups three independent sections for chapter tasks, level upgrade
 * progress and sign-in. No method derives anything. Each getter returns exactly what was last set,
 * so an unset int reads 0 and an unset object or list reads null. Every class in the tree
 * implements Serializable, so the whole response can go through Java serialization, provided the
 * List instances it holds are serializable too.
 */
package com.dalnora.pack.fragment.money.entry;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 金币任务列表实体类
 */
public class MoneyEntry implements Serializable {

    /**
     * None of these fields is validated. data stays null unless setData is called, so callers must
     * null-check getData() before reaching any section.
     */
    private int code;
    private DataDTO data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each of the three sections can be null on its own. The accessor names mirror the snake_case
     * fields, such as getChapter_task_info, so renaming a field also means renaming its getter and
     * setter.
     */
    public static class DataDTO implements Serializable{

        private ChapterTaskInfoDTO chapter_task_info;
        private LevelUpgradeInfoDTO level_upgrade_info;
        private SignInInfoDTO sign_in_info;

        public ChapterTaskInfoDTO getChapter_task_info() {
            return chapter_task_info;
        }

        public LevelUpgradeInfoDTO getLevel_upgrade_info() {
            return level_upgrade_info;
        }

        public SignInInfoDTO getSign_in_info() {
            return sign_in_info;
        }

        public void setChapter_task_info(ChapterTaskInfoDTO chapter_task_info) {
            this.chapter_task_info = chapter_task_info;
        }

        public void setLevel_upgrade_info(LevelUpgradeInfoDTO level_upgrade_info) {
            this.level_upgrade_info = level_upgrade_info;
        }

        public void setSign_in_info(SignInInfoDTO sign_in_info) {
            this.sign_in_info = sign_in_info;
        }

        /**
         * only_reward is a String while read_chapter_count is an int, so the two cannot be
         * combined without parsing.
         */
        public static class ChapterTaskInfoDTO implements Serializable{

            private String only_reward;
            private int read_chapter_count;
            private List<InfoDTO> info;

            public String getOnly_reward() {
                return only_reward;
            }

            public int getRead_chapter_count() {
                return read_chapter_count;
            }

            /**
             * Returns the stored list itself rather than a copy, so adding to or removing from the
             * returned list changes this object.
             */
            public List<InfoDTO> getInfo() {
                return info;
            }

            public void setOnly_reward(String only_reward) {
                this.only_reward = only_reward;
            }

            public void setRead_chapter_count(int read_chapter_count) {
                this.read_chapter_count = read_chapter_count;
            }

            public void setInfo(List<InfoDTO> info) {
                this.info = info;
            }

            /**
             * Shares its simple name with SignInInfoDTO.InfoDTO, but the two are unrelated types
             * with different fields. References and imports must go through the enclosing class,
             * as in ChapterTaskInfoDTO.InfoDTO, to get the right one.
             */
            public static class InfoDTO implements Serializable{

                private int chapter_task_minute;
                /**
                 * chapter_task_money is a String, unlike the int minute, reward type and status
                 * fields. Any arithmetic on it needs parsing first, and Integer.parseInt or
                 * Double.parseDouble throw on null or non-numeric text.
                 */
                private String chapter_task_money;
                private int chapter_task_reward_type;
                private String id;
                private int status;

                public int getChapter_task_minute() {
                    return chapter_task_minute;
                }

                public String getChapter_task_money() {
                    return chapter_task_money;
                }

                public int getChapter_task_reward_type() {
                    return chapter_task_reward_type;
                }

                public String getId() {
                    return id;
                }

                public int getStatus() {
                    return status;
                }

                public void setChapter_task_minute(int chapter_task_minute) {
                    this.chapter_task_minute = chapter_task_minute;
                }

                public void setChapter_task_money(String chapter_task_money) {
                    this.chapter_task_money = chapter_task_money;
                }

                public void setChapter_task_reward_type(int chapter_task_reward_type) {
                    this.chapter_task_reward_type = chapter_task_reward_type;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }

        /**
         * The two counts are stored separately with no relation enforced. A caller wanting the
         * remaining count subtracts them itself, for example need 10 minus read 7 gives 3. Nothing
         * here keeps read at or below need.
         */
        public static class LevelUpgradeInfoDTO implements Serializable{

            private String desc;
            private int level;
            private int need_read_chapter_count;
            /**
             * This read_chapter_count is a separate field from the one in ChapterTaskInfoDTO, so
             * setting one never updates the other.
             */
            private int read_chapter_count;

            public String getDesc() {
                return desc;
            }

            public int getLevel() {
                return level;
            }

            public int getNeed_read_chapter_count() {
                return need_read_chapter_count;
            }

            public int getRead_chapter_count() {
                return read_chapter_count;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setNeed_read_chapter_count(int need_read_chapter_count) {
                this.need_read_chapter_count = need_read_chapter_count;
            }

            public void setRead_chapter_count(int read_chapter_count) {
                this.read_chapter_count = read_chapter_count;
            }
        }

        /**
         * check_in_total and sign_in_days are independent ints. The finished list and the info
         * list are not kept the same length or in matching order.
         */
        public static class SignInInfoDTO implements Serializable{

            private int check_in_total;
            private String only_reward;
            private int sign_in_days;
            private List<String> finished;
            private List<InfoDTO> info;

            public int getCheck_in_total() {
                return check_in_total;
            }

            public String getOnly_reward() {
                return only_reward;
            }

            public int getSign_in_days() {
                return sign_in_days;
            }

            /**
             * Like the other list getters, this hands back the stored reference, so changes made
             * through it show up in this object.
             */
            public List<String> getFinished() {
                return finished;
            }

            public List<InfoDTO> getInfo() {
                return info;
            }

            public void setCheck_in_total(int check_in_total) {
                this.check_in_total = check_in_total;
            }

            public void setOnly_reward(String only_reward) {
                this.only_reward = only_reward;
            }

            public void setSign_in_days(int sign_in_days) {
                this.sign_in_days = sign_in_days;
            }

            public void setFinished(List<String> finished) {
                this.finished = finished;
            }

            public void setInfo(List<InfoDTO> info) {
                this.info = info;
            }

            /**
             * begin_time and end_time are Strings, so comparing or ordering entries by time needs
             * parsing first. check_in is an int here but a String in
             * SignDetailEntry.SignInListDTO.
             */
            public static class InfoDTO implements Serializable{

                private String begin_time;
                private int check_in;
                private String end_time;
                private String id;
                private String reward;

                public String getBegin_time() {
                    return begin_time;
                }

                public int getCheck_in() {
                    return check_in;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public String getId() {
                    return id;
                }

                public String getReward() {
                    return reward;
                }

                public void setBegin_time(String begin_time) {
                    this.begin_time = begin_time;
                }

                public void setCheck_in(int check_in) {
                    this.check_in = check_in;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setReward(String reward) {
                    this.reward = reward;
                }
            }
        }
    }
}
