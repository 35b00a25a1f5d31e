/*
 * Binds help-list rows: title, address and person name from a HelpData item, with null text shown
 * as empty. The person icon is loaded from its URL, or set to the local help_person_icon when the
 * URL is null or empty.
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
import com.velritor.fp.data.HelpData;

import java.util.List;

/**
 * 帮扶榜单Adapter
 */
public class HelpAdapter extends BSimpleEAdapter<HelpData> {

    public HelpAdapter(Context context, List<HelpData> datas, int id) {
	super(context, datas, id);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<HelpData> datas, Object obj) {
	TextView title = (TextView) holder.getView(R.id.title_tview);
	TextView address = (TextView) holder.getView(R.id.address_tview);
	ImageView userIcon = (ImageView) holder.getView(R.id.user_icon_imgView);
	TextView userName = (TextView) holder.getView(R.id.user_name_tView);
	HelpData data = (HelpData) obj;
	// Every TextView is written on every bind, with "" for null, so no field keeps text from an
	// earlier item.
	address.setText(data.getAddress() == null ? "" : data.getAddress());
	title.setText(data.getTitle() == null ? "" : data.getTitle());
	userName.setText(data.getName() == null ? "" : data.getName());
	// Both branches set the image, so a reused row view does not keep a previous person's icon.
	if (TextUtils.isEmpty(data.getImage())) {
	    userIcon.setImageResource(R.drawable.help_person_icon);
	} else {
	    ToolImage.getImageLoader().displayImage(data.getImage(), userIcon);
	}

    }
}
