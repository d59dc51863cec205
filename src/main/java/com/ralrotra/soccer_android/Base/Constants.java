/*
 * Holds the server base addresses as public, non-final statics. Each takes its value from a system
 * property, with a fixed default.
 */
package com.ralrotra.soccer_android.Base;

/**
 * Server addresses. API_SERVER is the Retrofit base URL of every request; the system property
 * "api.server" points it elsewhere (runs and tests set it to the API stand-in on this machine).
 * UPLOAD_SERVER is the storage host that avatar and report pictures are posted to; the system
 * property "upload.server" points it elsewhere.
 */
public class Constants {
    /**
     * The property is read once, when the class loads; setting it later has no effect, though the
     * field itself can still be reassigned.
     */
    public static String API_SERVER = System.getProperty("api.server", "https://api.company.example/");
    public static String UPLOAD_SERVER = System.getProperty("upload.server", "https://upload-z2.qiniup.com");
    // Weex server picked on the debug screen (SelectAPIActivity).
    public static String WEEX_SERVER_DEBUG = "https://service.company.example/native/";
}
