package com.velritor.fp.view;

import android.util.SparseArray;
import android.view.View;

/**
 * View holder kept in an adapter item's tag; it caches the item's child views by id.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * The holder stored in convertView's tag, made and stored on first use.
     */
    public static ViewHolder get(View convertView) {
        Object tag = convertView.getTag();
        if (tag instanceof ViewHolder) {
            return (ViewHolder) tag;
        }
        return new ViewHolder(convertView);
    }

    /**
     * The child with this id, looked up once and then served from the cache.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
