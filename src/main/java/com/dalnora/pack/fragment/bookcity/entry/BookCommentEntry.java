/*
 * Holds a response envelope with a code, an ecp value and a message, plus a DataDTO of book review
 * data: a score, three counts, comment texts, commenter records and a star scale. Setters store
 * values without checks, so unset numbers read 0 or 0.0 and unset lists read null.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.io.Serializable;
import java.util.List;

public class BookCommentEntry implements Serializable {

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

    public static class DataDTO implements Serializable {

        /**
         * The score is a double here, whereas BookDetailEntry keeps book_score as a String.
         */
        private double book_score;
        private int reading_num;
        private int comment_num;
        private int commenting_num;
        /**
         * comment_list and comment_user_info are separate lists, and nothing in this class ties
         * their lengths or their order together.
         */
        private List<String> comment_list;
        private List<CommentUserInfoDTO> comment_user_info;
        /**
         * The elements are boxed Integer values, so an individual entry can be null, and unboxing
         * it into an int would throw.
         */
        private List<Integer> star_scale;

        public double getBook_score() {
            return book_score;
        }

        public int getReading_num() {
            return reading_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getCommenting_num() {
            return commenting_num;
        }

        public List<String> getComment_list() {
            return comment_list;
        }

        public List<CommentUserInfoDTO> getComment_user_info() {
            return comment_user_info;
        }

        public List<Integer> getStar_scale() {
            return star_scale;
        }

        public void setBook_score(double book_score) {
            this.book_score = book_score;
        }

        public void setReading_num(int reading_num) {
            this.reading_num = reading_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setCommenting_num(int commenting_num) {
            this.commenting_num = commenting_num;
        }

        public void setComment_list(List<String> comment_list) {
            this.comment_list = comment_list;
        }

        public void setComment_user_info(List<CommentUserInfoDTO> comment_user_info) {
            this.comment_user_info = comment_user_info;
        }

        public void setStar_scale(List<Integer> star_scale) {
            this.star_scale = star_scale;
        }

        /**
         * A commenter record with uid, head and name held as strings, each null until set.
         */
        public static class CommentUserInfoDTO implements Serializable {

            private String uid;
            private String head;
            private String name;

            public String getUid() {
                return uid;
            }

            public String getHead() {
                return head;
            }

            public String getName() {
                return name;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
