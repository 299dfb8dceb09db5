/*
 * Holds a chapter list response as Serializable plain fields: a code, an ecp value, a message and
 * a data part. The data part carries the last chapter's name and a list of ChapterInfoDTO entries.
 * Accessors keep the snake_case field names, such as getChapter_info and getOrder_num.
 * BookCaAdapter reads book_id, chapter_name and order_num from each entry.
 */
package io.legado.app.ui.book.read;

import java.io.Serializable;
import java.util.List;

public class BookCaEntry implements Serializable {
    private int code;
    /**
     * Null until setData is called.
     */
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

    public static class DataDTO implements Serializable {
        private String last_chapter_name;
        /**
         * Null until set; BookCaAdapter takes a list of these entries as its rows.
         */
        private List<ChapterInfoDTO> chapter_info;

        public List<ChapterInfoDTO> getChapter_info() {
            return chapter_info;
        }

        public String getLast_chapter_name() {
            return last_chapter_name;
        }

        public void setChapter_info(List<ChapterInfoDTO> chapter_info) {
            this.chapter_info = chapter_info;
        }

        public void setLast_chapter_name(String last_chapter_name) {
            this.last_chapter_name = last_chapter_name;
        }

        /**
         * One chapter entry; every field is kept exactly as set, with no checks.
         */
        public static class ChapterInfoDTO implements Serializable {
            /**
             * Used together with order_num - 1 to look up a locally stored chapter.
             */
            private String book_id;
            private String chapter_id;
            private String chapter_name;
            private int is_vip;
            /**
             * Treated as one-based: BookCaAdapter subtracts one to get the zero-based chapter
             * index.
             */
            private int order_num;
            private String update_time;
            /**
             * Stored as text, not as a number.
             */
            private String word_count;
            private String _id;

            public String getBook_id() {
                return book_id;
            }

            public String getChapter_id() {
                return chapter_id;
            }

            public String getChapter_name() {
                return chapter_name;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getOrder_num() {
                return order_num;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getWord_count() {
                return word_count;
            }

            /**
             * The accessors for _id keep the leading underscore, giving get_id and set_id.
             */
            public String get_id() {
                return _id;
            }

            public void setBook_id(String book_id) {
                this.book_id = book_id;
            }

            public void setChapter_id(String chapter_id) {
                this.chapter_id = chapter_id;
            }

            public void setChapter_name(String chapter_name) {
                this.chapter_name = chapter_name;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setWord_count(String word_count) {
                this.word_count = word_count;
            }

            public void set_id(String _id) {
                this._id = _id;
            }
        }
    }
}
