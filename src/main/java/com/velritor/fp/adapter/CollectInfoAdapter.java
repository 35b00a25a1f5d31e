/*
 * Binds saved news items into rows, showing title, time and a plain-text excerpt of the content.
 * HTML tags and all whitespace are stripped before display. Null title and time become empty
 * strings.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.CollectionInfo;

import java.util.List;

/**
 * 收藏的新闻信息Adapter
 */
public class CollectInfoAdapter extends BSimpleEAdapter<CollectionInfo.Data.InfoEntity> {

    public CollectInfoAdapter(Context context, List<CollectionInfo.Data.InfoEntity> datas, int id) {
        super(context, datas, id);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<CollectionInfo.Data.InfoEntity> datas, Object obj) {
        CollectionInfo.Data.InfoEntity entity = (CollectionInfo.Data.InfoEntity) obj;
        TextView collectNumTview = (TextView) holder.getView(R.id.collect_num_tview);
        TextView contentTview = (TextView) holder.getView(R.id.content_tview);//内容
        TextView titleTview = (TextView) holder.getView(R.id.title_tview);//标题
        TextView timeTview = (TextView) holder.getView(R.id.time_tview);//时间
        ImageView newsPicImgView = (ImageView) holder.getView(R.id.news_pic_imgView);
        titleTview.setText(entity.getTitle() == null ? "" : entity.getTitle());
        timeTview.setText(entity.getTime() == null ? "" : entity.getTime());
        if (!TextUtils.isEmpty(entity.getContent())) {
            // 去掉HTML标签和空白字符
            String temp = entity.getContent().replaceAll("</?[^>]+>", "").replaceAll("\\s*|\t|\r|\n", "");
            contentTview.setText(temp);
        } else {
            // Null or empty content clears the view, so a reused row does not show earlier text.
            contentTview.setText("");
        }

    }
}
