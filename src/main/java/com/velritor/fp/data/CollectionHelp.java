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

        /**
         * A collected help: the same fields as a love-circle item.
         */
        public static class HelpEntity extends HelpData {
            private static final long serialVersionUID = 1L;
        }
    }
}
