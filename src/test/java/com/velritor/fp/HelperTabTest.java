/*
 * Drives the helper's tab and the screens it opens, each test starting from a fresh sign-in
 * through JobTest.signIn. Screens are filled through host actions and three helpers: text reads a
 * view's trimmed text, choose sets the number pickers of the latest selector dialog and confirms
 * it, and addImage adds a picture through the multi-image picker. addImage needs deviceImages to
 * have registered pictures first. Results are checked through toasts, the top activity, and values
 * read back after they reach the server replacement.
 */
package com.velritor.fp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.velritor.fp.activity.AboutActivity;
import com.velritor.fp.activity.CollectionActivity;
import com.velritor.fp.activity.CollectionDetailActivity;
import com.velritor.fp.activity.HelpDetailActivity;
import com.velritor.fp.activity.HelperDescActivity;
import com.velritor.fp.activity.LedgerDetailActivity;
import com.velritor.fp.activity.LoginActivity;
import com.velritor.fp.activity.MessageCenterActivity;
import com.velritor.fp.activity.MyHelpActivity;
import com.velritor.fp.activity.QuarterlyActivity;
import com.velritor.fp.activity.SettingFeedbackActivity;
import com.velritor.fp.activity.SystemSettingActivity;
import com.velritor.fp.activity.WeekdayActivity;
import com.velritor.fp.activity.MainActivity;
import com.velritor.fp.activity.MgrLegerActivity;
import com.velritor.fp.activity.MonthlyActivity;
import com.velritor.fp.activity.PersonItemActivity;
import com.velritor.fp.activity.PersonSettingActivity;
import com.velritor.fp.util.ShareUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The helper's tab (HelperFragment) and the screens it opens, each from the app's start. */
public class HelperTabTest extends JobTest {

    /** Signs in as helper 13900000003 (扎西) and opens the third tab. */
    private AppHost helperTab() {
        // The tab is found by its label; the returned host lets each test chain further clicks.
        return signIn(2, "13900000003").click("我的");
    }

    private String text(String id) {
        // Trimmed, so surrounding spaces in a field do not affect the comparisons.
        return ((TextView) host.find(id)).getText().toString().trim();
    }

