/*
 * Walks the sign-in flow from launch. toLogin stores the launched-before flag and picks a role,
 * then the tests ask for a code, read it back with code, and submit it. After sign-in, the current
 * user's id and type and the main screen's visible tab are checked; shownTab returns the first
 * visible fragment. Registration and password reset share RegisterActivity and are told apart by
 * the isRegister extra, and sendForm fills either form.
 */
package com.velritor.fp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.core.library.tools.ToolSharedPre;
import com.mcxiaoke.bus.Bus;
import com.velritor.fp.HelpApplication;
import com.velritor.fp.activity.LoginActivity;
import com.velritor.fp.activity.MainActivity;
import com.velritor.fp.activity.RegisterActivity;
import com.velritor.fp.data.User;
import com.velritor.fp.event.LogoutEvent;
import com.velritor.fp.fragment.HeartNewFragment;
import com.velritor.fp.fragment.HelperFragment;
import com.velritor.fp.fragment.UpdateHelperFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in, registration and the main screen (jobs 4 and 5). */
public class SignInTest extends JobTest {

    private static final String HELPER = "13900000003";
    private static final String MANAGER = "13800000001";

    @Test
    public void helperGetsACodeWithACountDownSignsInAndHasTheHelperTab() {
        toLogin("help_layout");
        host.type("phone_editview", HELPER).click("code_btn");
        TextView codeButton = (TextView) host.find("code_btn");
        assertFalse(codeButton.isEnabled());
        // Right after asking, the button is disabled and shows the countdown at 59. After 61
        // seconds it is enabled again and shows the get-again text.
        assertEquals(host.app().getString(R.string.vcode_time, 59), codeButton.getText().toString());
        host.waitFor(61);
        assertTrue(codeButton.isEnabled());
        assertEquals(host.app().getString(R.string.get_vcode_again), codeButton.getText().toString());

        // The code issued to HELPER is typed in. The helper is user 3 with type 2, and the first
        // tab is HeartNewFragment until 我的 shows HelperFragment.
        host.type("psd_editview", code(HELPER)).click("submit_now_btn");
        assertTrue(host.top() instanceof MainActivity);
        User user = HelpApplication.getInstance().getmCurrentUser();
        assertEquals(3, user.getId());
        assertEquals(2, user.getType());
        assertEquals(HELPER, HelpApplication.getInstance().getUsername());
        assertEquals(HeartNewFragment.class, shownTab());
        host.click("我的");
        assertEquals(HelperFragment.class, shownTab());
    }

    @Test
    public void aHelperScreenSwitchedToManagerSignsInAManagerWithTheOverviewTab() {
        toLogin("help_layout");
        // This link switches the screen to manager sign-in, shown by the manager_login title. A
        // manager signs in with type 1 and gets UpdateHelperFragment under 我的.
        host.click("forget_title_tview");
        assertEquals(host.app().getString(R.string.manager_login), ((TextView) host.find("login_type_tview")).getText().toString());
        host.type("phone_editview", MANAGER).click("code_btn");
        host.type("psd_editview", code(MANAGER)).click("submit_now_btn");
        assertEquals(1, HelpApplication.getInstance().getmCurrentUser().getType());
        host.click("我的");
        assertEquals(UpdateHelperFragment.class, shownTab());
    }

    @Test
    public void anEmptyOrMalformedPhoneIsRefusedWithAToast() {
        toLogin("help_layout");
        // Each check has its own toast: no phone when asking for a code, no phone on submit, and a
        // ten-digit phone. No code is issued for the malformed number.
        host.click("code_btn");
        assertToast(R.string.please_enter_email_mobie);
        host.click("submit_now_btn");
        assertToast(R.string.phone_num_please);
        host.type("phone_editview", "1390000000").click("code_btn");
        assertToast(R.string.mobie_error);
        assertNull(code("1390000000"));
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        toLogin("help_layout");
        host.type("phone_editview", HELPER).click("code_btn");
        // The wrong code is chosen to differ from the issued one, and the toast shows the server's
        // own message.
        host.type("psd_editview", "000000".equals(code(HELPER)) ? "000001" : "000000").click("submit_now_btn");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aNewUserRegistersThenResetsThePassword() {
        String phone = "13900000099";
        host.launch();
        host.open(new Intent(host.app(), RegisterActivity.class));
        sendForm(phone, "abc123");
        assertToast(R.string.register_sccuess);
        // Register and reset each close RegisterActivity on success. The reset uses the same phone
        // with a new password.
        assertFalse(host.top() instanceof RegisterActivity);

        host.open(new Intent(host.app(), RegisterActivity.class).putExtra("isRegister", false));
        assertEquals(host.app().getString(R.string.psd_reset), ((TextView) host.find("tv_title")).getText().toString());
        sendForm(phone, "xyz789");
        assertToast(R.string.psd_reset_sccuess);
        assertFalse(host.top() instanceof RegisterActivity);
    }

    @Test
    public void aLogoutEventTakesTheMainScreenBackToItsFirstTabAndToSignIn() {
        signIn(2, HELPER).click("我的");
        MainActivity main = (MainActivity) host.top();
        // The user is cleared before the event is posted. After a second the screen is
        // LoginActivity, and main, kept from before, shows its first tab again.
        HelpApplication.getInstance().cleanUser();
        Bus.getDefault().post(new LogoutEvent(true));
        host.waitFor(1);
        assertTrue(host.top() instanceof LoginActivity);
        assertEquals(HeartNewFragment.class, shownTab(main));
    }

    /** From the start as a later run, the role chosen by its layout's id, to LoginActivity. */
    private void toLogin(String role) {
        // The flag is saved before launch, and the five-second wait comes before the role layout
        // is clicked.
        new ToolSharedPre(host.app()).saveBooleanToSp("velritor", "isHadLauncher", true);
        host.launch().waitFor(5).click(role);
        assertTrue(host.top() instanceof LoginActivity);
    }

    /** Asks for a code on RegisterActivity, then sends it with the password given twice. */
    private void sendForm(String phone, String password) {
        host.type("phone_editview", phone).click("verify_now_btn");
        host.type("code_editview", code(phone)).type("psd_editview", password).type("psd_repet_editview", password);
        host.click("submit_now_btn");
    }

    private void assertToast(int text) {
        assertEquals(host.app().getString(text), ShadowToast.getTextOfLatestToast());
    }

    /** The class of the fragment the main screen shows. */
    private Class<?> shownTab() {
        return shownTab((FragmentActivity) host.top());
    }

    private static Class<?> shownTab(FragmentActivity main) {
        // getFragments can hold null entries, which are skipped. The first visible fragment wins,
        // and null comes back when none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment.getClass();
            }
        }
        return null;
    }
}
