package app.epub;

/**
 * Shared helper object for the EPUB utilities; EpubBookUtil touches it on load.
 */
public final class EpubHelper {
    public static final EpubHelper INSTANCE = new EpubHelper();
}
