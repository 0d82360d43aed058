/*
 * Turns date strings and small codes into Chinese display text and back. formatDate splits a
 * yyyy-MM-dd value, optionally followed by a space and a time, into year, month and day, and
 * renders them with digitsToChinese, monthToChinese and dayToChinese. Year digits are read one by
 * one, while month and day use whole-number words from lookup tables keyed by two-digit strings.
 * The remaining helpers map level, gender and yes/no values to and from their labels.
 */
package com.solmerel.memories.utils;

import android.text.TextUtils;

public class ChineseTextUtils {
    /**
     * Null or empty input returns 不详. Everything from the first space on is dropped, so any time
     * part is ignored.
     */
    public static String formatDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "不详";
        }

        String year;
        String month;
        String day;
        if (time.indexOf(" ") > 0) {
            time = time.substring(0, time.indexOf(" "));
        }
        // The year is the text before the first '-', but the month is taken at fixed positions 5
        // to 7, so the input needs a four-digit year and a two-digit month. The day is everything
        // after the last '-'.
        year = time.substring(0, time.indexOf("-"));
        month = time.substring(5, 7);
        day = time.substring(time.lastIndexOf("-") + 1);
        // Each year digit becomes one character, so '2' then '0' give 二零, and month "05" becomes
        // 五. A day written as "7" without a leading zero has no case in dayToChinese and yields
        // "", so nothing appears before 日.
        return digitsToChinese(year.toCharArray()) + "年" + monthToChinese(month) + "月" + dayToChinese(day) + "日";
    }

    /**
     * Same null and empty rule and the same year split as formatDate, returning only the year
     * digits. Text without '-' makes indexOf return -1, and substring then throws.
     */
    public static String formatYear(String time) {
        if (TextUtils.isEmpty(time)) {
            return "不详";
        }

        String year;
        year = time.substring(0, time.indexOf("-"));
        return digitsToChinese(year.toCharArray());
    }

    /**
     * Keys need the leading zero: "09" gives 九, but "9" falls through to "". Anything outside "01"
     * to "31" also gives "".
     */
    public static String dayToChinese(String day) {
        String chineseDay = "";
        switch (day) {
            case "01":
                chineseDay = "一";
                break;
            case "02":
                chineseDay = "二";
                break;
            case "03":
                chineseDay = "三";
                break;
            case "04":
                chineseDay = "四";
                break;
            case "05":
                chineseDay = "五";
                break;
            case "06":
                chineseDay = "六";
                break;
            case "07":
                chineseDay = "七";
                break;
            case "08":
                chineseDay = "八";
                break;
            case "09":
                chineseDay = "九";
                break;
            case "10":
                chineseDay = "十";
                break;
            case "11":
                chineseDay = "十一";
                break;
            case "12":
                chineseDay = "十二";
                break;
            case "13":
                chineseDay = "十三";
                break;
            case "14":
                chineseDay = "十四";
                break;
            case "15":
                chineseDay = "十五";
                break;
            case "16":
                chineseDay = "十六";
                break;
            case "17":
                chineseDay = "十七";
                break;
            case "18":
                chineseDay = "十八";
                break;
            case "19":
                chineseDay = "十九";
                break;
            case "20":
                chineseDay = "二十";
                break;
            case "21":
                chineseDay = "二十一";
                break;
            case "22":
                chineseDay = "二十二";
                break;
            case "23":
                chineseDay = "二十三";
                break;
            case "24":
                chineseDay = "二十四";
                break;
            case "25":
                chineseDay = "二十五";
                break;
            case "26":
                chineseDay = "二十六";
                break;
            case "27":
                chineseDay = "二十七";
                break;
            case "28":
                chineseDay = "二十八";
                break;
            case "29":
                chineseDay = "二十九";
                break;
            case "30":
                chineseDay = "三十";
                break;
            case "31":
                chineseDay = "三十一";
                break;
        }

        return chineseDay;
    }

    /**
     * Same lookup style for "01" to "12", where the last three read 十, 十一 and 十二; any other input
     * gives "".
     */
    public static String monthToChinese(String month) {
        String chineseMonth = "";
        switch (month) {
            case "01":
                chineseMonth = "一";
                break;
            case "02":
                chineseMonth = "二";
                break;
            case "03":
                chineseMonth = "三";
                break;
            case "04":
                chineseMonth = "四";
                break;
            case "05":
                chineseMonth = "五";
                break;
            case "06":
                chineseMonth = "六";
                break;
            case "07":
                chineseMonth = "七";
                break;
            case "08":
                chineseMonth = "八";
                break;
            case "09":
                chineseMonth = "九";
                break;
            case "10":
                chineseMonth = "十";
                break;
            case "11":
                chineseMonth = "十一";
                break;
            case "12":
                chineseMonth = "十二";
                break;
        }

        return chineseMonth;
    }

    /**
     * Each char is converted on its own, not read as a number, so "105" gives 一零五. Characters
     * other than 0 to 9 are dropped.
     */
    public static String digitsToChinese(char[] n) {
        StringBuffer returnValue = new StringBuffer();

        for (int i = 0; i < n.length; i++) {
            switch (n[i]) {
                case '0':
                    returnValue.append("零");
                    break;
                case '1':
                    returnValue.append("一");
                    break;
                case '2':
                    returnValue.append("二");
                    break;
                case '3':
                    returnValue.append("三");
                    break;
                case '4':
                    returnValue.append("四");
                    break;
                case '5':
                    returnValue.append("五");
                    break;
                case '6':
                    returnValue.append("六");
                    break;
                case '7':
                    returnValue.append("七");
                    break;
                case '8':
                    returnValue.append("八");
                    break;
                case '9':
                    returnValue.append("九");
                    break;
            }
        }

        return returnValue.toString();
    }

    /*处理网址 http*/
    public static String normalizeUrl(String url){
        if (TextUtils.isEmpty(url)){
            return "";
        }

        if (url.contains("http")){
            return url;
        } else {
            return "https://"+url;
        }
    }

    /*level value*/
    public static String levelName(int level){
        // Levels 1, 2 and 3 map to 初级, 中级 and 高级; any other level gives "".
        String levelName="";
        switch (level){
            case 1:
                levelName = "初级";
                break;
            case 2:
                levelName = "中级";
                break;
            case 3:
                levelName = "高级";
                break;
        }

        return levelName;
    }

    public static String genderName(int gender){
        // Only 1 maps to 男; every other value, 0 included, maps to 女.
        return gender==1?"男":"女";
    }

    public static int genderToInt(String gender){
        // Inverse of genderName: 男 gives 1 and any other text gives 2. A null argument throws,
        // because equals is called on it.
        return gender.equals("男")?1:2;
    }

    public static int yesNoToInt(String gender){
        // 是 maps to 0 and any other text to 1; null throws for the same reason as in genderToInt.
        return gender.equals("是")?0:1;
    }
}