    /** In the shown selector dialog, sets each picker to the given shown value in order, then OK. */
    private void choose(String... shown) {
        // Only the most recently shown dialog is used, so this must run right after the click that
        // opened the selector.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // Pickers are gathered depth-first in view order, which is the order the shown arguments
        // must follow (year, month, day for dates).
        pickers(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < shown.length; i++) {
            NumberPicker picker = pickers.get(i);
            String[] values = picker.getDisplayedValues();
            // For a picker with labels such as "45岁", the label's position in its displayed array
            // is passed; otherwise the text itself is parsed, so "2016" sets 2016.
            picker.setValue(values != null ? Arrays.asList(values).indexOf(shown[i])
                    : Integer.parseInt(shown[i]));
        }
        // settle lets the dialog's result reach the screen before the next step reads it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    /**
     * Recurses through every ViewGroup and stops at a NumberPicker, so pickers nested inside
     * another picker are not collected.
     */
    private static void pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void job10_profileIsEditedSavedAndReadBack() {
        helperTab().click("edit");
        assertTrue(host.top() instanceof PersonSettingActivity);
        assertEquals("扎西", text("username"));
        // The age comes from the seed, before any edit.
        assertEquals("32", text("age"));

        host.click("age_layout");
        choose("45岁");
        host.click("jg_layout");
        // The native place is edited on a screen of its own; its 保存 returns the typed text to the
        // profile.
        assertTrue(host.top() instanceof PersonItemActivity);
        host.type("editview", "西藏林芝").click("保存");
        assertEquals("西藏林芝", text("jiguan"));
        host.click("mz_layout");
        choose("汉族");
        host.click("whcd_layout");
        choose("硕士");
        // Choosing the photo option starts an activity outside the app, which host.outside
        // records; the last entry is that request.
        host.click("avatar_layout").click(host.app().getString(R.string.pick_photo));
        Intent gallery = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Answers that request as a gallery would, with a 200×200 bitmap in the "data" extra.
        shadowOf(host.top()).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        host.click("保存");
        assertTrue(host.top() instanceof MainActivity);
        // After saving, the current user's image points into the server's upload path, so the
        // picture was sent.
        assertTrue(HelpApplication.getInstance().getmCurrentUser().getImage().contains("/upload/"));

        // Reopening the editor shows the values that were saved, not the ones still held by the
        // form.
        host.click("edit");
        assertEquals("45", text("age"));
        assertEquals("西藏林芝", text("jiguan"));
        assertEquals("汉族", text("minzu"));
        assertEquals("硕士", text("wenhuachengdu"));
        // a native place left empty is asked for before anything is sent
        host.click("jg_layout").type("editview", "").click("保存").click("保存");
        assertEquals("输入籍贯", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof PersonSettingActivity);
    }

    @Test
    public void job11_helpedPersonShowsReportsAndHouseholdAndTwinningCancelIsAsked() {
        // Opens the list of helped persons and its first row.
        helperTab().click("helper_obj").click("swipe_target#0");
        assertTrue(host.top() instanceof HelperDescActivity);
        assertEquals("旺堆", text("username"));
        assertEquals("协助购买取暖用煤", text("desc"));
        // each report row opens and shuts on its own
        ViewGroup rows = (ViewGroup) host.find("swipe_target");
        TextView first = rows.getChildAt(0).findViewById(R.id.textshrink);
        TextView second = rows.getChildAt(1).findViewById(R.id.textshrink);
        first.performClick();
        second.performClick();
        // Both rows show 收起 at once, so expanding the second did not collapse the first.
        assertEquals("收起", first.getText().toString());
        assertEquals("收起", second.getText().toString());
        host.click("基本信息");
        assertEquals("桑日县结巴乡1村", text("address"));
        assertEquals("是", text("togndian"));
        // The first cancel request is accepted and awaits review.
        host.click("取消结对");
        assertEquals("申请成功、等待审核", ShadowToast.getTextOfLatestToast());
        // A second request gets a different message, so the pending request is remembered between
        // clicks.
        host.click("取消结对");
        assertEquals("已申请取消结对，等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** Adds the picture in row row of the picker through the grid's last (add) cell. */
    private void addImage(int row) {
        GridView grid = (GridView) host.find("gv_evaluation_pictures");
        // The add cell is the grid's last child, after any pictures already chosen.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // Row indexes refer to the picker grid; tView_title_right confirms the choice.
        host.settle().click("multi_image_grid#" + row).click("tView_title_right");
    }

    @Test
    public void job12_ledgerIsWrittenWithAPersonAndAPictureAndReadBack() throws Exception {
        // Registers two device pictures for addImage to pick from.
        deviceImages("receipt", "house");
        helperTab().click("taizhang");
        host.click("startCycle");
        choose("2016", "7", "1");
        host.click("endCycle");
        choose("2016", "7", "31");
        host.click("hepperObject").click("swipe_target#1");
        assertEquals("央金", text("hepperObject"));
        host.click("outAccount");
        choose("4000元");
        host.type("acoutDesc", "购买过冬棉被");
        addImage(1);
        addImage(2);
        GridView grid = (GridView) host.find("gv_evaluation_pictures");
        // Two pictures plus the add cell.
        assertEquals(3, grid.getCount());
        // Removing the first picture through its iv_info and confirming leaves one picture and the
        // add cell.
        grid.getChildAt(0).findViewById(R.id.iv_info).performClick();
        host.settle().click("tView_title_right");
        assertEquals(2, grid.getCount());
        host.click("提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Opens the ledger list directly with an id extra of 3, to read back what was just
        // submitted.
        host.open(new Intent().setClassName(host.app(), MgrLegerActivity.class.getName()).putExtra("id", 3));
        assertEquals("购买过冬棉被", text("desc"));
        host.click("swipe_target#0");
        assertTrue(host.top() instanceof LedgerDetailActivity);
        assertEquals("2016-07-01~2016-07-31", text("cycle"));
        assertEquals("4000元", text("outAccount"));
        // The saved ledger keeps only the picture that was not removed.
        assertEquals(1, ((GridView) host.find("gv_evaluation_pictures")).getCount());
    }

    @Test
    public void job13_weeklyReportIsWrittenAndShownUnderThePerson() throws Exception {
        deviceImages("receipt", "house");
        helperTab().click("weekly");
        assertTrue(host.top() instanceof WeekdayActivity);
        host.click("startCycle");
        choose("2016", "6", "20");
        host.click("endCycle");
        // The end date is first set in the current year to check its display: the month and day
        // are padded to two digits.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        choose(year, "1", "3");
        assertEquals(year + "-01-03", text("endCycle"));
        host.click("endCycle");
        // Then it is picked again so that the cycle runs 2016-06-20 to 2016-06-26.
        choose("2016", "6", "26");
        host.click("hepperObject").click("swipe_target#0");
        host.type("currJob", "送去冬衣和棉被").type("nextweekplan", "联系医生上门").type("needResource", "药品");
        addImage(1);
        host.click("submit");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof MainActivity);

        // The submitted current work shows as the description of the first helped person.
        host.click("helper_obj").click("swipe_target#0");
        assertEquals("送去冬衣和棉被", text("desc"));
        // Back returns to the main screen, where the quarterly entry opens its own activity.
        host.back().click("quarterly");
        assertTrue(host.top() instanceof QuarterlyActivity);
    }

    @Test
    public void job14_myAppealsListTheHelpsIPublishedAndOpenOne() {
        helperTab().click("helper_sender");
        assertTrue(host.top() instanceof MyHelpActivity);
        assertEquals("求助就业信息", text("title_tview"));
        // Opens the third of the published helps; the find below looks up the help's text on the
        // detail screen.
        host.click("swipe_target#2");
        assertTrue(host.top() instanceof HelpDetailActivity);
        host.find("老人看病需要帮助");
    }

    @Test
    public void job15_collectionsListCollectedHelpsAndArticlesAndOpenThem() {
        helperTab().click("helper_connected");
        assertTrue(host.top() instanceof CollectionActivity);
        // Collected helps are opened by their title text.
        host.click("饮水困难求助");
        assertTrue(host.top() instanceof HelpDetailActivity);
        host.find("饮水困难求助");
        // collected no more, it leaves the list when the list is pulled down
        host.click("help_collect_love_tview").back();
        // A long downward drag reaches the top and a short one pulls to refresh.
        host.drag("swipe_target", 3000).drag("swipe_target", 300);
        // No rows remain, and the empty view shows the no-data text.
        assertEquals(0, ((ViewGroup) host.find("swipe_target")).getChildCount());
        assertEquals(host.app().getString(R.string.no_data_result), text("empty_textview"));
        // The 资讯 tab of the collections lists collected articles; one opens in
        // CollectionDetailActivity.
        host.click("资讯").click("关于进一步加强精准扶贫工作的实施意见");
        assertTrue(host.top() instanceof CollectionDetailActivity);
        assertEquals("关于进一步加强精准扶贫工作的实施意见", text("title_tview"));
        // The article body is loaded into the WebView as data, so the shadow's last loaded data
        // holds its text.
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadData().data.contains("一户一策"));
    }

    @Test
    public void job16_messageCentreShowsCommentNoticesAndAnnouncements() {
        helperTab().click("helper_message");
        assertTrue(host.top() instanceof MessageCenterActivity);
        // A comment notice is listed under the commenter's name and opens the help that was
        // commented on.
        host.click("次仁");
        assertTrue(host.top() instanceof CollectionDetailActivity);
        assertEquals("求助就业信息", text("title_tview"));
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadData().data.contains("乡里会安排车辆"));
        // Announcements sit under their own tab and open into the same WebView.
        host.back().click("公告").click("系统维护公告");
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadData().data.contains("系统维护两小时"));
    }

