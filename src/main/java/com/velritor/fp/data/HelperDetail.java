package com.velritor.fp.data;

import java.io.Serializable;
import java.util.List;

/**
 * A help post with its needy person and its contact (message/circle_xq, admin/help_xq);
 * handed on as an extra.
 */
public class HelperDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private QzxqBean qzxq;
    private QzdxBean qzdx;
    private LxrBean lxr;

    public QzxqBean getQzxq() {
        return qzxq;
    }

    public QzdxBean getQzdx() {
        return qzdx;
    }

    public LxrBean getLxr() {
        return lxr;
    }

    /**
     * The post itself.
     */
    public static class QzxqBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;
        private String title;
        private String content;
        /**
         * Share link.
         */
        private String url;
        /**
         * Collect count as text.
         */
        private String keep;
        /**
         * Comment count as text.
         */
        private String talk;
        /**
         * 1 when the current user has collected the post.
         */
        private int status;
        /**
         * Picture URLs.
         */
        private List<String> image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getKeep() {
            return keep;
        }

        public String getTalk() {
            return talk;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getImage() {
            return image;
        }
    }

    /**
     * The person the post asks help for.
     */
    public static class QzdxBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;
        private String image;
        private String address;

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

    /**
     * The contact who posted it: a person as above, with a post and a phone.
     */
    public static class LxrBean extends QzdxBean {
        private static final long serialVersionUID = 1L;
        private String post;
        /**
         * Phone number to call.
         */
        private String user;

        public String getPost() {
            return post;
        }

        public String getUser() {
            return user;
        }
    }
}
