/*
 * Gathers request measurements into a shared list and sends them in batches as one URL-encoded
 * form body to a fixed HTTPS endpoint. Callers post messages to ReportHandler, which runs on the
 * thread started in init2: what=1 turns a ReportRequest into an item through addReportItem, and
 * what=2 calls reportCgi. When the list reaches maxCacheCount or a request asks to flush,
 * saveOrReport either sends or, once reportTimes passes 3, saves the list to CgiCache, and
 * prepareCgiData puts that saved list ahead of new items on the next send. The sending flag,
 * sentCount and reportTimes tie reportCgi to CgiCallback. init2 must run first because it creates
 * cgiList and the handler.
 */
package app.report;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.g.a_2;
import com.tencent.ysdk.shell.framework.k.c_2;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.k;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.cache.CgiCache;
import app.cgi.item.ReportItem;
import app.device.id.DeviceInfo2;
import app.device.id.NetworkUtil;
import app.log3.Logger2;
import app.module.Module;
import app.stat.EventReporter;
import app.util2.SafeJsonObject;
import app.util2.StringUtils;

/**
 * 上报默认处理
 *
 */
@Deprecated
public class ReportModule extends Module {
    public HandlerThread thread;
    /**
     * Stays 0 until init2 sets it; with 0, isCacheFull is true for any count, so every added item
     * would trigger a send.
     */
    public int maxCacheCount;
    /**
     * Synchronized list of ReportItem, created in init2; items leave it only when a send succeeds
     * or when saveOrReport moves them to the cache.
     */
    public List cgiList;
    /**
     * Starts at 1, rises by one each time reportCgi gets past the sending check, and is reset to 1
     * after a success or after saving; saveOrReport saves once it exceeds 3.
     */
    public int reportTimes;
    public ReportHandler handler;
    /**
     * True from just before a request is handed off until CgiCallback hears back or the hand-off
     * throws; while true, reportCgi returns at once and addReportItem does not trigger a send.
     */
    private volatile boolean sending;
    /** How many items at the head of cgiList the request in flight carries. */
    private volatile int sentCount;

    public ReportModule() {
        this.thread = null;
        this.maxCacheCount = 0;
        this.reportTimes = 1;
        this.name = "report";
    }

    @Override
    public void init2() {
        Logger2.info("YSDK_Report", "HaboReportModule init start");
        new Random();
        this.cgiList = Collections.synchronizedList(new ArrayList());
        this.thread = new HandlerThread("YSDK_TEMP");
        this.thread.start();
        this.handler = new ReportHandler(this.thread.getLooper());
        a_2.a("YSDK_REPORT_FREQUENCY_SUCCESS", 100);
        this.maxCacheCount = a_2.a("YSDK_REPORT_CACHE_MAX", 5);
        Logger2.info("YSDK_Report", "HaboReportModule init end");
    }

    public void reportCgi() {
        Logger2.info("YSDK_Report", "reportTimes:" + this.reportTimes);

        try {
            // Only one batch may be in flight, since CgiCallback drops the first sentCount items
            // on success and a second batch would overwrite that count.
            if(this.sending) {
                return;
            }
            ++this.reportTimes;
            Bundle bundle = this.prepareCgiData();
            if(bundle == null) {
                return;
            }

            String query = toQueryString(bundle);
            byte[] data = StringUtils.toBytes(query);
            f request = new f(null) {

                @Override
                public void a(int code, String message) {
                }

                @Override
                public void a(int code, SafeJsonObject result) {
                }

                @Override
                public String c() {
                    return "wspeed.qq.com";
                }

                @Override
                public String d() {
                    return "https://wspeed.qq.com/w.cgi";
                }
            };
            request.c = data;
            request.f = new CgiCallback();
            // Set before the hand-off so that an item added meanwhile cannot start a second send;
            // the catch below clears it if the hand-off throws.
            this.sending = true;
            k.a().a(request);
            return;
        } catch (Exception e) {
            this.sending = false;
            Logger2.error("YSDK_Report", e);
        }

    }


