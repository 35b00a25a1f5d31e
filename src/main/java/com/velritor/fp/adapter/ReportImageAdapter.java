/*
 * Shows a list of picture URLs, one plain ImageView per row, using the shared loader for non-empty
 * URLs and the bundled default picture for null or empty ones.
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

public class ReportImageAdapter extends BSimpleEAdapter<String>{

    public ReportImageAdapter(Context mContext, List<String> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<String> currentDatas, Object item) {
        String pic = (String) item;
        ImageView picImgView =(ImageView)holder.getView(R.id.item_pic_imageView);
        // TextUtils.isEmpty covers both null and "", so either one takes the default-picture
        // branch.
        if(!TextUtils.isEmpty(pic)) {
            ToolImage.getImageLoader().displayImage(pic, picImgView);
        }else{
            picImgView.setImageResource(R.drawable.default_pic);
        }
    }
}
