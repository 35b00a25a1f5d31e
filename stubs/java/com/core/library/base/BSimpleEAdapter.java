// Stands in for com.core.library.base.BSimpleEAdapter of an outside library that no registry
// serves: a list adapter over a data list, one layout and one SimpleAdapterHolder a row.
package com.core.library.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Rows are inflated from the layout id given to the constructor; covertView fills the row at a
 * position from the item there. A null list shows no rows.
 */
public abstract class BSimpleEAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private List<T> mDatas;
    private final int mLayoutId;

    public BSimpleEAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    /**
     * Fills the row of holder with item, the element of datas at position.
     */
    public abstract void covertView(SimpleAdapterHolder holder, int position, List<T> datas, Object item);

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleAdapterHolder holder = SimpleAdapterHolder.get(mContext, convertView, parent, mLayoutId);
        covertView(holder, position, mDatas, getItem(position));
        return holder.getConvertView();
    }

    public Context getmContext() {
        return mContext;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the list; the caller calls notifyDataSetChanged.
     */
    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
    }
}
