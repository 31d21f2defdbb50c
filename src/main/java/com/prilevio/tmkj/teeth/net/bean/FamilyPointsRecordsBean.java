/*
 * Holds one date's group of family points entries: a date string plus a list of
 * FamilyPointsVosBean, each with a name, details text and an int points value. Every field is a
 * plain get/set pair with no checks.
 */
package com.prilevio.tmkj.teeth.net.bean;

import java.util.List;

/**
 * 家庭积分记录，按日期分组。
 */
public class FamilyPointsRecordsBean {
    private String date;
    /**
     * Stays null until setFamilyPointsVos is called, so code that iterates it must handle null as
     * well as an empty list.
     */
    private List<FamilyPointsVosBean> familyPointsVos;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FamilyPointsVosBean> getFamilyPointsVos() {
        return familyPointsVos;
    }

    public void setFamilyPointsVos(List<FamilyPointsVosBean> familyPointsVos) {
        this.familyPointsVos = familyPointsVos;
    }

    public static class FamilyPointsVosBean {
        private String name;
        private String details;
        private int points;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
