package com.velritor.fp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.core.library.config.SysEnv;
import com.velritor.fp.R;
import com.velritor.fp.view.BaseStyleTitle;

/**
 * 关于: the app's icon, name and version. The title's left side closes the screen.
 */
public class AboutActivity extends BaseTitleActivity {

    private TextView versionTview;

    @Override
    public int bindLayout() {
        addActivityHeader(new BaseStyleTitle(this, "", getString(R.string.about_title)));
        return R.layout.activity_about;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        versionTview = (TextView) view.findViewById(R.id.about_version_tview);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Shown as in the settings screen: a version name of "1.2" reads "v1.2".
        versionTview.setText("v" + SysEnv.getVersionName());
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
}
