/*
 * Each page is one ImageView made on demand from the BannerItem at that position. Its title
 * becomes the view's content description. The picture is either the placeholder drawable or handed
 * to the shared image loader by address.
 */
package com.velritor.fp.view.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.core.library.tools.ToolImage;
import com.core.library.widget.banner.BaseBanner;
import com.velritor.fp.R;

/**
 * Home banner: one page a BannerItem, its picture loaded from the item's address and described by
 * its title. An item without an address shows default_pic.
 */
public class SimpleImageBanner extends BaseBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        this(context, null);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorDrawables(R.drawable.selected_dot, R.drawable.not_selected_dot);
    }

    @Override
    protected View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        // CENTER_CROP fills the page and trims the overflow while keeping the picture's
        // proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BannerItem item = mDatas.get(position);
        imageView.setContentDescription(item.getTitle());
        String image = item.getImgUrl();
        // TextUtils.isEmpty treats both null and "" as missing, so either one shows the
        // placeholder without calling the loader.
        if (TextUtils.isEmpty(image)) {
            imageView.setImageResource(R.drawable.default_pic);
        } else {
            ToolImage.getImageLoader().displayImage(image, imageView);
        }
        return imageView;
    }
}
