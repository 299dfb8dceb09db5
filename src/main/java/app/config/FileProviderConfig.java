package app.config;

public class FileProviderConfig {
    public static String fileProviderAuthority = String.format("%1$s.fileprovider", "com.example.app");
    public static String placeholder = "";
}
