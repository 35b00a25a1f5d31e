/*
 * Binds each PoorBean.Data.Poor to a row that shows a circular avatar loaded from its image URL
 * and the person's name.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.data.PoorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PoorAdapter extends BSimpleEAdapter<PoorBean.Data.Poor> {

    public PoorAdapter(Context mContext, List<PoorBean.Data.Poor> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<PoorBean.Data.Poor> currentDatas, Object item) {
        CircleImageView userIcon = (CircleImageView)holder.getView(R.id.help_user_icon);
        TextView userName = (TextView)holder.getView(R.id.help_user_name);
        PoorBean.Data.Poor data = (PoorBean.Data.Poor) item;
        // The image value always goes straight to the shared loader; this adapter has no
        // default-avatar branch, so what a missing URL shows depends on the loader.
        ToolImage.getImageLoader().displayImage(data.getImage(),userIcon);
        userName.setText(data.getName());
    }
}
