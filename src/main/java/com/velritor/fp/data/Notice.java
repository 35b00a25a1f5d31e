/*
 * Reply with BaseOldBean's error code and, under data, one page of comment notices with the page
 * count. Each notice gives its id, the commenter and the title of the post that was commented on.
 */
package com.velritor.fp.data;

import java.util.List;

/**
 * One page of comments on the user's help posts (user/notice).
 */
public class Notice extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int pagecount;
        private List<QzhfEntity> qzhf;

        public int getPagecount() {
            return pagecount;
        }

        public List<QzhfEntity> getQzhf() {
            return qzhf;
        }

        public static class QzhfEntity {

            /**
             * Numeric id. The entity is not Serializable, so only its separate fields can be
             * passed to another screen.
             */
            private int id;
            /**
             * Who commented.
             */
            private String name;
            /**
             * The post commented on.
             */
            private String title;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
