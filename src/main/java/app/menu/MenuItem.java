/*
 * Parses one menu tab from a JSON object, including an optional red_point sub-object, and binds it
 * to a MenuItemView. Binding picks an icon URL from the skin and selected flags, reuses a cached
 * bitmap only if it came from that same URL, and otherwise downloads the image on a ThreadManager
 * worker before posting it to the view. The bitmap cache has two slots chosen by the skin flag,
 * each remembering its source URL. SimpleMenuItem reduces a list of items to a JSON string of
 * source types and titles.
 */
package app.menu;

import floatmenu.item.MenuItemView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.log3.Logger2;

import thread.ThreadManager;

import res.ResourceUtils;

/**
 * 菜单tab项目类
 *
 */
public class MenuItem {
     public String jumpUrl = "";   // 跳转链接
     public String picUrl = "";    // 图标 url
     public String title = ""; // tab 文字
     public String uniqId = "";    // uniq id

     public String clickPicUrl = "";   // 点击图标 url
     public String lightPicUrl = ""; // 日间模式下的图标
     public String lightClickPicUrl = "";// 日间模式下的选中图标
     public String darkPicUrl = "";   // 夜间模式下的图标
     public String darkClickPicUrl = "";// 夜间模式下的选中图标

     public String redPointId; // 当前的红点id
     public String redPointLastTs; // 红点时间戳

     public boolean hasRedPoint = false;   // 是否带有红点
     public boolean showMe = false;    // 是否要显示

     public Bitmap lightBitmap = null;  // 当前主题的图标
     public Bitmap darkBitmap = null; // 当前主题的选中图标
     /**
      * The URL lightBitmap was decoded from; bindImage compares it to the current wanted URL
      * before reusing the bitmap.
      */
     private String lightBitmapUrl = null; // lightBitmap 的来源 url
     private String darkBitmapUrl = null; // darkBitmap 的来源 url
     /**
      * Taken from pic_url_source; it is 0 when the key is missing.
      */
     public int picUrlSource = 0; // 资源类型

     // 解析这行的json数据
     public MenuItem(final JSONObject obj) {
          // Without uniq_id every field keeps its default, meaning empty URLs, null red-point data
          // and showMe false.
          if (!obj.has("uniq_id")) {
               Logger2.w("mUniqId is not exist");
               return;
          }
          try {
               parseItem(obj);
          } catch (Exception e) {
               // Fields assigned before the failure keep their parsed values.
               Logger2.error("MenuItem", e);
          }
     }

     @Override
     public String toString() {
          return "MenuItem{" +
                  "mJumpUrl='" + jumpUrl + '\'' +
                  ", mPicUrl='" + picUrl + '\'' +
                  ", mTitle='" + title + '\'' +
                  ", mUniqId='" + uniqId + '\'' +
                  ", isNew=" + hasRedPoint +
                  ", isShow=" + showMe +
                  '}';
     }

     // region public method
     // =============================================================================================

     public String getUniqId() {
          return uniqId;
     }

     public boolean isShowMe() {
          return showMe;
     }

     public String getTitle() {
          return title;
     }

     public void setHasRedPoint(final boolean hasRedPoint) {
          this.hasRedPoint = hasRedPoint;
     }

     public String getPicUrl() {
          return picUrl;
     }

     public String getJumpUrl() {
          return jumpUrl;
     }

     public String getRedPointId() {
          return redPointId;
     }

     public String getRedPointLastTs() {
          return redPointLastTs;
     }

     public int getPicUrlSource() {
          return picUrlSource;
     }

     public void bindView(final MenuItemView view, final boolean isSwitchSkin, final boolean isSelected) {
          // 设置图标
          bindImage(view.iconView, isSwitchSkin, isSelected);
          applyBackground(view.getTabLayout(), isSwitchSkin);
          applyTextColor(view.wordView, isSwitchSkin, isSelected);
     }

     // endregion

