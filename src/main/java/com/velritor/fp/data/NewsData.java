package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news or policy items (information/policy).
 */
public class NewsData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int pagecount;
    private List<InfoEntity> list;

    public int getPagecount() {
        return pagecount;
    }

    public List<InfoEntity> getList() {
        return list;
    }

    /**
     * A news or policy item; also the payload of information/policy_xq and the "data" extra of
     * the detail screens.
     */
    public static class InfoEntity implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String title;
        /**
         * HTML text.
         */
        private String content;
        private String time;
        /**
         * "1" collected by the current user, "2" not collected.
         */
        private String status;
        /**
         * Collect count as text, e.g. "3".
         */
        private String keep_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getKeep_num() {
            return keep_num;
        }

        public void setKeep_num(String keep_num) {
            this.keep_num = keep_num;
        }
    }
}
