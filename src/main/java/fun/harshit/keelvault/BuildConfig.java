package fun.harshit.keelvault;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.keelvault";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "0.4.0";
    // Values from build config fields
    public static final String BASE_URL = "https://vault.example";
}
