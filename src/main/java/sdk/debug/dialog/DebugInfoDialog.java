/*
 * Shows a full-screen debug dialog that lists diagnostic values and offers buttons for debug
 * actions. onCreate fixes the order of steps. setupWindow runs first, since Window.requestFeature
 * must come before content is set. The layout com_tencent_ysdk_cg_debug_view is then inflated and
 * set, and setFullScreen adjusts the window. Last, fillDebugInfo looks up views in that layout by
 * resource name, which only works once the content view exists. The optional InfoProvider supplies
 * the identity values shown; without it those rows keep just their labels.
 */
package sdk.debug.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.env.LoginBridge;
import app.icon.CutoutHelper;
import app.log3.Logger2;
import com.tencent.ysdk.framework.dynamic.manager.PluginManager;
import com.tencent.ysdk.shell.framework.d;
import login.cg.DexLoader;
import login.cg.InfoProvider;
import res.ResourceUtils;
import debug.DebugManager;

public class DebugInfoDialog extends Dialog {
    /**
     * May be null; fillDebugInfo reads its four values only when it is set.
     */
    private InfoProvider infoProvider;

    public DebugInfoDialog(@NonNull Context context,InfoProvider infoProvider) {
        super(context);
        // Only an Activity context becomes the owner activity; any other context leaves the owner
        // unset.
        if (context instanceof Activity) {
            this.setOwnerActivity((Activity) context);
        }
        this.infoProvider = infoProvider;
    }

    private void setupWindow() {
        // Both the back action and a tap outside the content dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The leading FF alpha byte makes the gray background fully opaque.
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#FFAAAAAA"));
            window.setBackgroundDrawable(colorDrawable);
            // requestFeature throws once content has been added, which is why onCreate calls
            // setupWindow before setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }

    }

    /**
     * Every row appends its value to the text already in the layout, so the layout text acts as
     * the label; calling this more than once would repeat the values.
     */
    private void fillDebugInfo() {
        try {
            // If any lookup finds no view, the call on it throws, and the catch below skips every
            // later row and button listener.
            TextView pluginVersion = findViewById(ResourceUtils.getId("com_tencent_ysdk_plugin_version"));
            pluginVersion.setText(pluginVersion.getText().toString() + PluginManager.getInstance().getLoadedPluginVersion());

            TextView yybGuid = findViewById(ResourceUtils.getId("com_tencent_ysdk_yyb_guid"));
            TextView deviceId = findViewById(ResourceUtils.getId("com_tencent_ysdk_device_id"));
            TextView openId = findViewById(ResourceUtils.getId("com_tencent_ysdk_open_id"));
            TextView extraData = findViewById(ResourceUtils.getId("com_tencent_ysdk_extra_data"));
            TextView version = findViewById(ResourceUtils.getId("com_tencent_ysdk_version"));
            version.setText(version.getText().toString() + d.k().p());

            DexLoader.checkOkhttp();
            TextView hasOkhttp  = findViewById(ResourceUtils.getId("com_tencent_game_okhttp"));
            hasOkhttp.setText(hasOkhttp.getText().toString() + DexLoader.isOkhttpExists);
            TextView hasOkio  = findViewById(ResourceUtils.getId("com_tencent_game_okio"));
            hasOkio.setText(hasOkio.getText().toString() + DexLoader.isOkIoExists);


            // Without a provider, the guid, device id, open id and extra data rows show only their
            // labels.
            if (infoProvider != null) {
                yybGuid.setText(yybGuid.getText().toString() + infoProvider.getYybGuid());
                deviceId.setText(deviceId.getText().toString() + infoProvider.getDeviceId());
                openId.setText(openId.getText().toString() + infoProvider.getOpenId());
                extraData.setText(extraData.getText().toString() + infoProvider.getExtraData());
            }

            findViewById(ResourceUtils.getId("com_tencent_ysdk_exit_game")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ends the whole process immediately with status 0, not just this dialog.
                    System.exit(0);
                }
            });

            findViewById(ResourceUtils.getId("com_tencent_ysdk_icon_confirm_close")).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes only this dialog and leaves the rest of the app running.
                            dismiss();
                        }
                    });

            findViewById(ResourceUtils.getId("com_tencent_ysdk_open_debug_ball")).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DebugManager.getInstance().showFloatingIcon();
                        }
                    });

            findViewById(ResourceUtils.getId("com_tencent_send_msg_2_yyb")).
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginBridge.getInstance().sendGameEvent("testGameEvent");
                        }
                    });

            findViewById(ResourceUtils.getId("com_tencent_dynamic_load_okhhtp")).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DexLoader.prepareOkhttp();
                }
            });
        } catch (Exception e) {
            // Only the exception message is logged, which may be null; the stack trace is not
            // kept.
            Logger2.error("YSDK", e.getMessage());
        }

    }

    /**
     * Any failure here is swallowed, so the dialog still shows with whatever window settings were
     * applied before the throw.
     */
    private void setFullScreen() {

        try {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            // Hides the status bar for this window, and clearing the decor padding lets content
            // reach the screen edges.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();

            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            // The cutout mode and layout flags are applied only on API 28 (P) and above; earlier
            // versions get only the fullscreen flag and zero padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                CutoutHelper.setCutoutMode(lp, 1);
                window.setAttributes(lp);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // Inflates with the context returned by d.k().m() rather than the dialog's own context,
        // and with no parent, so layout params are supplied at setContentView instead.
        View contentView = LayoutInflater.from(d.k().m()).
                inflate(ResourceUtils.getLayoutId("com_tencent_ysdk_cg_debug_view"), null);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Centres the wrap-content view inside the full-screen window.
        fl.gravity = Gravity.CENTER;
        setContentView(contentView, fl);
        setFullScreen();
        // Must follow setContentView, because it finds its views in the inflated layout.
        fillDebugInfo();
    }
}
