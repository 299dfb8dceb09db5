/*
 * Fetches, counts and hands out message items for the logged-in account. A successful login of
 * type 0 or 1 under a new open id posts what=1 to dataHandler after 3 s. loadMessages then loads
 * that account's cached show counts, drops expired entries and sends a request. Its callback
 * stores pendingMessages and posts what=2 to uiHandler, where showPendingMessages decrements
 * counts, notifies the listener and saves the cache. Pushed JSON takes a shorter path:
 * loadMessageJson parses one item and posts what=3, so dispatchParsedMessage delivers it.
 * dataHandler and uiHandler are bound to loopers 1 and 0 of d.k().
 */
package msgbox;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.msgbox.MsgItem;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.log3.Logger2;
import app.login.LoginNotifyListener;
import app.login.UserApi;
import app.msg.push.PushMessageRequest;
import app.msg.receiver.AfterPayReceiver;
import app.net.ApiResponse;
import app.session.SessionManager;
import app.stat.EventReporter;
import app.stat.ReportChannel;
import app.stat.StatCallback;

public class MsgBoxManager {

    /**
     * Receives every item shown, from both the pending-message path and the parsed-push path.
     */
    public MsgItemListener listener;

    public MsgDataSource dataSource;
    public MsgResponseParser responseParser;

    public Handler dataHandler = null;
    public Handler uiHandler = null;

    public MsgBoxManager(MsgItemListener l) {
        this.listener = l;
        final d instance = d.k();
        Looper mainLooper = instance.a(0);
        uiHandler = new UiHandler(mainLooper);

        Looper dataLooper = instance.a(1);
        dataHandler = new DataHandler(dataLooper);

        // The handlers are built before the data source and parser because the methods of those
        // two post to dataHandler and uiHandler.
        dataSource = new MsgDataSource();
        responseParser = new MsgResponseParser();

        new AfterPayReceiver(this);
    }

    /**
     * A malformed string is logged and dropped: the parser throws before it assigns parsedMessage
     * or posts what=3, so nothing is shown.
     */
    public void loadMessageJson(String msgJson) {
        try {
            responseParser.parse(msgJson);
        } catch (JSONException e) {
            e.printStackTrace();
            Logger2.error("MsgBox Data Source get Bad Json String");
        }
    }

    public interface MsgItemListener {

        void showMessage(MsgItem message);

    }

