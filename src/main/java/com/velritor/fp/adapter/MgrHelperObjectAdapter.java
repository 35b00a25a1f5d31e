/*
 * Fills one row per MgrHelper.Data.Helper with an avatar, name, phone and help count. An empty
 * image URL falls back to the bundled default avatar, and a null name or phone shows as empty
 * text.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.data.MgrHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MgrHelperObjectAdapter extends BSimpleEAdapter<MgrHelper.Data.Helper> {
	
	public MgrHelperObjectAdapter(Context mContext, List<MgrHelper.Data.Helper> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<MgrHelper.Data.Helper> currentDatas, Object item) {
		MgrHelper.Data.Helper entity=(MgrHelper.Data.Helper)item;
		CircleImageView userIcon=(CircleImageView)holder.getView(R.id.help_user_icon);
		TextView userName=(TextView)holder.getView(R.id.help_user_name);
		TextView phone=(TextView)holder.getView(R.id.phone);
		TextView helpnum = (TextView)holder.getView(R.id.helpnum);
		// A null or empty URL uses the default drawable; any other value goes to the image loader
		// from ToolImage, which puts it into the circular view.
		if(TextUtils.isEmpty(entity.getImage())){
			userIcon.setImageResource(R.drawable.unlogin_avator);
		}else{
			ToolImage.getImageLoader().displayImage(entity.getImage(),userIcon);
		}
		userName.setText(entity.getName()==null?"":entity.getName());
		phone.setText(entity.getPhone()==null?"":"  "+entity.getPhone());
		// The help count is turned into text by concatenation after two spaces, with no null
		// check, so a count of 3 displays as "  3".
		helpnum.setText("  "+entity.getH_num());
	}
}
