/*
 * Checks three behaviours the other jobs depend on, each after a helper sign-in through
 * JobTest.signIn: the sign-in code kept in shared preferences and refilled into the login form,
 * paging of the home list, and the tab bar. The tab test reads which fragments are visible through
 * shownFragments.
 */
package com.velritor.fp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.velritor.fp.fragment.HeartNewFragment;
import com.velritor.fp.fragment.HelperFragment;
import com.velritor.fp.fragment.NavInfoFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/**
 * The rules of the library replacement that the jobs rest on, through the app's own screens: the
 * DES-kept sign-in, the pull-to-refresh and load-more layout, and the tab bar.
 */
public class CoreRulesTest extends JobTest {

    @Test
    public void theSignInIsKeptEncryptedAndReadBackIntoTheLoginForm() {
        signIn(2, "13900000003");
        String code = code("13900000003");
        // Mode 0 is MODE_PRIVATE; the empty default makes a missing key fail the next assertion.
        String stored = host.app().getSharedPreferences("velritor", 0).getString("password", "");
        assertFalse(stored.isEmpty());
        // The stored value differs from the plain code, so the code is kept transformed and not as
        // typed.
        assertNotEquals(code, stored);
        // Relaunching the app and choosing the helper role refills both fields from what was
        // stored.
        host.launch().waitFor(5).click("help_layout");
        assertEquals("13900000003", ((EditText) host.find("phone_editview")).getText().toString());
        assertEquals(code, ((EditText) host.find("psd_editview")).getText().toString());
    }

    @Test
    public void theHomeListLoadsMoreAtItsEndAndRefreshesAtItsTop() {
        signIn(2, "13900000003");
        ListView list = (ListView) host.find("swipe_target");
        // the banner header and the first page of 10 of the 12 helps
        assertEquals(11, list.getCount());
        // The long upward drag reaches the list's end and the short one pulls past it to trigger
        // load-more; waitFor gives the second page time to arrive.
        host.drag("swipe_target", -2000).drag("swipe_target", -200).waitFor(1);
        // 13 rows: the header plus all 12 helps.
        assertEquals(13, list.getCount());
        // Dragging down reaches the top and pulls to refresh, which goes back to the first page of
        // 11 rows.
        host.drag("swipe_target", 2000).drag("swipe_target", 200);
        assertEquals(11, list.getCount());
    }

    @Test
    public void theMainTabsSwitchTheShownFragment() {
        signIn(2, "13900000003");
        assertEquals(Collections.singletonList(HeartNewFragment.class), shownFragments());
        host.click("资讯");
        assertEquals(Collections.singletonList(NavInfoFragment.class), shownFragments());
        host.click("我的");
        assertEquals(Collections.singletonList(HelperFragment.class), shownFragments());
        host.click("爱心圈");
        assertEquals(Collections.singletonList(HeartNewFragment.class), shownFragments());
    }

    private List<Class<?>> shownFragments() {
        List<Class<?>> shown = new ArrayList<>();
        // getFragments can hold null entries, hence the check below. isVisible leaves out the tabs
        // that exist but are hidden, so one class is expected per tab.
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }
}
