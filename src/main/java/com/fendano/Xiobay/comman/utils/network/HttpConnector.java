package com.fendano.Xiobay.comman.utils.network;

import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.comman.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * JSON over HTTP with HttpURLConnection. A reply that is not a JSON object, or an HTTP status of
 * 400 or more, throws (IOException / JSONException), which the services turn into their error
 * results.
 */
public class HttpConnector {

    /**
     * Timeouts surface as SocketTimeoutException, an IOException. The read timeout limits each
     * wait for data, not the whole transfer.
     */
    public static final int CONNECT_TIMEOUT_MILLIS = 15000;
    public static final int READ_TIMEOUT_MILLIS = 30000;

    /** POSTs the JSON body to the URL and returns the reply as a JSON object. */
    public static JSONObject getJSONObject(String url, JSONObject request) throws IOException, JSONException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // A null request is sent as an empty JSON object. The body is encoded once, so the
            // declared length matches the bytes sent.
            byte[] body = (request == null ? "{}" : request.toString()).getBytes(StandardCharsets.UTF_8);
            // Sends a Content-Length header and streams the body without buffering it. Writing any
            // other number of bytes fails.
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                out.close();
            }
            return readReply(connection, url);
        } finally {
            // Runs on every path, including the exceptions thrown by readReply.
            connection.disconnect();
        }
    }

    /**
     * GETs the URL (its query already appended) and returns the reply as a JSON object.
     *
     * @param useCaches whether the connection may answer from the HTTP cache
     */
    public static JSONObject getMethodForAllData(String url, boolean useCaches) throws IOException, JSONException {
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("GET");
            connection.setUseCaches(useCaches);
            return readReply(connection, url);
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
        connection.setReadTimeout(READ_TIMEOUT_MILLIS);
        connection.setRequestProperty("Accept", "application/json");
        // The header is left out until a store's key is known (restoreStoreSelection).
        if (Tags.AUTHKEY != null && !Tags.AUTHKEY.isEmpty()) {
            connection.setRequestProperty("Authkey", Tags.AUTHKEY);
        }
        return connection;
    }

    private static JSONObject readReply(HttpURLConnection connection, String url) throws IOException, JSONException {
        int code = connection.getResponseCode();
        // The error body is read only to enrich the message. Some failures have no error stream at
        // all.
        if (code >= 400) {
            InputStream error = connection.getErrorStream();
            String detail = error == null ? "" : read(error);
            throw new IOException("HTTP " + code + " from " + url + (detail.isEmpty() ? "" : ": " + detail));
        }
        String text = read(connection.getInputStream());
        Utility.debugger("HttpConnector " + url + " -> " + text);
        // An empty body or a JSON array throws JSONException here.
        return new JSONObject(text);
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the reply declares.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
