/*
 * Covers the home and information tabs and the screens they open, each test starting from a helper
 * sign-in through JobTest.signIn. The expected counts and texts come from the seed the server
 * replacement serves. list and text read the shared swipe_target list and text views; unlike the
 * helper tab tests, text does not trim.
 */
package com.velritor.fp;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.core.library.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.velritor.fp.activity.ApproveActivity;
import com.velritor.fp.activity.HelpDetailActivity;
import com.velritor.fp.activity.HelpPresonListActivity;
import com.velritor.fp.activity.MainActivity;
import com.velritor.fp.activity.PolicyDetailActivity;
import com.velritor.fp.activity.PreviewImageActivity;
import com.velritor.fp.activity.PublishHelpActivity;
import com.velritor.fp.activity.WriteActivity;
import com.velritor.fp.widght.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 6 to 9: the home tab's love circle, a help's detail with its comments, publishing a help
 * and the information tab, each from the app's start against the server replacement.
 */
public class HomeTabTest extends JobTest {

    // ---- job 6: home tab ---------------------------------------------------------------------

    @Test
    public void homeTabShowsBannerTotalsAndTheLoveCircleAndOpensDetailAndPublish() {
        signIn(2, "13900000003");
        // Both totals come from the seed's 12 helps.
        assertEquals("12", text("help_msg_number_tView"));
        assertEquals("12", text("help_person_number_tView"));
        // The banner's ViewPager is the first child of ad_banner; it holds two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) host.find("ad_banner")).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // 11 rows: the banner header and the first page of 10 helps.
        assertEquals(11, list().getCount());
        // Row 1 is the first help after the header.
        host.click("swipe_target#1");
        assertTrue(host.top() instanceof HelpDetailActivity);
        assertEquals("求助就业信息", text("desc_tview"));
        host.back().click("publish_hlep_Btn");
        assertTrue(host.top() instanceof PublishHelpActivity);
    }

    @Test
    public void homeListLoadsItsSecondPageThenStopsAndRefreshStartsOver() {
        signIn(2, "13900000003");
        // One long upward drag is enough to reach the end and load the second page: 13 rows hold
        // the header and all 12 helps.
        host.drag("swipe_target", -3000).waitFor(1);
        assertEquals(13, list().getCount());
        // A further load-more adds no rows, and the layout is not left showing a load in progress.
        host.drag("swipe_target", -3000).waitFor(1);
        assertEquals(13, list().getCount());
        assertFalse(((SwipeToLoadLayout) host.find("swipeToLoadLayout")).isLoadingMore());
        // The refresh goes back to the first page of 11 rows.
        host.drag("swipe_target", 3000).drag("swipe_target", 300);
        assertEquals(11, list().getCount());
        // Load-more works again after the refresh, so paging starts over.
        host.drag("swipe_target", -3000).waitFor(1);
        assertEquals(13, list().getCount());
    }

    // ---- job 7: help detail ------------------------------------------------------------------

