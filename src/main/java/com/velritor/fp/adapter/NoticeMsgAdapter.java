/*
 * Shows each NoticeMsg.Data.NoticeEntity as a title line and a description line, with a null title
 * or null content shown as empty text.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.NoticeMsg;

import java.util.List;

public class NoticeMsgAdapter extends BSimpleEAdapter<NoticeMsg.Data.NoticeEntity> {

    public NoticeMsgAdapter(Context mContext, List<NoticeMsg.Data.NoticeEntity> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

    /**
     * Both views are set on every call, so a row shows only the current item's text.
     */
    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<NoticeMsg.Data.NoticeEntity> currentDatas, Object item) {
        TextView tv = (TextView)holder.getView(R.id.title_tview);
        TextView desc = (TextView)holder.getView(R.id.desc);
        NoticeMsg.Data.NoticeEntity data = (NoticeMsg.Data.NoticeEntity) item;
        tv.setText(data.getTitle()==null?"":data.getTitle());
        desc.setText(data.getContent()==null?"":data.getContent());
    }
}
