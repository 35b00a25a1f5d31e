/*
 * Wraps one jdt object holding an image string; each level has objectFromData, which parses JSON
 * with a fresh default Gson.
 */
package com.velritor.fp.data;

import com.google.gson.Gson;

import java.io.Serializable;

public class NewsBanner implements Serializable {
    /**
     * Gson fills jdt from the key of that exact name; a null argument returns null and malformed
     * text throws JsonSyntaxException.
     */
    public static NewsBanner objectFromData(String str) {

        return new Gson().fromJson(str, NewsBanner.class);
    }

    /**
     * jdt : {"image":"图片"}
     */

    private JdtEntity jdt;

    public JdtEntity getJdt() {
        return jdt;
    }

    public void setJdt(JdtEntity jdt) {
        this.jdt = jdt;
    }

    public static class JdtEntity {
        public static JdtEntity objectFromData(String str) {

            return new Gson().fromJson(str, JdtEntity.class);
        }

        /**
         * image : 图片
         */

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
