package app.epub;

import me.ag2s.epublib.domain.EpubBook;

/**
 * Utils: identity
 */
public final class EpubBookUtil {
    static {
        // touching the singleton forces its class to initialize
        EpubHelper helper = EpubHelper.INSTANCE;
    }

    /**
     * Returns the same instance unchanged. Loading the class initializes EpubHelper first.
     */
    public static EpubBook identity(EpubBook book) {
        return book;
    }
}
