/*
 * Builds a helper dashboard: a two-page ViewPager with a dot indicator, a period picker shown in a
 * drop-down popup, and buttons that open other activities. initView sets the click listeners,
 * fills the fixed list of periods and shows the user's avatar. doBusiness then builds the pager
 * pages, creates the dots and loads data for the selected period. doLoadData sends the period
 * value to two HelperInternet requests, which fill the three arc progress bars on the first page
 * and the income and expense texts on the second. Picking a new period in the popup updates
 * currTime and loads again; mPopupWindow is non-null only while the popup is open.
 */
package com.velritor.fp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.base.BaseFragmentV4;
import com.core.library.tools.ToolImage;
import com.core.library.widget.ColorArcProgressBar;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.activity.CollectionActivity;
import com.velritor.fp.activity.MessageCenterActivity;
import com.velritor.fp.activity.MgrHelperListActivity;
import com.velritor.fp.activity.MgrHelperPresonListActivity;
import com.velritor.fp.activity.MyHelpActivity;
import com.velritor.fp.activity.PersonSettingActivity;
import com.velritor.fp.activity.SystemSettingActivity;
import com.velritor.fp.adapter.TimeAdapter;
import com.velritor.fp.adapter.ViewPagerAdapter;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.MoneyOverview;
import com.velritor.fp.data.PeopleOverview;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UpdateHelperFragment extends BaseFragmentV4 implements View.OnClickListener{

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.view_pager_dot)
    LinearLayout mLinearLayout;
    @Bind(R.id.time_linearLayout)
    LinearLayout timeLinearLayout;
    @Bind(R.id.relativeLayout_inf)
    RelativeLayout mRelativeLayout;//将popupWindow以这个为基准
    @Bind(R.id.time_pic)
    ImageView arrow;
    @Bind(R.id.time_text)
    TextView time_text;
    @Bind(R.id.pin_kun_hu)
    LinearLayout pin_kun_hu;
    @Bind(R.id.bangfurenyuan)
    LinearLayout bangfurenyuan;
    @Bind(R.id.help_user_icon)
    CircleImageView help_user_icon;
    @Bind(R.id.helper_sender)
    TextView helper_sender;
    @Bind(R.id.helper_message)
    TextView helper_message;
    @Bind(R.id.helper_connected)
    TextView helper_connected;
    @Bind(R.id.helper_setting)
    TextView helper_setting;

    /**
     * The two pager pages, built in initViewPagerData; mDots has one entry per page, in the same
     * order.
     */
    private List<View> mViews;
    private List<ImageView> mDots;
    private ViewPagerAdapter mAdapter;
    /**
     * Set when the popup is shown and set back to null whenever it is dismissed, so each opening
     * builds a new popup.
     */
    private PopupWindow mPopupWindow;
    /**
     * Created in initViewPagerData and attached to the pager in doBusiness, so it exists before
     * the pager can change pages.
     */
    private ViewPager.OnPageChangeListener listener;

    /**
     * These three bars, and qu_xian_up and qu_xian_down, belong to the inflated pager pages, not
     * to the fragment layout, and exist only after initViewPagerData.
     */
    private ColorArcProgressBar mRoundProgressBar1;
    private ColorArcProgressBar mRoundProgressBar2;
    private ColorArcProgressBar mRoundProgressBar3;

    TextView qu_xian_up, qu_xian_down;

    /**
     * A period choice: key is the label shown to the user and compared to detect a change, value
     * is the period string sent with both overview requests.
     */
    public static class Time{
        public String key;
        public String value;

        public Time(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    private List<Time> times = new ArrayList<>();

    /**
     * Selected period; starts as the first entry of times and changes only when a different label
     * is picked in the popup.
     */
    private Time currTime;

    @Override
    public int bindLayout() {
        return R.layout.fragment_update_helper;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        timeLinearLayout.setOnClickListener(this);

        pin_kun_hu.setOnClickListener(this);
        bangfurenyuan.setOnClickListener(this);
        helper_sender.setOnClickListener(this);
        helper_message.setOnClickListener(this);
        helper_connected.setOnClickListener(this);
        helper_setting.setOnClickListener(this);

        //初始化时间
        times.clear();
        times.add(new Time("一个月", "1"));
        times.add(new Time("三个月", "3"));
        times.add(new Time("六个月", "6"));
        times.add(new Time("九个月", "9"));
        times.add(new Time("十二个月", "12"));

        // Defaults to the one-month entry, whose value "1" is what the first doLoadData call
        // sends.
        currTime = times.get(0);
        time_text.setText(currTime.key);


        // Uses the placeholder drawable when the user has no image; otherwise the image loader
        // fetches it into the round icon.
        if (TextUtils.isEmpty(HelpApplication.getInstance().getmCurrentUser().getImage())) {
            help_user_icon.setImageResource(R.drawable.unlogin_avator);
        } else {
            ToolImage.getImageLoader().displayImage(HelpApplication.getInstance().getmCurrentUser().getImage(), help_user_icon);
        }
        help_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), PersonSettingActivity.class));
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

        // Order matters: initDots counts mViews, and the requests started by doLoadData write into
        // views created by initViewPagerData.
        initViewPagerData();
        initDots();
        mAdapter = new ViewPagerAdapter(mViews);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(listener);


        doLoadData(currTime);
    }

    private void initViewPagerData() {
        listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot and then marks the selected one; mViews and mDots have the same
                // size because initDots creates one dot per page.
                for (int i = 0; i < mViews.size(); i++) {
                    mDots.get(i).setImageResource(R.drawable.not_selected_dot);
                }
                mDots.get(position).setImageResource(R.drawable.selected_dot);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        mViews = new ArrayList<>();
        LayoutInflater inflater = getAttachActivity().getLayoutInflater();

        // Inflated without a parent, because ViewPagerAdapter places these pages in the pager
        // itself.
        View view_1 = inflater.inflate(R.layout.view_one, null);

        initRoundProgressBar(view_1);

        View view_2 = inflater.inflate(R.layout.view_two, null);
        qu_xian_up = (TextView) view_2.findViewById(R.id.qu_xian_up);
        qu_xian_down = (TextView) view_2.findViewById(R.id.qu_xian_down);

        mViews.add(view_1);
        mViews.add(view_2);

    }

    private void initDots() {
        mDots = new ArrayList<>();
        for (int i = 0; i < mViews.size(); i++) {
            ImageView imageView = new ImageView(getAttachActivity());
            // Sizes are in pixels, 35 by 35 with 5 pixels of padding on each side.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(35, 35));
            imageView.setPadding(5,5,5,5);
            imageView.setImageResource(R.drawable.not_selected_dot);
            // The first dot starts selected to match page 0, which the pager shows first.
            if (i == 0){
                imageView.setImageResource(R.drawable.selected_dot);
            }
            mDots.add(imageView);
            mLinearLayout.addView(imageView);
        }
    }

    private void initRoundProgressBar(View view_1) {
         mRoundProgressBar1= (ColorArcProgressBar) view_1.findViewById(R.id.roundProgressBar1);
        mRoundProgressBar2= (ColorArcProgressBar) view_1.findViewById(R.id.roundProgressBar2);
         mRoundProgressBar3= (ColorArcProgressBar) view_1.findViewById(R.id.roundProgressBar3);

    }

    @Override
    public void onClick(View v) {
        // The time row toggles the period popup; every other id opens its own activity, and
        // unknown ids do nothing.
        switch (v.getId()){
            case R.id.time_linearLayout:
                setPopupWindow();
                break;
            case R.id.pin_kun_hu:
                startActivity(new Intent(getActivity(), MgrHelperPresonListActivity.class));
                break;
            case R.id.bangfurenyuan:
                startActivity(new Intent(getActivity(), MgrHelperListActivity.class));
                break;
            case R.id.helper_sender:

                startActivity(new Intent(getActivity(), MyHelpActivity.class));
                break;
            case R.id.helper_message:
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
            case R.id.helper_connected:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.helper_setting:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    protected void setPopupWindow() {
        // Acts as a toggle: a second tap while the popup is open closes it and flips the arrow
        // back down.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            arrow.setImageResource(R.drawable.arrow_down);
            mPopupWindow.dismiss();
            mPopupWindow = null;
        } else {

            arrow.setImageResource(R.drawable.arrow_up);
            initPopupWindow();
        }
    }

    private void initPopupWindow() {
        View popupLayout = getAttachActivity().getLayoutInflater().inflate(R.layout.popup_layout, null);
        initListView(popupLayout);
        // Full width, as tall as the list, anchored directly below mRelativeLayout with no offset.
        mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.showAsDropDown(mRelativeLayout, 0, 0);
        // Any touch that reaches the popup layout closes it; returning false leaves the event
        // marked as not consumed.
        popupLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    arrow.setImageResource(R.drawable.arrow_down);
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
                return false;
            }
        });

    }

    private void initListView(View view) {
        ListView lv = (ListView) view.findViewById(R.id.time_listview);
        final TimeAdapter mArrayAdapter = new TimeAdapter(getAttachActivity(), times, R.layout.pop_listview_item);
        lv.setAdapter(mArrayAdapter);
        lv.setFocusable(true);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Time temp = (Time) mArrayAdapter.getItem(position);
                // Example: with "一个月" selected, picking "三个月" sets currTime, updates the label and
                // loads with value "3"; picking "一个月" again skips the reload and only closes the
                // popup.
                if (!currTime.key.equals(temp.key)) {
                    currTime = temp;
                    time_text.setText(currTime.key);
                    doLoadData(currTime);
                }
                // Closes the popup after every pick, whether or not the period changed.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    arrow.setImageResource(R.drawable.arrow_down);
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });

    }

    private void doLoadData(Time currtime) {

        // Two independent requests use the same period value, so the people and money sections may
        // update at different times or one may fail alone.
        HelperInternet.doGetPeopleOverview(currtime.value, new RCallback<CommonBean<PeopleOverview>>(getActivity()) {
            @Override
            public void success(CommonBean<PeopleOverview> peopleOverviewCommonBean) {

                // Each bar gets one count from the people overview, converted with Integer.valueOf
                // before it is set as the current value.
                mRoundProgressBar1.setCurrentValues(Integer.valueOf(peopleOverviewCommonBean.getData().getTo_help()));
                mRoundProgressBar2.setCurrentValues(Integer.valueOf(peopleOverviewCommonBean.getData().getNeed_help()));
                mRoundProgressBar3.setCurrentValues(Integer.valueOf(peopleOverviewCommonBean.getData().getPair_num()));
            }

            // Failure is ignored, so the bars keep whatever they showed for the previous period.
            @Override
            public void failure(Throwable error) {

            }
        });

        HelperInternet.doGetMoneyOverview(currtime.value, new RCallback<CommonBean<MoneyOverview>>(getActivity()) {
            @Override
            public void success(CommonBean<MoneyOverview> moneyOverviewCommonBean) {


                // Each text is a label line followed by the amount with a yuan suffix; for
                // example, an expense of 120 shows the label, a line break and "120元".
                qu_xian_down.setText("出账\n" + moneyOverviewCommonBean.getData().getGo() + "元");
                qu_xian_up.setText("入账\n" + moneyOverviewCommonBean.getData().getIn() + "元");
            }

            // As with the people request, a failure leaves the earlier amounts on screen.
            @Override
            public void failure(Throwable error) {

            }
        });

    }
}