     public final void parseItem(final JSONObject obj) {
          jumpUrl = obj.optString("jmp_url");
          picUrl = obj.optString("pic_url");
          title = obj.optString("title");
          uniqId = obj.optString("uniq_id");
          darkPicUrl = obj.optString("dark_pic_url");
          darkClickPicUrl = obj.optString("dark_click_pic_url");
          lightPicUrl = obj.optString("light_pic_url");
          lightClickPicUrl = obj.optString("light_click_pic_url");
          picUrlSource = obj.optInt("pic_url_source");
          // clickPicUrl is only overwritten when the key exists, so it otherwise stays "".
          if (obj.has("click_pic_url")) {
               clickPicUrl = obj.optString("click_pic_url");
          }

          if (!obj.has("red_point")) {
               return;
          }
          JSONObject danObj = obj.optJSONObject("red_point");
          if (danObj == null) {
               return;
          }
          parseRedPoint(danObj);
     }

     // 解析tap下角标
     public final void parseRedPoint(final JSONObject obj) {
          // Each flag changes only if its key is present, and any value above 0 means true.
          if (obj.has("show_me")) {
               final int showMeInt = obj.optInt("show_me");
               showMe = showMeInt > 0;
          }
          if (obj.has("has_red")) {
               final int has_red = obj.optInt("has_red");
               hasRedPoint = has_red > 0;
          }
          // When hasRedPoint is false, from has_red<=0 or a missing key, id and last_ts are
          // skipped. For example, {"show_me":1,"has_red":0,"id":"x"} gives showMe true and
          // redPointId null.
          if (!hasRedPoint) {
               return;
          }

          if (obj.has("id")) {
               String pId = obj.optString("id");
               // An empty id does not overwrite a previously stored one, and the same holds for
               // last_ts below.
               if (!TextUtils.isEmpty(pId)) {
                    redPointId = pId;
               }
          }

          if (obj.has("last_ts")) {
               String pId = obj.optString("last_ts");
               if (!TextUtils.isEmpty(pId)) {
                    redPointLastTs = pId;
               }
          }
     }

     // 设置背景
     public final void applyBackground(final RelativeLayout menuTab, final boolean isSwitchSkin) {
          if (isSwitchSkin) {
               final int bgId = ResourceUtils.getDrawableId("com_tencent_ysdk_float_window_shape_corner");
               menuTab.setBackgroundResource(bgId);
          } else {
               // A fully transparent color, so the parent shows through when the skin is off.
               menuTab.setBackgroundColor(0x00000000);
          }
     }

     // 设置文字
     public final void applyTextColor(final TextView wordView, final boolean isSwitchSkin, final boolean isSelected) {
          // With the skin on the text is always opaque white, whatever the selected flag. Without
          // it, the A6 alpha gives a semi-transparent white for selected and black for unselected.
          int color = Color.parseColor("#FFFFFF");
          if (!isSwitchSkin) {
               String selectColor;
               if (isSelected) {
                    selectColor = "#A6FFFFFF";
               } else {
                    selectColor = "#A6000000";
               }
               color = Color.parseColor(selectColor);
          }
          wordView.setTextColor(color);
     }

     // 加载图标
     public final void bindImage(final ImageView imageView, final boolean isSwitchSkin, final boolean isSelected) {
          Bitmap bitmap = null;
          // The cached bitmap is picked by isSwitchSkin and reused only if it came from the URL
          // for the current state.
          String cachedUrl;
          if (isSwitchSkin) {
               bitmap = darkBitmap;
               cachedUrl = darkBitmapUrl;
          } else {
               bitmap = lightBitmap;
               cachedUrl = lightBitmapUrl;
          }

          // The cache slot is chosen by isSwitchSkin alone, so both selected states share one
          // slot. A slot filled for the other selected state has a different source URL and is
          // fetched again.
          if (bitmap != null && !bitmap.isRecycled()
                  && TextUtils.equals(cachedUrl, iconUrlOf(isSwitchSkin, isSelected))) {
               imageView.setImageBitmap(bitmap);
               return;
          }

          // This chooses the same URL as iconUrlOf: selected picks the dark pair and unselected
          // the light pair, and the skin flag swaps in the click variant.
          String url;
          if (isSelected) {
               url = darkPicUrl;
          } else {
               url = lightPicUrl;
          }
          String clickUrl;
          if (isSelected) {
               clickUrl = darkClickPicUrl;
          } else {
               clickUrl = lightClickPicUrl;
          }
          if (isSwitchSkin) {
               url = clickUrl;
          }
          if (!TextUtils.isEmpty(url)) {
               loadImageAsync(imageView, isSwitchSkin, url);
               return;
          }

          // Fallback when the themed URL is empty. For example, skin off, selected and darkPicUrl
          // "" ends up loading picUrl.
          if (isSwitchSkin) {
               url = clickPicUrl;
          } else {
               url = picUrl;
          }
          loadImageAsync(imageView, isSwitchSkin, url);
     }

