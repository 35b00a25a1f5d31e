package com.velritor.fp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.velritor.fp.R;
import com.velritor.fp.data.PeachData;

import java.util.List;

/**
 * Single-choice list of reasons: each row shows a reason's content and a check mark when it is
 * the checked one. The list is the caller's, held by reference.
 */
public class PeachAdapter extends BaseAdapter {

    private List<PeachData> mDatas;
    private Context mContext;

    public PeachAdapter(List<PeachData> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    public List<PeachData> getmDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.peach_adapter_item, parent, false);
        }
        CheckedTextView content = (CheckedTextView) convertView.findViewById(R.id.peach_item_content);
        PeachData data = mDatas.get(position);
        content.setText(data.getContent() == null ? "" : data.getContent());
        content.setChecked(data.isCheck());
        return convertView;
    }
}
