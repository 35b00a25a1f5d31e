/*
 * Lets the user compose a help post: choose a helped person, enter a title and content, attach
 * images, then publish. Choosing a person, choosing images and previewing images each go through
 * startActivityForResult. onActivityResult stores the result in mHelped or imageUrlList, and
 * refreshImages pushes that list to the grid adapter. Tapping the title bar's right text checks
 * the inputs, opens a progress dialog and calls doPublishHelp. Its callback clears isSubmit,
 * dismisses the dialog and finishes the activity on success, and isSubmit blocks a second send
 * while one is pending.
 */
package com.velritor.fp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolToast;
import com.core.library.widget.CustomGridView;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.GridViewAdapter;
import com.velritor.fp.data.CommonBean;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.PublishResult;
import com.velritor.fp.data.User;
import com.velritor.fp.internet.HomeInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.ToastUtil;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;
import com.velritor.fp.widght.multi_image_selector.MultiImageSelectorActivity;

import java.util.ArrayList;

public class PublishHelpActivity extends BaseTitleActivity implements GridViewAdapter.OnImageClickCallback, View.OnClickListener {
    private static final int REQUEST_GET_IMAGE = 201;

    private static final int REQUEST_PREVIEW_IMAGE = 202;

    private static final int REQUEST_GET_PERSON = 203;

    GridViewAdapter mAdapter;

    BaseStyleTitle mTitle;

    LinearLayout picLayout;

    @Bind ( R.id.title_editview ) EditText titleEditview;

    @Bind ( R.id.content_editview ) EditText contentEditview;

    @Bind ( R.id.choose_person_tView ) TextView choosePersonTView;

    @Bind ( R.id.gv_evaluation_pictures ) CustomGridView gvEvaluationPictures;

