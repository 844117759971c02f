/*
 * Plays each sign-in provider's screen through Robolectric's activity-result shadow. It then
 * checks what the app posts to the sign-in form, that the backend's answer opens, and that a
 * cancelled screen posts nothing. OkHttp's log is captured to show the post's url is logged
 * without the token it carries. The biometry route is driven with the device first reporting no
 * biometrics and then strong ones. Phone sign-in is played from a typed number through to a code.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.renralin.launcher.AppHost;
import com.renralin.model.FormData;
import java.util.HashSet;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** Sign-in: Google, Facebook and phone up to the provider, the token posted to the backend and its answer opened; the biometric gate. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Appended to each auth route: the form url and method used to post the provider's token.
     */
    private static final String SIGN_IN = "url=/api/form/signin&method=POST";
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void googleAndFacebookTokensSignInAndTheBiometricGateOpensItsLinks() throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        host.open("renralin://action/auth?authType=google&" + SIGN_IN);
        ShadowActivity.IntentForResult started = shadowOf(host.activity()).getNextStartedActivityForResult();
        Intent signIn = started.intent; // Google's sign-in screen, played here
        // The request code the app started the Google screen with; the result below is delivered
        // under it.
        assertEquals(777, started.requestCode);
        shadowOf(host.activity()).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        host.waitFor(() -> false, 500);
        // A cancelled screen sends nothing to the sign-in form.
        assertFalse(host.mars.requests().stream().anyMatch(r -> r.contains("/api/form/signin")));

        // The id token given here is what the app must post as access_token. Long.MAX_VALUE / 1000
        // is the largest expiry that still fits a long after multiplying by 1000.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", "google-id-token", "ann@example.com",
                "Ann", "Ann", "", null, Long.MAX_VALUE / 1000, "1", new HashSet<>());
        // The result intent carries the account and a success status under these extra keys.
        Intent answer = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        Logger okHttp = Logger.getLogger(OkHttpClient.class.getName()); // OkHttp's logger writes here under Robolectric, not to android.util.Log
        ByteArrayOutputStream okHttpLog = new ByteArrayOutputStream();
        StreamHandler capture = new StreamHandler(okHttpLog, new SimpleFormatter());
        okHttp.addHandler(capture);
        shadowOf(host.activity()).receiveResult(signIn, Activity.RESULT_OK, answer);
        assertTrue(host.waitForText("Profile", 10000));
        assertTrue(host.mars.isSignedIn());
        assertEquals("google-id-token", host.mars.lastPost("signin").get("access_token").getAsString());
        // StreamHandler buffers, so it is flushed before reading. The logger is shared by name, so
        // the handler is removed before other code logs.
        capture.flush();
        okHttp.removeHandler(capture);
        assertTrue(okHttpLog.toString().contains("/api/form/signin")); // the post was logged, but not the token it carried
        assertFalse(okHttpLog.toString().contains("google-id-token"));

        host.open("renralin://action/auth?authType=facebook&" + SIGN_IN);
        started = shadowOf(host.activity()).getNextStartedActivityForResult(); // Facebook's login, played here
        assertEquals(64206, started.requestCode);
        // A login request carrying the app's own Facebook app id, so the token built from it
        // belongs to this app.
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, new HashSet<>(List.of("email")),
                DefaultAudience.FRIENDS, "rerequest", host.app.getString(R.string.facebook_app_id), "login-1");
        AccessToken token = new AccessToken("facebook-token", request.getApplicationId(), "user-1", List.of("email"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // The login result is wrapped under the extra key that the login screen answers with.
        answer = new Intent().putExtra("com.facebook.LoginFragment:Result", new LoginClient.Result(request, LoginClient.Result.Code.SUCCESS, token, null, null));
        shadowOf(host.activity()).receiveResult(started.intent, Activity.RESULT_OK, answer);
        // The Google post is already recorded, so the wait is for the last sign-in post to carry
        // the Facebook token.
        assertTrue(host.waitFor(() -> "facebook-token".equals(host.mars.lastPost("signin").get("access_token").getAsString()), 10000));

        String gate = "renralin://action/biometry?body=" + Uri.encode("{\"title\":\"Unlock\","
                + "\"success\":\"renralin://page/flex?url=/pages/form\",\"failure\":\"renralin://page/flex?url=/pages/news\"}");
        // Shadow.extract gives control over what the system BiometricManager reports to the app.
        ShadowBiometricManager device = Shadow.extract(host.app.getSystemService(BiometricManager.class));
        device.setCanAuthenticate(false);
        host.open(gate); // no biometrics on this device: the failure link
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
        device.setCanAuthenticate(true);
        // With strong biometrics available, the route shows a prompt instead of taking the failure
        // link.
        device.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        host.open(gate);
        // Waits for the prompt to appear; succeeding in it then opens the success link, the
        // contact form.
        host.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5000);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(host.waitForText("Contact us", 10000));
    }

    @Test
    public void phoneCodeSignsInAndAWrongNumberIsShown() throws Exception {
        host.start();
        assertTrue(host.waitForText("More", 20000));
        host.open("renralin://page/flex?url=/pages/signin");
        assertTrue(host.waitForText("Sign in by phone", 10000));
        String number = "renralin://action/phoneauthnumber?formId=phone&url=" + Uri.encode("renralin://page/flex?url=/pages/signin");
        // Text that isn't a phone number makes the number route show the invalid_phone alert
        // instead of sending a code.
        field("phone").setText("call me");
        host.open(number);
        assertTrue(host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        assertEquals(host.app.getString(R.string.invalid_phone), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        field("phone").setText("2015550123");
        host.open(number); // the code is sent, and the pin page opened
        // Only waits a second, with its result ignored, for the pin page to open before the code
        // is typed.
        host.waitFor(() -> false, 1000);
        field("code").setText("4321");
        // The code route checks the typed code, then opens its url: an auth route of type phone
        // that posts the resulting token.
        host.open("renralin://action/phoneauthcode?formId=phone&url=" + Uri.encode("renralin://action/auth?authType=phone&" + SIGN_IN));
        assertTrue(host.waitForText("Profile", 10000));
        assertTrue(host.mars.isSignedIn());
        // The posted token ends with a dot and the typed code.
        assertTrue(host.mars.lastPost("signin").get("access_token").getAsString().endsWith(".4321"));
    }

    private EditText field(String name) {
        // Finds an input by the FormData name in its tag, not by its hint.
        return (EditText) AppHost.find(host.root(),
                v -> v instanceof EditText && v.getTag() instanceof FormData && ((FormData) v.getTag()).getName().equals(name));
    }
}
