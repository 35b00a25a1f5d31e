/*
 * Settings screen that shows the image cache size and the app version, clears the image disk
 * cache, opens feedback and runs a Umeng update check. bindLayout adds a title header before it
 * returns the layout id, and doBusiness fills the two text views. Cache clearing is posted to
 * baseHandler as a Runnable, which sends the new size back in a MSG_CACHE_WHAT message that
 * handleMessage shows. The update check is guarded by isChecking, which the update listener resets
 * on any result.
 */
package com.velritor.fp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.core.library.config.SysEnv;
import com.core.library.tools.ToolImage;
import com.core.library.tools.ToolToast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.R;
import com.velritor.fp.util.GetFileSizeUtil;
import com.velritor.fp.view.BaseStyleTitle;

public class SettingActivity extends BaseTitleActivity {

    @Bind(R.id.cache_tview)
    TextView cacheTview;
    @Bind(R.id.layout_clear_cache)
    RelativeLayout layoutClearCache;
    @Bind(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @Bind(R.id.version_tview)
    TextView versionTview;
    @Bind(R.id.layout_update)
    RelativeLayout layoutUpdate;
    /**
     * Message codes for baseHandler; handleMessage acts only on MSG_CACHE_WHAT.
     */
    private int MSG_CACHE_WHAT = 1, MSG_VERSION_WHAT = 2;
    /**
     * True from the start of an update check until the Umeng listener reports back; while it is
     * true, further taps start no second check.
     */
    private boolean isChecking = false;
    BaseStyleTitle mTitle;

    @Override
    public int bindLayout() {
        mTitle = new BaseStyleTitle(this, "", getString(R.string.setting));
        addActivityHeader(mTitle);
        return R.layout.activity_setting;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {


    }

    @Override
    public void doBusiness(Context mContext) {


        cacheTview.setText(getCacheSize());



        // For a version name of 2.1.0 the text becomes v2.1.0.
        String version = "v" + SysEnv.getVersionName();
        versionTview.setText(version);

    }


    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == MSG_CACHE_WHAT) {

            ToolToast.showShort(getContext(), R.string.cache_clear_ok);
            // msg.obj holds the formatted size string that runnable computed after clearing the
            // cache.
            String cache = (String) msg.obj;
            cacheTview.setText(cache);

        } else if (msg.what == MSG_VERSION_WHAT) {



        }
    }

    /**
     * Gets cache size.
     *
     * @return the cache size
     */
    private String getCacheSize() {
        //关于缓存文件夹
        String path = getContext().getPackageName() + "/cache";
        // The path is the package name plus "/cache", for example "com.velritor.fp/cache".
        String cache =
                GetFileSizeUtil.getInstance().FormetFileSize(StorageUtils.getOwnCacheDirectory(HelpApplication.getInstance(), path));
        // The formatted size of the directory that StorageUtils resolves for the application and
        // the path above.
        return cache;
    }


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Called only for its effect; the returned loader is ignored and
            // ImageLoader.getInstance() is used instead.
            ToolImage.getImageLoader();
            ImageLoader.getInstance().clearDiskCache();
            String cache = getCacheSize();
            // obtainMessage puts the size string in msg.obj, which handleMessage casts back to
            // String.
            baseHandler.sendMessage(baseHandler.obtainMessage(MSG_CACHE_WHAT, cache));
        }
    };


    @OnClick({R.id.layout_clear_cache, R.id.layout_feedback, R.id.layout_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_clear_cache:
                ToolToast.showShort(getContext(), R.string.background_clear_cache);
                // The Runnable runs on the thread baseHandler is attached to, after the toast
                // above.
                baseHandler.post(runnable);
                break;

            case R.id.layout_feedback:

                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.layout_update:
                // This toast appears even when a check is already running and the tap is otherwise
                // ignored.
                ToolToast.showShort(getContext(), R.string.check_update);
                if (!isChecking) {
                    isChecking = true;

                    // Auto popup is on and checks run on any network. The listener is registered
                    // before update() so the result reaches it.
                    UmengUpdateAgent.setUpdateAutoPopup(true);
                    UmengUpdateAgent.setUpdateOnlyWifi(false);
                    UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
                        @Override
                        public void onUpdateReturned(int i, UpdateResponse updateResponse) {
                            isChecking = false;
                            // Any code other than 0, 1 or 3 only clears isChecking and shows no
                            // message.
                            switch (i) {
                                // new version available
                                case 0:
                                    UmengUpdateAgent.showUpdateDialog(getContext(), updateResponse);
                                    break;
                                // no new version
                                case 1:
                                    ToolToast.showShort(getContext(), R.string.no_new_version);
                                    break;
                                // timed out
                                case 3:
                                    ToolToast.showShort(getContext(), R.string.update_timeout);
                                    break;
                            }
                        }
                    });

                    UmengUpdateAgent.update(this);
                }
                break;
        }
    }
}
