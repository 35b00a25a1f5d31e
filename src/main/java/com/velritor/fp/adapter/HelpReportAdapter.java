/*
 * Binds report rows from a BbxxEntity: the time goes into the date view, t_week into the
 * description view and the name into the helper-name view.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.HelperDesc;

import java.util.List;

/**
 * 帮扶报告Adapter
 */
public class HelpReportAdapter extends BSimpleEAdapter<HelperDesc.Data.BbxxEntity> {


	public HelpReportAdapter(Context context, List<HelperDesc.Data.BbxxEntity> datas, int id) {
		super(context, datas, id);
	}

	@Override
	public void covertView(SimpleAdapterHolder holder, int position, List<HelperDesc.Data.BbxxEntity> datas, Object obj) {
		HelperDesc.Data.BbxxEntity entity= (HelperDesc.Data.BbxxEntity) obj;
		TextView date = (TextView) holder.getView(R.id.date);
		TextView desc = (TextView) holder.getView(R.id.desc);
		TextView helpername =(TextView)holder.getView(R.id.helpername);
		// These values go to setText without a null check; a null CharSequence in TextView.setText
		// shows empty text.
		date.setText(entity.getTime());
		desc.setText(entity.getT_week());
		helpername.setText(entity.getName());
	}

}
