package com.velritor.fp.view.banner;

import java.io.Serializable;

/**
 * One picture of the home banner, as the server lists it: imgUrl is the picture's address and
 * title what it shows.
 */
public class BannerItem implements Serializable {

    private String imgUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
