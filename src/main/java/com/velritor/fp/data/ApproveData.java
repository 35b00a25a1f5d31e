package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments on a help post (message/talk_x).
 */
public class ApproveData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pagecount;
    private List<PlEntity> pl;

    public int getPagecount() {
        return pagecount;
    }

    public List<PlEntity> getPl() {
        return pl;
    }

    /**
     * One comment; handed to WriteActivity under "data" when it is answered.
     */
    public static class PlEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Id of this comment, sent as the reply target.
         */
        private String p_id;
        /**
         * Who wrote it.
         */
        private String name;
        /**
         * Whom it answers; empty for a top-level comment.
         */
        private String h_name;
        private String content;
        private String time;
        private String image;

        public String getP_id() {
            return p_id;
        }

        public String getName() {
            return name;
        }

        public String getH_name() {
            return h_name;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getImage() {
            return image;
        }
    }
}
