package resources;

import android.content.res.Resources;

/**
 * Looks a view id up by name in a package; 0 when the name is not defined.
 */
public class ResourceUtils {
    public static int getResId(Resources resources, String name, String packageName) {
        return resources.getIdentifier(name, "id", packageName);
    }
}
