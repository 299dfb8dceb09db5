/*
 * Describes a group of book categories: a group name, a URL for the group's name image, and its
 * categories as CateListBeans. ClassListAdapter shows one group per row with name_url as the row's
 * header image, and ClassAdapter shows each CateListBeans as a tile. Both classes are Serializable
 * and have plain getters and setters.
 */
package com.dalnora.pack.fragment.bookclass.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 分类
 */
public class BookClassData implements Serializable {

    private String name;
    private String name_url;
    private List<CateListBeans> cate_list;

    public String getName() {
        return name;
    }

    public String getName_url() {
        return name_url;
    }

    public List<CateListBeans> getCate_list() {
        return cate_list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_url(String name_url) {
        this.name_url = name_url;
    }

    public void setCate_list(List<CateListBeans> cate_list) {
        this.cate_list = cate_list;
    }

    /**
     * One category in a group. The length of name picks ClassAdapter's name image view, the two
     * URLs give the icon and the name image, and cate_id lists the ids sent to BookClassActivity.
     */
    public static class CateListBeans implements Serializable{

        private String name;
        private String name_icon_url;
        private String name_url;
        private List<String> cate_id;

        /**
         * ClassAdapter casts this list to ArrayList when a tile is tapped, so it must be an
         * ArrayList by then.
         */
        public List<String> getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public String getName_icon_url() {
            return name_icon_url;
        }

        public String getName_url() {
            return name_url;
        }

        public void setCate_id(List<String> cate_id) {
            this.cate_id = cate_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_icon_url(String name_icon_url) {
            this.name_icon_url = name_icon_url;
        }

        public void setName_url(String name_url) {
            this.name_url = name_url;
        }
    }
}
