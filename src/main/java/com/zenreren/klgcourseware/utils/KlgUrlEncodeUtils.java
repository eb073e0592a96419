package com.zenreren.klgcourseware.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class KlgUrlEncodeUtils {

    /**
     * Percent-encodes the spaces and non-ASCII characters of a media URL (e.g. Chinese file names),
     * leaving its reserved characters as they are. Null or plain URLs come back unchanged.
     */
    public static String urlencodChange(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == ' ') {
                sb.append("%20");
            } else if (c > 127) {
                try {
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
