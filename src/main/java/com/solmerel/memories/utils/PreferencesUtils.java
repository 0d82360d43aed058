/*
 * Thin wrappers around one app-private SharedPreferences file named by PREFERENCES_NAME. Every
 * getter and setter goes through getPreferences, which opens the file once and caches it in a
 * static field. Writes use apply, so they take effect in memory at once and reach disk in the
 * background. Objects are stored as strings: putObject serializes them with Java serialization and
 * then Base64, and getObject reverses both steps.
 */
package com.solmerel.memories.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferencesUtils {
    private static final String TAG = "SPUtils";
    /**
     * Shared by every call after the first; only the first caller's Context is used to open it.
     */
    private static SharedPreferences preferences;

    public static final String PREFERENCES_NAME = "com.galletec.preferences";

    private PreferencesUtils() {
    }

    public static void clear2(@androidx.annotation.NonNull Context context) {
        // Removes every key in this file, stored objects included.
        getPreferences(context).edit().clear().apply();
    }

    public static boolean getBoolean2(@androidx.annotation.NonNull Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Returns null when the key is absent or when decoding or deserialization throws, so the
     * stored class must still be readable by the current code. The cast to T is unchecked, so a
     * wrong type fails with ClassCastException at the caller's assignment.
     */
    @SuppressLint("RestrictedApi")
    public static <T> T getObject(@androidx.annotation.NonNull Context context, String key) {
        androidx.core.util.Preconditions.checkNotNull(context);
        SharedPreferences sharedPreferences = getPreferences(context);
        String productBase64 = sharedPreferences.getString(key, null);
        if (productBase64 == null) {
            return null;
        }

        //读取字节
        byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        Object product = null;
        try {
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            //读取对象
            product = bis.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) product;
    }


    public static int getInt2(@androidx.annotation.NonNull Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static long getLong2(@androidx.annotation.NonNull Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    @SuppressLint("RestrictedApi")
    public static SharedPreferences getPreferences(@androidx.annotation.NonNull Context context) {
        androidx.core.util.Preconditions.checkNotNull(context);
        // Only the first call opens the file; later calls ignore their Context and return the
        // cached instance.
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static String getString2(@androidx.annotation.NonNull Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static String getStringOrDefault(@androidx.annotation.NonNull Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putBoolean2(@androidx.annotation.NonNull Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt2(@androidx.annotation.NonNull Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLong2(@androidx.annotation.NonNull Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putString2(@androidx.annotation.NonNull Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void remove2(@androidx.annotation.NonNull Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }


    /**
     * Returns true once the write is queued with apply. It returns false if serialization throws,
     * for example NotSerializableException when the object or one of its fields is not
     * Serializable. A null object is stored too, and getObject reads it back as null.
     */
    public static <T> boolean putObject(@androidx.annotation.NonNull Context context, String key, T object) {
        boolean isStored = false;
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            //创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            //将对象写入字节流
            oos.writeObject(object);
            //将字节流编码成base64的字符串
            String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences sharedPreferences = getPreferences(context);
            sharedPreferences.edit().putString(key, productBase64).apply();
            isStored = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isStored;
    }

}
