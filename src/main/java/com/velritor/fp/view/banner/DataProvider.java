package com.velritor.fp.view.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.velritor.fp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the first-run guide and the page transformers a banner can use.
 */
public class DataProvider {

    /**
     * Page transformers by index: 0 fades the pages, 1 lets the next page rise from behind.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends ViewPager.PageTransformer>[] transformers = new Class[]{
            FadeTransformer.class,
            DepthTransformer.class
    };

    /**
     * The drawable ids of the guide pages, in order.
     */
    public static List<Integer> getUserGuides(Context context) {
        List<Integer> guides = new ArrayList<>();
        guides.add(R.drawable.core_guide_1);
        guides.add(R.drawable.core_guide_2);
        guides.add(R.drawable.core_guide_3);
        return guides;
    }

    /**
     * The leaving page fades out as the coming one fades in.
     */
    public static class FadeTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }

    /**
     * The leaving page slides off to the left; the next page, held in place, fades in and grows
     * from three quarters of its size.
     */
    public static class DepthTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position <= 0f || position >= 1f) {
                page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1f - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.75f + 0.25f * (1f - position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
