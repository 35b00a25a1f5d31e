// Stand-in for the share service's music media: not rebuilt; a music url with a thumbnail image.
package com.umeng.socialize.media;

public class UMusic implements UMediaObject {

    private final String url;
    private UMImage thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
