package com.velritor.fp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.core.library.widget.linearlistview.LinearListView;

/**
 * A row of adapter items that scrolls sideways: a horizontal LinearListView, so every item is
 * built at once (it suits short lists) and the row is rebuilt whenever the adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {

    private final LinearListView row;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearListView(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows adapter's items from left to right and follows its notifyDataSetChanged calls.
     */
    public void setAdapter(ListAdapter adapter) {
        row.setAdapter(adapter);
    }
}
