/*
 * Lists UpdateHelperFragment.Time entries, writing each entry's key field into the row's single
 * text view.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.fragment.UpdateHelperFragment;

import java.util.List;

public class TimeAdapter extends BSimpleEAdapter<UpdateHelperFragment.Time> {

	public TimeAdapter(Context mContext, List<UpdateHelperFragment.Time> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<UpdateHelperFragment.Time> currentDatas, Object item) {
		UpdateHelperFragment.Time entity=(UpdateHelperFragment.Time)item;
		TextView yue_fen=(TextView)holder.getView(R.id.yue_fen);
		// key is read directly as a field and passed to setText unchanged.
		yue_fen.setText(entity.key);
	}
}
