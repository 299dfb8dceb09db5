// Stand-in for NewbieGuide's (JitPack only, not served by any registry) highlight options: the
// click on the highlighted area. ᮛ and 㵵 are the renamed setOnClickListener and build that
// BookBoyFragment and BookRecommentFragment call.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public Builder ᮛ(View.OnClickListener listener) {
            return setOnClickListener(listener);
        }

        public HighlightOptions build() {
            return options;
        }

        public HighlightOptions 㵵() {
            return build();
        }
    }
}
