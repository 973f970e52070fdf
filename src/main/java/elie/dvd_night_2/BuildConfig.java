package elie.dvd_night_2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
