package com.velritor.fp.util;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoaderUtil{
    private final static String END_STR="://";
    public static String displayFromSDCard(String path){
        return ImageDownloader.Scheme.FILE.toString()+"://"+ path;
    }

    public static String dispalyFromAssets(String imageName){
        return ImageDownloader.Scheme.ASSETS.toString()+"://"+imageName;
    }

    public static String displayFromDrawable(int imageId){
        return ImageDownloader.Scheme.DRAWABLE.toString()+"://"+imageId;
    }

    public static String displayFromContent(String uri){
        return ImageDownloader.Scheme.CONTENT.toString()+"://"+uri;
    }

}
