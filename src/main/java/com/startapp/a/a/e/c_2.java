package com.startapp.a.a.e;

import android.util.Base64;

/**
 * Base64 decoder for tokens.
 */
public class c_2 {

    /**
     * Returns the bytes of a Base64 token, or null when it is not valid Base64.
     */
    public byte[] a(String token) {
        try {
            return Base64.decode(token, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
