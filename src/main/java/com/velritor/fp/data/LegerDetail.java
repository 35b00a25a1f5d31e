/*
 * Holds BaseOldBean plus one Data record of seven String fields and a list of image strings.
 * Nothing is validated or defaulted, so each getter returns exactly what was set, or null.
 */
package com.velritor.fp.data;

import java.util.List;

public class LegerDetail extends BaseOldBean{

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * Shares id, r_time, time, fobject, address and note_image with ReportDetail.Data but is a
     * separate type, so neither can stand in for the other.
     */
    public static class Data {
        private String id;
        private String r_time;
        private String time;
        private String fobject;
        /**
         * account is text; any sum over accounts must parse it and handle null.
         */
        private String account;
        private String description;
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

        public void setAccount(String account) {
           this.account = account;
       }

        public void setDescription(String description) {
            this.description = description;
       }


        public void setAddress(String address) {
            this.address = address;
        }


        /**
         * Stores the caller's list object itself, so later edits to that list show through
         * getNote_image.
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

        public String getAccount() {
            return account;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

       public List<String> getNote_image() {
           return note_image;
       }
    }
}
