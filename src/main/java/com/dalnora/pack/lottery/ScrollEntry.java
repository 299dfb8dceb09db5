/*
 * Mirrors the reply's JSON shape: data holds money_list, and each entry gives a name, an amount
 * and an avatar, all as strings.
 */
package com.dalnora.pack.lottery;

import java.util.List;

/**
 * Reply of /behaviors/scroll_msg: the recent withdrawals that the barrage and the ticker show.
 */
public class ScrollEntry {

    /**
     * Left null when the reply has no data key, so callers must check getData before reading the
     * list.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Null when the key is absent; an empty list when the key holds an empty array.
         */
        private List<MoneyListDTO> money_list;

        public List<MoneyListDTO> getMoney_list() {
            return money_list;
        }

        public static class MoneyListDTO {
            private String name;
            private String money;
            private String head;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getHead() {
                return head;
            }
        }
    }
}
