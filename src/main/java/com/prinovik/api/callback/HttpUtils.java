/*
 * Sends HTTP GET and POST requests (URL-encoded forms, and multipart bodies of strings, string
 * lists or files) and returns the response body as text or bytes. All requests share one static
 * cookie map, and applyCookies sends it as a Cookie header before anything is written. When the
 * map is empty, it is first filled from the current user's uid and token. Multipart posts merge
 * Set-Cookie values from 200 responses back into the map. GET and form posts use the shared
 * OkHttpClient. Multipart posts open plain URL connections with 20000 ms timeouts, and a non-200
 * status gives an IOException for form posts but null for multipart posts.
 */
package com.prinovik.api.callback;

import com.squareup.mimecraft.Multipart;
import com.squareup.mimecraft.Part;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.OkHttpClient;
import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.message.BasicNameValuePair;

/**
 * HTTP helpers; every request carries the session cookies (uid / token).
 */
public class HttpUtils {
    /**
     * Set up once in the static block, then used by httpGet, httpGetBytes, postForm and
     * postNameValuePairs through open().
     */
    private static OkHttpClient httpClient;
    private static final String CHARSET = "UTF-8";
    private static final int TIMEOUT_SECONDS = 20;
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Maps cookie name to raw value. buildCookieHeader fills it from the user when it is empty,
     * and storeCookies and updateCookies merge entries into it.
     */
    private static Map<String, String> cookies = new HashMap<>();

    static {
        httpClient = new OkHttpClient();
        httpClient.setConnectTimeout(20L, TimeUnit.SECONDS);
        httpClient.setReadTimeout(20L, TimeUnit.SECONDS);
        // Keeps up to 10 idle connections, each for up to 300000 ms, which is five minutes.
        httpClient.setConnectionPool(new ConnectionPool(10, 300000L));
        httpClient.setCookieHandler(new RequestInterceptor());
        // 以下为 ssl 的设置
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key and trust managers make JSSE use its default ones, so this gives a standard
            // TLS factory with the default trust store.
            sslContext.init(null, null, new SecureRandom());

            httpClient.setSslSocketFactory(sslContext.getSocketFactory());

        } catch (Exception e)  {
            // If the TLS setup fails, the error is only printed and the client keeps its own
            // default socket factory.
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole stream line by line and joins the lines with no separator, so "a\nb" comes
     * back as "ab". The caller closes the stream.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        StringBuilder resultBuffer = new StringBuilder();
        BufferedReader tempReader = new BufferedReader(inputStreamReader);

        String tempLine = tempReader.readLine();
        while (tempLine != null) {
            resultBuffer.append(tempLine);
            tempLine = tempReader.readLine();
        }

        return resultBuffer.toString();
    }

