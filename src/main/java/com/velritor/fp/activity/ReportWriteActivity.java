/*
 * Form for writing a periodic report: the user picks start and end dates with date selectors,
 * picks a helped person from a list screen opened for a result, fills in three text fields, and
 * adds photos through an image selector and a preview screen. `onActivityResult` sends each
 * returned result by request code into the shared state `mHelped` and `imageUrlList`, and
 * `refreshImages` mirrors that list into the grid adapter. On submit, the fields are checked in
 * order, and then one request goes to `HelperInternet.doWriteWeekdy` with the subclass's
 * `getType()`. `initView` must run before any date click, because the selectors use `format`.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.tools.ToolToast;
import com.core.library.widget.CustomGridView;
import com.core.library.widget.timeselector.TimeSelector;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.adapter.GridViewAdapter;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.ReportResult;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;
import com.velritor.fp.widght.multi_image_selector.MultiImageSelectorActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Description: 周报
 */

public abstract class ReportWriteActivity extends BaseTitleActivity implements View.OnClickListener, GridViewAdapter.OnImageClickCallback {
    /**
     * Created in `bindLayout` with this activity as its fourth argument.
     */
    BaseStyleTitle mTitle;

    @Bind(R.id.updatetime)
    TextView updatetime;

    @Bind(R.id.startCycle)
    TextView startCycle;
    @Bind(R.id.endCycle)
    TextView endCycle;
    @Bind(R.id.hepperObject)
    TextView hepperObject;
    @Bind(R.id.currJob)
    EditText currJob;
    @Bind(R.id.nextweekplan)
    EditText nextweekplan;
    @Bind(R.id.needResource)
    EditText needResource;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.area)
    TextView area;
    /**
     * Pattern taken from the `updateFormate` string resource. It formats the "updated" header and
     * also the current time that the date selectors use as their upper bound.
     */
    SimpleDateFormat format;
    GridViewAdapter mAdapter;

    /**
     * The three request codes let `onActivityResult` tell apart the image picker, image preview
     * and person picker results.
     */
    private static final int REQUEST_GET_IMAGE = 201;
    private static final int REQUEST_PREVIEW_IMAGE = 202;
    private static final int REQUEST_GET_PERSON = 203;
    /**
     * Stays null until the person picker returns one, and submit refuses to proceed while it is
     * null.
     */
    HelpedPerson.PoorEntity mHelped;
    /**
     * Ordered photo list with duplicates skipped through `ImageBlock.equals`, which compares `url`
     * only. The whole list is passed to the submit request.
     */
    private ArrayList<ImageBlock> imageUrlList = new ArrayList<>();

    /**
     * Sent as the report type with the submit request.
     */
    public abstract int getType();

    public abstract String title();

    /**
     * Handles the four bound views and the `layout_title_left` id. Each date case builds a new
     * selector.
     */
    @Override
    @OnClick({R.id.hepperObject, R.id.startCycle, R.id.endCycle, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.hepperObject:
                Intent intent = new Intent(getContext(), HelpPresonListActivity.class);
                startActivityForResult(intent, REQUEST_GET_PERSON);
                break;
            case R.id.startCycle:
                // The selector shows only year, month and day, from 1989-01-30 up to today. The
                // chosen text is stored as-is and later sent unchanged.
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

            case R.id.submit:
                // The checks run in a fixed order: start, end, person, the three texts, images,
                // then address. The first one that fails shows its toast and returns, so only one
                // message appears per tap.
                String startCycleTxt = startCycle.getText().toString();
                if (startCycleTxt.length() == 0) {
                    ToolToast.showShort(getContext(), "选择周期开始时间");
                    return;
                }
                String endCycleTxt = endCycle.getText().toString();
                if (endCycleTxt.length() == 0) {
                    ToolToast.showShort(getContext(), "选择周期结束时间");
                    return;
                }
                if (mHelped == null) {
                    ToolToast.showShort(getContext(), "选择扶贫对象");
                    return;
                }
                String t_week = currJob.getText().toString();
                if (t_week.length() == 0) {
                    ToolToast.showShort(getContext(), "填写内容");
                    return;
                }
                String n_week = nextweekplan.getText().toString();
                if (n_week.length() == 0) {
                    ToolToast.showShort(getContext(), "填写内容");
                    return;
                }
                String resource = needResource.getText().toString();
                if (resource.length() == 0) {
                    ToolToast.showShort(getContext(), "填写内容");
                    return;
                }
                if (imageUrlList.size() == 0) {
                    ToolToast.showShort(getContext(), "选择图片");
                    return;
                }
                // Filled from the application's local address in `initView`. If no location was
                // available, it is empty and submit stops here.
                String adress = area.getText().toString();
                if (adress.length() == 0) {
                    ToolToast.showShort(getContext(), "定位地址为空");
                    return;
                }

                // The period is sent as one string joined by `~`. For example, start text A and
                // end text B give `A~B`. The person's id is converted with `Integer.valueOf`
                // before sending.
                HelperInternet.doWriteWeekdy(HelpApplication.getInstance().getmCurrentUser().getId(), getType(), startCycleTxt + "~" + endCycleTxt, Integer.valueOf(mHelped.getId()), t_week, n_week, resource, imageUrlList, adress, new RCallback<ReportResult>(this) {

                    @Override
                    public void success(ReportResult commonBean) {
                        // The screen closes only on `CODE_OK`. Otherwise the server's message is
                        // shown and the form stays filled, so the user can submit again.
                        if (commonBean.getError() == Constant.SERVICE_CODE.CODE_OK) {
                            ToolToast.showShort(getContext(), commonBean.getMsg());
                            finish();
                        } else {
                            ToolToast.showShort(getContext(), commonBean.getMsg());
                        }

                    }

                    @Override
                    public void failure(Throwable error) {
                        ToolToast.showShort(getContext(), R.string.submit_failed);
                    }
                });
                break;
        }
    }

    @Override
    public int bindLayout() {
        // Unlike the list screen, this passes the activity itself as the title's fourth argument.
        mTitle = new BaseStyleTitle(this, "", title(), this);
        addActivityHeader(mTitle);
        return R.layout.layout_weekday;
    }

    @Override
    public void initParms(Bundle parms) {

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

    @Override
    public void initView(View view) {
        // `format` is set here, before any date click can use it. The adapter starts with no
        // images and is bound to the grid. `area` shows the address known when the screen was
        // built and is not refreshed afterwards.
        format = new SimpleDateFormat(getResources().getString(R.string.updateFormate));
        updatetime.setText(getResources().getString(R.string.updateIn) + format.format(new Date()));
        mAdapter = new GridViewAdapter(this, null, true, this);
        mAdapter.bindView(gvEvaluationPictures);
        area.setText(HelpApplication.getInstance().getLocalAddress());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so earlier choices are kept.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_GET_PERSON:
                    // The name shown is the person's name, or blank if the name is null.
                    mHelped = (HelpedPerson.PoorEntity) data.getSerializableExtra("person");
                    if (mHelped != null) {
                        hepperObject.setText(mHelped.getName() == null ? "" : mHelped.getName());
                    }
                    break;
                case REQUEST_GET_IMAGE:
                    if (imageUrlList.size() < 5) {
                        if (data.hasExtra("select_result")) {
                            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                            if (paths != null && !paths.isEmpty()) {
                                for (String path : paths) {
                                    if (!TextUtils.isEmpty(path)) {
                                        path = "file://".concat(path);
                                        ImageBlock imageBlock = new ImageBlock(path, "");
                                        // Picking the same file again adds no second entry,
                                        // because equality compares `url`.
                                        if (!imageUrlList.contains(imageBlock)) {
                                            imageUrlList.add(imageBlock);
                                        }
                                    }
                                }
                                refreshImages();
                            }
                        }
                    } else {
                        ToolToast.showShort("最多只能添加5张图片");
                    }

                    break;
                case REQUEST_PREVIEW_IMAGE:
                    if (data.hasExtra("delete_image")) {
                        String delImage = data.getStringExtra("delete_image");
                        if (!TextUtils.isEmpty(delImage) && !imageUrlList.isEmpty()) {
                            // A temporary block is built only for the `url` comparison. When a
                            // match is found, `remove` drops the first equal entry and the grid is
                            // refreshed.
                            ImageBlock imageBlock = new ImageBlock(delImage, "");
                            if (imageUrlList.contains(imageBlock)) {
                                imageUrlList.remove(imageBlock);
                                refreshImages();
                            }
                        }
                    }

                    break;
            }
        }
    }


    @Override
    public void onAddImageClick() {
        // The picker's result comes back under `REQUEST_GET_IMAGE`.
        Intent intent = new Intent(ReportWriteActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 0);
        intent.putExtra("show_camera", true);
        startActivityForResult(intent, REQUEST_GET_IMAGE);
    }

    @Override
    public void onImageClick(ArrayList<String> _attachments, int _position, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", _attachments);
        bundle.putInt("position", _position);
        bundle.putBoolean("isEdit", true);
        Intent intent = new Intent(this, PreviewImageActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
    }

    /**
     * Rebuilds the adapter's list from scratch on each change, passing only the local `url` of
     * each block.
     */
    private void refreshImages() {
        ArrayList<String> strings = new ArrayList<>();
        for (ImageBlock imageBlock : imageUrlList) {
            strings.add(imageBlock.url);
        }
        mAdapter.refresh(strings);
    }

    public static class ImageBlock {
        private ImageBlock(String url, String upUrl) {
            this.url = url;
            this.upUrl = upUrl;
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

        /**
         * `TextUtils.equals` handles null URLs. Blocks with the same `url` are equal whatever
         * their `upUrl`.
         */
        @Override
        public boolean equals(Object o) {
            boolean result = false;
            if (o != null && o instanceof ImageBlock) {
                ImageBlock other = (ImageBlock) o;
                result = TextUtils.equals(other.url, this.url);
            }
            return result;
        }
    }

    /**
     * Holds the most recent date selector, replaced on each start or end click.
     */
    private TimeSelector timeSelector;
    /**
     * Photo grid filled through `mAdapter.bindView` in `initView`.
     */
    @Bind(R.id.gv_evaluation_pictures)
    CustomGridView gvEvaluationPictures;
}
