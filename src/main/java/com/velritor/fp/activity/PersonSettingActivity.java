/*
 * Shows and edits the signed-in user's profile. initView fetches the account by the current user's
 * id and type, then fills the text fields and the avatar. Row clicks open pickers or another
 * activity, and their results are written straight back into those text fields. Avatar changes go
 * through the camera or gallery, an optional crop and onActivityResult, which saves the bitmap to
 * the file held in mCurrentPhotoFile. The title's right-hand text triggers doUpLoad, which reads
 * the fields back, validates them, sends them with that file's path and finishes once the server
 * reports success.
 */
package com.velritor.fp.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.core.library.widget.timeselector.view.DataSelector;
import com.mcxiaoke.bus.Bus;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.config.Constant;
import com.velritor.fp.data.Member;
import com.velritor.fp.data.Person;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.util.AvatarUtil;
import com.velritor.fp.util.PersonUtils;
import com.velritor.fp.view.BaseStyleTitle;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class PersonSettingActivity extends BaseManagerTitleActivity implements
        View.OnClickListener {

    /**
     * Request codes that onActivityResult dispatches on. The gallery pick and the crop that
     * follows a camera shot both return under PHOTO_PICKED_WITH_DATA, so they share one handler.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    private static final int CAMERA_WITH_DATA = 3023;
    private static final int MODIFY_DATA = 3024;
    /**
     * Evaluated once, when the class loads. Taken photos and saved avatars are named by AvatarUtil
     * and placed here.
     */
    private static final File PHOTO_DIR = new File(
            Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    @Bind(R.id.user_icon)
    CircleImageView user_icon;

    @Bind(R.id.username)
    TextView username;

    @Bind(R.id.sex)
    TextView sex;

    @Bind(R.id.age)
    TextView age;

    @Bind(R.id.jiguan)
    TextView jiguan;

    @Bind(R.id.minzu)
    TextView minzu;

    @Bind(R.id.wenhuachengdu)
    TextView wenhuachengdu;

    @Bind(R.id.danweimingcheng)
    TextView danweimingcheng;

    @Bind(R.id.zhiwu)
    TextView zhiwu;

    @Bind(R.id.danweilishu)
    TextView danweilishu;

    @Bind(R.id.danweixingzhi)
    TextView danweixingzhi;

    @Bind(R.id.lianxidianhua)
    TextView lianxidianhua;


    @Bind(R.id.avatar_layout)
    LinearLayout avatar_layout;

    @Bind(R.id.age_layout)
    LinearLayout age_layout;

    @Bind(R.id.jg_layout)
    LinearLayout jg_layout;

    @Bind(R.id.mz_layout)
    LinearLayout mz_layout;

    @Bind(R.id.whcd_layout)
    LinearLayout whcd_layout;


    public final int REQUEST_CODE_MODIFY = 100;//修改类型标识

    BaseStyleTitle mTitle;

    private boolean isHasInvited = false;


    @Override
    public int bindLayout() {
        // initView dereferences mTitle, so this assignment must already have happened by then.
        mTitle = new BaseStyleTitle(this, "", "个人中心", "保存");
        addActivityHeader(mTitle);
        return R.layout.layout_person_setting;
    }

    @Override
    public void managerTitleBg(int color) {
        // The null check covers a call made before bindLayout has assigned mTitle.
        if (mTitle != null) {
            mTitle.setBackgroundColor(color);
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // Paired with the unregister in destroy.
        Bus.getDefault().register(this);


    }

    @Override
    public void initView(View mainView) {
        int id = HelpApplication.getInstance().getmCurrentUser().getId();
        int type = HelpApplication.getInstance().getmCurrentUser().getType();
        // The save text is not among the @OnClick ids. This explicit listener is what delivers its
        // click to onClick as R.id.tView_title_right.
        mTitle.rightTextView.setOnClickListener(this);

        // The callback fills the views from person.getData(). Age and the next three fields get a
        // trailing space, which doUpLoad later trims away. On failure nothing is set, so the
        // layout's own text stays.
        HelperInternet.doAcountInfo(id, type, new RCallback<Person>(this) {
            @Override
            public void success(Person person) {


                username.setText(person.getData().getName());
                sex.setText(person.getData().getSex());
                age.setText(person.getData().getAge() + " ");
                jiguan.setText(person.getData().getRoots() + " ");
                minzu.setText(person.getData().getMinorities() + " ");
                wenhuachengdu.setText(person.getData().getEducated() + " ");
                danweimingcheng.setText(person.getData().getOrganization());
                zhiwu.setText(person.getData().getPost());
                danweilishu.setText(person.getData().getRelation());
                danweixingzhi.setText(person.getData().getCharacter());
                lianxidianhua.setText(person.getData().getPhone());

                // An empty or null image URL shows the bundled default avatar instead of loading
                // from the network.
                if (TextUtils.isEmpty(person.getData().getImage())) {
                    user_icon.setImageResource(R.drawable.unlogin_avator);
                } else {
                    ToolImage.getImageLoader().displayImage(person.getData().getImage(), user_icon);
                }

            }

            @Override
            public void failure(Throwable error) {

            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        Bus.getDefault().unregister(this);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @OnClick({R.id.avatar_layout, R.id.age_layout, R.id.jg_layout, R.id.mz_layout, R.id.whcd_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tView_title_right://保存


                doUpLoad();

                break;


            case R.id.avatar_layout://头像

                doPickPhotoAction();
                break;


            case R.id.age_layout://年龄
                // Offers ages 1 to 120 in steps of 1 with the unit suffix. handle strips the unit
                // and appends two spaces, so "35岁" becomes "35  ", which doUpLoad trims and parses
                // as 35.
                DataSelector ageChooser = new DataSelector(this, new DataSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        age.setText(time.replace("岁", "") + "  ");
                    }
                }, 1, 120, 1, "岁");
                ageChooser.show();

                break;
            case R.id.jg_layout://籍贯
                // The chosen value comes back in onActivityResult under MODIFY_DATA as the
                // "content" extra.
                Intent intent = new Intent(this, PersonItemActivity.class);
                startActivityForResult(intent, MODIFY_DATA);

                break;


            case R.id.mz_layout://民族
                // This picker and the next differ only in their list source and target field. Each
                // shows the choice with two trailing spaces, which are trimmed again on save.
                DataSelector nationsChooser = new DataSelector(this, new DataSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        minzu.setText(time + "  ");
                    }
                }, PersonUtils.getNations());
                nationsChooser.show();

                break;

            case R.id.whcd_layout://教育程度
                DataSelector educationsChooser = new DataSelector(this, new DataSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        wenhuachengdu.setText(time + "  ");
                    }
                }, PersonUtils.getEducations());
                educationsChooser.show();
                break;
        }
    }


    /**
     * Builds a two-entry list dialog. Entry 0 takes a photo and entry 1 picks from the gallery, so
     * the order of choices must match the which cases below.
     */
    private void doPickPhotoAction() {

        String[] choices;
        choices = new String[2];
        choices[0] = getString(R.string.take_photo); // 拍照
        choices[1] = getString(R.string.pick_photo); // 从相册中选择

        final ListAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, choices);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.choose_pic);

        // -1 leaves no entry preselected. The dialog is dismissed before either action starts
        // another activity.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                switch (which) {
                    case 0: {
                        String status = Environment.getExternalStorageState();
                        // The camera writes into PHOTO_DIR on external storage, so without mounted
                        // storage only a toast is shown.
                        if (status.equals(Environment.MEDIA_MOUNTED)) {
                            doTakePhoto();// 用户点击了从照相机获取
                        } else {
                            ToolToast.showShort(getString(R.string.sdcard_cannot_use));
                        }
                        break;
                    }
                    case 1:
                        doPickPhotoFromGallery();// 从相册中去获取
                        break;
                }
            }
        });

        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // 只处理成功返回的结果
        if (resultCode == RESULT_OK) {
            // Results that are not RESULT_OK are ignored, so the fields and mCurrentPhotoFile stay
            // as they were.
            switch (requestCode) {
                case PHOTO_PICKED_WITH_DATA: {

                    // Takes the bitmap from the "data" extra and writes it to a newly named file,
                    // which replaces mCurrentPhotoFile. The avatar is shown by decoding that file
                    // back, so the picture on screen is the file doUpLoad will send.
                    Bitmap photo = intent.getParcelableExtra("data");
                    mCurrentPhotoFile = new File(PHOTO_DIR, AvatarUtil.getPhotoFileName());// 用当前时间给取得的图片命名

                    AvatarUtil.saveImage(photo, mCurrentPhotoFile.getAbsolutePath());
                    user_icon.setImageBitmap(BitmapFactory
                            .decodeFile(mCurrentPhotoFile.getAbsolutePath()));
                }
                break;
                case CAMERA_WITH_DATA: {
                    // mCurrentPhotoFile still points at the file doTakePhoto asked the camera to
                    // fill. The cropped result then arrives under PHOTO_PICKED_WITH_DATA.
                    doCropPhoto(mCurrentPhotoFile); // 裁剪成正方形
                    break;
                }
                case MODIFY_DATA: {
                    if (intent != null)
                        jiguan.setText(intent.getStringExtra("content") + "  ");
                    break;
                }
            }
        }
    }

    protected void doTakePhoto() {
        try {
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
            // Set before the launch so that the CAMERA_WITH_DATA result can find the same file.
            mCurrentPhotoFile = new File(PHOTO_DIR, AvatarUtil.getPhotoFileName());// 用当前时间给取得的图片命名
            final Intent intent = AvatarUtil.getTakePickIntent(mCurrentPhotoFile);
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.sdcard_cannot_use,
                    Toast.LENGTH_LONG).show();
        }
    }

    protected void doPickPhotoFromGallery() {
        try {
            final Intent intent = AvatarUtil.getPhotoPickIntent();
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.gallery_cannot_use,
                    Toast.LENGTH_LONG).show();
        }
    }

    protected void doCropPhoto(File f) {
        try {
            // 启动gallery去剪辑这个照片
            final Intent intent = AvatarUtil.getCropImageIntent(Uri.fromFile(f));
            // Reuses PHOTO_PICKED_WITH_DATA so the cropped bitmap is handled exactly like a
            // gallery pick. Any exception, not only a missing activity, ends in a toast.
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (Exception e) {
            ToolToast.showShort(getContext(), getString(R.string.clip_cannot_use));
        }
    }


    /**
     * Holds the camera output until cropping, and afterwards the last saved avatar. It is null
     * until a photo is taken or picked.
     */
    private File mCurrentPhotoFile;// 照相机拍照得到的图片

    private void doUpLoad() {
        // Only age, jiguan, minzu and wenhuachengdu are read back and sent. The other displayed
        // fields are not sent.
        int id = HelpApplication.getInstance().getmCurrentUser().getId();
        int type = HelpApplication.getInstance().getmCurrentUser().getType();
        int agevalue;
        try {
            // Parsing runs on the trimmed text, so the trailing spaces added for display don't
            // affect it.
            agevalue = Integer.valueOf(age.getText().toString().trim());
        } catch (NumberFormatException e) {
            // 年龄为空或无法解析时按未填写处理
            agevalue = 0;
        }
        String jgValue = jiguan.getText().toString().trim();
        String minzuValue = minzu.getText().toString().trim();
        String whcdValue = wenhuachengdu.getText().toString().trim();

        // The checks run in this order, and the first failing one shows its toast and stops the
        // save. Since unparsable text also became 0, both cases are treated as a missing age.
        if (agevalue == 0) {
            ToolToast.showShort(getContext(), "输入年龄");
            return;
        }

        if (TextUtils.isEmpty(jgValue)) {
            ToolToast.showShort(getContext(), "输入籍贯");
            return;
        }

        if (TextUtils.isEmpty(minzuValue)) {
            ToolToast.showShort(getContext(), "输入民族");
            return;
        }

        if (TextUtils.isEmpty(whcdValue)) {
            ToolToast.showShort(getContext(), "输入文化程度");
            return;
        }

        String path = null;
        // A path is sent only when a photo file exists; otherwise null goes to doModifyPerson.
        if (mCurrentPhotoFile != null && mCurrentPhotoFile.exists()) {
            path = mCurrentPhotoFile.getAbsolutePath();
        }
        HelperInternet.doModifyPerson(id, type, path, whcdValue, agevalue, jgValue, minzuValue, new RCallback<Member>(this) {
            @Override
            public void success(Member member) {
                // On CODE_OK the in-memory current user takes the image returned by the server,
                // and the activity closes. Any other code shows the server's message and keeps the
                // screen open. A transport failure does nothing.
                if (member.getError() == Constant.SERVICE_CODE.CODE_OK) {
                    HelpApplication.getInstance().getmCurrentUser().setImage(member.getData().getImage());

                    finish();
                } else {
                    ToolToast.showShort(PersonSettingActivity.this.getContext(), member.getMsg());
                }
            }

            @Override
            public void failure(Throwable error) {

            }
        });
    }
}
