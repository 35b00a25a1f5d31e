package com.velritor.fp.data;

import java.util.List;

/**
 * One page of collected help posts (admin/keep with type 1).
 */
public class CollectionHelp extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int pagecount;
        private List<HelpEntity> help;

        public int getPagecount() {
            return pagecount;
        }

        public List<HelpEntity> getHelp() {
            return help;
        }

        public static class HelpEntity {

            private String id;
            private String title;
            private String name;
            private String image;
            private String address;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
