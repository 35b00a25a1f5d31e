/*
 * Share screen where tapping the invite row opens a CustomerDialog with share choices. The
 * activity passes itself to the dialog as its click listener, so the dialog's buttons arrive in
 * onClick(View). That method dismisses the dialog, then shares a music item to the Umeng WEIXIN or
 * WEIXIN_CIRCLE target. Each share reports its result, error or cancellation with a long toast.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.tools.ToolToast;
import com.bratetra.sharelibrary.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMusic;
import com.velritor.fp.R;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.CustomerDialog;

public class ShareActivity extends BaseTitleActivity implements View.OnClickListener{

    @Bind(R.id.weixin_imageview)
    ImageView  weixinImageview;

    @Bind(R.id.arrow_imageview)
    ImageView arrowImageview;

    @Bind(R.id.layout_invite)
    RelativeLayout layoutInvite;



    BaseStyleTitle mTitle;
    /**
     * Created on the first invite tap and reused afterwards.
     */
    CustomerDialog customerDialog;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", "分享");
        addActivityHeader(mTitle);
        return R.layout.activity_share;
    }

    @Override
    public void initParms(Bundle parms) {

    }


    @Override
    public void initView(View view) {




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


    @OnClick(R.id.layout_invite)
    public void onClick(){

        // Lazy creation keeps a single dialog instance, and the isShowing check skips show() when
        // the dialog is already on screen.
        if(customerDialog==null){
            customerDialog=new CustomerDialog(this,R.style.NoTitleDialog,this);
        }
        if(!customerDialog.isShowing()){
            customerDialog.show();
        }
    }
    /**
     * Handles taps from the dialog that received this activity as its listener. Each case first
     * closes the dialog, guarding against it never having been created.
     */
    @Override
    public void onClick(View v) {

        int id=  v.getId();

        switch (id){

            case R.id.weixin_friend_tview:

              if(customerDialog!=null){
                  customerDialog.dismiss();
              }

                WeixinClick();
                break;

            case R.id.weixin_cricle:

                if(customerDialog!=null){
                    customerDialog.dismiss();
                }

                WeixinCricleClick();
                break;


            case R.id.close:

                if(customerDialog!=null){
                    customerDialog.dismiss();
                }
                break;


        }


    }

    public void WeixinClick(){

     UMusic music=new UMusic("http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3");
        // The thumbnail image is attached to the music item, which is passed as the share media.
        music.setThumb(new UMImage(this,"http://www.umeng.com/images/pic/social/chart_1.png"));

        // Shares to SHARE_MEDIA.WEIXIN with the music item; the listener turns result, error and
        // cancel into toasts.
        ShareUtils.doUMshare("分享", "测试share", null, this, SHARE_MEDIA.WEIXIN, music,new UMShareListener() {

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

    /**
     * Works like WeixinClick except for the title, the WEIXIN_CIRCLE target and the toast texts.
     */
    public void WeixinCricleClick(){


        UMusic music=new UMusic("http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3");
        music.setThumb(new UMImage(this,"http://www.umeng.com/images/pic/social/chart_1.png"));

        ShareUtils.doUMshare("分享朋友圈", "测试share", null, this, SHARE_MEDIA.WEIXIN_CIRCLE, music,new UMShareListener() {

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
}