    public class UiHandler extends Handler {
        public UiHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // what=1 is accepted but does nothing; 2 and 3 drive the two display paths.
            switch (msg.what) {
                case 1:

                    break;
                case 2:
                    dataSource.showPendingMessages();
                    break;
                case 3:
                    responseParser.dispatchParsedMessage();
                    break;
            }
        }
    }

    public class DataHandler extends Handler {
        public DataHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dataSource.loadMessages();
                    break;
            }
        }
    }


    /**
     * 消息数据源
     */
    public class MsgDataSource implements LoginNotifyListener {
        /**
         * Open id of the last login that triggered a load. A repeat login by the same account does
         * not reload, while switching A to B to A reloads on each switch.
         */
        public String lastOpenId = null;

        /**
         * Items from the latest successful response, keyed by message id.
         */
        public HashMap<String, MsgItem> pendingMessages;
        /**
         * Per-account record keyed by message id, where each item's show frequency holds the shows
         * it has left; loaded from and saved to MsgBoxCache.
         */
        public HashMap<String, MsgItem> shownCounts;

        public MsgDataSource() {
            UserApi.getInstance().addInnerListener(this);
        }

        @Override
        public void OnLoginNotify(UserLoginRet userLoginRet) {
            if (null == userLoginRet) {
                return;
            }

            // ret 0 with flag 0 counts as success. Other login types are ignored silently; only
            // failures are logged.
            if (userLoginRet.ret == 0 && userLoginRet.flag == 0) {
                if (userLoginRet.getLoginType() == 0 ||
                        1 == userLoginRet.getLoginType()) {

                    //1.幂等消息；2.多账号 判断
                    if (lastOpenId == null || !userLoginRet.open_id.equals(lastOpenId)) {

                        //延迟3s发消息
                        dataHandler.sendEmptyMessageDelayed(1, 3000);
                        // Recorded once the load is queued, so a repeat notification for the same
                        // account during the 3 s wait does not queue a second load.
                        lastOpenId = userLoginRet.open_id;
                    }
                }
            } else {
                Logger2.info("YSDK MSGBOX", "MsgBox login Fail");
            }

        }


        /**
         * Starts each item's count from the stored remaining shows when the id is already known,
         * otherwise from the item's own frequency, and stores the item with one less. A new item
         * with frequency 3 is kept at 2, and at 1 the next time. Every pending item reaches the
         * listener whatever its count. The map is saved afterwards under the same key loadMessages
         * reads, which also persists the expired entries loadMessages removed.
         */
        public void showPendingMessages() {
            for (Map.Entry<String, MsgItem> entry : pendingMessages.entrySet()) {
                String messageId = entry.getKey();
                MsgItem item = entry.getValue();
                int showCount = 0;
                if (shownCounts.containsKey(messageId)) {
                    showCount = shownCounts.get(messageId).getShowFrequency();
                } else {
                    showCount = item.getShowFrequency();

                }
                item.setShowFrequency(showCount - 1);
                shownCounts.put(messageId, item);

                listener.showMessage(item);
            }

            MsgBoxCache.save("YSDK MSGBOX" + UserApi.getInstance().getLoginRecord().open_id, shownCounts);
        }

        public void loadMessages() {
            UserLoginRet userLoginRet = UserApi.getInstance().getLoginRecord();


            shownCounts = (HashMap<String, MsgItem>) MsgBoxCache.load("YSDK MSGBOX" + userLoginRet.open_id);

            // No cache for this account means no show history, so an empty map is used.
            if (shownCounts == null) {
                shownCounts = new HashMap<String, MsgItem>();
            }

            StringBuilder filter = new StringBuilder();
            for (Iterator<Map.Entry<String, MsgItem>> it = shownCounts.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, MsgItem> item = it.next();

                MsgItem msgItem = item.getValue();

                // end_time is compared in seconds. Entries whose end time has passed are removed
                // from the map, and live entries with no shows left are added to the filter.
                if (msgItem.getEndTime() > System.currentTimeMillis() / 1000) {
                    /**
                     * 比当前时间大
                     */

                    if (msgItem.getShowFrequency() <= 0) {
                        filter.append(msgItem.getMessageId());
                        filter.append("_");
                    }
                } else {
                    it.remove();
                }

            }

            // Strips the trailing separator: exhausted ids a and b give a_b_ and then a_b. No
            // exhausted ids leave an empty filter.
            if (filter.toString().endsWith("_")) {
                filter.deleteCharAt(filter.lastIndexOf("_"));
            }

            PushMessageRequest.PayScene scene = PushMessageRequest.PayScene.login;
            ePlatform platform = ePlatform.getEnum(userLoginRet.platform);
            String openId = userLoginRet.open_id;
            // Platform 7 sends the pay token in place of the access token.
            String accessToken = 7 == userLoginRet.platform ? userLoginRet.getPayToken() : userLoginRet.getAccessToken();


            PushMessageRequest pushRequest = new PushMessageRequest(scene, platform, openId, accessToken, filter.toString(), new h() {
                @Override
                public void a(Object o) {
                    ApiResponse msgPushResponse = (ApiResponse) o;
                    handleResponse(msgPushResponse);
                }

                public void handleResponse(ApiResponse response) {
                    // Only a = 0 stores the data and schedules display; both reports below are
                    // sent for any response.
                    if (response.a == 0) {
                        pendingMessages = response.data;

                        if (!response.isVisitor) {
                            SessionManager.getInstance().getLoginStore().saveLogin(response.isVisitor, response.openId);

                        }
                        uiHandler.sendEmptyMessage(2);
                    } else {
                        Logger2.warn("YSDK MSGBOX", "get bad response");

                    }

                    reportPushResponse(response);
                    reportRequestStatus(response);
                }
            });
            // The load event is reported right after the request is handed to k.a().a, without
            // waiting for the response.
            k.a().a(pushRequest);
            reportLoadRequest();
        }


        /**
         * Reports the raw response JSON under msg_push_json along with the current login record.
         */
        public final void reportPushResponse(ApiResponse response) {
            String jsonString = response.getJson();
            Map<String, String> params = new HashMap<>();
            params.put("msg_push_json", jsonString);
            UserLoginRet userLoginRet = UserApi.getInstance().getLoginRecord();

            EventReporter.reportWithEventType(
                    "YSDK_MSG_PUSH_RESPONSE",
                    userLoginRet.ret, "",
                    userLoginRet.platform, userLoginRet.open_id, params,
                    System.currentTimeMillis(),
                    true, ReportChannel.Default, ""
            );
        }

        public final void reportRequestStatus(ApiResponse response) {
            Map<String, String> params = new HashMap<>();
            String eventName;
            String eventExtras;

            // eventName is used as a parameter key, not as an event name. A null response adds
            // error_code with the null-response code and request_status -1. Otherwise the map gets
            // request_status 0, error_code from a, and MsgBox_Request holding the printed items.
            if (response == null) {
                params.put("request_status", String.valueOf(-1));
                eventName = "error_code";
                eventExtras = String.valueOf(StatCallback.StatErrorCode.MSGBOX_RESPONSE_NULL.getCode());
            } else {
                params.put("request_status", String.valueOf(0));
                params.put("error_code", String.valueOf(response.a));
                eventName = "MsgBox_Request";
                eventExtras = MsgItem.printMsgItemMap(response.data);
            }
            params.put(eventName, eventExtras);

            UserLoginRet userLoginRet = UserApi.getInstance().getLoginRecord();
            EventReporter.reportWithEventType(
                    "YSDK_MsgBox_Request_Receive",
                    userLoginRet.ret,
                    "",
                    userLoginRet.platform,
                    userLoginRet.open_id,
                    params,
                    System.currentTimeMillis(),
                    true,
                    ReportChannel.Default, ""
            );
        }

        /**
         * Reports that a load was issued, with an empty parameter map.
         */
        public final void reportLoadRequest() {
            Map<String, String> params = new HashMap<>();

            UserLoginRet userLoginRet = UserApi.getInstance().getLoginRecord();
            EventReporter.reportWithEventType(
                    "YSDK_MsgBox_Request",
                    userLoginRet.ret,
                    "",
                    userLoginRet.platform,
                    userLoginRet.open_id,
                    params,
                    System.currentTimeMillis(),
                    true,
                    ReportChannel.Default, ""
            );
        }

    }

    public class MsgResponseParser {

        /**
         * Holds at most one item. A second parse before the UI handler runs overwrites the first,
         * and the extra what=3 then finds null and does nothing.
         */
        public MsgItem parsedMessage;

        public MsgResponseParser() {

        }

        public void parse(String msgJson) throws JSONException {
            JSONObject jsonObject = new JSONObject(msgJson);
            parsedMessage = parseMsgItem(jsonObject);

            uiHandler.sendEmptyMessage(3);
        }

        public void dispatchParsedMessage() {
            if (parsedMessage != null) {
                /**
                 * 将解析出来的消息传递出去
                 */
                listener.showMessage(parsedMessage);
                // Cleared after delivery so each parsed item is shown once.
                parsedMessage = null;
            }
        }
    }

    /**
     * Each key missing from json leaves its field at an empty string or zero.
     */
    public MsgItem parseMsgItem(JSONObject json) {
        MsgItem item = new MsgItem();
        item.setBgPicUrl(getStringField(json, "bg_pic_url", ""));
        item.setH5Url(getStringField(json, "h5_url", ""));
        item.setMessageId(getStringField(json, "message_id", ""));
        item.setMessageType(getIntField(json, "message_type", 0));
        item.setPushButtonText(getStringField(json, "push_button_text", ""));
        item.setPushButtonUrl(getStringField(json, "push_button_url", ""));

        item.setShowDelaySec(getIntField(json, "show_delay_sec", 0));
        item.setShowFrequency(getIntField(json, "show_frequency", 0));
        item.setEndTime(getLongField(json, "end_time", 0));
        item.setShowType(getIntField(json, "show_type", 0));

        item.setText(getStringField(json, "text", ""));
        item.setTitle(getStringField(json, "title", ""));
        item.setBussinessId(getStringField(json, "bussiness_id", ""));

        return item;
    }


    /**
     * A null object or an absent key yields defaultValue. A present key is read through optInt, so
     * a value that cannot be read as a number gives 0 instead of defaultValue. The long and string
     * helpers below follow the same rule.
     */
    public final int getIntField(JSONObject json, String field, int defaultValue) {

        int result = defaultValue;

        if (json == null) {
            return result;
        }

        if (json.has(field)) {
            result = json.optInt((field));
        }

        return result;
    }

    public final long getLongField(JSONObject json, String field, long defaultValue) {

        long result = defaultValue;

        if (json == null) {
            return defaultValue;
        }

        if (json.has(field)) {
            result = json.optLong((field));
        }

        return result;
    }

    public final String getStringField(JSONObject json, String field, String defaultValue) {
        String result = defaultValue;

        if (json == null) {
            return result;
        }

        if (json.has(field)) {
            result = json.optString((field));
        }

        return result;
    }
}
