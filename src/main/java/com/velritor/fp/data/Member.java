package com.velritor.fp.data;

/**
 * Reply to a profile update (user/user_update) with the stored avatar.
 */
public class Member extends BaseOldBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * URL of the stored avatar.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
