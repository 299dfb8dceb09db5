/*
 * Keeps one shared set of menu settings in a lazily created instance. loadFromConfig copies the
 * server-supplied values, items is filled separately through setItems, and hasMatch walks those
 * items to ask RedPointManager whether any red point should be shown. Label, visible and enabled
 * are never set by loadFromConfig, so they keep their defaults or values set elsewhere.
 */
package app.menu;

import java.util.List;

import app.icon.RedPointManager;

import app.request.ConfigData;

/**
 * 配置相关的数据,属性
 *
 */
public class MenuConfig {
     public static MenuConfig instance;
     public List<MenuItem> items;

     public String label; // 标题
     public String tipText = "";
     public String iconUrl = "";
     public String linkUrl = "";
     public int priority = 0;
     public int minVersion = 0;
     public int maxCount = 0;
     public boolean enabled = false;
     public boolean visible = true;
     public boolean clickable = true;
     public boolean matched = false;

     /**
      * The instance is created on the first call and the same object is returned afterwards.
      */
     public static MenuConfig getInstance() {
          if (instance == null) {
               instance = new MenuConfig();
          }

          return instance;
     }

     // region public method
     // =============================================================================================

     public void setReadyFlag(final boolean isReady) {
     }

     /**
      * ConfigData exposes the two flags as ints, and only the value 1 counts as true; 0, 2 or -1
      * all give false. Fields not listed here, such as label, items and enabled, are left
      * untouched. A null configData throws at the first line.
      */
     public void loadFromConfig(final ConfigData configData) {
          clickable = configData.isClickable() == 1;
          matched = configData.isMatched() == 1;
          tipText = configData.getTipText();
          iconUrl = configData.getIconUrl();
          linkUrl = configData.getLinkUrl();
          priority = configData.getPriority();
          maxCount = configData.getMaxCount();
          minVersion = configData.getMinVersion();
     }

     public void setSortOrder(final int order) {
     }

     public void setItems(final List<MenuItem> items) {this.items = items;}

     public void setLabelText(final String labelText) {
     }

     public void setEnabled(final boolean enabled) {this.enabled = enabled;}

     public List<MenuItem> getItems() {return items;}

     public boolean isEnabled() {return enabled;}

     public boolean isVisible() {return visible;}

     public boolean isClickable() {return clickable;}

     public String getTipText() {return tipText;}

     public String getIconUrl() {return iconUrl;}

     public String getLinkUrl() {return linkUrl;}

     public String getLabel() {return label;}

     public int getPriority() {return priority;}

     public int getMinVersion() {return minVersion;}

     public int getMaxCount() {return maxCount;}

     public boolean isMatched() {
          return matched;
     }

     // 查询是否有需要显示红点的项
     public boolean hasMatch() {
          // A null or empty item list yields false. Otherwise it returns true at the first item
          // whose red-point id and timestamp RedPointManager accepts, without checking the rest.
          if (getItems() != null) {
               for (MenuItem item : items) {
                    final String redId = item.getRedPointId();
                    final String lastTs = item.getRedPointLastTs();
                    if (RedPointManager.needShowRedPoint(redId, lastTs)) {
                         return true;
                    }
               }
          }
          return false;
     }

     // =============================================================================================
     // endregion
}
