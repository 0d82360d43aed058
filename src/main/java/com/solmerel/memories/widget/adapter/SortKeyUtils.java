/*
 * Derives the one-character sort key for a User from the first character of its nickname or, when
 * the nickname is empty, of its user ID. Any result that is not an ASCII letter becomes "#", and
 * so does the case where both the nickname and the ID are empty.
 */
package com.solmerel.memories.widget.adapter;

import android.text.TextUtils;

import com.solmerel.memories.utils.ContactUtils;

import java.util.regex.Pattern;

public class SortKeyUtils {

    /**
     * Checks only the first character, and the string must be non-empty or charAt throws.
     */
    public static boolean isLetter(String str) {
        char c = str.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return true;
        }

        return false;
    }

    public static boolean isNumeric(String str) {
        // The pattern accepts zero digits, so an empty string also counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static void fillSortKey(User user) {
        String sortKey = "#";
        if(!TextUtils.isEmpty(user.getNickname())){
            sortKey = ContactUtils.indexTagOf(String.valueOf(user.getNickname().toCharArray()[0])).toUpperCase();
            user.setSortKey(sortKey.substring(0, 1));
            //SortKey正则处理
            user.setSortKey(isNumeric(user.getSortKey()) || !isLetter(user.getSortKey()) ? "#" : user.getSortKey());
        }else {
            if (sortKey == "#" && !TextUtils.isEmpty(user.getUserId())) {
                sortKey = ContactUtils.indexTagOf(String.valueOf(user.getUserId().toCharArray()[0]));
            }
            user.setSortKey(sortKey.substring(0, 1));
            //SortKey正则处理
            user.setSortKey(isNumeric(user.getSortKey()) || !isLetter(user.getSortKey()) ? "#" : user.getSortKey());

        }

    }
}
