/*
 * Builds Universal Image Loader URI strings by joining a scheme's string form, "://" and the given
 * path, name, resource id or content reference.
 */
package com.velritor.fp.util;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoaderUtil{
    private final static String END_STR="://";
    public static String displayFromSDCard(String path){
        return ImageDownloader.Scheme.FILE.toString()+END_STR+ path;
    }

    public static String dispalyFromAssets(String imageName){
        return ImageDownloader.Scheme.ASSETS.toString()+END_STR+imageName;
    }

    public static String displayFromDrawable(int imageId){
        // The drawable resource id is appended in decimal form.
        return ImageDownloader.Scheme.DRAWABLE.toString()+END_STR+imageId;
    }

    public static String displayFromContent(String uri){
        return ImageDownloader.Scheme.CONTENT.toString()+END_STR+uri;
    }

}
