/*
 * Payload of one page of needy persons: the page count and the persons under list. PoorEntity is
 * Serializable so one can be put in an Intent extra. Its id is kept as text and must be parsed
 * before it can be used as a number.
 */
package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of needy persons (admin/poor_people).
 */
public class HelpedPerson implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Number of pages the server reports, used to stop loading more.
     */
    private int pagecount;
    private List<PoorEntity> list;

    public int getPagecount() {
        return pagecount;
    }

    public List<PoorEntity> getList() {
        return list;
    }

    /**
     * A needy person; travels between screens under "person".
     */
    public static class PoorEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Numeric id as text, e.g. "5".
         */
        private String id;
        private String name;
        private String phone;
        private String image;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getImage() {
            return image;
        }

        public String getAddress() {
            return address;
        }
    }
}
