/*
 * Holds static strings; the first is a package name followed by ".fileprovider".
 */
package app.config;

public class FileProviderConfig {
    public static String fileProviderAuthority = String.format("%1$s.fileprovider", "com.dallenia.yzmfxs");
    public static String placeholder = "";
}
