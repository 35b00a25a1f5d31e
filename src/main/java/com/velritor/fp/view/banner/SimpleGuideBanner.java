/*
 * Guide pages are built on demand from the drawable id at each position in mDatas, as a picture
 * stretched over a FrameLayout. Only the page at mDatas.size() - 1 gets the jump button. That
 * button calls whatever listener is set when it is clicked, and does nothing if none is set.
 */
package com.velritor.fp.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.library.widget.banner.BaseBanner;
import com.velritor.fp.R;

/**
 * First-run guide: one full-screen picture a page, given as drawable ids. The last page has a
 * button that tells the OnJumpClickL the guide is done.
 */
public class SimpleGuideBanner extends BaseBanner<Integer, SimpleGuideBanner> {

    private OnJumpClickL onJumpClickL;

    public SimpleGuideBanner(Context context) {
        this(context, null);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorDrawables(R.drawable.selected_dot, R.drawable.not_selected_dot);
    }

    /**
     * May be called before or after pages are built, because the click handler reads this field at
     * click time.
     */
    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    @Override
    protected View onCreateItemView(int position) {
        FrameLayout page = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        // FIT_XY stretches the picture to the page bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(mDatas.get(position));
        page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // With a single guide picture, page 0 is also the last page and gets the button.
        if (position == mDatas.size() - 1) {
            TextView jump = new TextView(getContext());
            jump.setText(R.string.core_guide_jump);
            jump.setTextColor(Color.WHITE);
            jump.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // ARGB black with alpha 0x66, about 40% opaque, so the picture shows through behind
            // the text.
            jump.setBackgroundColor(Color.parseColor("#66000000"));
            // This gives 10 dp of padding top and bottom and 20 dp at the sides; at density 2.0
            // that is 20 px and 40 px.
            int padding = dip(10);
            jump.setPadding(padding * 2, padding, padding * 2, padding);
            jump.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onJumpClickL != null) {
                        onJumpClickL.onJumpClick();
                    }
                }
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = dip(48);
            page.addView(jump, params);
        }
        return page;
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest. For example, 48 dp at density 1.5
     * gives 72 px.
     */
    private int dip(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public interface OnJumpClickL {
        void onJumpClick();
    }
}
