/*
 * Shows a read-only profile of the user who is logged in, using the shared person-info layout.
 * bindLayout builds the title bar and returns the layout id. initParms registers with the event
 * bus, and destroy unregisters it again, so the two calls come as a pair. initView takes the
 * current user's id and asks HelperInternet for that account's details. The success callback then
 * fills the bound text fields and the avatar. A failure is ignored, so the fields keep whatever
 * the layout gives them.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.core.library.tools.ToolImage;
import com.mcxiaoke.bus.Bus;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.data.ViewMember;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;
import com.velritor.fp.view.BaseStyleTitle;

import de.hdodenhof.circleimageview.CircleImageView;

public class MgrHelperViewActivity extends BaseManagerTitleActivity {


    /**
     * Kept as a field so that managerTitleBg can recolor the same header that bindLayout added.
     */
    BaseStyleTitle mTitle;

    @Override
    public int bindLayout() {

        // Empty side texts with the centre title meaning "personal information".
        mTitle = new BaseStyleTitle(this, "", "个人信息", "");

        addActivityHeader(mTitle);

        return R.layout.layout_view_person;
    }

    @Override
    public void managerTitleBg(int color) {
        // Skips recoloring if this runs before bindLayout has created the title.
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

        // Shows the account of the logged-in user
        int id = HelpApplication.getInstance().getmCurrentUser().getId();

        HelperInternet.doMgrAcountInfo(id, new RCallback<ViewMember>(this) {
            @Override
            public void success(ViewMember member) {

                username.setText(member.getData().getName());
                home_desc.setText(member.getData().getHome());
                // Appending two spaces turns the value into text with trailing padding, so an age
                // of 45 shows as "45  ". The next three fields are handled the same way.
                age.setText(member.getData().getAge() + "  ");
                jiguan.setText(member.getData().getRoots() + "  ");
                minzu.setText(member.getData().getMinorities() + "  ");
                wenhuachengdu.setText(member.getData().getEducated() + "  ");
                // These four fields get the getter's value directly, with no padding added.
                pinkunleixing.setText(member.getData().getAttr());
                jiankang.setText(member.getData().getHealth());
                laodongnengli.setText(member.getData().getLabor());
                lianxidianhua.setText(member.getData().getPhone());
                // TextUtils.isEmpty is true for both null and "", so a missing image path falls
                // back to the bundled default avatar.
                if (TextUtils.isEmpty(member.getData().getImage())) {
                    user_icon.setImageResource(R.drawable.unlogin_avator);
                } else {
                    ToolImage.getImageLoader().displayImage(member.getData().getImage(), user_icon);
                }
            }

            // Does nothing, so no error is shown and the views stay as they were.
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

    /**
     * Package-private so that the view binder in the same package can assign it directly.
     */
    @Bind(R.id.user_icon)
    CircleImageView user_icon;


    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.home_desc)
    TextView home_desc;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.jiguan)
    TextView jiguan;
    @Bind(R.id.minzu)
    TextView minzu;
    @Bind(R.id.pinkunleixing)
    TextView pinkunleixing;
    @Bind(R.id.wenhuachengdu)
    TextView wenhuachengdu;
    @Bind(R.id.jiankang)
    TextView jiankang;
    @Bind(R.id.laodongnengli)
    TextView laodongnengli;
    @Bind(R.id.lianxidianhua)
    TextView lianxidianhua;


}
