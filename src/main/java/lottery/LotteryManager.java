/*
 * Fetches lottery entries with an HTTP POST, parses the JSON reply with org.json and Gson,
 * reorders the entries into the static lotteryList and then shows a LotteryViewDialog.
 * arrangeLottery fills lotteryList in place, keeping non-zero-type entries where they are.
 * showLotteryDialog runs it before building the dialog, and the dialog's dismissal is passed on to
 * the caller's DismissListener.
 */
package lottery;

import android.content.Context;
import android.content.DialogInterface;

import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.dalnora.pack.lottery.LotteryInfoEntity;
import com.dalnora.pack.lottery.LotteryViewDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.Logger2;

public class LotteryManager {
    /**
     * Each successful load replaces whatever is already in the
     * list.
     */
    public static List<LotteryInfoEntity> lotteryList = new ArrayList<>();

    /**
     * The parameter is a raw List, and its elements are read as LotteryInfoEntity without a check,
     * so any other element type fails with ClassCastException inside arrangeLottery.
     */
    public static void setLotteryList(List datas){
        arrangeLottery(datas);
    }

    // Keeps non-zero-type entries in place and fills type-0 slots with the type-0 entries in shuffled order.
    public static void arrangeLottery(List<LotteryInfoEntity> datas){
        // Null or empty input returns before clear(), so the previous lotteryList stays as it was.
        if (null == datas || datas.size() <= 0){
            return;
        }
        List<LotteryInfoEntity> theList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getLottery_type() == 0){
                theList.add(datas.get(i));
            }
        }
        Collections.shuffle(theList);
        lotteryList.clear();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getLottery_type() == 0){
                // Example: types [0 A, 2 B, 0 C] give theList [A, C], which the shuffle may turn
                // into [C, A], and the loop yields [C, B, A]. theList holds exactly one entry per
                // type-0 slot, so get(0) always finds an element here.
                lotteryList.add(theList.get(0));
                theList.remove(0);
            } else {
                lotteryList.add(datas.get(i));
            }
        }
    }

    public interface DismissListener{
        void onDismiss();
    }

    public static void showLotteryDialog(Context context, String reportNumber, String reportLink, DismissListener listener){
        RetrofitHttpManager.post("https://lottery.example/tasks/turntable").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing code defaults to 0, so only an explicit 1 builds a dialog. A
                    // missing data or luck_draw_list throws, and the empty catch below swallows
                    // it, so nothing is shown.
                    int code = jsonObject.optInt("code", 0);
                    if (code == 1){
                        JSONObject data = jsonObject.optJSONObject("data");
                        JSONArray jsonArray = data.optJSONArray("luck_draw_list");
                        Type lotteryListType = new TypeToken<ArrayList<LotteryInfoEntity>>(){}.getType();
                        List<LotteryInfoEntity> theList = new Gson().fromJson(jsonArray.toString(),lotteryListType);
                        setLotteryList(theList);
                        String lucky_probability = data.optString("lucky_probability");
                        String remaining_shares = data.optString("remaining_shares");
                        LotteryViewDialog lotteryViewDialog = new LotteryViewDialog(context, reportNumber, reportLink, lucky_probability, remaining_shares);
                        lotteryViewDialog.setOnDismissListener(di -> notifyDismiss(listener, di));
                        lotteryViewDialog.show();

                    }
                } catch (Exception e){

                }
                // Logged after the try block, whether or not the dialog was shown.
                Logger2.log("LOTTERY_URL","result=" + result);
            }

            // Request failures are ignored: no dialog is shown and the DismissListener is never
            // called.
            @Override
            public void onError(ApiException e) {
            }

            private static void notifyDismiss(DismissListener listener, DialogInterface di) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

}
