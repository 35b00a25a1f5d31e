// Stands in for com.core.library.base.SimpleAdapterHolder of an outside library that no registry
// serves: the holder of one list row, kept in the row view's tag.
package com.core.library.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row view and the child views already looked up in it.
 */
public class SimpleAdapterHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private SimpleAdapterHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new row inflated from layoutId when there is none to reuse.
     */
    public static SimpleAdapterHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null || !(convertView.getTag() instanceof SimpleAdapterHolder)) {
            return new SimpleAdapterHolder(context, parent, layoutId);
        }
        return (SimpleAdapterHolder) convertView.getTag();
    }

    /**
     * The child of the row with this id, looked up once.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }
}
