/*
 * Shows a list of image urls in a swiping pager, with the title reading the current page out of
 * the total, and in edit mode hands the shown url back to the caller for deletion. initParms fills
 * mImages from the extras, and doBusiness then builds the pager over that list. The adapter,
 * showIndex and onClick all read mImages, which nothing changes after initParms. Taps on the title
 * bar reach onClick because the activity is given to the title as its listener.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.library.tools.ToolImage;
import com.velritor.fp.R;
import com.velritor.fp.view.BaseStyleTitle;

import java.util.ArrayList;

/**
 * Shows the picked images one a page, starting at the tapped one. Extras: "data" (the image urls,
 * an ArrayList of String), "position" (the first page) and "isEdit" (offers delete). Deleting
 * hands the shown url back under "delete_image" with RESULT_OK and closes the screen.
 */
public class PreviewImageActivity extends BaseTitleActivity implements View.OnClickListener {

    private BaseStyleTitle mTitle;
    private ViewPager viewPager;
    /**
     * Starts empty rather than null, so a missing "data" extra leaves a list that doBusiness can
     * test with isEmpty.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private int mPosition;
    private boolean isEdit;

    @Override
    public int bindLayout() {
        // Passing this as the listener routes taps on both sides of the title to onClick.
        mTitle = new BaseStyleTitle(this, "", "", this);
        addActivityHeader(mTitle);
        return R.layout.activity_preview_image;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initParms(Bundle parms) {
        if (parms != null) {
            // A missing key gives null, which is skipped. Otherwise the elements are added to
            // mImages, which is a different list from the extra.
            ArrayList<String> images = (ArrayList<String>) parms.getSerializable("data");
            if (images != null) {
                mImages.addAll(images);
            }
            // Missing keys read as 0 and false, so the pager starts on the first image and delete
            // stays hidden.
            mPosition = parms.getInt("position");
            isEdit = parms.getBoolean("isEdit");
        }
    }

    @Override
    public void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.preview_viewpager);
    }

    @Override
    public void doBusiness(Context mContext) {
        // With no images the clamp below would give 0 and the title would read "1/0", so the
        // screen closes at once instead.
        if (mImages.isEmpty()) {
            finish();
            return;
        }
        if (isEdit) {
            // The right side only gets text in edit mode, so outside it there is nothing to tap
            // there.
            mTitle.rightTextView.setText(R.string.preview_delete);
            mTitle.rightTextView.setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // A position outside the list starts at the nearest end.
        int position = Math.max(0, Math.min(mPosition, mImages.size() - 1));
        // With 5 images a position of 7 becomes 4 and -2 becomes 0. The false skips the scroll
        // animation. showIndex is called directly because the title still has to be set when the
        // pager stays on page 0 and fires no page change.
        viewPager.setCurrentItem(position, false);
        showIndex(position);
    }

    /**
     * The title reads "2/5" on the second of five images.
     */
    private void showIndex(int position) {
        // position is zero-based, so 1 is added. On the last of 3 images position 2 gives "3/3".
        mTitle.setTitleText(getString(R.string.preview_index, position + 1, mImages.size()));
        mTitle.titelTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_title_right:
                // Checked again so that a tap on the right side does nothing outside edit mode.
                if (isEdit) {
                    Intent data = new Intent();
                    // Only the url of the page on screen goes back. This screen's own list is left
                    // as it is, and the caller decides what to remove.
                    data.putExtra("delete_image", mImages.get(viewPager.getCurrentItem()));
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page is a new ImageView that the shared image loader fills from the url.
            ToolImage.getImageLoader().displayImage(mImages.get(position), imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // instantiateItem returned the ImageView itself as the page key, so that object is the
            // view to remove.
            container.removeView((View) object);
        }
    }
}
