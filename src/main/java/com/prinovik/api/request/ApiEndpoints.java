/*
 * Gathers the delivery and hashing helpers the request tasks call. Every instance deliver variant
 * ends in deliver, which passes the response on only when a callback exists; the static variants
 * go through the given ApiClient's deliver instead. The hashes all come from md5, so
 * encodePassword, doubleSign and sign differ only in the text they hash.
 */
package com.prinovik.api.request;

import com.prinovik.api.callback.ResponseCallback;

import java.security.MessageDigest;

/**
 * What every request task shares: the password encoding and handing a response (or the failure
 * response a task builds when the network fails) to its callback.
 */
public class ApiEndpoints {

    /**
     * Hands the response to the callback, which passes it on to its own thread; a null callback
     * drops it.
     */
    public void deliver(ResponseCallback callback, Object response) {
        if (callback != null) {
            callback.deliver(response);
        }
    }

    /**
     * Nothing marks a failure here: it reaches the callback exactly as a success does.
     */
    public void deliverFailure(ResponseCallback callback, Object response) {
        deliver(callback, response);
    }

    public void deliverJsonResponse(ResponseCallback callback, Object response) {
        deliver(callback, response);
    }

    public static void deliverFailure(ApiClient client, ResponseCallback callback, Object response) {
        client.deliver(callback, response);
    }

    public static void handleFailure(ApiClient client, ResponseCallback callback, Object response) {
        client.deliver(callback, response);
    }

    /**
     * The password is never sent as typed: the request carries its MD5 (lower-case hex).
     */
    public static String encodePassword(String password) {
        return md5(password);
    }

    /**
     * The password as the server keeps it (the MD5 of the encoded password that was sent), which is
     * what the user's profile carries; doubleSign("") is the mark of an account with no password.
     */
    public static String doubleSign(String password) {
        return md5(encodePassword(password));
    }

    /** The proof sent with a share report: the MD5 of the nonce followed by the user's id. */
    public static String sign(String nonce, long uid) {
        // The nonce and uid are joined as text, so nonce ab with uid 42 hashes the string ab42.
        return md5(nonce + uid);
    }

    /**
     * Hashes the text's UTF-8 bytes; any exception, a null text included, comes back as
     * IllegalStateException.
     */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so %02x prints two digits: the
                // byte -1 prints ff and 10 prints 0a, and the 16 bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
