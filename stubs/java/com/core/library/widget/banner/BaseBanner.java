// Stands in for com.core.library.widget.banner.BaseBanner of an outside library that no registry
// serves: a pager over a list of items with a dot indicator, auto scroll and item clicks.
package com.core.library.widget.banner;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.core.library.widget.banner.anim.BaseAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the items given to setSource, one page a item made by onCreateItemView. A row of
 * dots at the bottom marks the shown page with the selected drawable (sizes, gap and corner
 * radius in dp). After startScroll the pager moves on one page every 5 s, back to the first after
 * the last, and holds while it is touched or off the screen. A click on a page tells the
 * OnItemClickL its position. The setters return the banner itself so they can be chained.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    private static final long SCROLL_PERIOD = 5000;

    protected final List<E> mDatas = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout indicatorBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private float indicatorWidth = 6;
    private float indicatorHeight = 6;
    private float indicatorGap = 8;
    private float indicatorCornerRadius = 3;
    private int selectedDotResId;
    private int unselectedDotResId;
    private Class<? extends BaseAnimator> selectAnimClass;
    private OnItemClickL onItemClickL;
    private boolean scrolling;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % mDatas.size());
            }
            handler.postDelayed(this, SCROLL_PERIOD);
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorBar = new LinearLayout(context);
        indicatorBar.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams barParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        barParams.addRule(CENTER_HORIZONTAL);
        addView(indicatorBar, barParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position, true);
            }
        });
    }

    /**
     * The view of the page at position, an index in mDatas.
     */
    protected abstract View onCreateItemView(int position);

    /**
     * The drawables of the dot of the shown page and of the other dots.
     */
    protected void setIndicatorDrawables(int selectedResId, int unselectedResId) {
        this.selectedDotResId = selectedResId;
        this.unselectedDotResId = unselectedResId;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /**
     * Shows the items of list, from the first.
     */
    public T setSource(List<E> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        viewPager.setAdapter(new ItemAdapter());
        indicatorBar.removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            indicatorBar.addView(newDot(i));
        }
        markDot(0, false);
        return self();
    }

    public T setIndicatorWidth(float dp) {
        this.indicatorWidth = dp;
        return self();
    }

    public T setIndicatorHeight(float dp) {
        this.indicatorHeight = dp;
        return self();
    }

    public T setIndicatorGap(float dp) {
        this.indicatorGap = dp;
        return self();
    }

    public T setIndicatorCornerRadius(float dp) {
        this.indicatorCornerRadius = dp;
        return self();
    }

    /**
     * The animation played on a dot when its page comes to be shown.
     */
    public T setSelectAnimClass(Class<? extends BaseAnimator> selectAnimClass) {
        this.selectAnimClass = selectAnimClass;
        return self();
    }

    /**
     * The page transformer, made from its no-argument constructor, that draws the page change.
     */
    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            viewPager.setPageTransformer(true, transformerClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(transformerClass.getName() + " has no public no-argument constructor", e);
        }
        return self();
    }

    /**
     * The padding around the row of dots.
     */
    public T barPadding(float left, float top, float right, float bottom) {
        indicatorBar.setPadding(dip(left), dip(top), dip(right), dip(bottom));
        return self();
    }

    /**
     * Starts (or starts again) turning the pages every 5 s.
     */
    public void startScroll() {
        scrolling = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, SCROLL_PERIOD);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrolling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private View newDot(int index) {
        ImageView dot = new ImageView(getContext());
        dot.setScaleType(ImageView.ScaleType.FIT_XY);
        dot.setImageResource(unselectedDotResId);
        final float radius = dip(indicatorCornerRadius);
        dot.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        dot.setClipToOutline(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip(indicatorWidth), dip(indicatorHeight));
        params.leftMargin = index == 0 ? 0 : dip(indicatorGap);
        dot.setLayoutParams(params);
        return dot;
    }

    private void markDot(int position, boolean animate) {
        for (int i = 0; i < indicatorBar.getChildCount(); i++) {
            ImageView dot = (ImageView) indicatorBar.getChildAt(i);
            dot.setImageResource(i == position ? selectedDotResId : unselectedDotResId);
        }
        if (animate && selectAnimClass != null && position < indicatorBar.getChildCount()) {
            try {
                selectAnimClass.newInstance().playOn(indicatorBar.getChildAt(position));
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(selectAnimClass.getName() + " has no public no-argument constructor", e);
            }
        }
    }

    private int dip(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private class ItemAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickL != null) {
                        onItemClickL.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickL {
        void onItemClick(int position);
    }
}
