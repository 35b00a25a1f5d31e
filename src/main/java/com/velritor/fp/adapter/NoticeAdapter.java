/*
 * Renders each reply notice as a row: the notice name in the title view, a fixed caption in the
 * time view and the notice title as content. Null name or title shows as empty text.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.Notice;

import java.util.List;

public class NoticeAdapter extends BSimpleEAdapter<Notice.Data.QzhfEntity> {

    public NoticeAdapter(Context mContext, List<Notice.Data.QzhfEntity> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
	}

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<Notice.Data.QzhfEntity> currentDatas, Object item) {
        TextView message_title = (TextView)holder.getView(R.id.message_title);
        TextView message_time = (TextView)holder.getView(R.id.message_time);
        TextView message_content = (TextView)holder.getView(R.id.message_content);
        Notice.Data.QzhfEntity data = (Notice.Data.QzhfEntity) item;
        message_title.setText(data.getName()==null?"":data.getName());
        // The time view always gets the same fixed sentence, saying the person commented on my
        // help post, rather than any value from the entity.
        message_time.setText("评论了我的求助帖。");

        message_content.setText(data.getTitle()==null?"":data.getTitle());
    }
}
