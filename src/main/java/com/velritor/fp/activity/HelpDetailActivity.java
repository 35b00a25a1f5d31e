/*
 * Shows one help request in detail and lets the user call its contact, open ApproveActivity,
 * collect or un-collect it, and share it to WeChat. initParms takes the HelpData passed under the
 * key "help" together with the current user. doBusiness then parses the id and shows a progress
 * dialog, and getDatas fetches a HelperDetail. On success that response is stored in mData, the
 * click listeners are attached, and the pictures, helper and recipient views are filled. Every
 * click branch that needs the data checks mData first. collectionCount is shared between the load,
 * which seeds it, and the collect toggle, which moves it up or down by one.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolPhone;
import com.core.library.tools.ToolToast;
import com.core.library.widget.linearlistview.LinearListView;
import com.bratetra.sharelibrary.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.HelpDetailPicAdapter;
import com.velritor.fp.data.CollectionStatus;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelpData;
import com.velritor.fp.data.HelperDetail;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.internet.PersonInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.ToastUtil;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.CustomerDialog;
import com.velritor.fp.view.dialog.ProgressDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 求助详情
 * */
public class HelpDetailActivity extends BaseTitleActivity implements View.OnClickListener{
    /**
     * Request code passed with the ApproveActivity launch from the reply button.
     */
    private final int REQUEST_CODE = 1000;
    @Bind(R.id.user_icon)
    CircleImageView userIcon;
    @Bind(R.id.name_tview)
    TextView nameTview;
    @Bind(R.id.local_tview)
    TextView localTview;
    @Bind(R.id.zhuwu_tview)
    TextView zhuwuTview;
    @Bind(R.id.contact_tview)
    TextView contactTview;
    @Bind(R.id.contact_btn_tview)
    TextView contactBtnTview;
    @Bind(R.id.desc_tview)
    TextView descTview;
    @Bind(R.id.help_address_tview)
    TextView helpAddressTview;
    @Bind(R.id.help_object_falg_tview)
    TextView helpObjectFalgTview;
    @Bind(R.id.helped_user_imgview)
    ImageView helpedUserImgview;
    @Bind(R.id.helped_name_tview)
    TextView helpedNameTview;
    @Bind(R.id.detail_content_tview)
    TextView detailContentTview;
    @Bind(R.id.pic_gridView)
    LinearListView picGridView;
    @Bind(R.id.help_reply_tview)
    TextView helpReplyTview;
    @Bind(R.id.help_collect_love_tview)
    TextView helpCollectLoveTview;
    @Bind(R.id.share_tview)
    TextView shareTview;
    @Bind(R.id.share_layout)
    LinearLayout shareLayout;
    @Bind(R.id.help_detail_bottom_layout)
    LinearLayout helpDetailBottomLayout;
    /**
     * Created on the first picture list and reused afterwards, so later reloads only swap its
     * data.
     */
    HelpDetailPicAdapter picAdapter;
    @Bind(R.id.content_scollview)
    ScrollView contentScroll;
    /**
     * Built lazily on the first share tap and reused. This activity is its click listener, so the
     * friend, circle and close ids in onClick come from it.
     */
    CustomerDialog customerDialog;
    BaseStyleTitle mTitle;
    //标记求助id
    private HelpData helpData;
    /**
     * Read once in initParms and used only for the detail request. The collect branch fetches the
     * current user again at click time.
     */
    private User user;
    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this,"求助详情",0,this);
        addActivityHeader(mTitle);
        return R.layout.activity_help_detail;
    }

    @Override
    public void initParms(Bundle parms) {
        if(parms != null){
            helpData =  (HelpData)parms.getSerializable("help");
        }
        user = HelpApplication.getInstance().getmCurrentUser();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void resume() {

    }
    /**
     * Created in doBusiness and dismissed in both the success and the failure callbacks of
     * getDatas.
     */
    ProgressDialog mdialog = null;

    @Override
    public void doBusiness(Context mContext) {
        try {
            mdialog = new ProgressDialog(getContext(),"正在获取数据");
            // The id is parsed before show(), so a null HelpData or a non-numeric id throws before
            // the dialog appears and leaves no dialog stuck on screen.
            int id = Integer.parseInt(helpData.getId());
            mdialog.show();
            // A signed-out user is sent as uid 0 and type 0 rather than skipping the request.
            int uid = 0;
            int utype = 0;
            if(user != null){
                uid = user.getId();
                utype = user.getType();
            }
            getDatas(id,true,uid,utype);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void destroy() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each share branch dismisses the share dialog before starting the share, so the
            // dialog is not left open behind the share flow.
            case R.id.weixin_friend_tview://微信好友分享
                if(customerDialog != null){
                    customerDialog.dismiss();
                }
                WeixinClick();
                break;
            case R.id.weixin_cricle://微信朋友圈分享
                if(customerDialog != null){
                    customerDialog.dismiss();
                }
                WeixinCricleClick();
                break;
            case R.id.close:
                if(customerDialog != null){
                    customerDialog.dismiss();
                }
                break;
            // The call starts only when the contact's user field is non-empty, because that field
            // is the number passed to the dialer.
            case R.id.contact_btn_tview:
                if(mData != null){
                    if(mData.getLxr() != null && !TextUtils.isEmpty(mData.getLxr().getUser())){
                        ToolPhone.toCallPhoneActivity(getContext(),mData.getLxr().getUser());
                    }
                }
                break;
            case R.id.help_reply_tview:
                if(mData != null){
                    Intent intent = new Intent(getContext(),ApproveActivity.class);
                    intent.putExtra("helpDetail",mData);
                    startActivityForResult(intent,REQUEST_CODE);
                }
                break;
            // Nothing happens for a signed-out user or before the detail has loaded. "1" fills the
            // type argument of doCollectionDatas, and the user's type fills utype.
            case R.id.help_collect_love_tview:
                if(mData != null){
                    if(mData.getQzxq() != null){
                        String helpId = mData.getQzxq().getId();
                        User user = HelpApplication.getInstance().getmCurrentUser();
                        if(user != null){
                            String uid = ""+user.getId();
                            String type = ""+user.getType();
                            doCollectionDatas(helpId,uid,"1",type);
                        }
                    }
                }
                break;

            // A second tap while the dialog is showing does nothing, because show() only runs when
            // the dialog is hidden.
            case R.id.share_layout:
                if(customerDialog == null)
                    customerDialog = new CustomerDialog(getContext(), R.style.NoTitleDialog, this);
                if(!customerDialog.isShowing()){
                    customerDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null until getDatas succeeds. It is the source for the share texts, the call, the reply and
     * the collect actions.
     */
    private HelperDetail mData;

    /**
     * Falls back to "分享" when the detail, its qzxq part or the title is null.
     */
    private String getShareTitle(){
        String title = "";
        if(mData != null){
            if(mData.getQzxq() != null){
                HelperDetail.QzxqBean qzxq = mData.getQzxq();
                if(qzxq.getTitle() == null)
                    title = "分享";
                else
                    title = qzxq.getTitle();
            }else{
                title = "分享";
            }
        }else{
            title = "分享";
        }
        return title;
    }
    private String shareContent(){
        String title = "";
        if(mData != null){
            if(mData.getQzxq() != null){
                HelperDetail.QzxqBean qzxq = mData.getQzxq();
                if(qzxq.getContent() == null)
                    title = "点击查看西藏扶贫APP为您分享的信息";
                else
                    title = qzxq.getContent();
            }else{
                title = "点击查看西藏扶贫APP为您分享的信息";
            }
        }else{
            title = "点击查看西藏扶贫APP为您分享的信息";
        }
        return title;
    }
    /**
     * Returns an empty string when the detail or qzxq is missing, but passes a null URL from qzxq
     * straight through.
     */
    private String shareUrl(){
        String url= "";
        if(mData != null){
            if(mData.getQzxq() != null){
                HelperDetail.QzxqBean qzxq = mData.getQzxq();
                url = qzxq.getUrl();
            }
        }
        return url;
    }
    private UMediaObject getShareMedia(){
        // Every share uses the app launcher icon as its image, whatever pictures the request has.
        return new UMImage(this, R.mipmap.ic_launcher);
    }

    /**分享给微信好友**/
    public void WeixinClick() {
        // Text, link and image are read from mData at tap time, and the listener only reports the
        // outcome with a toast.
        ShareUtils.doUMshare(getShareTitle(),shareContent(),shareUrl(),this, SHARE_MEDIA.WEIXIN,getShareMedia(), new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToolToast.showLong("分享成功");
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToolToast.showLong("分享失败");
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToolToast.showLong("分享取消");
            }
        });
    }
    /**分享给微信朋友圈好友**/
    public void WeixinCricleClick() {
        ShareUtils.doUMshare(getShareTitle(),
                shareContent(),
                shareUrl(),
                this, SHARE_MEDIA.WEIXIN_CIRCLE,getShareMedia(), new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToolToast.showLong("分享到朋友圈成功");
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToolToast.showLong("分享到朋友圈失败");
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToolToast.showLong("取消分享到朋友圈");
            }
        });
    }

    /**
     * Called from the load callback, so these four views react only after the detail has arrived.
     * Before that, taps on them do nothing.
     */
    private void initListener(){
        contactBtnTview.setOnClickListener(this);
        helpReplyTview.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        helpCollectLoveTview.setOnClickListener(this);
    }

    private void initHelper(HelperDetail.LxrBean bean){
        if(bean != null){
            String helperAvatar = bean.getImage();
            // An empty avatar URL uses the built-in placeholder instead of asking the image
            // loader.
            if(TextUtils.isEmpty(helperAvatar)){
                userIcon.setImageResource(R.drawable.unlogin_avator);
            }else{
                ToolImage.getImageLoader().displayImage(helperAvatar, userIcon);
            }
            // Null fields are shown as empty strings so a view never keeps text from a previous
            // fill.
            nameTview.setText(bean.getName()==null?"":bean.getName());
            localTview.setText(bean.getAddress()==null?"":bean.getAddress());
            zhuwuTview.setText(bean.getPost()==null?"":bean.getPost());
            contactTview.setText(bean.getUser()==null?"":bean.getUser());
        }
    }
    private void initInfo(HelperDetail.QzdxBean people,HelperDetail.QzxqBean info){
        if(people != null){
            helpAddressTview.setText(people.getAddress() == null ? "":people.getAddress());
            if(TextUtils.isEmpty(people.getImage())){
                helpedUserImgview.setImageResource(R.drawable.unlogin_avator);
            }else{
                ToolImage.getImageLoader().displayImage(people.getImage(), helpedUserImgview);
            }
            helpedNameTview.setText(people.getName()==null?"":people.getName());
        }
        if(info != null){
            descTview.setText(info.getTitle() == null ? "" : info.getTitle());
            detailContentTview.setText(info.getContent()==null?"":info.getContent());
            helpReplyTview.setText(""+info.getTalk());
            helpCollectLoveTview.setText(""+info.getKeep());
            // Only status 1 shows the collected icon; every other value shows the not-collected
            // one.
            if(info.getStatus()==1){
                showCollect(true);
            }else{
                showCollect(false);
            }
        }
    }

    private void showCollect(boolean isCollected){
        Drawable navLeft;
        if(isCollected){
            navLeft = getResources().getDrawable(R.drawable.policy_collected_icon);
        }else{
            navLeft = getResources().getDrawable(R.drawable.policy_no_collect);
        }
        // 这一步必须要做,否则不会显示.
        navLeft.setBounds(0, 0, navLeft.getMinimumWidth(), navLeft.getMinimumHeight());
        helpCollectLoveTview.setCompoundDrawables(navLeft, null, null, null);
        // The padding is in pixels between the icon and the count text.
        helpCollectLoveTview.setCompoundDrawablePadding(5);
    }

    private void showPicList(List<String> array){
        // The first call attaches a new adapter. Later calls replace its list and notify it, so
        // the view is not given a second adapter.
        if(picAdapter == null){
            picAdapter = new HelpDetailPicAdapter(getContext(),array,R.layout.item_detail_help_pic);
            picGridView.setAdapter(picAdapter);
        }else{
            picAdapter.setmDatas(array);
            picAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Numeric copy of the keep count shown on the collect view, kept so that toggles can adjust it
     * without reloading.
     */
    private int collectionCount = 0;
    private void getDatas(int id,boolean isRefresh,int uid,int utype){
        HomeInternet.doGetIndexHelpDetail( id,uid,utype,new RCallback<CommonBean<HelperDetail>>(getContext()) {
            @Override
            public void success(CommonBean<HelperDetail> homeDataCommonBean) {
                // The progress dialog is closed before any other step, so it closes even when the
                // response has no data.
                mdialog.dismiss();
                if(homeDataCommonBean != null && homeDataCommonBean.getData() != null){
                    mData = homeDataCommonBean.getData();
                    try {
                        // For example, keep "12" gives 12. A missing qzxq or a non-numeric keep is
                        // caught and leaves the count unchanged, while initInfo still shows the
                        // raw text.
                        collectionCount = Integer.parseInt(mData.getQzxq().getKeep());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    initListener();
                    List<String> picArray = mData.getQzxq() == null ? null : mData.getQzxq().getImage();
                    // The picture list is left untouched when the response has no images.
                    if(picArray != null){
                        showPicList(picArray);
                    }
                    initHelper(mData.getLxr());
                    initInfo(mData.getQzdx(),mData.getQzxq());
                }else if(homeDataCommonBean != null && homeDataCommonBean.getMsg() != null){
                    ToolToast.showShort(HelpDetailActivity.this.getContext(),homeDataCommonBean.getMsg());
                }else{
                    ToolToast.showShort(HelpDetailActivity.this.getContext(),R.string.loading_failed);
                }
            }

            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(HelpDetailActivity.this.getContext(),R.string.loading_failed);
                mdialog.dismiss();
            }
        });
    }
    /**收藏接口调用**/
    private void doCollectionDatas(String id,String uid,String type,String utype){
        // The arguments are reordered here to id, type, uid, utype for the request.
        PersonInternet.doCollectOrCancle(id, type, uid, utype, new RCallback<CommonBean<CollectionStatus>>(getContext()) {
            @Override
            public void success(CommonBean<CollectionStatus> homeDataCommonBean) {
                if(homeDataCommonBean != null && homeDataCommonBean.getData() != null){

                    CollectionStatus status = homeDataCommonBean.getData();
                    // Code "1" means the item is now collected and "2" means it was removed. Any
                    // other code changes nothing.
                    if(status.getCode().equals("1")){
                        collectionCount = collectionCount+1;
                        helpCollectLoveTview.setText(""+collectionCount);
                        ToastUtil.createToastConfig().toastShow(HelpDetailActivity.this.getContext(),"收藏成功");
                        showCollect(true);
                    }else if(status.getCode().equals("2")){
                        // Clamped at zero. From 0, "2" stays 0, while from 3 it gives 2 and "1"
                        // gives 4.
                        collectionCount = collectionCount-1 >= 0 ? collectionCount-1:0;
                        helpCollectLoveTview.setText(""+collectionCount);
                        ToastUtil.createToastConfig().toastShow(HelpDetailActivity.this.getContext(),"取消收藏成功");
                        showCollect(false);
                    }
                }else if(homeDataCommonBean != null && homeDataCommonBean.getMsg() != null){
                    ToolToast.showShort(HelpDetailActivity.this.getContext(),homeDataCommonBean.getMsg());
                }else{
                    ToolToast.showShort(HelpDetailActivity.this.getContext(),"收藏操作失败");
                }
            }
            @Override
            public void failure(Throwable error) {
                ToolToast.showShort(HelpDetailActivity.this.getContext(),"收藏操作失败");
            }
        });
    }
}
