/*
 * Form screen for entering one ledger record: a start and end date, a linked person, an amount, a
 * description, up to five images and the current address. Pickers fill the text views directly,
 * the person list and image screens return through onActivityResult, and images are kept in
 * imageUrlList, the single list the grid adapter is refreshed from. Tapping the title's right text
 * runs field checks in order and, when all pass, sends the record through
 * HelperInternet.doWriteCount; a CODE_OK reply closes the screen.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.tools.ToolToast;
import com.core.library.widget.CustomGridView;
import com.core.library.widget.timeselector.TimeSelector;
import com.core.library.widget.timeselector.view.DataSelector;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.GridViewAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.ReportResult;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.view.dialog.ProgressDialog;
import com.velritor.fp.widght.multi_image_selector.MultiImageSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LedgerActivity extends BaseTitleActivity implements View.OnClickListener, GridViewAdapter.OnImageClickCallback {
    private static final int REQUEST_GET_IMAGE = 201;
    private static final int REQUEST_GET_PERSON = 203;
    private static final int REQUEST_PREVIEW_IMAGE = 202;
    @Bind(R.id.updatetime)
    TextView updatetime;
    @Bind(R.id.startCycle)
    TextView startCycle;
    @Bind(R.id.endCycle)
    TextView endCycle;
    @Bind(R.id.hepperObject)
    TextView hepperObject;
    @Bind(R.id.outAccount)
    TextView outAccount;
    @Bind(R.id.acoutDesc)
    EditText acoutDesc;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.gv_evaluation_pictures)
    CustomGridView gvEvaluationPictures;
    SimpleDateFormat format;
    BaseStyleTitle mTitle;
    GridViewAdapter mAdapter;
    HelpedPerson.PoorEntity mHelped;
    private TimeSelector timeSelector;
    /**
     * Source of truth for the attached images; the grid shows only what refreshImages copies from
     * here.
     */
    private ArrayList<ImageBlock> imageUrlList = new ArrayList<>();
    private boolean isSubmit = false;

    /**
     * The binder attaches this method to the four picker views; the title's right text is attached
     * in initView.
     */
    @OnClick({R.id.startCycle, R.id.endCycle, R.id.hepperObject, R.id.outAccount})

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.tView_title_right:
                // Checks run in a fixed order and the first empty field shows its toast and stops
                // the submit.
                String startCycleTxt = startCycle.getText().toString();
                if (startCycleTxt.length() == 0) {
                    ToolToast.showShort(getContext(), "选择开始周期");
                    return;
                }
                String endCycleTxt = endCycle.getText().toString();
                if (endCycleTxt.length() == 0) {
                    ToolToast.showShort(getContext(), "选择结束周期");
                    return;
                }
                if (mHelped == null) {
                    ToolToast.showShort(getContext(), "选择关联对象");
                    return;
                }
                String acount = outAccount.getText().toString();
                if (acount.length() == 0) {
                    ToolToast.showShort(getContext(), "选出账金额");
                    return;
                }
                String description = acoutDesc.getText().toString();
                if (description.length() == 0) {
                    ToolToast.showShort(getContext(), "填写描述信息");
                    return;
                }
                if (imageUrlList.size() == 0) {
                    ToolToast.showShort(getContext(), "选择备注图片");
                    return;
                }
                String adress = area.getText().toString();
                if (adress.length() == 0) {
                    ToolToast.showShort(getContext(), "地址定位为空");
                    return;
                }
                // The cycle is sent as one string, start and end text joined by "~", and the
                // person id string is parsed into an Integer.
                HelperInternet.doWriteCount(HelpApplication.getInstance().getmCurrentUser().getId(), startCycleTxt + "~" + endCycleTxt, Integer.valueOf(mHelped.getId()),
                        acount, description, imageUrlList, adress, new RCallback<ReportResult>(this) {
                            @Override
                            public void success(ReportResult commonBean) {
                                // The server message is shown either way, but only CODE_OK
                                // finishes the activity; any other code leaves the form filled in
                                // for another try.
                                if (commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
                                    ToolToast.showShort(LedgerActivity.this.getContext(), commonBean.getMsg());
                                    LedgerActivity.this.finish();
                                } else {
                                    ToolToast.showShort(LedgerActivity.this.getContext(), commonBean.getMsg());
                                }
                            }

                            @Override
                            public void failure(Throwable error) {

                            }
                        });
                break;
            case R.id.hepperObject:

                // The chosen person comes back in onActivityResult under REQUEST_GET_PERSON.
                Intent intent = new Intent(getContext(), HelpPresonListActivity.class);
                startActivityForResult(intent, REQUEST_GET_PERSON);
                break;
            case R.id.outAccount:
                DataSelector dataSelector = new DataSelector(this, new DataSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The picked value is written as text, and that text is what the submit
                        // reads as the amount.
                        outAccount.setText(time);
                    }
                }, 1000, 200000, 1000, "元");
                dataSelector.show();
                break;
            case R.id.startCycle:
                // Both cycle pickers share the same date bounds, 1989-01-30 up to today, and YMD mode, and each click
                // replaces timeSelector.
                timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        startCycle.setText(time);
                    }
                }, "1989-01-30 00:00", format.format(new Date()));
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;

            case R.id.endCycle:
                timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        endCycle.setText(time);
                    }
                }, "1989-01-30 00:00", format.format(new Date()));
                timeSelector.setMode(TimeSelector.MODE.YMD);
                timeSelector.show();
                break;
        }

    }

    @Override
    public int bindLayout() {
        // mTitle is created here, and initView dereferences it, so binding the layout must come
        // before initView.
        mTitle = new BaseStyleTitle(this, "", "编辑", "提交");
        addActivityHeader(mTitle);
        return R.layout.layout_ledger;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        // The cycle pickers format today's date with this as their upper bound, so clicks on them
        // depend on initView having run.
        format = new SimpleDateFormat(getResources().getString(R.string.updateFormate));
        updatetime.setText(getResources().getString(R.string.updateIn) + format.format(new Date()));
        mTitle.rightTextView.setOnClickListener(this);
        // The activity is the adapter's callback, so add and image taps in the grid come back to
        // onAddImageClick and onImageClick.
        mAdapter = new GridViewAdapter(this, null, true, this);
        // The submit refuses to send when this address text is empty.
        area.setText(HelpApplication.getInstance().getLocalAddress());
        mAdapter.bindView(gvEvaluationPictures);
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

    ProgressDialog mdialog = null;

    private void show() {
        // Each call creates a new dialog and keeps only the latest one in mdialog.
        mdialog = new ProgressDialog(getContext(), "正在提交数据");
        mdialog.show();
    }

    @Override
    public void onAddImageClick() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("show_camera", true);
        startActivityForResult(intent, REQUEST_GET_IMAGE);
    }

    @Override
    public void onImageClick(ArrayList<String> _attachments, int _position, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", _attachments);
        bundle.putInt("position", _position);
        // The preview always opens in edit mode; its result returns under REQUEST_PREVIEW_IMAGE.
        bundle.putBoolean("isEdit", true);
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
    }

    /**
     * Rebuilds the adapter's list from the url of each block, in list order, so the grid mirrors
     * imageUrlList.
     */
    private void refreshImages() {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageBlock ele : imageUrlList) {
            urls.add(ele.url);
        }
        mAdapter.refresh(urls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored for all three requests.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_GET_IMAGE:
                    // The whole result is dropped once five or more images are already held.
                    if (imageUrlList.size() >= 5) {
                        ToolToast.showShort("最多只能添加5张图片");
                        return;
                    }
                    if (data.hasExtra("select_result")) {
                        ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
                        if (imagePaths == null || imagePaths.isEmpty())
                            return;
                        for (String path : imagePaths) {
                            if (!TextUtils.isEmpty(path)) {
                                path = "file://" + path;
                                ImageBlock imageBlock = new ImageBlock(path, "");
                                // contains relies on ImageBlock.equals, which compares url only,
                                // so picking the same path again adds nothing.
                                if (!imageUrlList.contains(imageBlock))
                                    imageUrlList.add(imageBlock);
                            }
                        }
                        refreshImages();
                    }
                    break;
                case REQUEST_PREVIEW_IMAGE:
                    if (data.hasExtra("delete_image")) {
                        String deletePath = data.getStringExtra("delete_image");
                        if (!TextUtils.isEmpty(deletePath)) {
                            if (!imageUrlList.isEmpty()) {
                                // A probe block with an empty upUrl still matches, because equals
                                // ignores upUrl.
                                ImageBlock imageBlock = new ImageBlock(deletePath, "");
                                if (imageUrlList.contains(imageBlock)) {
                                    imageUrlList.remove(imageBlock);
                                    refreshImages();
                                }
                            }
                        }
                    }
                    break;
                case REQUEST_GET_PERSON:
                    // Without a "person" extra mHelped becomes null, the label keeps its old text
                    // and the submit stays blocked.
                    mHelped = (HelpedPerson.PoorEntity) data.getSerializableExtra("person");
                    if (mHelped != null) {
                        hepperObject.setText(mHelped.getName() == null ? "" : mHelped.getName());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片块数据
     */
    public static class ImageBlock {
        private String url;
        private String upUrl = "";


        /**
         * Private, so blocks are only created within LedgerActivity.
         */
        private ImageBlock(String url, String upUrl) {
            this.url = url;
            this.upUrl = upUrl;
        }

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
            if (null != o && o instanceof ImageBlock) {
                ImageBlock block = ((ImageBlock) o);
                // TextUtils.equals counts two null urls as equal, and the upUrl values of the two
                // blocks are not compared.
                return TextUtils.equals(block.url, url);
            } else {
                return false;
            }
        }
    }
}