    @Test
    public void helpDetailShowsPicturesCollectsCallsSharesAndTakesANewComment() {
        signIn(2, "13900000004");
        host.click("swipe_target#2");
        assertEquals("饮水困难求助", text("desc_tview"));
        // The help's two pictures.
        assertEquals(2, ((ViewGroup) host.find("pic_gridView")).getChildCount());
        host.click("help_collect_love_tview");
        // The collect count goes up by one on the button itself.
        assertEquals("2", text("help_collect_love_tview"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        host.click("contact_btn_tview");
        // Calling goes out of the app as a dial intent for the help's contact number.
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        host.click("share_layout").click("weixin_friend_tview");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        host.click("help_reply_tview");
        assertTrue(host.top() instanceof ApproveActivity);
        // The seed holds one comment; after writing, two rows remain and the new text is found.
        assertEquals(1, list().getCount());
        host.click("go_write_approve_btn");
        assertTrue(host.top() instanceof WriteActivity);
        host.type("common_editview", "明天带水泵过去看看。").click("tView_title_right");
        assertTrue(host.top() instanceof ApproveActivity);
        assertEquals(2, list().getCount());
        host.find("明天带水泵过去看看。");
    }

    @Test
    public void collectingAHelpTwiceTakesItBack() {
        signIn(2, "13900000004");
        host.click("swipe_target#2").click("help_collect_love_tview").click("help_collect_love_tview");
        // The second click takes the collection back and the count returns to 1.
        assertEquals("1", text("help_collect_love_tview"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        host.back().click("swipe_target#2");
        // Reopening the help shows the same count.
        assertEquals("1", text("help_collect_love_tview"));
    }

    // ---- job 8: publish help -----------------------------------------------------------------

    @Test
    public void publishingAHelpWithAPersonAndAPictureShowsItOnTheHomeList() throws Exception {
        // One device picture for the picker.
        deviceImages("camera-1");
        signIn(2, "13900000003");
        host.click("publish_hlep_Btn").click("choose_person_tView");
        assertTrue(host.top() instanceof HelpPresonListActivity);
        host.click("swipe_target#0");
        assertTrue(host.top() instanceof PublishHelpActivity);
        // The chosen person's name, kept to compare with the published help.
        String person = text("choose_person_tView");
        // While no picture has been chosen, the first cell is the add cell.
        host.click("gv_evaluation_pictures#0");
        assertTrue(host.top() instanceof MultiImageSelectorActivity);
        host.click("multi_image_grid#1").click("layout_title_right");
        assertTrue(host.top() instanceof PublishHelpActivity);
        // One picture and the add cell.
        assertEquals(2, ((ViewGroup) host.find("gv_evaluation_pictures")).getChildCount());
        // Bounded at 20 rounds so the wait cannot go on forever if the picture never loads.
        for (int i = 0; i < 20 && !host.find("iv_info").hasOnClickListeners(); i++) {
            host.settle(); // the picture is read on the image loader's own threads
        }
        host.click("iv_info");
        assertTrue(host.top() instanceof PreviewImageActivity);
        // The preview counts one picture out of one.
        assertEquals("1/1", text("tv_title"));
        host.back();
        host.type("title_editview", "急需过冬棉被").type("content_editview", "家里四口人只有两床被子。")
                .click("tView_title_right");
        assertTrue(host.top() instanceof MainActivity);
        // Pulling down refreshes the list; the new help is the first row after the header.
        host.drag("swipe_target", 300).click("swipe_target#1");
        assertEquals("急需过冬棉被", text("desc_tview"));
        assertEquals(person, text("helped_name_tview"));
        assertEquals(1, ((ViewGroup) host.find("pic_gridView")).getChildCount());
    }

    @Test
    public void publishingWithoutAPersonOrATitleIsRefused() {
        signIn(2, "13900000003");
        host.click("publish_hlep_Btn");
        host.type("title_editview", "急需过冬棉被").type("content_editview", "家里四口人只有两床被子。")
                .click("tView_title_right");
        // A missing person is reported first, even with a title and content given.
        assertEquals("请选择扶贫对象", ShadowToast.getTextOfLatestToast());
        host.click("choose_person_tView").click("swipe_target#0");
        host.type("title_editview", "").click("tView_title_right");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof PublishHelpActivity);
        host.back().drag("swipe_target", 300);
        // After a refresh the list and the total are unchanged, so nothing was published.
        assertEquals(11, list().getCount());
        assertEquals("12", text("help_msg_number_tView"));
    }

    // ---- job 9: information tab --------------------------------------------------------------

    @Test
    public void infoTabListsPoliciesAndNewsAndTheDetailCollects() {
        signIn(2, "13900000003");
        host.click("资讯");
        // Three rows in the policies list.
        assertEquals(3, list().getCount());
        host.click("swipe_target#0");
        assertTrue(host.top() instanceof PolicyDetailActivity);
        assertEquals("贫困家庭学生资助办法", text("title_tview"));
        host.click("imgView_right");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The news list loads after switching to 新闻 and pulling down.
        host.back().click("新闻").drag("swipe_target", 300);
        assertEquals(4 + 1, list().getCount());
        host.click("swipe_target#1");
        assertEquals("扶贫产业合作社分红大会举行", text("title_tview"));
    }

    @Test
    public void collectingAPolicyTwiceTakesItBack() {
        signIn(2, "13900000003");
        // This policy is already collected in the seed, so the first click takes it back.
        host.click("资讯").click("swipe_target#2");
        assertEquals("关于进一步加强精准扶贫工作的实施意见", text("title_tview"));
        host.click("imgView_right");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        host.click("imgView_right");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    private ListView list() {
        return (ListView) host.find("swipe_target");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
