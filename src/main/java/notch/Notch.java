/*
 * A single-method source of NotchInfo for an activity; NotchProvider implements it with lambdas.
 */
package notch;

import android.app.Activity;

public interface Notch {
    NotchInfo getInfo(Activity activity);
}