    @Override
    public int bindLayout() {
        // mTitle is created here because initView dereferences mTitle.rightTextView, so initView
        // depends on this having run first.
        mTitle = new BaseStyleTitle ( this, "", "编辑", "发布" );
        addActivityHeader ( mTitle );
        return R.layout.activity_wirte_help;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        mTitle.rightTextView.setOnClickListener ( this );
        choosePersonTView.setOnClickListener ( this );
        // This activity is passed as the OnImageClickCallback, so taps in the grid come back to
        // onAddImageClick and onImageClick.
        mAdapter = new GridViewAdapter ( this, null, true, this );
        mAdapter.bindView ( gvEvaluationPictures );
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
     * Sends the post through HomeInternet with the person id, the user's type and id, and the
     * current ImageBlock list. isSubmit is set before the request so onClick refuses repeats until
     * a callback resets it. Both callbacks dismiss mdialog, so the dialog must already exist, as
     * onClick ensures by calling show first.
     */
    private void doPublishHelp(String title,String content,String helpId,String type,int id,ArrayList<ImageBlock> imageBlocks) {

        isSubmit = true;

        HomeInternet.doPublishHelp ( title,content,helpId,type,id,imageBlocks,new RCallback<CommonBean<PublishResult>> ( getContext ( ) ) {
            @Override
            public void success(CommonBean<PublishResult> homeDataCommonBean) {
                isSubmit = false;
                mdialog.dismiss ();
                // Success means non-null data. Otherwise the server's message is shown if present,
                // or else a generic failure toast, and the activity stays open in either case.
                if ( homeDataCommonBean != null && homeDataCommonBean.getData ( ) != null ) {
                    ToastUtil.createToastConfig ().toastShow ( getContext ( ), "发布成功" );
                    finish ();
                } else if ( homeDataCommonBean != null && homeDataCommonBean.getMsg ( ) != null ) {
                    ToolToast.showShort ( getContext ( ), homeDataCommonBean.getMsg ( ) );
                } else {
                    ToolToast.showShort ( getContext ( ), "发布失败" );
                }
            }

            @Override
            public void failure(Throwable error) {
                isSubmit = false;
                mdialog.dismiss ();
                ToolToast.showShort ( getContext ( ), "发布失败" );
            }
        } );
    }

    @Override
    public void onClick(View view) {
        switch ( view.getId ( ) ) {
            case R.id.tView_title_right:

                // Checks run in order (person, then title, then content), and the first failing
                // one shows a toast and returns without sending.
                if (mHelped == null) {
                    ToolToast.showShort ( getContext ( ), "请选择扶贫对象" );
                    return;
                }

                String title = titleEditview.getText ().toString ();
                String content = contentEditview.getText ().toString ();

                // TextUtils.isEmpty is true only for null or zero length, so a title of spaces
                // passes this check.
                if ( TextUtils.isEmpty ( title )) {
                    ToolToast.showShort ( getContext ( ), "请填写标题" );
                    return;
                }

                if ( TextUtils.isEmpty ( content )) {
                    ToolToast.showShort ( getContext ( ), "请填写内容" );
                    return;
                }

                User user =  HelpApplication.getInstance ( ).getmCurrentUser ( );

                if ( isSubmit ) {
                    ToolToast.showShort ( getContext ( ), "正在提交数据" );
                } else {
                    show ( );
                    // The user's type is sent as a string built by concatenation, while the id is
                    // passed as an int.
                    doPublishHelp ( title,content,mHelped.getId (),user.getType ()+"",user.getId (),imageUrlList);
                }
                break;
            case R.id.choose_person_tView:
                Intent intent = new Intent ( getContext ( ), HelpPresonListActivity.class );
                startActivityForResult ( intent, REQUEST_GET_PERSON );
                break;
        }
    }

    /**
     * True from the start of doPublishHelp until either callback runs.
     */
    private boolean isSubmit = false;

    ProgressDialog mdialog = null;

    /**
     * A new ProgressDialog is created on each call and stored in mdialog for the callbacks to
     * dismiss.
     */
    private void show() {
        mdialog = new ProgressDialog ( getContext ( ), "正在提交数据" );
        mdialog.show ( );
    }

    @Override
    public void onAddImageClick() {
        Intent intent = new Intent ( this, MultiImageSelectorActivity.class );
        intent.putExtra ( "select_count_mode", 0 );
        intent.putExtra ( "show_camera", true );
        startActivityForResult ( intent, REQUEST_GET_IMAGE );
    }

    @Override
    public void onImageClick(ArrayList<String> _attachments, int _position, boolean isEdit) {
        Bundle bundle = new Bundle ( );
        bundle.putSerializable ( "data", _attachments );
        bundle.putInt ( "position", _position );
        bundle.putBoolean ( "isEdit", true );
        Intent intent = new Intent ( this, PreviewImageActivity.class );
        intent.putExtras ( bundle );
        startActivityForResult ( intent, REQUEST_PREVIEW_IMAGE );
    }

    private ArrayList<ImageBlock> imageUrlList = new ArrayList<ImageBlock> ( );

    /**
     * Rebuilds the url list from imageUrlList on each call, keeping its order, and replaces the
     * adapter's contents.
     */
    private void refreshImages() {
        ArrayList<String> urls = new ArrayList<String> ( );
        for (ImageBlock imageBlock : imageUrlList) {
            urls.add ( imageBlock.url );
        }
        mAdapter.refresh ( urls );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult ( requestCode, resultCode, data );
        // Cancelled results and results with null data are ignored for all three request codes.
        if ( resultCode == Activity.RESULT_OK && data != null ) {
            switch ( requestCode ) {
                case REQUEST_GET_IMAGE:
                    // The count is checked once, before any paths are added. For example, with 5
                    // images already stored, the whole new selection is dropped.
                    if ( imageUrlList.size ( ) >= 5 ) {
                        ToolToast.showShort ( "最多只能添加5张图片" );
                        return;
                    }
                    if ( data.hasExtra ( "select_result" ) ) {
                        ArrayList<String> imagePaths = data.getStringArrayListExtra ( "select_result" );
                        if ( imagePaths != null && !imagePaths.isEmpty ( ) ) {
                            for (String path : imagePaths) {
                                if ( !TextUtils.isEmpty ( path ) ) {
                                    path = "file://".concat ( path );
                                    ImageBlock block = new ImageBlock ( path, "" );
                                    if ( !imageUrlList.contains ( block ) )
                                        imageUrlList.add ( block );
                                }
                            }
                            refreshImages ( );
                        }
                    }
                    break;
                case REQUEST_PREVIEW_IMAGE:
                    if ( data.hasExtra ( "delete_image" ) ) {
                        String deletePath = data.getStringExtra ( "delete_image" );
                        if ( !TextUtils.isEmpty ( deletePath ) && !imageUrlList.isEmpty ( ) ) {
                            // deletePath is used exactly as returned, with no prefix added, so it
                            // matches only when it equals a stored url string.
                            ImageBlock imageBlock = new ImageBlock ( deletePath, "" );
                            if ( imageUrlList.contains ( imageBlock ) ) {
                                imageUrlList.remove ( imageBlock );

                                refreshImages ( );
                            }
                        }

                    }
                    break;
                case REQUEST_GET_PERSON:
                    mHelped = (HelpedPerson.PoorEntity) data.getSerializableExtra ( "person" );
                    if (mHelped != null)
                    choosePersonTView.setText ( mHelped.getName () == null? "":mHelped.getName () );
                    break;
            }
        }
    }

    HelpedPerson.PoorEntity mHelped;

    /**
     * The constructor is private, so only code in PublishHelpActivity can create blocks.
     */
    public static class ImageBlock {
        private ImageBlock(String _url, String _upUrl) {
            url = _url;
            upUrl = _upUrl;
        }

        private String url;
        private String upUrl = "";

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUpUrl() {
            return upUrl;
        }

        public void setUpUrl(String upUrl) {
            this.upUrl = upUrl;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;
            // A null or non-ImageBlock argument gives false. Two blocks whose urls are equal, both
            // null included, are equal regardless of upUrl.
            if ( o != null && o instanceof ImageBlock ) {
                ImageBlock block = (ImageBlock) o;
                result = TextUtils.equals ( block.url, url );
            }
            return result;
        }
    }
}
