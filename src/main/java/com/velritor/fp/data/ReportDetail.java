/*
 * Holds BaseOldBean plus one Data record of eight String fields and a list of image strings.
 * Setters store values as given, so getters return null for anything never set.
 */
package com.velritor.fp.data;

import java.util.List;

public class ReportDetail extends BaseOldBean {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Compared with LegerDetail.Data it adds t_week, n_week and coordinate and drops account and
     * description; the types are unrelated, so code for one does not accept the other.
     */
    public static class Data {
        private String id;
        private String r_time;
        private String time;
        private String fobject;
        private String t_week;
        private String n_week;
        /**
         * A single String; splitting it into parts and checking its format are left to the caller.
         */
        private String coordinate;
        private String address;
        private List<String> note_image;

        public void setId(String id) {
            this.id = id;
        }

        public void setR_time(String r_time) {
            this.r_time = r_time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setFobject(String fobject) {
            this.fobject = fobject;
        }

        public void setT_week(String t_week) {
            this.t_week = t_week;
        }

        public void setN_week(String n_week) {
            this.n_week = n_week;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Keeps the caller's list object, so later edits to it show through getNote_image; an
         * empty list stays empty.
         */
        public void setNote_image(List<String> note_image) {
            this.note_image = note_image;
        }

        public String getId() {
            return id;
        }

        public String getR_time() {
            return r_time;
        }

        public String getTime() {
            return time;
        }

        public String getFobject() {
            return fobject;
        }

        public String getT_week() {
            return t_week;
        }

        public String getN_week() {
            return n_week;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getNote_image() {
            return note_image;
        }
    }
}
