/*
 * Opens the app's deep-link routes through AppHost.open on a started app and checks what each one
 * does. Dialogs are read from the latest Robolectric dialog, intents handed to other apps from
 * host.outside, screens started in front from host.screens, and backend traffic from host.mars.
 * The private helpers walk view trees for text, labelled views, hinted fields and web view
 * scripts. grantAsked plays the system permission prompt, so routes that ask for permissions can
 * go on. Each test begins on the home tab and stops its host afterwards.
 */
package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.chaos.view.PinView;
import com.google.android.exoplayer2.ExoPlayer;
import com.renralin.launcher.AppHost;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The deep-link command dispatcher: each route family as a tapped link runs it. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {
    private final AppHost host = new AppHost();

    @After
    public void stop() {
        host.stop();
    }

    /**
     * Routes are opened only once the home page shows its greeting, so they reach a drawn tab.
     */
    private void startOnHome() throws Exception {
        host.start();
        assertTrue(host.waitForText("Welcome", 20000));
    }

    /**
     * Collects the text of every TextView in depth-first order, each followed by a newline. For
     * example, a layout holding a title "Hi" and a button "OK" gives "Hi\nOK\n", since a button is
     * a TextView.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog reads as empty, so a dialog dismissed earlier never
        // satisfies a later wait.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    private boolean waitForDialog(String text) throws InterruptedException {
        return host.waitFor(() -> dialogText().contains(text), 10000);
    }

    private boolean waitForOutside(String text) throws InterruptedException {
        // toUri(0) spells out the intent's action, data and extras, so the text may match any of
        // them: the Bluetooth action, a mailto address or an event title.
        return host.waitFor(() -> host.outside.stream().anyMatch(i -> i.toUri(0).contains(text)), 5000);
    }

    /** Whether the form button (the layout that the form's check toggles) with this label is enabled. */
    private boolean buttonEnabled(String label) {
        // Climbs from the label to its nearest ConstraintLayout ancestor, so the label must exist
        // and sit inside one.
        View view = labelled(host.root(), label);
        while (!(view instanceof ConstraintLayout)) view = (View) view.getParent();
        return view.isEnabled();
    }

    /** The script last run in the first web view of the tree that ran one. */
    private static String evaluatedScript(View view) {
        // A web view that ran no script yields null, and the search goes on to its siblings; the
        // first non-null script wins.
        if (view instanceof WebView) return shadowOf((WebView) view).getLastEvaluatedJavascript();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = evaluatedScript(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View labelled(View view, String label) {
        // contentEquals needs the whole text, so a label that only contains the string doesn't
        // match.
        return AppHost.find(view, v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
    }

    private EditText field(View view, String hint) {
        return (EditText) AppHost.find(view, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
    }

    @Test
    public void formPostIsCheckedByTheBackendAndItsAnswerOpened() throws Exception {
        startOnHome();
        host.open("renralin://page/flex?url=/pages/form");
        assertTrue(host.waitFor(() -> field(host.root(), "Name") != null, 10000));
        // formId names the form whose fields are posted. The path is percent-encoded because it
        // sits inside the url parameter.
        String send = "renralin://action/api?method=POST&url=%2Fapi%2Fform%2Fcontact&formId=contact&_deep=submit";
        host.open(send);
        // The empty required fields come back as a dialog listing them by name.
        assertTrue(waitForDialog("Please fill in: name, email"));
        ShadowDialog.getLatestDialog().dismiss();
        // validate-form re-checks the contact form group, so with the fields still empty the Send
        // button turns disabled.
        host.open("renralin://page/validate-form?formGroupId=contact");
        assertTrue(host.waitFor(() -> !buttonEnabled("Send"), 5000));
        field(host.root(), "Name").setText("Ann");
        field(host.root(), "E-mail").setText("ann@example.org");
        host.open("renralin://page/validate-form?formGroupId=contact");
        assertTrue(host.waitFor(() -> buttonEnabled("Send"), 5000));
        // the e-mail field (146, inputType "email") is a text field with the e-mail variation, and checks its address
        EditText email = field(host.root(), "E-mail");
        // Typing alone re-runs the check, with no validate-form route opened: an address without
        // an at sign disables Send.
        email.setText("ann");
        assertTrue(host.waitFor(() -> !buttonEnabled("Send"), 5000));
        email.setText("ann@example.org");
        assertTrue(host.waitFor(() -> buttonEnabled("Send"), 5000));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.getInputType());
        host.open("renralin://action/api?method=POST&url=%2Fapi%2Fform%2Fnone&formId=contact");
        // An unknown path under the form API is answered with a dialog naming it, though formId
        // still names the contact form.
        assertTrue(waitForDialog("Unknown form none"));
        ShadowDialog.getLatestDialog().dismiss();
        ((PinView) AppHost.find(host.root(), v -> v instanceof PinView)).setText("7\"12"); // the member code (165); its quote goes out escaped
        host.open(send);
        // The backend's answer page, showing the posted name, opens in place of the form.
        assertTrue(host.waitForText("Name: Ann", 10000));
        assertEquals("ann@example.org", host.mars.lastPost("contact").get("email").getAsString());
        // Reading the code back unchanged shows the quote went out as valid JSON.
        assertEquals("7\"12", host.mars.lastPost("contact").get("code").getAsString());
    }

    @Test
    public void dialogsAndLinksForOtherApps() throws Exception {
        startOnHome();
        // The nested link is encoded twice: %252F decodes once to %2F inside rightButtonAction,
        // then to a slash in that link's own url parameter.
        host.open("renralin://page/alert?title=Hello&message=From%20the%20backend&leftButtonTitle=OK&rightButtonTitle=Profile"
                + "&rightButtonAction=renralin%3A%2F%2Fpage%2Fflex%3Furl%3D%252Fpages%252Fprofile");
        // The right button is the dialog's negative button, so clicking BUTTON_NEGATIVE below
        // opens the profile page.
        assertTrue(waitForDialog("From the backend"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue(host.waitForText("Checked in at", 10000));

        String sheetButton = "{\"title\":\"Say hi\",\"action\":\"renralin://page/alert?title=T&message=From%20the%20sheet\"}";
        host.open("renralin://page/actionsheet?message=Choose&buttons=" + Uri.encode("[" + sheetButton + "]"));
        assertTrue(waitForDialog("Say hi"));
        // The sheet's label isn't clickable itself, so the click goes to the nearest ancestor that
        // has a listener.
        View item = labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Say hi");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        assertTrue(waitForDialog("From the sheet"));

        host.open("renralin://page/share?url=%2Fpages%2Fprofile");
        // The share route starts a chooser, and the text of the intent it wraps ends with the
        // shared page's path. String.valueOf turns a missing text into "null" instead of throwing,
        // so the wait just keeps polling.
        assertTrue(host.waitFor(() -> host.outside.stream().anyMatch(i -> String.valueOf(i.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)).endsWith("/pages/profile")), 5000));
        // Each link route below starts an intent for another app, caught in host.outside. These
        // are the browser, the in-app target, the usage and ad-form pages, and a mail intent built
        // from the JSON body's address.
        host.open("renralin://action/link?target=browser&url=https%3A%2F%2Fexample.org%2Fb");
        assertTrue(waitForOutside("example.org/b"));
        host.open("renralin://action/link?target=inapp&url=https%3A%2F%2Fexample.org%2Fi");
        assertTrue(waitForOutside("example.org/i"));
        host.open("renralin://action/usagerequest?url=https%3A%2F%2Fexample.org%2Fu");
        assertTrue(waitForOutside("example.org/u"));
        host.open("renralin://action/adformrequest?url=https%3A%2F%2Fexample.org%2Fa");
        assertTrue(waitForOutside("example.org/a"));
        host.open("renralin://action/send_email?body=%7B%22email%22%3A%22help%40example.org%22%2C%22subject%22%3A%22Hi%22%7D");
        assertTrue(waitForOutside("mailto:help@example.org"));
    }

    @Test
    public void complexActionsAndTabCommands() throws Exception {
        startOnHome();
        // Without a method the call goes out as a GET, yet add_query's pairs still reach the
        // backend, which files them as the last visit post. Its answer shows a Welcome dialog and
        // text reading Signed in: no.
        host.open("renralin://action/complex?url=%2Fapi%2Fcomplex%2Fvisit&add_query=%7B%22place%22%3A%22lobby%22%7D");
        assertTrue(waitForDialog("Welcome"));
        assertTrue(host.waitForText("Signed in: no", 10000));
        assertEquals("lobby", host.mars.lastPost("visit").get("place").getAsString());
        ShadowDialog.getLatestDialog().dismiss();
        host.open("renralin://action/complex?method=POST&url=%2Fapi%2Fcomplex%2Fvisit&body=%7B%22place%22%3A%22hall%22%7D");
        // A visit post already exists from the first call, so the wait is for its place to change
        // to the POST body's value.
        assertTrue(host.waitFor(() -> host.mars.lastPost("visit").get("place").getAsString().equals("hall"), 10000));

        // Tabs count from zero: tab 1 is reloaded with the profile page, then tab 0 is shown
        // again.
        host.open("renralin://action/reload_tab?tab=1&url=%2Fpages%2Fprofile");
        assertTrue(host.waitForText("Checked in at: hall", 10000));
        host.open("renralin://action/switch_tab?tab=0");
        assertTrue(host.waitForText("Welcome, guest", 10000));
    }

    @Test
    public void pageCommandsReachTheCurrentPage() throws Exception {
        startOnHome();
        host.open("renralin://page/flex?url=/pages/routes");
        assertTrue(host.waitForText("No news loaded", 10000));
        // group names the blocks on the current page that the fetched page's blocks replace.
        host.open("renralin://action/api?url=%2Fpages%2Fnews&group=news");
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
        // input fills the field named nick of form routes; press clicks the block with id greet.
        host.open("renralin://action/input?body=%7B%22form%22%3A%22routes%22%2C%22name%22%3A%22nick%22%2C%22value%22%3A%22Zed%22%7D");
        assertTrue(host.waitFor(() -> field(host.root(), "Nick").getText().toString().equals("Zed"), 5000));
        host.open("renralin://action/press?body=%7B%22id%22%3A%22greet%22%7D");
        assertTrue(waitForDialog("Pressed by command"));
        ShadowDialog.getLatestDialog().dismiss();
        // findViewWithTag matches by equals, so a tag built from the block id and nulls finds the
        // trailer's holder, and through it the player.
        ExoPlayer trailer = ((TagMediaForStoriesWithHolder) host.root().findViewWithTag(new TagMediaForStoriesWithHolder("trailer", null, null))
                .getTag()).getMedia142BaseHolder().getPlayerView().getPlayer();
        // onpause=false starts playback; the same route without it pauses.
        host.open("renralin://action/pause?onpause=false&body=%7B%22id%22%3A%22trailer%22%7D");
        assertTrue(host.waitFor(trailer::getPlayWhenReady, 5000));
        host.open("renralin://action/pause?body=%7B%22id%22%3A%22trailer%22%7D");
        assertTrue(host.waitFor(() -> !trailer.getPlayWhenReady(), 5000));
        host.open("renralin://action/fullscreen?body=%7B%22id%22%3A%22trailer%22%7D");
        assertTrue(host.waitFor(() -> !host.screens.isEmpty(), 5000));
        // The fullscreen route opens its own screen, given the trailer's video url as an extra.
        // Finishing that screen empties host.screens again.
        Activity video = host.screens.get(0).get();
        assertTrue(video.getIntent().getStringExtra("url").endsWith("/assets/trailer.mp4"));
        video.finish();
        assertTrue(host.waitFor(host.screens::isEmpty, 5000));
        // The encoded url parameter is the script that the page's web view evaluates.
        host.open("renralin://action/injected-web?url=" + Uri.encode("document.title"));
        assertTrue(host.waitFor(() -> "document.title".equals(evaluatedScript(host.root())), 5000));
        host.open("renralin://action/dynamic_state?body=%7B%22id%22%3A%22mode%22%2C%22state%22%3A%22on%22%7D");
        assertTrue(host.waitForText("Mode: on", 5000));
        host.open("renralin://action/refresh?url=%2Fpages%2Fprofile");
        assertTrue(host.waitForText("Checked in at", 10000));
        // Counts the profile loads so far. Link target refresh reloads the current page, which
        // adds at least one more.
        long loads = host.mars.requests().stream().filter(r -> r.startsWith("GET /pages/profile")).count();
        host.open("renralin://action/link?target=refresh");
        assertTrue(host.waitFor(() -> host.mars.requests().stream().filter(r -> r.startsWith("GET /pages/profile")).count() > loads, 10000));
    }

    @Test
    public void aPageCommandsAnswerIsHandledOnceThoughThePageIsBuiltAgain() throws Exception {
        startOnHome();
        host.open("renralin://page/flex?url=/pages/routes");
        assertTrue(host.waitForText("No news loaded", 10000));
        host.open("renralin://action/api?url=%2Fapi%2Fcomplex%2Fvisit&add_query=%7B%22place%22%3A%22lobby%22%7D");
        assertTrue(waitForDialog("Welcome")); // the answer's links: an alert among them
        ShadowDialog.getLatestDialog().dismiss();
        host.open("renralin://page/flex?url=/pages/form");
        assertTrue(host.waitForText("Send me news", 10000));
        host.open("renralin://page/flex?transition=pop"); // the routes page's view is built again
        assertTrue(host.waitForText("No news loaded", 10000));
        // The rebuilt page must not handle the stored answer again, so this wait runs its full ten
        // seconds without the alert.
        assertFalse(waitForDialog("Welcome"));
    }

    /** The user allows what the app asked for last, with that request's code. */
    private void grantAsked(int requestCode) throws InterruptedException {
        // Waits until the activity has asked under this request code, so a request from an earlier
        // route isn't answered by mistake.
        assertTrue(host.waitFor(() -> shadowOf(host.activity()).getLastRequestedPermission() != null
                && shadowOf(host.activity()).getLastRequestedPermission().requestCode == requestCode, 5000));
        String[] asked = shadowOf(host.activity()).getLastRequestedPermission().requestedPermissions;
        shadowOf(host.app).grantPermissions(asked);
        // new int[n] holds zeros, and 0 is PERMISSION_GRANTED, so every permission asked is
        // reported granted.
        host.activity().onRequestPermissionsResult(requestCode, asked, new int[asked.length]);
        // Calling onRequestPermissionsResult directly leaves the activity's pending-request flag
        // set; clearing it lets the next route ask again.
        ReflectionHelpers.setField(host.activity(), "mHasCurrentPermissionsRequest", false); // the request is answered
    }

    @Test
    public void permissionRoutesAskThenReportToTheBackendThenOpenTheirUrl() throws Exception {
        startOnHome();
        // The location route asks for the permission, reports it to the backend, then opens its
        // url, a double-encoded profile link.
        host.open("renralin://action/location?url=renralin%3A%2F%2Fpage%2Fflex%3Furl%3D%252Fpages%252Fprofile");
        grantAsked(199);
        assertTrue(host.waitForText("Checked in at", 10000));
        assertTrue(host.waitFor(() -> host.mars.permissions() != null, 5000));
        assertEquals("allowedWhenInUse", host.mars.permissions().get("location").getAsString());

        host.open("renralin://action/notifications?url=" + Uri.encode("renralin://page/alert?title=N&message=Notifications%20on"));
        grantAsked(2500);
        assertTrue(waitForDialog("Notifications on"));
        assertEquals("allowed", host.mars.permissions().get("notifications").getAsString());

        host.open("renralin://action/bluetooth?url=" + Uri.encode("renralin://page/alert?title=B&message=Bluetooth%20on"));
        grantAsked(399);
        assertTrue(waitForOutside(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        // Answers the Bluetooth enable request, the last intent handed out, with RESULT_OK so the
        // route goes on to its url.
        shadowOf(host.activity()).receiveResult(host.outside.get(host.outside.size() - 1), Activity.RESULT_OK, null);
        assertTrue(waitForDialog("Bluetooth on"));
        assertTrue(host.waitFor(() -> host.mars.permissions().get("bluetooth").getAsString().equals("allowed"), 5000));

        // The event goes out through another app only after its permission request is granted, and
        // its title shows in that intent.
        host.open("renralin://action/addevent?body=" + Uri.encode("{\"title\":\"Premiere\",\"startDate\":\"2027-01-02T19:00:00\",\"duration\":\"120\"}"));
        grantAsked(2000);
        assertTrue(waitForOutside("Premiere"));

        host.app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "ticket 42"));
        // The pasteboard route posts the clipboard's text as value to the given url.
        host.open("renralin://action/pasteboard?url=%2Fapi%2Fform%2Fclip");
        assertTrue(host.waitFor(() -> host.mars.lastPost("clip") != null, 5000));
        assertEquals("ticket 42", host.mars.lastPost("clip").get("value").getAsString());
    }
}
