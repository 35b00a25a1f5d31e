/*
 * Drives the manager's tab end to end through the host: each test signs in with role 1, walks tabs
 * and lists by view id, and checks the texts and counts the screens show. Data is added as a
 * helper would add it, by calling HelperInternet directly and then settling the host so the answer
 * is handled before the next step. Shown values are read back through the steps at the end. text
 * and list look views up by id, assertArcs reads each progress arc's private currentValues field,
 * and pull replays a swipe gesture on the list's refresh layout.
 */
package com.velritor.fp;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velritor.fp.activity.CollectionActivity;
import com.velritor.fp.activity.LedgerDetailActivity;
import com.velritor.fp.activity.MessageCenterActivity;
import com.velritor.fp.activity.MgrBfDescActivity;
import com.velritor.fp.activity.MgrHelperDescActivity;
import com.velritor.fp.activity.MgrHelperListActivity;
import com.velritor.fp.activity.MgrHelperPresonListActivity;
import com.velritor.fp.activity.MgrPersonViewActivity;
import com.velritor.fp.activity.MgrWeeklyDetailActivity;
import com.velritor.fp.activity.MyHelpActivity;
import com.velritor.fp.activity.PersonSettingActivity;
import com.velritor.fp.activity.SystemSettingActivity;
import com.velritor.fp.data.HelpedPerson;
import com.velritor.fp.data.ReportResult;
import com.velritor.fp.internet.HelperInternet;
import com.velritor.fp.point.RCallback;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The manager's tab (jobs 18 to 20): the overview, the helpers with their ledgers and reports, and
 * the needy persons, signed in from the start as manager 13800000001.
 */
public class ManagerTabTest extends JobTest {

    // ---- job 18: overview ----------------------------------------------------------------------

    @Test
    public void overviewShowsStoredTotalsAndReloadsForAnotherPeriod() {
        // Role 1 is the manager, and the tab labelled 我的 holds the overview. The arcs are checked
        // on pager page 0, and the in and out totals are checked after swiping to page 1.
        signIn(1, "13800000001").click("我的");
        assertArcs(1, 1, 2);
        host.swipe("view_pager", 1);
        assertEquals("入账\n20000元", text("qu_xian_up"));
        assertEquals("出账\n8000元", text("qu_xian_down"));

        // The ledger entry of 500 is written before the period changes, so the totals read after
        // choosing 三个月 come from a fresh load that includes it.
        writeLedger(1, "500");
        // Row 1 of the period list is 三个月. Choosing it reloads the totals: 20000 and 8000 become
        // 70000 and 10500. Back on page 0, the arcs go from 1, 1, 2 to 2, 4, 4.
        host.click("time_linearLayout").click("time_listview#1");
        assertEquals("三个月", text("time_text"));
        assertEquals("入账\n70000元", text("qu_xian_up"));
        assertEquals("出账\n10500元", text("qu_xian_down"));
        host.swipe("view_pager", 0);
        assertArcs(2, 4, 4);
    }

    @Test
    public void overviewRowsOpenTheirScreens() {
        signIn(1, "13800000001").click("我的");
        // Each pair is a view id to click and the activity class it must bring to the top. The
        // back after each check returns to the overview, so the next id can be found.
        Object[][] links = {{"pin_kun_hu", MgrHelperPresonListActivity.class}, {"bangfurenyuan", MgrHelperListActivity.class},
                {"helper_sender", MyHelpActivity.class}, {"helper_message", MessageCenterActivity.class},
                {"helper_connected", CollectionActivity.class}, {"helper_setting", SystemSettingActivity.class},
                {"help_user_icon", PersonSettingActivity.class}};
        for (Object[] link : links) {
            host.click((String) link[0]);
            assertEquals(link[1], host.top().getClass());
            host.back();
        }
    }

    // ---- job 19: helpers, their ledgers and reports ---------------------------------------------

