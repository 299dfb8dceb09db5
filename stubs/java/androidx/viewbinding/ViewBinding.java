// Stand-in for androidx.databinding:viewbinding's ViewBinding, which no registry serves:
// the one member the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
