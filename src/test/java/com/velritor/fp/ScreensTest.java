/*
 * Opens screens directly by intent, and fragments through host.show, then checks what they display
 * and what they hand on. That covers results to a caller, extras to the next screen, toasts,
 * dialog state and the stored search history. open builds the intent from key/value extras, and
 * text and string read a view's text and a string resource. Searches go through search, which
 * reuses a SearchActivity already on top. history reads back the rows the history list would draw.
 */
package com.velritor.fp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.velritor.fp.activity.FeedbackActivity;
import com.velritor.fp.activity.LoginActivity;
import com.velritor.fp.activity.ModifyActivity;
import com.velritor.fp.activity.PeachActivity;
import com.velritor.fp.activity.PersonActivity;
import com.velritor.fp.activity.PoorActivity;
import com.velritor.fp.activity.SearchActivity;
import com.velritor.fp.activity.SettingActivity;
import com.velritor.fp.activity.ShareActivity;
import com.velritor.fp.activity.WebProgressActivity;
import com.velritor.fp.activity.WriteActivity;
import com.velritor.fp.data.PeachData;
import com.velritor.fp.data.PoorBean;
import com.velritor.fp.fragment.HeartFragment;
import com.velritor.fp.fragment.ManagerFragment;
import com.velritor.fp.fragment.MyFragment;
import com.velritor.fp.view.ProgressWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that no other screen opens, each opened by the intent that names it, and the
 * fragments that no screen hosts, each hosted in a plain FragmentActivity.
 */
public class ScreensTest extends JobTest {

    /**
     * The helper's phone number, signed in with role 2.
     */
    private static final String HELPER = "13900000003";

    private AppHost open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(host.app(), screen);
        // Extras are key, value pairs. An odd count makes extras[i + 1] run past the end of the
        // array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return host.open(intent);
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String string(int id) {
        return host.app().getString(id);
    }

