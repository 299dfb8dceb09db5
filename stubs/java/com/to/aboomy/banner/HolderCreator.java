// Stand-in for the banner library com.to.aboomy.banner (JitPack only, not served by any
// registry): the factory of one page view per index.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {
    View createView(Context context, int index, Object o);
}
