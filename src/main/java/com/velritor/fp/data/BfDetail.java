/*
 * Reply listing the needy persons paired with a helper. The error code and message come from
 * BaseOldBean, and the persons sit under data.pkry, each with a name, a phone and an image.
 */
package com.velritor.fp.data;

import java.util.List;

/**
 * The needy persons a helper is paired with (admin/help_xq_report).
 */
public class BfDetail extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<PkryEntity> pkry;

        public List<PkryEntity> getPkry() {
            return pkry;
        }

        public static class PkryEntity {

            private String name;
            private String phone;
            private String image;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
