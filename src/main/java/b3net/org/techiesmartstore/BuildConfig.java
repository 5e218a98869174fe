package b3net.org.techiesmartstore;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
