// Stands in for com.core.library.widget.tab.NavigateTabBar of an outside library that no registry
// serves: a bottom tab row that shows one fragment a tab.
package com.core.library.widget.tab;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon over a title. Selecting a tab shows its fragment, made once from
 * the class given to addTab, in the content container and hides the others; the selected tab
 * shows its selected icon and text colour. The container is the first ViewGroup next to the bar
 * in its parent. The first tab is selected when the bar is attached, unless one was selected
 * before.
 */
public class NavigateTabBar extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#999999");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#333333");

    private final List<ViewHolder> holders = new ArrayList<>();
    private OnTabSelectedListener tabSelectListener;
    private ViewHolder selected;

    public NavigateTabBar(Context context) {
        this(context, null);
    }

    public NavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at the end of the row that shows a fragment of fragmentClass.
     */
    public void addTab(Class<? extends Fragment> fragmentClass, TabParam tabParam) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = dip(4);
        tab.setPadding(0, padding, 0, padding);

        ViewHolder holder = new ViewHolder();
        holder.tabIndex = holders.size();
        holder.fragmentClass = fragmentClass;
        holder.tabParam = tabParam;
        holder.tabIcon = new ImageView(getContext());
        holder.tabIcon.setImageResource(tabParam.iconResId);
        tab.addView(holder.tabIcon, new LayoutParams(dip(24), dip(24)));
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setText(tabParam.title);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.tabTitle.setTextColor(TEXT_COLOR);
        tab.addView(holder.tabTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        final int index = holder.tabIndex;
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentSelectedTab(index);
                if (tabSelectListener != null) {
                    tabSelectListener.onTabSelected(holders.get(index));
                }
            }
        });
        holders.add(holder);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.tabSelectListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (selected == null && !holders.isEmpty()) {
            setCurrentSelectedTab(0);
        }
    }

    /**
     * Selects the tab at index and shows its fragment; a tap on a tab also tells the listener.
     */
    public void setCurrentSelectedTab(int index) {
        if (index < 0 || index >= holders.size()) {
            return;
        }
        ViewHolder holder = holders.get(index);
        if (holder != selected) {
            showFragment(holder);
            for (ViewHolder h : holders) {
                boolean on = h == holder;
                h.tabIcon.setImageResource(on ? h.tabParam.iconSelectedResId : h.tabParam.iconResId);
                h.tabTitle.setTextColor(on ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            }
            selected = holder;
        }
    }

    private void showFragment(ViewHolder holder) {
        FragmentManager fm = activity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (selected != null) {
            Fragment current = fm.findFragmentByTag(tag(selected));
            if (current != null) {
                ft.hide(current);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tag(holder));
        if (fragment == null) {
            fragment = Fragment.instantiate(getContext(), holder.fragmentClass.getName());
            ft.add(containerId(), fragment, tag(holder));
        } else {
            ft.show(fragment);
        }
        ft.commit();
    }

    private static String tag(ViewHolder holder) {
        return "NavigateTabBar:" + holder.tabIndex;
    }

    /**
     * The id of the first ViewGroup next to the bar, given one if it has none.
     */
    private int containerId() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && child instanceof ViewGroup) {
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                return child.getId();
            }
        }
        throw new IllegalStateException("NavigateTabBar needs a container view next to it");
    }

    private FragmentActivity activity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private int dip(float dip) {
        return Math.round(dip * getResources().getDisplayMetrics().density);
    }

    /**
     * What a tab shows: its icon, its icon while selected, and its title.
     */
    public static class TabParam {
        public int iconResId;
        public int iconSelectedResId;
        public String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    /**
     * One tab of the bar; tabIndex is its place in the row, from 0.
     */
    public static class ViewHolder {
        public int tabIndex;
        Class<? extends Fragment> fragmentClass;
        TabParam tabParam;
        ImageView tabIcon;
        TextView tabTitle;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }
}
