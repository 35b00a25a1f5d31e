/*
 * Reply with BaseOldBean's error code and, under data, one page of announcements with the page
 * count. Each announcement has a numeric id, a title and its content.
 */
package com.velritor.fp.data;

import java.util.List;

/**
 * One page of announcements (user/announcement).
 */
public class NoticeMsg extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Total number of pages, used to tell whether another page can be loaded.
         */
        private int pagecount;
        private List<NoticeEntity> list;

        public int getPagecount() {
            return pagecount;
        }

        public List<NoticeEntity> getList() {
            return list;
        }

        public static class NoticeEntity {

            private int id;
            private String title;
            private String content;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
