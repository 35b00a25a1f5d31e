/*
 * Shows saved search entries, one per row, by writing each SearchData's search text into the row's
 * title view.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.SearchData;

import java.util.List;

/**
 * 搜索历史纪录表
 * */
public class HistoryAdapter extends BSimpleEAdapter<SearchData> {

    public HistoryAdapter(Context mContext, List<SearchData> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

    /**
     * Only the title view receives text here; getSearch() is passed to setText directly.
     */
    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<SearchData> currentDatas, Object item) {
        TextView msg_title = (TextView)holder.getView(R.id.msg_title_layout);
        TextView msg_content = (TextView)holder.getView(R.id.msg_content_layout);
        SearchData data = (SearchData) item;
        msg_title.setText(data.getSearch());
    }
}
