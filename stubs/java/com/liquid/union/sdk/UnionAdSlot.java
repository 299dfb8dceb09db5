package com.liquid.union.sdk;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class UnionAdSlot {
    private long slotId;
    private boolean force;
    private float expressWidth;
    private float expressHeight;
    private int adCount = 1;
    private String appId;
    private String unitId;
    private int slotType;
    private String wfSort;
    private String wfSwitch;
    private long validTime;
    private String cpm;
    private String appInfo;
    private String webInfo;
    private final long startFetchTime = System.currentTimeMillis();
    private int reqCount = 1;
    private int rtyCount;

    public long getSlotId() {
        return slotId;
    }

    public boolean isForce() {
        return force;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isIs_force() {
        return force;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getSlotType() {
        return slotType;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public String getWf_sort() {
        return wfSort;
    }

    public void setWf_sort(String wfSort) {
        this.wfSort = wfSort;
    }

    public String getWf_switch() {
        return wfSwitch;
    }

    public void setWf_switch(String wfSwitch) {
        this.wfSwitch = wfSwitch;
    }

    public long getValid_time() {
        return validTime;
    }

    public void setValid_time(long validTime) {
        this.validTime = validTime;
    }

    public String getCpm() {
        return cpm;
    }

    public void setCpm(String cpm) {
        this.cpm = cpm;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public String getWebInfo() {
        return webInfo;
    }

    /** When the slot was made, i.e. when its request started. */
    public long getStartFetchTime() {
        return startFetchTime;
    }

    public int getReq_count() {
        return reqCount;
    }

    public int getRty_cn() {
        return rtyCount;
    }

    public static class Builder {
        private final UnionAdSlot slot = new UnionAdSlot();

        public Builder setSlotId(long slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setIsForce(boolean force) {
            slot.force = force;
            return this;
        }

        public Builder setExpressViewSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public UnionAdSlot build() {
            return slot;
        }
    }
}
