/*
 * get returns an empty map for every URI, so this handler adds no Cookie header. put ignores every
 * response header it is handed, so nothing is kept between calls.
 */
package com.prinovik.api.callback;

import java.net.CookieHandler;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The HTTP client's cookie handler. The session cookies are HttpUtils' own (set on each request,
 * stored from the responses HttpUtils chooses), so this adds none to a request and keeps none
 * from a response, and no system-wide cookie store gets a say.
 */
class RequestInterceptor extends CookieHandler {

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
        return Collections.emptyMap();
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) {
    }
}
