package com.liquid.adx.sdk.entity;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK loads ads from ad
 * networks over the internet). Ads "load" and "show" at once on this device and report the
 * callbacks the app waits for, so the app's own code after an ad runs.
 */
public class BiddingReportData {
    private final String source;
    private final double reportCpm;

    public BiddingReportData(String source, double reportCpm) {
        this.source = source;
        this.reportCpm = reportCpm;
    }

    /** The network whose price is reported instead, or "" when the caller's own price stands. */
    public String getSource() {
        return source;
    }

    public double getReportCpm() {
        return reportCpm;
    }
}
