/*
 * Shows each picture URL of a help detail in a cell, loading it through the shared image loader. A
 * null or empty URL shows the local default_pic drawable instead.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;

import java.util.List;

/**
 * 帮扶详情的图片Adapter
 */
public class HelpDetailPicAdapter extends BSimpleEAdapter<String> {

    public HelpDetailPicAdapter(Context context, List<String> datas, int id) {
	super(context, datas, id);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<String> datas, Object obj) {
	// Each item is the URL string itself; there is no wrapper entity.
	String pic = (String) obj;
	ImageView picImgView = (ImageView) holder.getView(R.id.item_pic_imageView);
	// Both branches set the image, so a reused cell never shows an earlier picture when its URL is
	// empty.
	if (!TextUtils.isEmpty(pic)) {
	    ToolImage.getImageLoader().displayImage(pic, picImgView);
	} else {
	    picImgView.setImageResource(R.drawable.default_pic);
	}
    }
}
