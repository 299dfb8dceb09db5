/*
 * Holds a response made of code, ecp and message plus a DataDTO of one String balance, two double
 * amounts and two int status flags. Every member is a stored field read and written through
 * accessors with no logic. All classes are Serializable, so the object can travel through Java
 * serialization as a unit.
 */
package com.dalnora.pack.fragment.money.entry;

import java.io.Serializable;

public class SignInEntry implements Serializable {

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
     * bubble_balance is a String while cash_balance and cash_reward are doubles, so the two kinds
     * of balance cannot be added without parsing. The doubles read 0.0 until set.
     */
    public static class DataDTO implements Serializable{

        private String bubble_balance;
        /**
         * As binary doubles, amounts such as 0.1 are not stored exactly. Summing 0.1 and 0.2
         * yields 0.30000000000000004, so display code should round or format rather than print the
         * raw value.
         */
        private double cash_balance;
        private double cash_reward;
        /**
         * Both status ints default to 0 when never set, and nothing here restricts their range.
         */
        private int extract_red_status;
        private int task_red_status;

        public String getBubble_balance() {
            return bubble_balance;
        }

        public void setBubble_balance(String bubble_balance) {
            this.bubble_balance = bubble_balance;
        }

        public double getCash_balance() {
            return cash_balance;
        }

        public double getCash_reward() {
            return cash_reward;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setCash_reward(double cash_reward) {
            this.cash_reward = cash_reward;
        }

        public int getExtract_red_status() {
            return extract_red_status;
        }

        public void setExtract_red_status(int extract_red_status) {
            this.extract_red_status = extract_red_status;
        }

        public int getTask_red_status() {
            return task_red_status;
        }

        public void setTask_red_status(int task_red_status) {
            this.task_red_status = task_red_status;
        }

        public static class BubbleBalanceDTO implements Serializable{

            private String msg1;
            private String msg2;

            public String getMsg1() {
                return msg1;
            }

            public String getMsg2() {
                return msg2;
            }

            public void setMsg1(String msg1) {
                this.msg1 = msg1;
            }

            public void setMsg2(String msg2) {
                this.msg2 = msg2;
            }
        }
    }
}
