/*
 * Gives each contact or family member name an index letter, stores it on the bean, and sorts lists
 * by that letter with "#" after Z. Han characters are turned into Latin through an ICU
 * Transliterator created on first use, so "张" gives "Z", while digits, symbols or empty names give
 * "#". getIndexString then walks an already sorted list and records each letter the first time it
 * appears, which yields the sidebar letters in display order. The three aliases return the same
 * string.
 */
package com.solmerel.memories.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Contact lists for the A–Z side bar: each entry gets an index tag (first letter of the name's
 * pinyin, "#" for anything else), lists are sorted A..Z with "#" last, and the index string lists
 * the tags present in order.
 */
public class ContactUtils {

    /**
     * Created on the first Han name and reused by every later call.
     */
    private static Transliterator toLatin;

    /** "A".."Z" for a name starting with a letter or a Han character, otherwise "#". */
    public static String indexTagOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Only the first character of the trimmed name matters; a name made only of spaces yields
        // "" and so "#".
        String first = name.trim().isEmpty() ? "" : name.trim().substring(0, 1);
        String latin = first;
        // A missing first character becomes a space, which is not HAN and so falls through to "#".
        char c = first.isEmpty() ? ' ' : first.charAt(0);
        if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
            try {
                if (toLatin == null) {
                    toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                // Transliteration gives lowercase ASCII pinyin such as "zhang"; its first letter
                // is uppercased below.
                latin = toLatin.transliterate(first);
            } catch (Throwable e) {
                // Any failure, including the transform being unavailable, keeps the Han character
                // itself, which then maps to "#".
                latin = first;
            }
        }
        String tag = latin.isEmpty() ? "#" : latin.substring(0, 1).toUpperCase(Locale.ROOT);
        char t = tag.charAt(0);
        // Locale.ROOT makes uppercasing the same in every locale. Anything outside A–Z, for
        // example "1" or "é", becomes "#".
        return t >= 'A' && t <= 'Z' ? tag : "#";
    }

    private static String nameOf(ContactBean contact) {
        // The note wins over the friend's user name when it is set, so contacts are indexed by the
        // name the user gave them.
        return TextUtils.isEmpty(contact.getFriendUserNameNote()) ? contact.getFriendUserName() : contact.getFriendUserNameNote();
    }

    private static int compareTags(String a, String b) {
        boolean aHash = "#".equals(a);
        boolean bHash = "#".equals(b);
        // When exactly one side is "#", that side sorts after the other, which puts "#" after Z.
        // Tags are always set before sorting, so neither argument is null here.
        if (aHash != bHash) {
            return aHash ? 1 : -1;
        }
        return a.compareTo(b);
    }

    /** Sets every contact's index tag from its note (or name) and sorts the list in place. */
    public static void sortContacts(List<ContactBean> contacts) {
        if (contacts == null) {
            return;
        }
        for (ContactBean contact : contacts) {
            contact.setIndexTag(indexTagOf(nameOf(contact)));
        }
        // Collections.sort is stable and compares only the letter, so contacts that share a tag
        // keep their incoming relative order.
        Collections.sort(contacts, new Comparator<ContactBean>() {
            @Override
            public int compare(ContactBean o1, ContactBean o2) {
                return compareTags(o1.getIndexTag(), o2.getIndexTag());
            }
        });
    }

    /** Sets every member's index tag from its user name and sorts the list in place. */
    public static void sortMembers(List<FamilyDetailListRespBean.MemberBean> members) {
        if (members == null) {
            return;
        }
        for (FamilyDetailListRespBean.MemberBean member : members) {
            member.setIndexTag(indexTagOf(member.getUserName()));
        }
        // Uses the same stable, tag-only sort as sortContacts, so members under one letter keep
        // their list order.
        Collections.sort(members, new Comparator<FamilyDetailListRespBean.MemberBean>() {
            @Override
            public int compare(FamilyDetailListRespBean.MemberBean o1, FamilyDetailListRespBean.MemberBean o2) {
                return compareTags(o1.getIndexTag(), o2.getIndexTag());
            }
        });
    }

    /** The distinct index tags of a sorted list, in order, e.g. "ACZ#". */
    public static String getIndexString(List<ContactBean> contacts) {
        StringBuilder builder = new StringBuilder();
        if (contacts != null) {
            for (ContactBean contact : contacts) {
                // A contact without a tag gets one computed on the fly, but it is not stored. The
                // list must already be sorted, or letters come out in list order: for example,
                // tags Z, A, Z give "ZA".
                String tag = contact.getIndexTag() == null ? indexTagOf(nameOf(contact)) : contact.getIndexTag();
                // Tags are single characters, so indexOf on the builder can only match an earlier
                // tag and never spans two.
                if (builder.indexOf(tag) < 0) {
                    builder.append(tag);
                }
            }
        }
        return builder.toString();
    }

    public static String buildIndexString(List<ContactBean> contacts) {
        return getIndexString(contacts);
    }

    public static String buildIndexStr(List<ContactBean> contacts) {
        return getIndexString(contacts);
    }

    public static String getIndexTags(List<ContactBean> contacts) {
        return getIndexString(contacts);
    }

    /** a / b rounded half-up to scale decimals; 0 when b is 0. */
    public static double divide(double a, double b, int scale) {
        // Division by zero returns 0 instead of letting BigDecimal throw.
        if (b == 0) {
            return 0;
        }
        // BigDecimal.valueOf uses the double's shortest decimal text. With half-up rounding,
        // divide(1, 3, 2) gives 0.33 and divide(2, 3, 2) gives 0.67.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
