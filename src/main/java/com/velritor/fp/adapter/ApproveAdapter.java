/*
 * Binds each comment or reply entity into a list row with avatar, commenter name, content and
 * time, and wires a reply control that opens WriteActivity for a result. When the entity has no
 * h_name the content is shown as plain text; otherwise the line becomes "回复@name:content", with a
 * range styled in gray through StringUtil.doshowSpannableString. setActivity must be called before
 * any reply tap, because the click handler launches through that Activity. setHelpId supplies the
 * id that is passed along with each reply.
 */
package com.velritor.fp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.activity.ApproveActivity;
import com.velritor.fp.activity.WriteActivity;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.ApproveData;
import com.velritor.fp.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ApproveAdapter extends BSimpleEAdapter<ApproveData.PlEntity> {
	/**
	 * Used to start WriteActivity for a result, so the reply's outcome returns to this Activity
	 * under REQUEST_CODE_REPLY; it stays null until setActivity runs.
	 */
	private Activity activity;

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Sent as the "helpId" extra with each reply; the field is read at tap time, so a later
	 * setHelpId also applies to rows that are already bound.
	 */
	private String helpId;

	public String getHelpId() {
		return helpId;
	}

	public void setHelpId(String helpId) {
		this.helpId = helpId;
	}

	public ApproveAdapter(Context context, List<ApproveData.PlEntity> datas, int id) {
		super(context, datas, id);

	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<ApproveData.PlEntity> datas, Object obj) {
		final ApproveData.PlEntity entity = (ApproveData.PlEntity) obj;
		CircleImageView userIcon = (CircleImageView) holder.getView(R.id.user_icon);
		TextView nameTview = (TextView) holder.getView(R.id.name_tview);
		TextView approveFlagTview = (TextView) holder.getView(R.id.approve_flag_tview);
		TextView titleNameTview = (TextView) holder.getView(R.id.title_name_tview);
		TextView timeTview = (TextView) holder.getView(R.id.time_tview);
		// TextUtils.isEmpty catches both null and "", so neither is handed to the image loader;
		// the local default avatar is shown instead.
		if (TextUtils.isEmpty(entity.getImage())) {
			userIcon.setImageResource(R.drawable.unlogin_avator);
		} else {
			//头像显示
			ToolImage.getImageLoader().displayImage(entity.getImage(), userIcon);
		}
		//评论用户的名字
		nameTview.setText(entity.getName() == null ? "" : entity.getName());
		String prf = "回复@";
		String name = entity.getH_name();
		if (TextUtils.isEmpty(name)) {
			titleNameTview.setText(entity.getContent() == null ? "" : entity.getContent());
		} else {
			// The range passed is 2 to name.length()+3. For name "Li" that is 2 to 5, which in
			// "回复@Li:" covers "@Li". A null content yields just "回复@Li:".
			SpannableString spannableString = StringUtil.doshowSpannableString(entity.getContent() == null ? prf + entity.getH_name() + ":" : prf + entity.getH_name() + ":" + entity.getContent(), 2, name.length() + 3, getmContext().getResources().getColor(R.color.gray));
			titleNameTview.setText(spannableString);
		}

		timeTview.setText(entity.getTime() == null ? "" : entity.getTime());
		// The anonymous listener captures this row's final entity, so each tap sends the item the
		// row was bound with, as the "data" extra.
		approveFlagTview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getmContext(), WriteActivity.class);
				intent.putExtra("data", entity);
				intent.putExtra("type", Constant.VLAUE.EDIT_TYPE_REPLY);
				intent.putExtra("helpId", helpId);
				activity.startActivityForResult(intent, ApproveActivity.REQUEST_CODE_REPLY);
			}
		});

	}

}
