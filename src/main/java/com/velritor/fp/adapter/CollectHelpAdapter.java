/*
 * Fills each row of a saved help list with the title, address and person name from a
 * CollectionHelp entry, plus an icon. Null text is shown as an empty string. An empty image URL
 * shows the local help_person_icon instead of starting a load.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.data.CollectionHelp;

import java.util.List;

/**
 * 收藏的帮扶榜单信息Adapter
 */
public class CollectHelpAdapter extends BSimpleEAdapter<CollectionHelp.Data.HelpEntity> {

	public CollectHelpAdapter(Context context, List<CollectionHelp.Data.HelpEntity> datas, int id) {
		super(context, datas, id);
	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<CollectionHelp.Data.HelpEntity> datas, Object obj) {
		TextView title = (TextView) holder.getView(R.id.title_tview);
		TextView address = (TextView) holder.getView(R.id.address_tview);
		ImageView userIcon = (ImageView) holder.getView(R.id.user_icon_imgView);
		TextView userName = (TextView) holder.getView(R.id.user_name_tView);
		CollectionHelp.Data.HelpEntity data = (CollectionHelp.Data.HelpEntity) obj;
		// Null fields are replaced with "" so every TextView is written on every bind, and a
		// reused row never keeps the previous item's text.
		address.setText(data.getAddress() == null ? "" : data.getAddress());
		title.setText(data.getTitle() == null ? "" : data.getTitle());
		userName.setText(data.getName() == null ? "" : data.getName());
		// Both branches set the image, so a reused row view does not keep an earlier item's icon.
		if (TextUtils.isEmpty(data.getImage())) {
			userIcon.setImageResource(R.drawable.help_person_icon);
		} else {
			ToolImage.getImageLoader().displayImage(data.getImage(), userIcon);
		}

	}
}
