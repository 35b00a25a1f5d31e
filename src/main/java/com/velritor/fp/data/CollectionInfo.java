/*
 * Reply with BaseOldBean's error code and, under data, one page of collected news and policies
 * with the page count. InfoEntity here is not Serializable, unlike NewsData.InfoEntity, so an item
 * cannot go into an Intent extra as it is.
 */
package com.velritor.fp.data;

import java.util.List;

/**
 * One page of collected news and policies (admin/keep with type 2).
 */
public class CollectionInfo extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Total number of pages the server has for this list, used to tell when paging ends.
         */
        private int pagecount;
        private List<InfoEntity> info;

        public int getPagecount() {
            return pagecount;
        }

        public List<InfoEntity> getInfo() {
            return info;
        }

        public static class InfoEntity {

            private int id;
            private String title;
            private String content;
            private String time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
