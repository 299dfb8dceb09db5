/*
 * Holds a response with the same code, ecp, message and data layout as the other holders in this
 * package. Its data carries a start value, a day count and a list of per-entry records. All
 * members are plain fields behind getters and setters, with no derived values or checks.
 */
package com.dalnora.pack.fragment.money.entry;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 签到详情实体类
 */
public class SignDetailEntry implements Serializable {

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
     * sign_in_days is stored apart from sign_in_list, so it need not equal the list size. For
     * example, 3 days alongside a 7-item list is representable, and an unset list reads null
     * rather than empty.
     */
    public static class DataDTO implements Serializable{

        private String sign_in_begin_data;
        private int sign_in_days;
        private List<SignInListDTO> sign_in_list;

        public String getSign_in_begin_data() {
            return sign_in_begin_data;
        }

        public int getSign_in_days() {
            return sign_in_days;
        }

        /**
         * Returns the held list directly, so edits made by the caller land in this object.
         */
        public List<SignInListDTO> getSign_in_list() {
            return sign_in_list;
        }

        public void setSign_in_begin_data(String sign_in_begin_data) {
            this.sign_in_begin_data = sign_in_begin_data;
        }

        public void setSign_in_days(int sign_in_days) {
            this.sign_in_days = sign_in_days;
        }

        public void setSign_in_list(List<SignInListDTO> sign_in_list) {
            this.sign_in_list = sign_in_list;
        }

        /**
         * Both values are Strings here, while check_in in MoneyEntry's sign-in InfoDTO and
         * check_in_total in its SignInInfoDTO are ints. Moving data between the classes therefore
         * needs conversion, such as Integer.parseInt, which throws NumberFormatException on null
         * or non-numeric text.
         */
        public static class SignInListDTO implements Serializable{

            private String check_in;
            private String check_in_total;

            public String getCheck_in() {
                return check_in;
            }

            public String getCheck_in_total() {
                return check_in_total;
            }

            public void setCheck_in(String check_in) {
                this.check_in = check_in;
            }

            public void setCheck_in_total(String check_in_total) {
                this.check_in_total = check_in_total;
            }
        }
    }
}
