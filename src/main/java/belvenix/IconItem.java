/*
 * Holds one icon entry. BelveNixModule matches outerTag to action tags, maps iconId back to
 * outerTag for state listeners, opens url, and uses iconId with name for red points when red is
 * set.
 */
package belvenix;

public class IconItem {
    public String iconId;
    public String outerTag;
    public String name;
    public boolean red;
    public String url;

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setOuterTag(String outerTag) {
        this.outerTag = outerTag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public String getIconId() {
        return iconId;
    }

    public String getOuterTag() {
        return outerTag;
    }

    public String getName() {
        return name;
    }

    public boolean isRed() {
        return red;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
