// Stand-in for the speech SDK's copy of Apache's EncodingUtils: getString, bytes decoded with the
// named charset (the platform default if the name is unknown).
package com.tt.util.httputil;

import java.io.UnsupportedEncodingException;

public class EncodingUtils {
    public static String getString(byte[] data, String charset) {
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
