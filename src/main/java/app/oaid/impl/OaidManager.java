/*
 * Looks up the OAID in three tiers: the in-memory field, then the "identifier_oaid" entry in
 * SpStore, then a single blocking lookup through IdentifierManager. init registers a callback so
 * that an ID delivered later is written to SpStore. Any non-empty result from the blocking lookup
 * is persisted the same way.
 */
package app.oaid.impl;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import app.common.SpStore;
import app.oaid.id.IdCallback;

public class OaidManager {

    public boolean needRequest = true;
    public static volatile OaidManager manager ;
    public volatile String oaid ;

    /**
     * Double-checked locking: the volatile field lets a thread that skips the lock still see a
     * fully built instance.
     */
    public static OaidManager getInstance(){
        if (null == manager){
            synchronized (OaidManager.class){
                if (null == manager){
                    manager = new OaidManager();
                }
            }
        }
        return manager ;
    }

    public void init(Context context){
        IdCallback idCallback = new IdCallback() {
            @Override
            public void onIdResult(String oaid) {
                // The callback only persists the ID; the in-memory field is filled the next time
                // getOaid reads the store.
                OaidManager.this.saveOaid(oaid);
            }
        };
        IdentifierManager.getInstance().init(context, idCallback);
    }

    public String getOaid(){
        if (!TextUtils.isEmpty(oaid)){
            return oaid;
        }
        oaid = SpStore.getInstance().getString("identifier_oaid","");
        if (!TextUtils.isEmpty(oaid)){
            return oaid;
        }

        // The synchronous lookup blocks, so it is tried only once and never on the main thread
        if (needRequest && Looper.getMainLooper() != Looper.myLooper()){
            // Cleared before the lookup, so a failed lookup is not retried. Later calls can still
            // find a value saved by the callback.
            needRequest = false ;
            oaid = IdentifierManager.getInstance().getOaidSync();
            if (!TextUtils.isEmpty(oaid)){
                saveOaid(oaid);
            }
            // This may be null when the synchronous lookup found nothing. The main thread, and
            // calls after the single attempt, get "" instead.
            return oaid;
        }
        return "";
    }

    public final void saveOaid(String oaid){
        // Null or empty IDs are never written, so an existing stored ID is not overwritten by an
        // empty one.
        if (TextUtils.isEmpty(oaid)){
            return ;
        }
        SpStore.getInstance().putString("identifier_oaid",oaid);
    }
}
