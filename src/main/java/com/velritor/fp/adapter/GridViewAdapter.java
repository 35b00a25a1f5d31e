/*
 * Shows a grid of image URIs as 60dp thumbnails, with an optional trailing "add" cell when
 * isShowCamera is set. getCount adds one cell for that extra, getItemViewType marks position ==
 * mData.size() as the camera type, and getView inflates and binds one of two layouts. Thumbnails
 * load asynchronously through ImageLoader with ImageLoadingListener_ClickShowImg, which shows a
 * placeholder first. When the bitmap arrives for the same view, it installs
 * OnClickListener_showImg, which hands a copy of the list and the tapped index to
 * OnImageClickCallback. The add cell calls onAddImageClick instead.
 */
package com.velritor.fp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.core.library.tools.ToolUnit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velritor.fp.R;
import com.velritor.fp.view.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示照片GridView 适配器
 */
public class GridViewAdapter extends BaseAdapter {

    /**
     * 最后一个位置（拍照），正常显示图片的位置
     */
    private static final int TYPE_CAMERA = 0;
    /**
     * Both type values must stay below getViewTypeCount() (2), because the grid keeps its recycled
     * views in pools indexed by these numbers.
     */
    private static final int TYPE_NORMAL = 1;

    private Context mContext;

    /**
     * Starts as an empty list, so counting and typing work when the constructor receives null. A
     * non-null list is assigned directly rather than copied, so the caller and the adapter share
     * it.
     */
    private ArrayList<String> mData = new ArrayList<String>();

    private boolean isShowCamera = false;

    private OnImageClickCallback onImageClickCallback;

    private ImageSize imageSize;

    private DisplayImageOptions displayImageOptions;

    public GridViewAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        if (data != null) {
            mData = data;
        }
        // Decode target for loadImage. With ImageScaleType.EXACTLY the bitmap is scaled to this
        // size, and RGB_565 stores 2 bytes per pixel, which keeps many thumbnails small in memory.
        imageSize = new ImageSize(ToolUnit.dipTopx(60), ToolUnit.dipTopx(60));
        displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public void setOnImageClickCallback( OnImageClickCallback onImageClickCallback) {
        this.onImageClickCallback = onImageClickCallback;
    }