    @Test
    public void aHelpersLedgerAndReportShowInTheManagersListsAndOpen() {
        // Helper 扎西 is id 3 per writeLedger and writeReport. Both the ledger entry and the report
        // here concern needy person 2 (央金), so they show under the first helper row.
        signIn(1, "13800000001");
        writeLedger(2, "650");
        writeReport(1, 2, "送去过冬棉衣");
        host.click("我的").click("bangfurenyuan").click("swipe_target#0");
        assertTrue(host.top() instanceof MgrBfDescActivity);
        assertEquals("扎西", text("username"));
        host.find("边巴");
        host.click("基本资料");
        assertEquals("县农业局", text("dwmc"));
        // The 帮扶近况 tab is chosen again before the leger and weekly lists are used.
        host.click("帮扶近况");

        host.click("leger").click("swipe_target#0");
        assertTrue(host.top() instanceof LedgerDetailActivity);
        assertEquals("650", text("outAccount"));
        assertEquals("央金", text("hepperObject"));

        // The two backs leave the ledger detail and then the ledger list, returning to the
        // helper's screen, where weekly opens the report list that shows the new report as desc.
        host.back().back().click("weekly");
        assertEquals("送去过冬棉衣", text("desc"));
        host.click("swipe_target#0");
        assertTrue(host.top() instanceof MgrWeeklyDetailActivity);
        assertEquals("送去过冬棉衣", text("currJob"));
        assertEquals("央金", text("hepperObject"));
    }

    @Test
    public void aHelperWithoutMonthlyReportsShowsAnEmptyList() {
        // Row 1 is 达瓦, who has no monthly reports, so the list shows the no_data_result text
        // instead of rows.
        signIn(1, "13800000001").click("我的").click("bangfurenyuan").click("swipe_target#1");
        assertEquals("达瓦", text("username"));
        host.click("monthly");
        assertEquals(host.app().getString(R.string.no_data_result), text("empty_textview"));
    }

    @Test
    public void pullingAReportListDownReloadsIt() {
        signIn(1, "13800000001").click("我的").click("bangfurenyuan").click("swipe_target#0").click("weekly");
        assertEquals(2, list().getAdapter().getCount());
        // Report type 1 is weekly, so a third report lands in this list. It appears only after
        // pull(false) refreshes the list, which takes the count from 2 to 3.
        writeReport(1, 3, "指导合作社记账");
        pull(false);
        assertEquals(3, list().getAdapter().getCount());
        assertEquals("指导合作社记账", text("desc"));
    }

    @Test
    public void aSearchThatFindsNobodyEmptiesTheHelperListUntilASearchFindsOne() {
        signIn(1, "13800000001").click("我的").click("bangfurenyuan");
        assertTrue(list().getChildCount() > 0);
        // A name that matches nobody empties the list and shows the empty text. Searching for 达瓦
        // then brings back one row, and the empty text is gone from the screen.
        host.type("edittext_search", "没有这个人").click("text_search");
        assertEquals(host.app().getString(R.string.no_data_result), text("empty_textview"));
        assertEquals(0, list().getChildCount());
        host.type("edittext_search", "达瓦").click("text_search");
        assertEquals(1, list().getChildCount());
        assertEquals("达瓦", text("help_user_name"));
        assertFalse(host.screen().contains(host.app().getString(R.string.no_data_result)));
    }

    // ---- job 20: needy persons ------------------------------------------------------------------

    @Test
    public void aNeedyPersonShowsTheReportsAboutThemAndTheirFile() {
        signIn(1, "13800000001");
        // The report is about needy person 1, who is the first row (旺堆) of the needy list, so it
        // shows on his screen as desc.
        writeReport(1, 1, "送去取暖用煤两吨");
        host.click("我的").click("pin_kun_hu").click("swipe_target#0");
        assertTrue(host.top() instanceof MgrHelperDescActivity);
        assertEquals("旺堆", text("username"));
        assertEquals("送去取暖用煤两吨", text("desc"));
        host.click("基本信息");
        assertEquals("低保贫困户", text("pinkun"));
        assertEquals("是", text("togndian"));

        host.click("查看");
        assertTrue(host.top() instanceof MgrPersonViewActivity);
        assertEquals("丧失劳动力", text("laodongnengli"));
    }

