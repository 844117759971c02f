package com.renralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.renralin.databinding.ItemCircleicons161Binding;
import com.renralin.databinding.ItemEdittext146Binding;
import com.renralin.databinding.ItemMarsImage170Binding;
import com.renralin.databinding.ItemMedia142Binding;
import com.renralin.databinding.ItemMedia142WithShadowBinding;
import com.renralin.launcher.AppHost;
import com.renralin.mvvm.main.rearfront.RearFrontFragment;
import java.lang.reflect.Field;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Tabs, flex pages (load, refresh, paging), modal and front/rear pages, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FlexPageTest {
    private final AppHost host = new AppHost();

    @Before
    public void start() throws Exception {
        host.start();
        assertTrue(host.waitForText("Welcome, guest", 20000));
    }

    @After
    public void stop() {
        host.stop();
    }

    private long count(String request) {
        return host.mars.requests().stream().filter(request::equals).count();
    }

    private boolean waitForRequests(String request, long times) throws InterruptedException {
        return host.waitFor(() -> count(request) >= times, 10000);
    }

    /** Taps the shown text as a user would: the nearest view that takes clicks. */
    private void tap(String text) throws InterruptedException {
        View view = topmost(host.root(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        host.waitFor(() -> false, 300);
    }

    /** The shown view that matches, topmost first (a later child is drawn over an earlier one). */
    private static View topmost(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = topmost(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pull-to-refresh layout around the shown page's scroll view (140). */
    private SwipeRefreshLayout pull() {
        return (SwipeRefreshLayout) topmost(host.root(), v -> v.getId() == R.id.swipeRefreshView);
    }

    private void scrollToEnd() throws InterruptedException {
        RecyclerView list = pull().findViewById(R.id.rv);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.waitFor(() -> false, 300);
    }

    @Test
    public void flexPageLoadsRefreshesOnPullPagesWhenScrolledToItsEndAndReplacesAGroup() throws Exception {
        // paging: the home page comes five blocks at a time, its loading block (151) asks for the next
        scrollToEnd();
        assertTrue(waitForRequests("GET /pages/home?page=2", 1));
        scrollToEnd();
        assertTrue(waitForRequests("GET /pages/home?page=3", 1));
        scrollToEnd();
        assertTrue(host.waitForText("That is all for now", 10000));

        host.open("renralin://page/flex?url=/pages/profile");
        assertTrue(host.waitForText("Name: -", 10000));
        assertFalse(host.screenText().contains("That is all for now"));
        host.mars.values().put("name", "Ann");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull())).onRefresh(); // the user pulls the page down
        assertTrue(host.waitForText("Name: Ann", 10000));
        assertEquals(2, count("GET /pages/profile?"));

        // group replacement: a GET for a group fills the blocks of that group in place
        host.open("renralin://page/flex?url=/pages/blocks");
        assertTrue(host.waitForText("The news come here", 10000));
        tap("Show the news");
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
        assertTrue(gone("The news come here"));
        assertTrue(host.screenText().contains("Blocks with shadows"));
    }

    private boolean gone(String text) throws InterruptedException {
        return host.waitFor(() -> !host.screenText().contains(text), 10000);
    }

    @Test
    public void modalFrontRearAndPushedPagesOpenOverThePageAndGoBack() throws Exception {
        host.open("renralin://page/flex?url=/pages/profile&transition=modal");
        assertTrue(host.waitForText("Name: -", 10000));
        assertTrue(host.screenText().contains("Welcome, guest")); // the sheet is over the tab's page
        tap("Close"); // page/flex?transition=dismiss
        assertTrue(gone("Name: -"));

        // front/rear: the rear page shows at once, the front sheet opens collapsed and loads when expanded
        host.open("renralin://page/custom?rearUrl=/pages/news&frontUrl=/pages/profile");
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
        assertEquals(1, count("GET /pages/profile"));
        host.waitFor(() -> false, 500); // the sheet comes up
        ((RearFrontFragment) host.activity().getSupportFragmentManager().findFragmentByTag("rearFront")).expandFront();
        assertTrue(host.waitForText("Name: -", 10000));
        host.open("renralin://page/flex?transition=pop");
        assertTrue(gone("News: the backend keeps what you post"));
        assertTrue(gone("Name: -"));

        // pushed page, then closed with a url: the page under it loads that url
        host.open("renralin://action/link?target=push&url=/pages/form");
        assertTrue(host.waitForText("Send me news", 10000));
        host.open("renralin://page/flex?url=/pages/news&transition=close");
        assertTrue(gone("Send me news"));
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));
        assertFalse(host.screenText().contains("Welcome, guest"));
    }

    /** The binding of the shown block of that kind, topmost first. */
    private <T extends ViewDataBinding> T shown(Class<T> kind) {
        return kind.cast(DataBindingUtil.getBinding(topmost(host.root(), v -> kind.isInstance(DataBindingUtil.getBinding(v)))));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the start command's 720x1280 screen
    public void blocksAreDrawnAtTheirSizes() throws Exception {
        // the Home page's circle icons (161), three columns each, side by side
        ItemCircleicons161Binding icons = shown(ItemCircleicons161Binding.class);
        assertEquals(3, icons.rv.getChildCount());
        assertEquals(180, icons.rv.getChildAt(1).getLeft());
        assertEquals(180, icons.rv.getChildAt(1).getHeight());
        // each icon's round image is square and as wide as its icon
        ItemMarsImage170Binding icon = DataBindingUtil.getBinding(AppHost.find(icons.rv.getChildAt(1), v -> DataBindingUtil.getBinding(v) instanceof ItemMarsImage170Binding));
        assertEquals(180, icon.image.getWidth());
        assertEquals(180, icon.image.getHeight());

        // a shadowed 16:9 media (142) 720 px wide is about 405 px high; the blocks after it are on the screen
        host.open("renralin://page/flex?url=/pages/blocks");
        assertTrue(host.waitForText("Show the news", 10000));
        assertEquals(405, shown(ItemMedia142WithShadowBinding.class).card.getHeight(), 12);
        View next = topmost(host.root(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals("Show the news"));
        int[] at = new int[2];
        next.getLocationOnScreen(at);
        assertTrue(at[1] + next.getHeight() <= 1280);

        // the "xy" trailer (142) at its JSON height (120 dp)
        host.open("renralin://page/flex?url=/pages/routes");
        assertTrue(host.waitForText("Greet", 10000));
        ItemMedia142Binding trailer = shown(ItemMedia142Binding.class);
        assertEquals(240, trailer.block.getHeight());
        assertTrue(trailer.image.isShown());
        assertEquals(240, trailer.image.getHeight());
        assertEquals(120, trailer.playBtn.getTop() + trailer.playBtn.getHeight() / 2, 1); // its play button in the middle

        // a text field (146) is tall enough for its hint: its line and its own padding
        host.open("renralin://page/flex?url=/pages/form");
        assertTrue(host.waitForText("Send me news", 10000));
        EditText field = shown(ItemEdittext146Binding.class).editText;
        assertEquals("E-mail", field.getHint().toString());
        assertTrue(field.getHeight() >= field.getCompoundPaddingTop() + field.getLayout().getHeight() + field.getCompoundPaddingBottom());
    }

    @Test
    public void tabsLoadTheirPagesAndTheHomeTabRefreshesOnItsSecondRetap() throws Exception {
        assertEquals(0, count("GET /pages/more?"));
        tap("More");
        assertTrue(host.waitForText("Signed in: no", 10000));
        assertFalse(host.screenText().contains("Welcome, guest"));
        assertEquals(1, count("GET /pages/more?"));
        // the tab block (152) shows the blocks after it in its selected tab; its second title loads that tab's page
        assertTrue(host.waitForText("Notifications are off (tap)", 10000));
        tap("News");
        assertTrue(host.waitForText("News: the backend keeps what you post", 10000));

        tap("Home");
        assertTrue(host.waitForText("Welcome, guest", 10000));
        tap("Home"); // scrolls to the top
        assertEquals(1, count("GET /pages/home?"));
        tap("Home"); // refreshes
        assertTrue(waitForRequests("GET /pages/home?", 2));
        tap("More");
        tap("More"); // no tapToRefresh
        tap("More");
        assertEquals(1, count("GET /pages/more?"));

        // a tabs link whose first id has no tab: the first page shown (More) loads; Home, third, keeps its tapToRefresh
        host.open("renralin://page/tabs?list=nope,more,home&style=main");
        assertTrue(waitForRequests("GET /pages/more?", 2));
        assertTrue(waitForRequests("GET /pages/home?", 3));
        tap("Home");
        tap("Home");
        tap("Home");
        assertTrue(waitForRequests("GET /pages/home?", 4));
    }
}
