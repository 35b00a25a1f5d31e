package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of needy persons to choose from (admin/poor_people).
 */
public class PoorBean extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int pagecount;
        private List<Poor> list;

        public int getPagecount() {
            return pagecount;
        }

        public List<Poor> getList() {
            return list;
        }

        /**
         * A needy person; returned to the caller under "poor".
         */
        public static class Poor implements Serializable {

            private static final long serialVersionUID = 1L;

            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
