package res;

import android.content.Context;

import com.tencent.ysdk.shell.framework.d;

/**
 * Looks the SDK's resources up by name in the package of the SDK's layout context; 0 when a name
 * is not defined.
 */
public class ResourceUtils {
    public static int getIdentifier(String name, String type) {
        Context context = d.k().m();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getViewId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getDrawableId(String name) {
        return getIdentifier(name, "drawable");
    }
}
