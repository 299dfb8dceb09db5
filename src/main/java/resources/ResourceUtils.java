package resources;

import android.content.res.Resources;

/**
 * Finds a view id by its resource name in a package (0 when there is none).
 */
public class ResourceUtils {

    public static int getResId(Resources resources, String name, String packageName) {
        return resources.getIdentifier(name, "id", packageName);
    }
}
