/*
 * Shows one needy person's details: a header with name, phone and picture, and two tabbed
 * fragments built from the same entity. A title action sends doCancelTwinning for that person.
 * initParms reads the entity from the "person" extra, builds the pager and fills the header. Those
 * views are looked up in initView, so initView must have run before initParms. The public title
 * setters also act on views found in initView.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.CancelHelper;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.fragment.HelperStateFragment;
import com.velritor.fp.fragment.LifeStateFragment;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.ForbidViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HelperDescActivity extends BaseTitleActivity {


    BaseStyleTitle mTitle;
    private TabLayout tabLayout;
    private ForbidViewPager viewPager;
    private Adapter mAdapter;

    private CircleImageView user_icon;
    private TextView username;
    private TextView phone;
    private HelpedPerson.PoorEntity poorEntity;

    public RelativeLayout rootTitleLayout;
    public TextView titleView;
    public TextView rightTview;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this,"","贫困户详情","取消结对");
        addActivityHeader(mTitle);
        return R.layout.helpser_desc_act;
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the entity passed under "person". It must be present, because its name, phone,
        // image and id are used directly below and in the click handler.
        poorEntity = (HelpedPerson.PoorEntity) parms.getSerializable("person");

        mAdapter = new Adapter(getSupportFragmentManager());
        String[] titles = new String[]{"帮扶近况","基本信息"};
        // Adds one fragment per title in the same order, so tab 0 holds the HelperStateFragment
        // and tab 1 the LifeStateFragment.
        for(int i=0;i<titles.length;i++){
            mAdapter.addFragment(getFragment(i), titles[i]);
        }
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);

        username.setText(poorEntity.getName());
        phone.setText(poorEntity.getPhone());
        // A null or empty image URL falls back to the default avatar. Otherwise the image loader
        // fetches the URL into the circle view.
        if(TextUtils.isEmpty(poorEntity.getImage())){
            user_icon.setImageResource(R.drawable.unlogin_avator);
        } else {
            ToolImage.getImageLoader().displayImage(poorEntity.getImage(),user_icon);
        }
    }

    @Override
    public void initView(View view) {
        //取消结对
        mTitle.rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current user's id and the person's id. Integer.valueOf throws
                // NumberFormatException if the entity id is not a decimal integer.
                int fp_id = HelpApplication.getInstance().getmCurrentUser().getId();
                int pk_id = Integer.valueOf(poorEntity.getId());
                HelperInternet.doCancelTwinning(fp_id, pk_id, new RCallback<CancelHelper>(HelperDescActivity.this) {
                    @Override
                    public void success(CancelHelper cancelHelper) {
                        if (null == cancelHelper) {
                            ToolToast.showShort(HelperDescActivity.this.getContext(), "服务器错误");
                            return;
                        }
                        // The server's error code picks the message: CODE_OK means the request was
                        // accepted and awaits review, and any other code shows the server's own
                        // msg.
                        if (cancelHelper.getError() == Constant.SERVICE_CODE.CODE_OK) {
                            ToolToast.showShort(HelperDescActivity.this.getContext(), "申请成功、等待审核");
                        } else {
                            ToolToast.showShort(HelperDescActivity.this.getContext(), cancelHelper.getMsg());
                        }

                    }

                    @Override
                    public void failure(Throwable error) {

                    }
                });
            }
        });
        user_icon=(CircleImageView) view.findViewById(R.id.user_icon);
        username=(TextView) view.findViewById(R.id.username);
        phone=(TextView) view.findViewById(R.id.phone);

        rootTitleLayout = (RelativeLayout) view.findViewById(R.id.title_root_layout);
        titleView = (TextView) view.findViewById(R.id.title_tview);
        rightTview = (TextView) view.findViewById(R.id.title_right_tview);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ForbidViewPager) view.findViewById(R.id.viewPager);
        // Keeps up to four pages on each side alive, so with two tabs neither fragment is
        // destroyed when the user switches between them.
        viewPager.setOffscreenPageLimit(4);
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

    /**
     * A null or empty string hides the title text instead of showing an empty view. setRightTview
     * applies the same rule to the right-hand text.
     */
    public void setTitleTview(String str){
        if(TextUtils.isEmpty(str)){
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(str);
        }
    }

    public void setRightTview(String str){
        if(TextUtils.isEmpty(str)){
            rightTview.setVisibility(View.GONE);
        } else {
            rightTview.setVisibility(View.VISIBLE);
            rightTview.setText(str);
        }
    }

    public void showOrHideTitle(boolean isShow){
        if(isShow){
            rootTitleLayout.setVisibility(View.VISIBLE);
        }else{
            rootTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a tab position to its fragment. Any position other than 0 or 1 gives null.
     */
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = HelperStateFragment.newInstance(poorEntity);
        }  else if (position == 1) {
            fragment = LifeStateFragment.newInstance(poorEntity);
        }
        return fragment;
    }

    /**
     * Pager adapter over two parallel lists. addFragment is the only method that appends to them
     * and it adds to both, so a fragment and its tab title always share an index.
     */
    protected static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<CharSequence> titles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, CharSequence title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
