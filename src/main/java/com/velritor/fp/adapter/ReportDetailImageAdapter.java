/*
 * Shows a list of picture URLs, one circular image per row. An empty or null URL shows the bundled
 * default picture; any other URL is loaded by the shared image loader.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReportDetailImageAdapter extends BSimpleEAdapter<String>{

    public ReportDetailImageAdapter(Context mContext, List<String> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<String> currentDatas, Object item) {
        String pic = (String) item;
        CircleImageView picImgView =(CircleImageView)holder.getView(R.id.item_pic_imageView);
        // Every row gets an image from one branch or the other, and only a non-empty string
        // reaches the loader.
        if(!TextUtils.isEmpty(pic)) {
            ToolImage.getImageLoader().displayImage(pic, picImgView);
        }else{
            picImgView.setImageResource(R.drawable.default_pic);
        }
    }
}
