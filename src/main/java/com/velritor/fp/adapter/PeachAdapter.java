package com.velritor.fp.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.velritor.fp.R;
import com.velritor.fp.data.PeachData;

import java.util.List;

/**
 * Single-choice list of reasons: each row shows a reason's content and a check mark when it is
 * the checked one. The list is the caller's, held by reference.
 */
public class PeachAdapter extends BSimpleEAdapter<PeachData> {

    public PeachAdapter(List<PeachData> mDatas, Context mContext) {
        super(mContext, mDatas, R.layout.peach_adapter_item);
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, int position, List<PeachData> currentDatas, Object item) {
        CheckedTextView content = (CheckedTextView) holder.getView(R.id.peach_item_content);
        PeachData data = (PeachData) item;
        content.setText(data.getContent());
        content.setChecked(data.isCheck());
    }
}
