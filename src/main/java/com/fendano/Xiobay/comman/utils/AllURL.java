package com.fendano.Xiobay.comman.utils;

/**
 * Addresses of the shop server.
 *
 * The server's base address is a setting: the System property "xiobay.server" (default
 * "http://127.0.0.1:8085/", a server on this machine), read when this class loads. Tests that start
 * the in-process stand-in (stubs/ ShopServer) on another port call {@link #setServer(String)} with
 * its address before the app runs, e.g. {@code AllURL.setServer("http://127.0.0.1:" + port + "/")}.
 * NEW_CRM1_URL stays a plain mutable field because MyFirebaseMessagingService replaces it with the
 * address saved in the app-theme preferences.
 */
public class AllURL {

    public static final String SERVER_PROPERTY = "xiobay.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8085/";

    /** Root of the configuration calls (the version call is BASE_URL + GET_API_VERSION). */
    public static String BASE_URL;
    /** Root of every webservice: NEW_CRM1_URL + Tags.XxxWebservice. */
    public static String NEW_CRM1_URL;

    public static final String API_VERSION = "android";
    public static final String GET_API_VERSION = "get_app_version";
    public static final String GET_INFO_METHOD_VERSION = "get_info";
    public static final String PAYMENT_METHOD_URL = "payment_method";

    static {
        // This runs once, when the class loads. A later change to the property needs setServer to
        // take effect.
        setServer(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
    }

    /** Points every address at the given server (a trailing '/' is added when missing). */
    public static void setServer(String server) {
        // A null or blank server gives DEFAULT_SERVER.
        if (server == null || server.trim().isEmpty()) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        BASE_URL = server;
        // This overwrites any address put directly into NEW_CRM1_URL.
        NEW_CRM1_URL = server + "api/";
    }

    /**
     * Google Directions address MapActivity asks for a route (the query follows it). A setting: the
     * System property "xiobay.directions", by default the Directions stand-in on this machine;
     * tests set it to the stand-in's address (stubs/ InfoApi.directionsUrl()).
     */
    public static String DIRECTIONS_URL = System.getProperty("xiobay.directions",
            "http://127.0.0.1:8086/maps/api/directions/json?");
}
