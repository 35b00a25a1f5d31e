package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of helpers for a manager (admin/h_people).
 */
public class MgrHelper extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int pagecount;
        private List<Helper> list;

        public int getPagecount() {
            return pagecount;
        }

        public List<Helper> getList() {
            return list;
        }

        /**
         * A helper; travels between screens under "person".
         */
        public static class Helper implements Serializable {

            private static final long serialVersionUID = 1L;

            /**
             * Numeric id as text.
             */
            private String id;
            private String name;
            private String phone;
            private String image;
            /**
             * How many persons the helper is paired with.
             */
            private int h_num;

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

            public int getH_num() {
                return h_num;
            }
        }
    }
}
