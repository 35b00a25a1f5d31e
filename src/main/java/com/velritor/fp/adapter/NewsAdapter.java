/*
 * Lists news items with title, time, plain-text content and a favourites count, and a tap on the
 * count area toggles the item's favourite state through PersonInternet.doCollectOrCancle. The
 * activity, type, uid and module setters supply the values sent with that request, so call them
 * before the first tap; the activity also goes to the RCallback. The reply code decides whether
 * the item is marked collected or uncollected, its count moves by one, and notifyDataSetChanged
 * redraws the list. isCollect ignores taps on every row until the pending request returns.
 */
package com.velritor.fp.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.library.base.BSimpleEAdapter;
import com.core.library.base.SimpleAdapterHolder;
import com.core.library.tools.ToolToast;
import com.velritor.fp.R;
import com.velritor.fp.data.CollectionStatus;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.NewsData;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.ToastUtil;

import java.util.List;

public class NewsAdapter extends BSimpleEAdapter<NewsData.InfoEntity> {
    /**
     * Module value sent as text with each request; it stays 2 unless setCollcectionModule changes
     * it.
     */
    private int collcectionModule = 2;
    private int mType;
    private int mUid;
    private Activity activity;

    /**
     * True while a request is in flight. All rows share this flag, so a tap on any row is ignored
     * until success or failure resets it.
     */
    private boolean isCollect = false;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public void setmUid(int mUid) {
        this.mUid = mUid;
    }

    public NewsAdapter(Context mContext, List<NewsData.InfoEntity> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    public void setCollcectionModule(int collcectionModule) {
        this.collcectionModule = collcectionModule;
    }

    @Override
    public void covertView(SimpleAdapterHolder holder, final int position, List<NewsData.InfoEntity> currentDatas, Object item) {
        final NewsData.InfoEntity entity = (NewsData.InfoEntity) item;
        TextView num = (TextView) holder.getView(R.id.collect_num_tview);
        ImageView collectFlag = (ImageView) holder.getView(R.id.collect_imgeView);
        TextView contentTview = (TextView) holder.getView(R.id.content_tview);
        TextView titleTview = (TextView) holder.getView(R.id.title_tview);
        TextView timeTview = (TextView) holder.getView(R.id.time_tview);
        ImageView view = (ImageView) holder.getView(R.id.news_pic_imgView);

        titleTview.setText(entity.getTitle() == null ? "" : entity.getTitle());
        timeTview.setText(entity.getTime() == null ? "" : entity.getTime());

        LinearLayout collLayout = (LinearLayout) holder.getView(R.id.collect_num_layout);
        // Anything shaped like an HTML tag is removed first, then the second pattern strips all
        // whitespace; for example "<p>a b</p>" becomes "a b" and then "ab".
        if (!TextUtils.isEmpty(entity.getContent())) {
            String temp = entity.getContent().replaceAll("</?[^>]+>", "");
            temp = temp.replaceAll("\\s*|\t|\r|\n", "");
            contentTview.setText(temp);
        } else {
            contentTview.setText("");
        }

        // A null count displays as "0".
        num.setText(entity.getKeep_num() == null ? "0" : entity.getKeep_num());

        // Status "1" shows the collected icon and "2" the uncollected one; any other status leaves
        // whatever icon the view already had.
        if ("1".equals(entity.getStatus())) {
            collectFlag.setImageResource(R.drawable.policy_collected_icon);
        } else if ("2".equals(entity.getStatus())) {
            collectFlag.setImageResource(R.drawable.policy_no_collect);
        }

        // The listener captures this row's entity and position. The request uses the entity id,
        // and the reply updates the item at that position in getmDatas().
        collLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isCollect) {
                    doCollectionDatas(entity.getId(), position);
                }

            }
        });
    }

    /***
     * 收藏数自增加、减
     */
    private void modifyValue(NewsData.InfoEntity info, boolean isAdd) {
        // Parses the stored count, adds one or subtracts one (never going below 0), and writes it
        // back as a string; for example "0" decremented stays "0". A null or non-numeric count
        // makes parseInt throw inside the try, so the value is left unchanged.
        String num = info.getKeep_num();
        try {
            int value = Integer.parseInt(num);
            if (isAdd) {  //自增加
                value = value + 1;
            } else { //自减
                if ((value - 1) >= 0) {
                    value = value - 1;
                } else {
                    value = 0;
                }
            }
            info.setKeep_num(value + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏操作
     */
    private void doCollectionDatas(final String id, final int postion) {
        // Set before sending so a second tap cannot start another request; both success and
        // failure clear it.
        isCollect = true;
        PersonInternet.doCollectOrCancle(id, collcectionModule + "", mUid + "", mType + "", new RCallback<CommonBean<CollectionStatus>>(activity) {
            @Override
            public void success(CommonBean<CollectionStatus> homeDataCommonBean) {
                isCollect = false;
                if (homeDataCommonBean != null && homeDataCommonBean.getData() != null) {
                    CollectionStatus collectionStatus = homeDataCommonBean.getData();
                    // Code "1" means the item is now collected: set status 1, add one to the
                    // count, redraw and toast. Code "2" means it was removed: set status 2 and
                    // subtract one.
                    if (collectionStatus.getCode().equals("1")) {
                        NewsData.InfoEntity entity = getmDatas().get(postion);
                        entity.setStatus("1");
                        modifyValue(entity, true);
                        notifyDataSetChanged();
                        ToastUtil.createToastConfig().toastShow(getmContext(), "收藏成功");
                    } else if (collectionStatus.getCode().equals("2")) {
                        NewsData.InfoEntity entity = getmDatas().get(postion);
                        entity.setStatus("2");
                        modifyValue(entity, false);
                        notifyDataSetChanged();
                        ToastUtil.createToastConfig().toastShow(getmContext(), "取消收藏成功");
                    }

                } else {
                    // A reply without data shows the server message if there is one, otherwise a
                    // generic failure toast.
                    if (homeDataCommonBean != null && homeDataCommonBean.getMsg() != null) {
                        ToolToast.showShort(getmContext(), homeDataCommonBean.getMsg());
                    } else {
                        ToolToast.showShort(getmContext(), "收藏操作失败");
                    }
                }
            }

            @Override
            public void failure(Throwable error) {
                // A failed call also clears the flag so the user can tap again.
                isCollect = false;
                ToolToast.showShort(getmContext(), "收藏操作失败");
            }
        });
    }

}