    /**
     * Copies the stream into memory in reads of up to 1024 bytes until read returns -1. For
     * example, 2500 bytes can arrive as 1024, 1024 and 452.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];

        while (true) {
            int len = inputStream.read(buf);
            if (len == -1) {
                return data.toByteArray();
            }

            data.write(buf, 0, len);
        }
    }

    /**
     * Posts params as an application/x-www-form-urlencoded style body through the shared client
     * and returns the response text. Any status other than 200 becomes an IOException.
     */
    public static String postForm(String url, HashMap<String, String> params) throws Exception {
        URL requestedUrl = new URL(url);
        HttpURLConnection httpURLConnection = httpClient.open(requestedUrl);
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            // Headers must be set before getOutputStream connects, because HttpURLConnection
            // rejects header changes once connected.
            applyCookies(httpURLConnection);
            httpURLConnection.setRequestMethod("POST");

            outputStream = httpURLConnection.getOutputStream();
            String encodedParams = encodeForm(params);
            outputStream.write(encodedParams.getBytes());
            outputStream.close();

            // Only exactly 200 counts as success here. A 201 or 204 also throws.
            if (httpURLConnection.getResponseCode() != 200) {
                throw new IOException("Unexpected HTTP response: " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage());
            } else {
                inputStream = httpURLConnection.getInputStream();
                return readStream(inputStream);
            }
        } finally {
            // The output stream may already be closed on the normal path. This second close covers
            // a failure between getOutputStream and the first close.
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Builds a multipart/form-data body from single strings and string lists, posts it, and
     * returns the response text on 200 or null on any other status.
     */
    public static String postMultipartWithLists(String url, HashMap<String, String> stringMap, HashMap<String, List<String>> listMap) throws Exception {
        URL requestedUrl = new URL(url);
        Multipart.Builder client = new Multipart.Builder();

        if (stringMap != null) {
            for(Map.Entry<String, String> entry : stringMap.entrySet()) {
                Part requestBody = (new Part.Builder())
                        .contentType("text/plain; charset=UTF-8").
                        body((String)entry.getValue()).
                        contentDisposition("form-data; name=\"" + (String)entry.getKey() + "\"").build();
                client.addPart(requestBody);
            }
        }

        if (listMap != null) {
            for(Map.Entry<String, List<String>> entry : listMap.entrySet()) {
                for(String value : entry.getValue()) {
                    // Each list value becomes its own part whose name ends in "[]". For example,
                    // "tags" with ["a","b"] gives two parts, both named tags[].
                    Part requestBody = (new Part.Builder())
                            .contentType("text/plain; charset=UTF-8")
                            .body(value)
                            .contentDisposition("form-data; name=\"" + (String)entry.getKey() + "[]\"")
                            .build();
                    client.addPart(requestBody);
                }
            }
        }

        Multipart requestBody = client.type(Multipart.Type.FORM).build();
        // This uses a plain URL connection rather than the shared client, so it sets its own 20000
        // ms timeouts.
        HttpURLConnection httpURLConnection = (HttpURLConnection)requestedUrl.openConnection();
        httpURLConnection.setConnectTimeout(20000);
        httpURLConnection.setReadTimeout(20000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);

        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            applyCookies(httpURLConnection);
            httpURLConnection.setRequestMethod("POST");

            // Copies the multipart headers, including Content-Type with its boundary, onto the
            // connection before the body is written.
            for(Map.Entry<String, String> entry : requestBody.getHeaders().entrySet()) {
                httpURLConnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
            }

            outputStream = httpURLConnection.getOutputStream();
            requestBody.writeBodyTo(outputStream);
            outputStream.close();

            // Only the multipart posts store cookies from the response, and only on 200.
            if (httpURLConnection.getResponseCode() == 200) {
                storeCookies(httpURLConnection.getHeaderFields());
                inputStream = httpURLConnection.getInputStream();
                return readStream(inputStream);
            } else {
                return null;
            }

        } finally {
            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }

        }
    }

    /**
     * Works like postForm, but the body comes from an ordered list of pairs, so repeated names and
     * their order are kept.
     */
    public static String postNameValuePairs(String url, List<BasicNameValuePair> params) throws Exception {
        URL requestedUrl = new URL(url);
        HttpURLConnection httpURLConnection = httpClient.open(requestedUrl);
        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            applyCookies(httpURLConnection);
            httpURLConnection.setRequestMethod("POST");

            outputStream = httpURLConnection.getOutputStream();
            String encodedParams = encodeFormPairs(params);
            outputStream.write(encodedParams.getBytes());
            outputStream.close();

            if (httpURLConnection.getResponseCode() != 200) {
                throw new IOException("Unexpected HTTP response: " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage());
            } else {
                inputStream = httpURLConnection.getInputStream();
                return readStream(inputStream);
            }
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }

        }
    }

    /**
     * Returns the response text without checking the status. HttpURLConnection's getInputStream
     * throws an IOException for error statuses such as 404 or 500.
     */
    public static String httpGet(String url) throws Exception {
        URL requestedUrl = new URL(url);
        HttpURLConnection httpURLConnection = httpClient.open(requestedUrl);
        InputStream inputStream = null;
        try {
            applyCookies(httpURLConnection);
            inputStream = httpURLConnection.getInputStream();
            return readStream(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Same as httpGet, but returns raw bytes for binary content.
     */
    public static byte[] httpGetBytes(String url) throws Exception {
        URL requestedUrl = new URL(url);
        HttpURLConnection httpURLConnection = httpClient.open(requestedUrl);
        InputStream inputStream = null;
        try {
            applyCookies(httpURLConnection);
            inputStream = httpURLConnection.getInputStream();
            return readBytes(inputStream);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Like postMultipartWithLists, but each map entry adds one file part named by its key. It
     * returns null on any status other than 200.
     */
    public static String postMultipartFiles(String url, HashMap<String, String> stringMap, HashMap<String, File> fileMap) throws Exception {
        URL requestedUrl = new URL(url);
        Multipart.Builder client = new Multipart.Builder();

        if (stringMap != null) {
            for(Map.Entry<String, String> entry : stringMap.entrySet()) {
                Part requestBody = new Part.Builder()
                        .contentType("text/plain; charset=UTF-8")
                        .body((String)entry.getValue())
                        .contentDisposition("form-data; name=\"" + (String)entry.getKey() + "\"")
                        .build();

                client.addPart(requestBody);
            }
        }

        if (fileMap != null) {
            for(Map.Entry<String, File> entry : fileMap.entrySet()) {
                // Each file is sent as application/octet-stream, with the file's own name as
                // filename, for example name="avatar"; filename="me.png".
                Part requestBody = new Part.Builder()
                        .contentType("application/octet-stream")
                        .body(entry.getValue())
                        .contentDisposition("form-data; name=\"" + (String)entry.getKey() + "\"; filename=\"" + entry.getValue().getName() + "\"")
                        .contentEncoding("binary")
                        .build();
                client.addPart(requestBody);
            }
        }

        Multipart requestBody = client.type(Multipart.Type.FORM).build();
        HttpURLConnection httpURLConnection = (HttpURLConnection)requestedUrl.openConnection();
        httpURLConnection.setConnectTimeout(20000);
        httpURLConnection.setReadTimeout(20000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);

        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            applyCookies(httpURLConnection);
            httpURLConnection.setRequestMethod("POST");
            Iterator<Map.Entry<String, String>> iterator = requestBody.getHeaders().entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                httpURLConnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
            }

            outputStream = httpURLConnection.getOutputStream();
            requestBody.writeBodyTo(outputStream);
            outputStream.close();

            if (httpURLConnection.getResponseCode() == 200) {
                storeCookies(httpURLConnection.getHeaderFields());
                inputStream = httpURLConnection.getInputStream();
                return readStream(inputStream);
            } else {
                return null;
            }

        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Sends every file in fileList under the single field name fileListName plus "[]", next to the
     * plain string fields. It returns null on any status other than 200.
     */
    public static String postMultipartFileList(String url, HashMap<String, String> stringMap, String fileListName, List<File> fileList) throws Exception {
        URL requestedUrl = new URL(url);
        Multipart.Builder client = new Multipart.Builder();

        if (stringMap != null) {
            for(Map.Entry<String, String> entry : stringMap.entrySet()) {
                Part requestBody = new Part.Builder()
                        .contentType("text/plain; charset=UTF-8")
                        .body((String)entry.getValue())
                        .contentDisposition("form-data; name=\"" + (String)entry.getKey() + "\"")
                        .build();
                client.addPart(requestBody);
            }
        }

        if (fileList != null) {
            for(File file : fileList) {
                Part requestBody = new Part.Builder()
                        .contentType("application/octet-stream")
                        .body(file)
                        .contentDisposition("form-data; name=\"" + fileListName + "[]\"; filename=\"" + file.getName() + "\"")
                        .contentEncoding("binary")
                        .build();
                client.addPart(requestBody);
            }
        }

        Multipart requestBody = client.type(Multipart.Type.FORM).build();
        HttpURLConnection httpURLConnection = (HttpURLConnection)requestedUrl.openConnection();
        httpURLConnection.setConnectTimeout(20000);
        httpURLConnection.setReadTimeout(20000);
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);

        OutputStream outputStream = null;
        InputStream inputStream = null;
        try {
            applyCookies(httpURLConnection);
            httpURLConnection.setRequestMethod("POST");

            for(Map.Entry<String, String> entry : requestBody.getHeaders().entrySet()) {
                httpURLConnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
            }

            outputStream = httpURLConnection.getOutputStream();
            requestBody.writeBodyTo(outputStream);
            outputStream.close();

            if (httpURLConnection.getResponseCode() == 200) {
                storeCookies(httpURLConnection.getHeaderFields());
                inputStream = httpURLConnection.getInputStream();
                return readStream(inputStream);
            } else {
                return null;
            }

        } finally {
            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }

        }
    }

    /**
     * Sends no Cookie header when the built string is empty, which happens when no user is logged
     * in and no cookies are stored.
     */
    private static void applyCookies(HttpURLConnection httpURLConnection) throws UnsupportedEncodingException {
        String cookieHeader = buildCookieHeader();
        if (cookieHeader != null && cookieHeader.length() != 0) {
            httpURLConnection.setRequestProperty("Cookie", cookieHeader);
        }
    }

    /**
     * When no user is available it returns "" without filling the map, so a later call tries
     * again. If updateCookies or storeCookies have already added entries to an empty map, the uid
     * and token are not added here.
     */
    private static String buildCookieHeader() throws UnsupportedEncodingException {
        if (cookies == null || cookies.size() == 0) {
            MyApplication app = MyApplication.getInstance();
            User user = app.getCurrentUser();

            if (user == null) {
                return "";
            }

            cookies = new HashMap<>();
            cookies.put("uid", user.getUid().toString());
            cookies.put("token", user.getToken());
        }

        // Each pair is URL-encoded and ends with ';', in HashMap iteration order. For example, uid
        // 42 and token "a b" can give "uid=42;token=a+b;".
        StringBuilder builder = new StringBuilder();
        for(String key : cookies.keySet()) {
            String encodedKey = URLEncoder.encode(key, "UTF-8");
            String value = cookies.get(key);
            String encodedValue = URLEncoder.encode(value, "UTF-8");

            builder.append(encodedKey).append("=").append(encodedValue).append(";");
        }

        return builder.toString();
    }

    /**
     * Merges the given cookies into the shared map, replacing values for names already present. A
     * null or empty argument changes nothing.
     */
    public static void updateCookies(HashMap<String, String> newCookies) {
        if (cookies != null && newCookies != null && newCookies.size() != 0) {
            for(String key : newCookies.keySet()) {
                String value = newCookies.get(key);
                cookies.put(key, value);
            }
        }
    }

    /**
     * Takes each Set-Cookie header value, keeps only the name=value part and stores it, replacing
     * any earlier value for that name.
     */
    public static void storeCookies(Map<String, List<String>> headerFields) {
        if (headerFields != null) {
            List<String> cookieFields = headerFields.get("Set-Cookie");

            if (cookieFields != null) {
                for(String cookie : cookieFields) {
                    // Drops attributes such as Path. For example, "sid=x=1; Path=/" becomes name
                    // "sid" with value "x=1".
                    String path = cookie.split(";")[0];
                    // split only at the first '=' so values may contain '=' or be empty
                    String[] pair = path.split("=", 2);
                    cookies.put(pair[0], pair[1]);
                }

            }
        }
    }

    /**
     * Joins entries as key=value with '&' between them, both sides URL-encoded. For example, {q:"a
     * b", n:"1"} can give "q=a+b&n=1", in HashMap order. A null map gives "".
     */
    private static String encodeForm(HashMap<String, String> form) throws UnsupportedEncodingException {
        if (form != null) {
            StringBuilder builder = new StringBuilder();
            boolean isFirstValue = true;
            for(Map.Entry<String, String> entry : form.entrySet()) {
                // Entries with a null key or value are skipped, and since '&' is added only before
                // a kept entry, no stray separators appear.
                if (entry.getKey() != null && entry.getValue() != null) {
                    if (isFirstValue) {
                        isFirstValue = false;
                    } else {
                        builder.append("&");
                    }

                    builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    builder.append("=");
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    /**
     * Encodes pairs in list order, the same way as encodeForm, but does not skip any pair. A null
     * or empty list gives "".
     */
    private static String encodeFormPairs(List<BasicNameValuePair> pairs) throws UnsupportedEncodingException {
        if (pairs != null) {
            StringBuilder builder = new StringBuilder();
            boolean isFirstValue = true;
            for(BasicNameValuePair pair : pairs) {
                if (isFirstValue) {
                    isFirstValue = false;
                } else {
                    builder.append("&");
                }

                builder.append(URLEncoder.encode(pair.getName(), "UTF-8"));
                builder.append("=");
                builder.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }

            return builder.toString();
        } else {
            return "";
        }
    }
}
