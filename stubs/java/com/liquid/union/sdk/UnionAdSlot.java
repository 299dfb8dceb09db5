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

    public long getSlotId() {
        return slotId;
    }

    public boolean isForce() {
        return force;
    }

    public int getAdCount() {
        return adCount;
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
