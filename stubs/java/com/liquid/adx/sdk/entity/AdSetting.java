package com.liquid.adx.sdk.entity;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class AdSetting {

    public static class Data {

        public static class As {

            public static class Wf {

                /** One waterfall entry of a slot: network id, its unit id (si), position, valid time, slot type, cpm. */
                public static class So {
                    private String id;
                    private String si;
                    private int pos;
                    private long vt;
                    private int st;
                    private String cpm;

                    public String getId() {
                        return id;
                    }

                    public String getSi() {
                        return si;
                    }

                    public int getPos() {
                        return pos;
                    }

                    public long getVt() {
                        return vt;
                    }

                    public int getSt() {
                        return st;
                    }

                    public String getCpm() {
                        return cpm;
                    }
                }
            }
        }
    }
}
