/*
 * Adds nothing to URLSpan, which stores the address and opens it on click.
 */
package com.prinovik.android.utils;

import android.text.style.URLSpan;

/**
 * The link span that LinkHelper puts over each web address in a message; a tap opens it.
 */
class MyURLSpan extends URLSpan {

    MyURLSpan(String url) {
        super(url);
    }
}