    @Test
    public void theNeedyListLoadsItsLastPageOnceThenStopsUntilPulledDown() {
        signIn(1, "13800000001").click("我的").click("pin_kun_hu");
        // The list first shows 10 rows. Pulling up at the end loads the last 2, and the twelfth
        // item has id "12". A second pull up adds nothing, a pull down resets the list to the
        // first 10, and the last page can then be loaded again.
        assertEquals(10, list().getAdapter().getCount());
        pull(true);
        assertEquals(12, list().getAdapter().getCount());
        assertEquals("12", ((HelpedPerson.PoorEntity) list().getAdapter().getItem(11)).getId());
        pull(true);
        assertEquals(12, list().getAdapter().getCount());
        // pulled down, it starts over and can load its last page again
        pull(false);
        assertEquals(10, list().getAdapter().getCount());
        pull(true);
        assertEquals(12, list().getAdapter().getCount());
    }

    // ---- steps ----------------------------------------------------------------------------------

    private String text(String id) {
        // The found view is cast to TextView, so any id that is not a TextView fails with
        // ClassCastException.
        return ((TextView) host.find(id)).getText().toString();
    }

    private ListView list() {
        return (ListView) host.find("swipe_target");
    }

    private void assertArcs(float helped, float waiting, float paired) {
        // The delta of 0 demands an exact float match, which the small whole numbers used here
        // allow.
        assertEquals(helped, ReflectionHelpers.<Float>getField(host.find("roundProgressBar1"), "currentValues"), 0);
        assertEquals(waiting, ReflectionHelpers.<Float>getField(host.find("roundProgressBar2"), "currentValues"), 0);
        assertEquals(paired, ReflectionHelpers.<Float>getField(host.find("roundProgressBar3"), "currentValues"), 0);
    }

    /** Helper 扎西 (id 3) writes a ledger entry about needy person pid, as his ledger screen sends it. */
    private void writeLedger(int pid, String account) {
        // The period and the other texts are the same every time; only the needy person and the
        // amount change. done() fails the test on a nonzero error or on failure, and settle lets
        // the answer be handled before the test goes on.
        HelperInternet.doWriteCount(3, "2016-07-01~2016-07-31", pid, account, "购买过冬物资", null, "山南市乃东区", done());
        host.settle();
    }

    /** Helper 扎西 (id 3) writes a report of type (1 weekly) about needy person pid. */
    private void writeReport(int type, int pid, String work) {
        // The same week range is used for every report; only the type, the needy person and the
        // work text vary.
        HelperInternet.doWriteWeekdy(3, type, "2016-07-04~2016-07-10", pid, work, "回访", "棉衣十件", null, "山南市乃东区", done());
        host.settle();
    }

    private RCallback<ReportResult> done() {
        // The callback is tied to the screen on top at the time of the call.
        return new RCallback<ReportResult>(host.top()) {
            @Override
            public void success(ReportResult result) {
                assertEquals(0, result.getError());
            }

            @Override
            public void failure(Throwable error) {
                throw new AssertionError(error);
            }
        };
    }

    /**
     * Pulls the list down at its top, or up at its end (scrolled there first), as a user asks for
     * a refresh or for more; then lets the app's one-second delay for more pass.
     */
    private void pull(boolean up) {
        // Selecting the last row (count − 1) or row 0 puts the list at its end or its top before
        // the drag starts.
        list().setSelection(up ? list().getCount() - 1 : 0);
        host.settle();
        View layout = host.find("swipeToLoadLayout");
        long t = SystemClock.uptimeMillis();
        // The drag runs down the middle of the layout. It starts 10 pixels inside the bottom or
        // top edge and moves 300 pixels toward the other edge. For a layout 800 high pulled up, y
        // goes 790, 752.5, 490, 490.
        float x = layout.getWidth() / 2f, from = up ? layout.getHeight() - 10 : 10, by = up ? -300 : 300;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {from, from + by / 8, from + by, from + by};
        for (int i = 0; i < actions.length; i++) {
            // All the events share one down time t and are 20 ms apart. Each is recycled after
            // dispatch because obtain takes it from a pool.
            MotionEvent event = MotionEvent.obtain(t, t + 20 * i, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        host.waitFor(1);
    }
}