    public Bundle prepareCgiData() {
        if(this.cgiList.size() == 0) {
            return null;
        } else {
            // appid comes from the first in-memory item, read before a cached batch is put ahead
            // of the items.
            ReportItem firstReportItem = (ReportItem)this.cgiList.get(0);
            if(firstReportItem == null) {
                Logger2.info("YSDK_Report", "-->prepareCgiData, the 0th cgireportitem is null.");
                return null;
            } else {
                String appid = (String)firstReportItem.params.get("appid");
                // A cached batch is taken out of the cache and put before the in-memory items; a
                // batch that fails again is saved whole by saveOrReport.
                List cache = CgiCache.load("report_cgi");
                if(cache != null) {
                    CgiCache.remove("report_cgi");
                    this.cgiList.addAll(0, cache);
                }

                Logger2.info("YSDK_Report", "-->prepareCgiData, mCgiList size: " + this.cgiList.size());
                if(this.cgiList.size() == 0) {
                    return null;
                } else {

                    Bundle bundle = new Bundle();
                    // count is fixed here, so items added during the loop wait for the next batch
                    // and sentCount matches exactly what the Bundle carries.
                    int count = this.cgiList.size();
                    try {
                        bundle.putString("appid", appid);
                        bundle.putString("releaseversion", "YSDK_AND_" + d.k().p());
                        bundle.putString("device", Build.DEVICE);
                        bundle.putString("qua", "YSDK_AND_" + d.k().p());
                        // Per-item keys are i_1 to i_10 in this order, so item 2's commandid goes
                        // under "2_3" and its deviceinfo under "2_10".
                        bundle.putString("key", "apn,frequency,commandid,resultcode,tmcost,reqsize,rspsize,detail,touin,deviceinfo");

                        for(int i = 0; i < count; ++i) {

                            ReportItem item = (ReportItem) this.cgiList.get(i);
                            bundle.putString(i + "_1", (String) item.params.get("apn"));
                            bundle.putString(i + "_2", (String) item.params.get("frequency"));
                            bundle.putString(i + "_3", (String) item.params.get("commandid"));
                            bundle.putString(i + "_4", (String) item.params.get("resultcode"));
                            bundle.putString(i + "_5", (String) item.params.get("tmcost"));
                            bundle.putString(i + "_6", (String) item.params.get("reqsize"));
                            bundle.putString(i + "_7", (String) item.params.get("rspsize"));
                            bundle.putString(i + "_8", (String) item.params.get("detail"));
                            bundle.putString(i + "_9", (String) item.params.get("touin"));
                            String deviceInfo = DeviceInfo2.getDeviceSummary(d.k().e());
                            deviceInfo = deviceInfo + "&" + (String) item.params.get("deviceinfo");
                            bundle.putString(i + "_10", deviceInfo);
                        }
                        this.sentCount = count;
                        return bundle;
                    } catch (Exception e) {
                        Logger2.error("YSDK_Report", e);
                        bundle = null;
                    }

                    return bundle;
                }
            }
        }
    }