    @Test
    public void job17_settingsTogglePushClearCacheAboutFeedbackAndLogOut() throws Exception {
        // A file placed in the external cache to check that clearing the cache removes it.
        File cached = new File(host.app().getExternalCacheDir(), "old.tmp");
        helperTab().click("helper_setting");
        assertTrue(host.top() instanceof SystemSettingActivity);
        host.click("sound");
        assertTrue(ShareUtils.getSoundToggle(host.app()));
        // External storage is reported as mounted before the file is written and the cache is
        // cleared.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Files.write(cached.toPath(), new byte[]{1});
        host.click("clearcach");
        assertFalse(cached.exists());
        host.click("about");
        assertTrue(host.top() instanceof AboutActivity);
        host.back().click("feedback");
        host.type("feedback_editview", "希望增加语音输入").type("phone_editview", "13900000003").click("发送");
        assertEquals(host.app().getString(R.string.submit_feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof SystemSettingActivity);
        // Logging out is confirmed in a dialog; OK leads back to the login screen.
        host.click("exit").click("OK");
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void reportIsRefusedUntilEachPartIsGiven() throws Exception {
        deviceImages("receipt", "house");
        helperTab().click("monthly").click("submit");
        // Each submit names only the first missing part, in order: start of cycle, person,
        // content, picture.
        assertEquals("选择周期开始时间", ShadowToast.getTextOfLatestToast());
        host.click("startCycle");
        choose("2016", "6", "1");
        host.click("endCycle");
        choose("2016", "6", "30");
        host.click("submit");
        assertEquals("选择扶贫对象", ShadowToast.getTextOfLatestToast());
        host.click("hepperObject").click("swipe_target#0").type("currJob", "走访").click("submit");
        // Filling the current work alone still counts as missing content; the other two fields are
        // needed as well.
        assertEquals("填写内容", ShadowToast.getTextOfLatestToast());
        host.type("nextweekplan", "回访").type("needResource", "无").click("submit");
        assertEquals("选择图片", ShadowToast.getTextOfLatestToast());
        // After every refusal the report screen is still shown.
        assertTrue(host.top() instanceof MonthlyActivity);
    }

    @Test
    public void feedbackIsRefusedWithoutTextOrContact() {
        helperTab().click("helper_setting").click("feedback").click("发送");
        // Feedback text is checked first, then the contact.
        assertEquals(host.app().getString(R.string.please_write_feedback), ShadowToast.getTextOfLatestToast());
        host.type("feedback_editview", "希望增加语音输入").click("发送");
        assertEquals("填写联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof SettingFeedbackActivity);
    }

    @Test
    public void aCommentOnTheHelpersHelpReachesTheirNotices() {
        // Another helper opens the help by its title and writes a comment on it.
        signIn(2, "13900000004").click("求助就业信息").click("help_reply_tview").click("go_write_approve_btn");
        host.type("common_editview", "我认识县里的招聘单位").click("发表");
        // Signing in again as the help's author within the same test; the notice is listed under
        // the commenter's name.
        signIn(2, "13900000003").click("我的").click("helper_message").click("达瓦");
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadData().data.contains("招聘单位"));
    }
}
