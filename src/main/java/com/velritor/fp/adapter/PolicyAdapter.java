/*
 * Looks up the count, content, title and time views for each PolicyData row and puts the collected
 * icon to the left of the count view.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.PolicyData;

import java.util.List;

public class PolicyAdapter extends BSimpleEAdapter<PolicyData>{

    public PolicyAdapter(Context mContext, List<PolicyData> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<PolicyData> currentDatas, Object item) {
        TextView num = (TextView)holder.getView(R.id.collect_num_tview);
        TextView contentTview = (TextView)holder.getView(R.id.content_tview);
        TextView titleTview = (TextView)holder.getView(R.id.title_tview);
        TextView timeTview = (TextView)holder.getView(R.id.time_tview);

        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // minimum size first; without them the icon has empty bounds and does not appear. The
        // padding value is in pixels.
        Drawable drawable = getmContext().getResources().getDrawable(R.drawable.policy_collected_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        num.setCompoundDrawables(drawable, null, null, null);
        num.setCompoundDrawablePadding(5);
	}
}
