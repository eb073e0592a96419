// Stand-in for Tencent MMKV (the served AAR holds native code only): a key-value store with the
// members the app calls, kept in the app context's SharedPreferences file "mmkv.default" so values
// persist across starts as MMKV's do. Values are stored as strings (bytes and Parcelables Base64),
// string sets as string sets; a value read as another type gives the default.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

/**
 * Each encode commits synchronously on the calling thread and returns commit's result, whereas
 * MMKV writes to a memory-mapped file. Booleans do not follow the rule that reading another type
 * gives the default: decodeBool turns any stored text other than "true" (case ignored) into false,
 * so a key written with encode(key, 1) reads false. Parcelables are rebuilt through the class's
 * public CREATOR field, and a class without that field gives null.
 */
public class MMKV {
    private static Context appContext;
    private static MMKV defaultInstance;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the store's root directory. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    private boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    private String raw(String key) {
        Object v = prefs.getAll().get(key);
        return v instanceof String ? (String) v : null;
    }

    public boolean encode(String key, String value) { return value == null ? removeValueForKey(key) : put(key, value); }

    public boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, int value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, long value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, float value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, double value) { return put(key, String.valueOf(value)); }

    public boolean encode(String key, byte[] value) {
        return value == null ? removeValueForKey(key) : put(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Set<String> value) {
        return value == null ? removeValueForKey(key) : prefs.edit().putStringSet(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return removeValueForKey(key);
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            return encode(key, p.marshall());
        } finally {
            p.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        String v = raw(key);
        return v != null ? v : defaultValue;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = raw(key);
        return v != null ? Boolean.parseBoolean(v) : defaultValue;
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }

    public int decodeInt(String key, int defaultValue) {
        try { return Integer.parseInt(raw(key)); } catch (NumberFormatException e) { return defaultValue; }
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }

    public long decodeLong(String key, long defaultValue) {
        try { return Long.parseLong(raw(key)); } catch (NumberFormatException e) { return defaultValue; }
    }

    public float decodeFloat(String key) { return decodeFloat(key, 0f); }

    public float decodeFloat(String key, float defaultValue) {
        try { return Float.parseFloat(raw(key)); } catch (NullPointerException | NumberFormatException e) { return defaultValue; }
    }

    public double decodeDouble(String key) { return decodeDouble(key, 0d); }

    public double decodeDouble(String key, double defaultValue) {
        try { return Double.parseDouble(raw(key)); } catch (NullPointerException | NumberFormatException e) { return defaultValue; }
    }

    public byte[] decodeBytes(String key) {
        String v = raw(key);
        try { return v == null ? null : Base64.decode(v, Base64.NO_WRAP); } catch (IllegalArgumentException e) { return null; }
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = prefs.getAll().get(key);
        return v instanceof Set ? new HashSet<>(prefs.getStringSet(key, defaultValue)) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(p);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            p.recycle();
        }
    }

    public boolean removeValueForKey(String key) {
        return prefs.edit().remove(key).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
