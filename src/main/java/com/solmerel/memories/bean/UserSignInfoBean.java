/*
 * Pairs a sign record, with user id, day count and update time, with a seven-field award table
 * holding one int per day.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class UserSignInfoBean implements Serializable {

    /**
     * Inside this class, UserSignBean names the nested class, not the top-level one, because
     * member classes take precedence.
     */
    public UserSignBean userSign;
    public AwardConfigBean awardConfig;

    public static class UserSignBean implements Serializable {

        public int userId;
        public int days;
        public String updateTime;


    }

    public static class AwardConfigBean implements Serializable {

        public int day1;
        public int day2;
        public int day3;
        public int day4;
        public int day5;
        public int day6;
        public int day7;


    }
}