    /**
     * Emits key=value pairs joined by "&" in the order keySet yields; String[] values go through
     * appendEncodedParams, other value types are dropped, and a null or all-skipped Bundle gives
     * an empty string.
     */
    public static String toQueryString(Bundle bundle) {
        if(bundle == null) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            Iterator it = bundle.keySet().iterator();

            while(it.hasNext()) {
                String key = (String)it.next();
                Object value = bundle.get(key);
                if(value instanceof String) {
                    sb.append(URLEncoder.encode(key));
                    sb.append("=");
                    sb.append(URLEncoder.encode(bundle.getString(key)));
                    sb.append("&");
                } else if(value instanceof String[]) {
                    appendEncodedParams(sb, key, (String[])((String[])value));
                }
            }

            if(sb.length() == 0) {
                return "";
            } else {
                sb.deleteCharAt(sb.length() - 1);
                return sb.toString();
            }
        }
    }

    /**
     * Values are joined with commas before encoding, so the commas become %2C: key "k" with
     * {"x","y"} appends "k=x%2Cy&", and an empty array appends only "&".
     */
    public static void appendEncodedParams(StringBuilder sb, String key, String[] values) {
        for(int i = 0; i < values.length; ++i) {
            String value;
            if(i == 0) {
                sb.append(URLEncoder.encode(key));
                sb.append("=");
                value = values[i];
            } else {
                value = "," + values[i];
            }

            sb.append(URLEncoder.encode(value));
        }

        sb.append("&");
    }

    public boolean isCacheFull(int cacheCount) {
        int avaCount = this.maxCacheCount;
        Logger2.info("YSDK_Report", "-->availableCount, | dataSize: " + cacheCount + " | maxcount: " + avaCount);
        return cacheCount >= avaCount;
    }

    /**
     * With reportTimes starting at 1, the first three calls go to reportCgi, which raises it to 2,
     * 3 and 4; the call after a third failure sees 4, saves the whole list to CgiCache, including
     * items added since, and empties it.
     */
    public final void saveOrReport() {
        if(this.reportTimes > 3) {
            Logger2.info("YSDK_Report", "reportTimes more, save");
            CgiCache.save("report_cgi", this.cgiList);
            this.cgiList.clear();
            this.reportTimes = 1;
        } else {
            this.reportCgi();
        }

    }

    public final void addReportItem(ReportModule.ReportRequest reportRequest) {
        // Time from the request's startTime to now, in milliseconds; a request started 250 ms
        // earlier reports tmcost "250".
        long consume_tm = System.currentTimeMillis() - reportRequest.startTime;
        Bundle bundle = new Bundle();
        String apn = NetworkUtil.getNetworkTypeLabel(d.k().e());
        bundle.putString("apn", apn);
        bundle.putString("appid", "YOUR_APP_ID");
        bundle.putString("commandid", reportRequest.commandId);
        bundle.putString("detail", reportRequest.detail);
        // Built as network=<label>&sdcard=1 or 0&wifi=1 or 0; sdcard is 1 only when the external
        // storage state is exactly "mounted".
        bundle.putString("deviceinfo", "network=" + apn + "&sdcard=" + (Environment.getExternalStorageState().equals("mounted")?1:0) + "&wifi=" + (NetworkUtil.isWifi(d.k().e())?1:0));
        bundle.putString("frequency", 1 + "");
        bundle.putString("reqsize", reportRequest.reqSize + "");
        bundle.putString("resultcode", reportRequest.resultCode + "");
        bundle.putString("rspsize", reportRequest.rspSize + "");
        bundle.putString("tmcost", consume_tm + "");
        bundle.putString("touin", "1000");
        ReportItem reportItem = new ReportItem(bundle);
        this.cgiList.add(reportItem);
        int cacheCount = this.cgiList.size();
        Logger2.info("YSDK_Report", "dataSize:" + cacheCount);
        // A full list or a forceFlush request starts saveOrReport, but not while a batch is in
        // flight; the item then waits in the list for the next trigger.
        if(!this.sending && (this.isCacheFull(cacheCount) || reportRequest.forceFlush)) {
            this.saveOrReport();
        }
    }

    public class CgiCallback extends c_2 {
        public CgiCallback() {
        }

        @Override
        public void a(int code, String message) {
            // Treated as a failure: saveOrReport then retries, or saves the list once reportTimes
            // passes 3.
            Logger2.info("YSDK_Report", "fail:" + code + ";error:" + message);
            ReportModule.this.sending = false;
            ReportModule.this.saveOrReport();
        }

        @Override
        public void b(int code, String message) {
            ReportModule.this.sending = false;
            if(200 == code) {
                Logger2.info("YSDK_Report", "succ:" + code);
                CgiCache.remove("report_cgi");
                // Only the items this request carried are dropped; items added while it was in
                // flight stay for the next send.
                List sent = ReportModule.this.cgiList;
                // Example: with sentCount 5 and 7 items now in the list, the 2 newest remain;
                // Math.min keeps subList in range if the list has shrunk below sentCount.
                sent.subList(0, Math.min(ReportModule.this.sentCount, sent.size())).clear();
                ReportModule.this.reportTimes = 1;
            } else {
                // Any code other than 200 takes the same retry-or-save path as a failure.
                Logger2.info("YSDK_Report", "succ:" + code);
                ReportModule.this.saveOrReport();
            }

        }
    }

    public class ReportHandler extends Handler {
        public ReportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread started in init2, so messages posted here are
            // handled one at a time.
            switch(msg.what) {
                case 1:
                    if(msg.obj != null && msg.obj instanceof ReportModule.ReportRequest) {
                        try {
                            Logger2.info("YSDK_Report", "doReportCgi");
                            ReportModule.ReportRequest request = (ReportModule.ReportRequest)msg.obj;
                            ReportModule.this.addReportItem(request);
                        } catch (Exception e) {
                            EventReporter.reportError(null, e);
                        }
                    } else {
                        Logger2.warn("YSDK_Report", "doReportCgi para is bad");
                    }
                    break;
                // what=2 starts a send of whatever is listed, regardless of maxCacheCount; any
                // other what value is ignored.
                case 2:
                    ReportModule.this.reportCgi();
            }

        }
    }

    public class ReportRequest {
        public String commandId;
        public String detail;
        /**
         * When true, addReportItem sends after adding this item even if the list is below
         * maxCacheCount.
         */
        public boolean forceFlush;
        public long reqSize;
        public long rspSize;
        public int resultCode;
        /**
         * Milliseconds from System.currentTimeMillis at the start of the measured request;
         * addReportItem subtracts it from the current time.
         */
        public long startTime;
    }
}
