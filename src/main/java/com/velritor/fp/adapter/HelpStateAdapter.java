/*
 * Binds timeline rows that show a date and a description that folds between two and six lines. The
 * fold state is not stored per item: it lives in the description TextView's maxLines, which every
 * bind sets back to the folded look. A row scrolled away and back therefore returns collapsed. The
 * click handler reads maxLines to decide which way to switch, and updates the line image, text and
 * color together.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.HelperDesc;

import java.util.List;

/**
 * 帮扶状态Adapter
 */
public class HelpStateAdapter extends BSimpleEAdapter<HelperDesc.Data.BbxxEntity> {

    private final static int SHOW_CONTENT_NONE_STATE = 0;//正常显示状态

    private final static int SHRINK_UP_STATE = 1;//收缩状态

    private final static int SPREAD_STATE = 2;//展开状态

    /**
     * Six lines is the cap even when expanded, so longer text stays cut at six.
     */
    private final static int CONTENT_DESC_MAX_LINE = 6;//help最大展开行数

    private final static int DEFAULT_DESC_MAX_LINE = 2;//help默认收缩行数


    public HelpStateAdapter(Context context, List<HelperDesc.Data.BbxxEntity> datas, int id) {
        super(context, datas, id);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<HelperDesc.Data.BbxxEntity> datas, Object obj) {
        HelperDesc.Data.BbxxEntity entity = (HelperDesc.Data.BbxxEntity) obj;
        TextView date = (TextView) holder.getView(R.id.date);
        final TextView desc = (TextView) holder.getView(R.id.desc);
        // Each bind resets the row to 2 lines and its control to "显示全部".
        desc.setMaxLines(DEFAULT_DESC_MAX_LINE);
        final TextView textshrink = (TextView) holder.getView(R.id.textshrink);
        final ImageView lineshrink = (ImageView) holder.getView(R.id.lineshrink);
        lineshrink.setImageResource(R.drawable.lineshrink);
        // Orange marks the folded control and black the expanded one. The click handler sets the
        // same pair of colors, so both places must change together.
        textshrink.setTextColor(Color.rgb(245, 113, 78));
        textshrink.setText("显示全部");
        date.setText(entity.getTime());
        desc.setText(entity.getT_week());
        // The listener captures this row's views, so a tap only affects the row it was bound to.
        textshrink.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Each row keeps its own state in its line count: a tap on a shrunk row expands it
                // to 6 lines and shows "收起", the next tap shrinks it back.
                if (desc.getMaxLines() == DEFAULT_DESC_MAX_LINE) {
                    //展开点击之后更新状态
                    desc.setMaxLines(CONTENT_DESC_MAX_LINE);
                    // Asks for a new measure so the row's height follows the new line count.
                    desc.requestLayout();
                    lineshrink.setImageResource(R.drawable.timeline);
                    textshrink.setTextColor(Color.BLACK);
                    //更换文字
                    textshrink.setText("收起");
                } else {
                    // Any maxLines other than 2 (here only 6) is treated as expanded and folds
                    // back to two lines.
                    desc.setMaxLines(DEFAULT_DESC_MAX_LINE);
                    desc.requestLayout();
                    lineshrink.setImageResource(R.drawable.lineshrink);
                    textshrink.setTextColor(Color.rgb(245, 113, 78));
                    textshrink.setText("显示全部");

                }


            }


        });


    }
}
