/*
 * Binds one HelpedPerson.PoorEntity per row: covertView casts the item, finds the avatar, name,
 * address and phone views through the holder and fills them from the entity. An empty image falls
 * back to a bundled avatar, and null text fields show as empty.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.data.HelpedPerson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HelperObjectAdapter extends BSimpleEAdapter<HelpedPerson.PoorEntity> {

	public HelperObjectAdapter(Context mContext, List<HelpedPerson.PoorEntity> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<HelpedPerson.PoorEntity> currentDatas, Object item) {
		HelpedPerson.PoorEntity entity=(HelpedPerson.PoorEntity)item;
		CircleImageView userIcon=(CircleImageView)holder.getView(R.id.help_user_icon);
		TextView userName=(TextView)holder.getView(R.id.help_user_name);
		TextView address=(TextView)holder.getView(R.id.address);
		TextView phone=(TextView)holder.getView(R.id.phone);
		// TextUtils.isEmpty treats null and "" alike, so either one gets the bundled default
		// avatar instead of going to the shared image loader.
		if(TextUtils.isEmpty(entity.getImage())){
			userIcon.setImageResource(R.drawable.unlogin_avator);
		}else{
			ToolImage.getImageLoader().displayImage(entity.getImage(),userIcon);
		}
		userName.setText(entity.getName()==null?"":entity.getName());
		// Address and phone get two leading spaces only when present: an address "X" shows as "
		// X", while a null address shows as empty text with no padding.
		address.setText(entity.getAddress()==null?"":"  "+entity.getAddress());
		phone.setText(entity.getPhone()==null?"":"  "+entity.getPhone());
	}
}
