package com.dalnora.pack.entity;

/**
 * The start-up config that the anti-fraud SDK hands BaseApplication.initConfig (parsed with Gson).
 */
public class ConfigBean {
    public boolean forbid_screen;
    public boolean forbid_red_envelope;
    public boolean hs_flag;
    public boolean req_perm_flag;
    public boolean location_flag;
    public long per_dialog_delay;
    public String notice_content;
    public long notice_delay;
}