    @Test
    public void personEditsNicknameUploadsAvatarAndLogsOut() throws Exception {
        signIn(2, HELPER);
        // Kept so the test can check that logging out returns to this main screen before it moves
        // on to sign-in.
        Activity main = host.top();
        open(PersonActivity.class);
        assertEquals(HELPER, text("phone_tview"));

        host.click("nickname_layout");
        assertTrue(host.top() instanceof ModifyActivity);
        // Saving on ModifyActivity returns to PersonActivity with the new nickname shown.
        host.type("nick_edtView", "新的昵称").click("layout_title_right");
        assertTrue(host.top() instanceof PersonActivity);
        assertEquals("新的昵称", text("nickname_tview"));
        host.click("sex_layout").click("woman_layout").click("layout_title_right");
        assertEquals("女", text("sex_tview"));
        // saved without a new choice, the sex stays as it was
        host.click("sex_layout").click("layout_title_right");
        assertEquals("女", text("sex_tview"));

        host.click("avatar_layout");
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the avatar dialog's list sends an ACTION_GET_CONTENT intent out of the app,
        // which is recorded last in host.outside.
        choose.getListView().performItemClick(null, 1, 1);
        host.settle();
        Intent pick = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The picked photo comes back as a 20 by 20 bitmap in the "data" extra. Its upload shows
        // the success toast and puts an upload path in the user's image.
        shadowOf(host.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        host.settle();
        assertEquals(string(R.string.update_avatar_success), ShadowToast.getTextOfLatestToast());
        assertTrue(HelpApplication.getInstance().getmCurrentUser().getImage().contains("/xzfp/upload/"));

        // Logout is confirmed with the dialog's OK button. The user is signed out at once and main
        // is back on top; one second later LoginActivity is shown.
        host.click("btn_loginout").click(string(android.R.string.ok));
        assertEquals(string(R.string.loginout_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == main);
        assertFalse(HelpApplication.getInstance().isLogined());
        host.waitFor(1);
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void settingsShowCacheAndVersionCheckUpdateAndSendFeedback() throws Exception {
        // A 2048-byte file is written into the app's own cache directory so the size shown is
        // known. 2048 bytes show as 2.00KB, and after clearing the size shows as 0B.
        File cache = StorageUtils.getOwnCacheDirectory(host.app(), host.app().getPackageName() + "/cache");
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture"))) {
            out.write(new byte[2048]);
        }
        open(SettingActivity.class);
        assertEquals("2.00KB", text("cache_tview"));
        assertEquals("v1.0", text("version_tview"));
        host.click("layout_clear_cache");
        assertEquals("0B", text("cache_tview"));
        host.click("layout_update");
        assertEquals(string(R.string.no_new_version), ShadowToast.getTextOfLatestToast());

        host.click("layout_feedback");
        assertTrue(host.top() instanceof FeedbackActivity);
        // Both the feedback text and a contact phone are filled in before sending. Sending closes
        // FeedbackActivity and returns to SettingActivity.
        host.type("feedback_editview", "希望增加帮扶记录的导出").type("phone_editview", "13912345678");
        host.click("layout_title_right");
        assertEquals(string(R.string.submit_feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof SettingActivity);
    }

    @Test
    public void shareSendsToWeixinThroughTheDialog() {
        // layout_invite opens the share dialog. Picking weixin_friend_tview closes it and shows
        // the 分享成功 toast.
        open(ShareActivity.class).click("layout_invite");
        host.click("weixin_friend_tview");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void peachHandsThePickedReasonToTheWriteScreen() {
        open(PeachActivity.class);
        // Row 2 is picked before confirming. The serializable "peach" extra that WriteActivity
        // receives must hold the third reason from peach_list_content.
        host.click("peach_listview#2");
        host.click("tView_title_right");
        assertTrue(host.top() instanceof WriteActivity);
        PeachData picked = (PeachData) host.top().getIntent().getSerializableExtra("peach");
        String[] reasons = host.app().getResources().getStringArray(R.array.peach_list_content);
        assertEquals(reasons[2], picked.getContent());
    }

    @Test
    public void poorListShowsTheHelpersNeedyAndReturnsThePicked() {
        signIn(2, HELPER);
        open(PoorActivity.class);
        // The activity is kept before the click so its result can be read through its shadow
        // afterwards: RESULT_OK, and the picked Poor in the "poor" extra, whose name matches the
        // first row's text.
        Activity poor = host.top();
        String first = text("help_user_name");
        host.click("swipe_target#0");
        assertEquals(Activity.RESULT_OK, shadowOf(poor).getResultCode());
        PoorBean.Data.Poor picked = (PoorBean.Data.Poor) shadowOf(poor).getResultIntent().getSerializableExtra("poor");
        assertEquals(first, picked.getName());
    }

    @Test
    public void searchIsKeptAndShownNextTime() {
        search("低保").click("back_img");
        open(SearchActivity.class);
        assertEquals(Arrays.asList("低保"), history());
    }

    @Test
    public void webPageLoadsTheAddressItIsGiven() {
        // The page address is built from the fp.base_url system property. It is passed as the
        // "url" extra, and the web view must have loaded exactly that address.
        String url = System.getProperty("fp.base_url") + "index.php?c=message&m=circle_xq&id=1";
        open(WebProgressActivity.class, "url", url);
        WebView page = (WebView) host.find("advert_detail_webview");
        assertTrue(page instanceof ProgressWebView);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void fragmentsShowWhenHostedAndMyLinksOpenTheirScreens() {
        signIn(2, HELPER);
        // Both fragments are hosted in turn, and each must contain page_listview, ptrRefresh and
        // publish_hlep_Btn.
        for (Fragment fragment : new Fragment[]{new HeartFragment(), new ManagerFragment()}) {
            host.show(fragment);
            host.find("page_listview");
            host.find("ptrRefresh");
            host.find("publish_hlep_Btn");
            host.back();
        }
        // MyFragment's user_icon, invite_layout and set_view each open their own screen. Back
        // returns to the fragment before the next click.
        host.show(new MyFragment());
        host.click("user_icon");
        assertTrue(host.top() instanceof PersonActivity);
        host.back().click("invite_layout");
        assertTrue(host.top() instanceof ShareActivity);
        host.back().click("set_view");
        assertTrue(host.top() instanceof SettingActivity);
    }

    @Test
    public void aRepeatedSearchIsKeptOnceAndTheLatestShowsFirst() {
        // 低保 searched again after 危房 is kept once and moves to the top, so the history reads 危房
        // and then 低保.
        search("低保");
        search("危房");
        search("低保").click("back_img");
        open(SearchActivity.class);
        assertEquals(Arrays.asList("危房", "低保"), history());
    }

    @Test
    public void clearEmptiesTheHistoryShownAndKept() {
        search("低保").click("back_img");
        // Clearing must empty both the list shown now and what is stored, which is checked by
        // reopening the screen.
        open(SearchActivity.class).click("search_clear_btn");
        assertEquals(Collections.emptyList(), history());
        host.click("back_img");
        open(SearchActivity.class);
        assertEquals(Collections.emptyList(), history());
    }

    @Test
    public void aBlankSearchKeepsNothing() {
        // An empty search string leaves the history empty.
        search("").click("back_img");
        open(SearchActivity.class);
        assertEquals(Collections.emptyList(), history());
    }

    private AppHost search(String key) {
        // SearchActivity is opened only if it is not already on top, so several searches in a row
        // stay on one screen. The callers leave with back_img, so a later open shows the stored
        // history.
        if (!(host.top() instanceof SearchActivity)) {
            open(SearchActivity.class);
        }
        return host.type("search_edit", key).click("search_start_tview");
    }

    /** The searches the history list shows, top down. */
    private List<String> history() {
        ListView list = (ListView) host.find("guess_listView");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built from the adapter and its msg_title_layout text is taken. Rows
            // without that view are skipped.
            TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.msg_title_layout);
            if (title != null) {
                shown.add(title.getText().toString());
            }
        }
        return shown;
    }
}
