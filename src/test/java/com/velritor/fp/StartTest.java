/*
 * Tests the app's start screens through the host that JobTest provides. The first test follows a
 * first launch from the launcher screen through the guide, the role choice and sign-in, then
 * launches again. The second test signs in and checks that the main screen is reached.
 */
package com.velritor.fp;

import com.velritor.fp.activity.ChooseActivity;
import com.velritor.fp.activity.LoginActivity;
import com.velritor.fp.activity.MainActivity;
import com.velritor.fp.activity.UserGuideActivity;
import com.velritor.fp.service.LocationService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends JobTest {

    @Test
    public void firstRunShowsTheGuideThenTheRoleChoiceThenSignInAndALaterRunTheRoleChoice() {
        host.launch();
        assertEquals("LancherActivity", host.top().getClass().getSimpleName());
        // The location service must already be running before the first screen moves on.
        assertTrue(host.services.stream().anyMatch(s -> s instanceof LocationService));
        host.waitFor(5);
        assertTrue(host.top() instanceof UserGuideActivity);
        host.waitFor(10).click(host.app().getString(R.string.core_guide_jump));
        assertTrue(host.top() instanceof ChooseActivity);
        host.click("manager_layout");
        assertTrue(host.top() instanceof LoginActivity);
        // Picking the manager layout opens sign-in with the type extra set to 1.
        assertEquals(1, host.top().getIntent().getIntExtra("type", 0));
        // The second launch skips the guide and lands on the role choice.
        host.launch().waitFor(5);
        assertTrue(host.top() instanceof ChooseActivity);
    }

    @Test
    public void helperSignsInAndReachesTheMainScreen() {
        signIn(2, "13900000003");
        // Prints the current screen so a failing run shows where it stopped.
        System.out.print(host.screen());
        assertTrue(host.top() instanceof MainActivity);
    }
}
