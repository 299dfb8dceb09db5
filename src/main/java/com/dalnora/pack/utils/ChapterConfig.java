/*
 * Holds book-city configuration in static JSON fields that the whole app shares. Setters store
 * values and plain getters return them as stored. getIntList, getBookClasses and getBookCategories
 * turn the stored arrays into typed lists with Gson. Every field starts as null or zero, so the
 * matching setter must run before its converting getter.
 */
package com.dalnora.pack.utils;

import com.dalnora.pack.fragment.bookcity.entry.BookContegryEntry;
import com.dalnora.pack.fragment.bookclass.entry.BookClassData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterConfig {

    /**
     * The fields are static and unsynchronized, so every caller sees whatever value was set last.
     */
    public static JSONArray rankList;
    public static JSONObject config;
    public static JSONArray banners;
    public static int index;
    public static int count;
    public static JSONObject settings;
    public static JSONArray classListJson;
    public static JSONArray intListJson;
    public static JSONArray categoryJson;
    public static String title;

    public static JSONObject getConfig() {
        return config;
    }

    public static void setConfig(JSONObject cfg) {
        config = cfg;
    }

    public static JSONArray getBanners() {
        return banners;
    }

    public static void setBanners(JSONArray bannerList) {
        banners = bannerList;
    }

    public static int getIndex() {
        return index;
    }

    public static void setIndex(int idx) {
        index = idx;
    }

    public static void setRankList(JSONArray list) {
        rankList = list;
    }

    public static JSONArray getRankList() {
        return rankList;
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int cnt) {
        count = cnt;
    }

    public static void setSettings(JSONObject json) {
        settings = json;
    }

    public static JSONObject getSettings() {
        return settings;
    }

    public static void setClassListJson(JSONArray json) {
        classListJson = json;
    }

    public static void setIntListJson(JSONArray json) {
        intListJson = json;
    }

    public static void setCategoryJson(JSONArray json) {
        categoryJson = json;
    }

    public static void setTitle(String str) {
        title = str;
    }

    /**
     * Turns the stored array back into text and parses it with Gson, so each call builds a new
     * list. If setIntListJson was never called, this throws NullPointerException. For example,
     * [3,5] gives a list holding 3 and 5.
     */
    public static ArrayList<Integer> getIntList() {
        return new Gson().fromJson(intListJson.toString(), new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public static String getTitle() {
        return title;
    }

    /**
     * Uses the same round trip as getIntList, mapping each array element onto a BookClassData.
     * setClassListJson must have run first.
     */
    public static ArrayList<BookClassData> getBookClasses() {
        return new Gson().fromJson(classListJson.toString(), new TypeToken<ArrayList<BookClassData>>() {}.getType());
    }

    /**
     * Maps each categoryJson element onto a BookContegryEntry. A null array throws before Gson
     * runs.
     */
    public static ArrayList<BookContegryEntry> getBookCategories() {
        return new Gson().fromJson(categoryJson.toString(), new TypeToken<ArrayList<BookContegryEntry>>() {}.getType());
    }
}
