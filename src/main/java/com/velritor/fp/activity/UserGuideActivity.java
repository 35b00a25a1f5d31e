/*
 * First-run guide screen that shows a paged banner of guide pages and moves on to ChooseActivity
 * when the user taps the banner's jump control. initView stores the window's decor view and then
 * calls sgb. sgb finds the banner inside that view, sets the indicator size, the selection
 * animation, the page transformer and the padding, takes its pages from DataProvider and starts
 * scrolling. On jump, a launched flag is saved first, then LetGo starts the next screen and
 * finishes this one.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.core.library.base.BaseActivity;
import com.core.library.tools.ToolSharedPre;
import com.core.library.widget.banner.anim.ZoomInEnter;
import com.velritor.fp.R;
import com.velritor.fp.util.ViewFindUtils;
import com.velritor.fp.view.banner.DataProvider;
import com.velritor.fp.view.banner.SimpleGuideBanner;

public class UserGuideActivity extends BaseActivity {
    private Context context = this;
    private View decorView;

    private void sgb() {
        // decorView is set in initView just before this call; calling sgb earlier would search a
        // null view.
        SimpleGuideBanner sgb = ViewFindUtils.find(decorView, R.id.sgb);
        sgb
                .setIndicatorWidth(6f)
                .setIndicatorHeight(6f)
                .setIndicatorGap(12f)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .setTransformerClass(DataProvider.transformers[1])
                .barPadding(0f, 10f, 0f, 10f)
                .setSource(DataProvider.getUserGuides(this))
                .startScroll();
        sgb.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
            @Override
            public void onJumpClick() {
                // The flag is written before leaving. Anything that reads it must use the same
                // "velritor" and "isHadLauncher" pair.
                new ToolSharedPre(getContext()).saveBooleanToSp("velritor", "isHadLauncher", true);
                LetGo();
            }
        });
    }

    private void LetGo() {
        Intent intent = new Intent(context, ChooseActivity.class);
        startActivity(intent);
        // Finishing takes the guide off the back stack, so pressing Back in ChooseActivity does
        // not return to it.
        finish();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_user_banner_guide;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        decorView = getWindow().getDecorView();
        sgb();

    }

    @Override
    public void doBusiness(Context mContext) {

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
}
