package com.zenreren.klgcourseware.utils;

public class UniCodeUtils {

    /**
     * Turns the \\uXXXX escapes the server sends (phonetic symbols, Chinese) into characters;
     * other text, and null, pass unchanged.
     */
    public static String convertToChinese(String text) {
        if (text == null || !text.contains("\\u")) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(text.charAt(i));
            i++;
        }
        return sb.toString();
    }
}
