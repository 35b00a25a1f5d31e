package com.velritor.fp.view.pagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list inside the heart pages' pull-to-refresh frame. Its hosts bind it and use only what
 * ListView gives.
 */
public class PagingListView extends ListView {

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
