/*
 * Loads a list of words once from an app asset and then checks text for them or masks them. init
 * fills a shared static list sorted longest first, and every check and mask method reads that
 * list. Until init succeeds, the list stays empty, so checks return false and masking returns the
 * text unchanged. The other check and mask methods all forward to containsSensitiveWord or
 * replaceSensitiveWord.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Sensitive-word check and masking. The word list is read once by {@link #init} from the asset
 * {@value #ASSET} (one word per line, '#' starts a comment); without that asset the list is empty
 * and every text passes unchanged.
 */
public class SensitiveWordUtils {

    public static final String ASSET = "sensitive_words.txt";

    private static List<String> words = new ArrayList<>();
    /**
     * Set only after a load attempt, so a missing asset still counts as loaded and is never
     * retried.
     */
    private static boolean loaded;

    public static synchronized void init(Context context) {
        // A null context returns without setting loaded, so a later call with a real context can
        // still load the list.
        if (loaded || context == null) {
            return;
        }
        // The set drops repeated lines and keeps the first-seen order for words of equal length.
        Set<String> set = new LinkedHashSet<>();
        try (InputStream in = context.getAssets().open(ASSET);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    set.add(line);
                }
            }
        } catch (IOException ignored) {
            // no list shipped: nothing is sensitive
        }
        List<String> list = new ArrayList<>(set);
        // longest first, so a longer word is masked whole before a shorter word inside it
        Collections.sort(list, (a, b) -> b.length() - a.length());
        // A finished list replaces the old one instead of being filled in place.
        words = list;
        loaded = true;
    }

    public static boolean containsSensitiveWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        for (String word : words) {
            // A plain case-sensitive substring test, so a word also matches inside a longer word.
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsSensitive(String text) {
        return containsSensitiveWord(text);
    }

    public static boolean hasSensitiveWord(String text) {
        return containsSensitiveWord(text);
    }

    /** Replaces every character of every sensitive word in the text with mask. */
    public static String replaceSensitiveWord(String text, char mask) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        String result = text;
        for (String word : words) {
            // With words "abc" and "ab", the text "xabcab" becomes "x***ab" and then "x*****".
            if (result.contains(word)) {
                StringBuilder masked = new StringBuilder();
                for (int i = 0; i < word.length(); i++) {
                    masked.append(mask);
                }
                // String.replace masks every occurrence of the word, not only the first.
                result = result.replace(word, masked.toString());
            }
        }
        return result;
    }

    public static String replaceSensitiveWords(String text, char mask) {
        return replaceSensitiveWord(text, mask);
    }

    public static String replaceSensitive(String text, char mask) {
        return replaceSensitiveWord(text, mask);
    }

    public static String maskSensitiveWords(String text, char mask) {
        return replaceSensitiveWord(text, mask);
    }

    /** The text with sensitive words masked by '*'. */
    public static String filter(String text) {
        return replaceSensitiveWord(text, '*');
    }
}
