/*
 * Holds a named group with a group_id and its cate_list of CateBean entries, each of which pairs a
 * name with a cate_id. Both levels are Serializable and have plain getters and setters; the list
 * is stored by reference and is null until set.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.io.Serializable;
import java.util.List;

public class BookContegryEntry implements Serializable {


    private String name;
    private String group_id;
    private List<CateBean> cate_list;

    public String getName() {
        return name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public List<CateBean> getCate_list() {
        return cate_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setCate_list(List<CateBean> cate_list) {
        this.cate_list = cate_list;
    }

    /**
     * Both ids are kept as text rather than numbers, so they are passed on unchanged.
     */
    public static class CateBean implements Serializable {

        private String name;
        private String cate_id;

        public String getName() {
            return name;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }
    }
}
