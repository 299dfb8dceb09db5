/*
 * Holds a response envelope with a message, two integer codes and a nested DataDTO. DataDTO
 * carries account figures and a list of InfoDTO withdrawal options, and each option has optional
 * DescDtO and ProgressDTO text groups. Every class is a plain bean with getters and setters and no
 * logic. Every nested class also implements Serializable, because serializing the outer object
 * walks its fields, and a field of a non-Serializable type would throw NotSerializableException.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import java.io.Serializable;
import java.util.List;

public class ExtraCashEntity implements Serializable {

    /**
     * Stays null if it is never set, so callers must check it before reading nested values.
     */
    private DataDTO data;
    private String message;
    /**
     * A primitive int that defaults to 0 when never set, and ecp likewise. A missing value
     * therefore cannot be told apart from an explicit 0.
     */
    private int code;
    private int ecp;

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
     * Holds the account figures and the option list. Its number fields default to 0 or 0.0 when
     * absent.
     */
    public static class DataDTO implements Serializable {

        /**
         * A binary double, so decimal amounts such as 0.1 are stored only approximately. Convert
         * with BigDecimal.valueOf before formatting to avoid long digit expansions.
         */
        private double cash_balance;
        private int day_age;
        private double extract_ratio;
        private int game_level;
        /**
         * May be null. It is declared as List while CashingInfoAdapter takes an ArrayList, so a
         * caller must copy or cast before handing it over.
         */
        private List<InfoDTO> info;
        private String notes;
        private int read_chapter_count;
        private int user_level;

        public double getCash_balance() {
            return cash_balance;
        }

        public int getDay_age() {
            return day_age;
        }

        public double getExtract_ratio() {
            return extract_ratio;
        }

        public int getGame_level() {
            return game_level;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public String getNotes() {
            return notes;
        }

        public int getRead_chapter_count() {
            return read_chapter_count;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setDay_age(int day_age) {
            this.day_age = day_age;
        }

        public void setExtract_ratio(double extract_ratio) {
            this.extract_ratio = extract_ratio;
        }

        public void setGame_level(int game_level) {
            this.game_level = game_level;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setRead_chapter_count(int read_chapter_count) {
            this.read_chapter_count = read_chapter_count;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        /**
         * One withdrawal option. CashingInfoAdapter reads cash, id and limit_reading_level from it
         * to build each card.
         */
        public static class InfoDTO implements Serializable {

            /**
             * Stored as a fraction: CashingInfoAdapter turns 0.5 into "50%". BigDecimal.valueOf
             * goes through Double.toString, so 0.07 prints as "7%" rather than an exact binary
             * expansion.
             */
            private double cash;
            /**
             * A String, not a number. CashingInfoAdapter compares it with "1" to pick a fixed
             * label, so a numeric value would never match.
             */
            private String id;
            private String click_desc;
            private int limit_daily_chapter;
            private int limit_level;
            private int limit_login;
            /**
             * Shown in the card label when the id is not "1", e.g. 3 gives "阅读等级3级".
             */
            private int limit_reading_level;
            private ProgressDTO progress;
            private DescDtO desc;

            public double getCash() {
                return cash;
            }

            public String getClick_desc() {
                return click_desc;
            }

            public DescDtO getDesc() {
                return desc;
            }

            public String getId() {
                return id;
            }

            public int getLimit_daily_chapter() {
                return limit_daily_chapter;
            }

            public int getLimit_level() {
                return limit_level;
            }

            public int getLimit_login() {
                return limit_login;
            }

            public int getLimit_reading_level() {
                return limit_reading_level;
            }

            public ProgressDTO getProgress() {
                return progress;
            }

            public void setCash(double cash) {
                this.cash = cash;
            }

            public void setClick_desc(String click_desc) {
                this.click_desc = click_desc;
            }

            public void setDesc(DescDtO desc) {
                this.desc = desc;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLimit_daily_chapter(int limit_daily_chapter) {
                this.limit_daily_chapter = limit_daily_chapter;
            }

            public void setLimit_level(int limit_level) {
                this.limit_level = limit_level;
            }

            public void setLimit_login(int limit_login) {
                this.limit_login = limit_login;
            }

            public void setLimit_reading_level(int limit_reading_level) {
                this.limit_reading_level = limit_reading_level;
            }

            public void setProgress(ProgressDTO progress) {
                this.progress = progress;
            }

            /**
             * Three optional text fields, each null unless set.
             */
            public static class DescDtO implements Serializable {
                private String desc1;
                private String desc2;
                private String desc3;

                public String getDesc1() {
                    return desc1;
                }

                public String getDesc2() {
                    return desc2;
                }

                public String getDesc3() {
                    return desc3;
                }

                public void setDesc1(String desc1) {
                    this.desc1 = desc1;
                }

                public void setDesc2(String desc2) {
                    this.desc2 = desc2;
                }

                public void setDesc3(String desc3) {
                    this.desc3 = desc3;
                }
            }

            /**
             * Two optional text fields, each null unless set.
             */
            public static class ProgressDTO implements Serializable {
                private String progress1;
                private String progress2;

                public String getProgress1() {
                    return progress1;
                }

                public String getProgress2() {
                    return progress2;
                }

                public void setProgress1(String progress1) {
                    this.progress1 = progress1;
                }

                public void setProgress2(String progress2) {
                    this.progress2 = progress2;
                }
            }
        }
    }
}