    /**
     * Chains to the two-argument constructor first, so the list and loader settings are ready
     * before the camera flag is set.
     */
    public GridViewAdapter(Context context, ArrayList<String> data, boolean isShowCamera) {
        this(context, data);
        this.isShowCamera = isShowCamera;
    }
    /**
     * Same as the three-argument form, but also registers the click callback used by both cell
     * types.
     */
    public GridViewAdapter(Context context, ArrayList<String> data, boolean isShowCamera,OnImageClickCallback onImageClickCallback) {
        this(context, data);
        this.isShowCamera = isShowCamera;
        setOnImageClickCallback(onImageClickCallback);
    }
    /**
     * A null list is ignored and no redraw happens. Otherwise the reference is replaced and the
     * grid rebinds every visible cell.
     */
    public void refresh(ArrayList<String> data) {
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads mData directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        ViewHolder holder = null;
        // A view is inflated only when nothing can be recycled. The grid hands back a convertView
        // of the same view type, so a reused view already has the matching layout.
        if (convertView == null) {
            switch (type) {
                case TYPE_CAMERA:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_evaluation_camera, parent, false);
                    break;
                case TYPE_NORMAL:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_evaluation_pictures, parent, false);
                    break;
            }
        }

        holder = ViewHolder.get(convertView);
        switch (type) {
            case TYPE_CAMERA:
                // A new listener is set on each bind, replacing any earlier one on a recycled add
                // cell.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onImageClickCallback != null) {
                            onImageClickCallback.onAddImageClick();
                        }
                    }
                });
                break;
            case TYPE_NORMAL:
                ImageView imageView = holder.getView(R.id.iv_info);
                // loadImage is used rather than displayImage, because the listener sets the bitmap
                // itself. The position and list are passed so a later tap can report which picture
                // was hit, and isShowCamera is passed on as the isAdd flag.
                ImageLoader.getInstance().loadImage(mData.get(position),imageSize,displayImageOptions,new ImageLoadingListener_ClickShowImg(imageView,position,mData,R.drawable.add_pic_icon,onImageClickCallback,isShowCamera));

                break;
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // With three URIs this gives 4 cells when isShowCamera is true (index 3 is the add cell),
        // and 3 otherwise. A null list gives 1 or 0.
        return isShowCamera ? mData == null ? 1 : mData.size() + 1 : null == mData ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item显示拍照的图标
        return isShowCamera && position == mData.size() ?
                TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two layouts inflated in getView, TYPE_CAMERA and TYPE_NORMAL.
        return 2;
    }

    public void bindView(GridView gv) {
        gv.setAdapter(this);
    }

    /**
     * onImageClick receives a fresh copy of the URIs, the tapped index and the isAdd flag;
     * onAddImageClick fires from the trailing add cell.
     */
    public interface OnImageClickCallback {
        void onImageClick(ArrayList<String> attachments, int position, boolean isAdd);

        void onAddImageClick();
    }

    /**
     * Captures the list, index and flag when the image finishes loading, and reports them on tap.
     * A null or empty list makes the tap do nothing.
     */
    public static class OnClickListener_showImg implements View.OnClickListener {
        private List<String> attachments;
        private int position;
        private OnImageClickCallback onImageClickCallback;
        private boolean isAdd;

        public OnClickListener_showImg(List<String> attachments, int position, OnImageClickCallback onImageClickCallback,boolean isAdd) {
            this.attachments = attachments;
            this.position = position;
            this.isAdd = isAdd;
            this.onImageClickCallback = onImageClickCallback;
        }


        @Override
        public void onClick(View v) {
            if (attachments != null && !attachments.isEmpty()) {
                // The callback gets a new ArrayList built at click time, so changes it makes to
                // that list do not reach the list held by the adapter.
                ArrayList<String> newAttachments = new ArrayList<String>();
                for (int i = 0; i < attachments.size(); i++) {
                    newAttachments.add(attachments.get(i));
                }
                if (onImageClickCallback != null) {
                    onImageClickCallback.onImageClick(newAttachments, position, isAdd);
                }
            }
        }
    }

    /**
     * Puts a loaded bitmap into imageView and, when a callback exists, makes the image clickable.
     * Failed or cancelled loads leave the default picture that was shown when loading started.
     */
    public static class ImageLoadingListener_ClickShowImg implements ImageLoadingListener {

        private ImageView imageView;
        private List<String> attachments;
        private int position;
        private OnImageClickCallback onImageClickCallback;
        private boolean isAdd;
        /**
         * Placeholder drawable shown while loading; GridViewAdapter passes add_pic_icon.
         */
        private int def_rid = 0;

        /**
         * With only this constructor, attachments stays null, so onLoadingComplete never sets the
         * bitmap or a click handler.
         */
        public ImageLoadingListener_ClickShowImg(ImageView imageView, int def_rid) {
            this.imageView = imageView;
            this.def_rid = def_rid;
        }

        public ImageLoadingListener_ClickShowImg(ImageView imageView, int position, List<String> attachments, int def_rid, OnImageClickCallback onImageClickCallback,boolean isAdd) {
            this(imageView, def_rid);
            this.attachments = attachments;
            this.position = position;
            this.isAdd = isAdd;
            this.onImageClickCallback = onImageClickCallback;
        }

        /**
         * Leaves the callback null, so a completed load shows the bitmap but installs no click
         * handler.
         */
        public ImageLoadingListener_ClickShowImg(ImageView imageView, int position, List<String> attachments, int def_rid) {
            this(imageView, def_rid);
            this.attachments = attachments;
            this.position = position;
        }

        /**
         * The cell shows the default picture and takes no click until its own image has loaded;
         * the uri it waits for is kept as the view's tag.
         */
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (imageView != null) {
                // onLoadingComplete compares the finished uri against this tag. A recycled view
                // that has since started loading another uri therefore rejects the older result.
                imageView.setTag(imageUri);
                imageView.setImageResource(def_rid);
                imageView.setOnClickListener(null);
            }
        }

        /**
         * Nothing changes on failure, so the cell keeps the placeholder and stays unclickable.
         */
        @Override
        public void onLoadingFailed(String imageUri, View view,
                                    FailReason failReason) {
        }

        @Override
        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
            // position must be below attachments.size(), or get throws. A null entry, a null
            // bitmap or a view that has since been given another uri skips both steps.
            if (attachments != null && !attachments.isEmpty()) {
                if (attachments.get(position) != null) {
                    if (imageView != null && imageUri.equals(imageView.getTag())) {
                        if (loadedImage != null) {
                            if (onImageClickCallback != null) {
                                imageView.setOnClickListener(new GridViewAdapter.OnClickListener_showImg(attachments, position, onImageClickCallback,isAdd));
                            }
                            imageView.setImageBitmap(loadedImage);
                        }
                    }
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }
}
