/*
 * Checks password sign-in end to end. A password is set for a phone user in the shared store, and
 * the page is built directly with Robolectric. The page's fields are filled and hintText is
 * clicked, which here submits the form. The test then waits for the tab page and maps the stored
 * token back to the phone's user.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.LoginByPswBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 3: signing in with an account number or phone and a password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginByPswActivityTest {

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void phoneAndPasswordSignInAndOpenTheTabScreen() {
        Store store = Backend.server().store;
        String phone = "13800000003";
        synchronized (store) {
            // The password is set under the store's lock because the stub server reads the store
            // from its own threads.
            store.setPassword(store.userByPhone(phone, true), "secret-3");
        }
        // The page is built and taken to resumed directly, without Pages, so nothing closes it
        // after the test.
        LoginByPswActivity page = Robolectric.buildActivity(LoginByPswActivity.class).setup().get();
        LoginByPswBinding b = Backend.binding(page);

        b.accountInput.setText(phone);
        b.passwordInput.setText("secret-3");
        b.hintText.performClick();
        // The sign-in answer comes back from the server asynchronously. The test polls until the
        // page has started its next activity.
        Backend.waitUntil("the tab screen", () -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(TabBarActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        String token = PreferencesUtils.getString2(AppApplication.getInstance(), "token");
        // The token saved in preferences must belong to the user with this phone number.
        assertEquals(phone, store.userForToken(token).number);
    }
}