     /**
      * Computes the URL bindImage would load for a state, so a cached bitmap is reused only when
      * it matches.
      */
     private String iconUrlOf(final boolean isSwitchSkin, final boolean isSelected) {
          String url;
          if (isSwitchSkin) {
               url = isSelected ? darkClickPicUrl : lightClickPicUrl;
          } else {
               url = isSelected ? darkPicUrl : lightPicUrl;
          }
          if (TextUtils.isEmpty(url)) {
               url = isSwitchSkin ? clickPicUrl : picUrl;
          }
          return url;
     }

     // 加载网络图片
     public final void loadImageAsync(final ImageView imageView, final boolean isDay, final String url) {
          // An empty URL starts no download, and the view keeps whatever image it already shows.
          if (TextUtils.isEmpty(url) ) {
               return;
          }

          // The network fetch runs on a ThreadManager worker rather than the calling thread.
          ThreadManager.getInstance().submitTask(new Runnable() {
               @Override
               public void run() {
                    downloadImage(imageView, isDay, url);
               }
          });
     }

     // 从网络地址拉取图片
     public final void downloadImage(final ImageView imageView, final boolean isDay, final String url) {
          // Runs on the worker thread. Any failure, such as a bad URL, a network error or an
          // undecodable stream, is only printed, with no retry and no change to the view.
          try {
               final URL imageUrl = new URL(url);
               final InputStream in = imageUrl.openStream();
               final Bitmap bitmap;
               try {
                    bitmap = BitmapFactory.decodeStream(in);
               } finally {
                    // The stream is closed even if decoding throws.
                    in.close();
               }
               if (bitmap == null || bitmap.isRecycled()) {
                    return;
               }
               // 保存
               if (isDay) {
                    darkBitmapUrl = url;
                    darkBitmap = bitmap;
               } else {
                    lightBitmapUrl = url;
                    lightBitmap = bitmap;
               }
               // The bitmap is set through post because Android views must be changed on the UI
               // thread.
               imageView.post(new Runnable() {

                    @Override
                    public void run() {
                         imageView.setImageBitmap(bitmap);
                    }
               });
          } catch (Exception e) {
               e.printStackTrace();
          }
     }

     // 简化的菜单项，用于序列化为 JSON
     public static class SimpleMenuItem {
          public int tabSource;
          public String iconName = "";

          /**
           * A null menu leaves tabSource 0 and iconName "".
           */
          public SimpleMenuItem(final MenuItem menu) {
               if (menu == null) {
                    return;
               }
               this.tabSource = picUrlSourceOf(menu);
               this.iconName = titleOf(menu);
          }

          /**
           * A null or empty list gives "" rather than JSON. Otherwise the result has the form
           * {"menuItem":[{"tabSource":0,"iconName":"Home"}]}, with one entry per item in list
           * order.
           */
          public static String toJsonString(final List<MenuItem> menuList) {
               if (menuList == null || menuList.isEmpty()) {
                    return "";
               }

               JSONArray jsonArray = new JSONArray();
               for (MenuItem it : menuList) {
                    SimpleMenuItem item = new SimpleMenuItem(it);
                    JSONObject obj = new JSONObject();
                    // A failed put is ignored, and the possibly incomplete object is still added
                    // to the array.
                    try {
                         obj.put("tabSource", item.tabSource);
                         obj.put("iconName", item.iconName);
                    } catch (Exception e) {
                    }
                    jsonArray.put(obj);
               }

               JSONObject grid = new JSONObject();
               try {
                    grid.put("menuItem", jsonArray);
               } catch (Exception e) {
               }
               return grid.toString();
          }

          @Override
          public String toString() {
               return "SimpleMenuItem{" +
                       "tabSource=" + tabSource +
                       ", iconName='" + iconName + '\'' +
                       '}';
          }
     }

     /**
      * Does not check for null; SimpleMenuItem rejects a null item before calling this and
      * picUrlSourceOf.
      */
     public static String titleOf(final MenuItem menuItem) {
          return menuItem.title;
     }

     public static int picUrlSourceOf(final MenuItem menuItem) {
          return menuItem.picUrlSource;
     }
}
