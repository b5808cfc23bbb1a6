/*
 * Checks the install, ad-click and ad-revenue postbacks that the app sends to a local
 * MockWebServer, using the URL template that remote config supplies with the referrer's utm values
 * filled in. setUp starts the server, clears the remote config values and builds `filled`, the URL
 * the app must produce. serve() installs the template and the Play Store answer. expect() takes
 * the next recorded request and compares its method and URL to filled plus a suffix. Retries and
 * sent flags are checked through prefs, which await() polls while running the app's scheduler.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The install referrer and the postbacks: remote config's postback_url, the Play Store, a local postback server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostbackTest {

    /**
     * The Play Store answer; its three utm values must appear in `filled` as src, med and cmp.
     */
    private static final String REFERRER = "utm_source=google&utm_medium=cpc&utm_campaign=spring";

    /**
     * JUnit builds a new test instance for each test, so each test has its own server, port and
     * queue of answers.
     */
    private final MockWebServer server = new MockWebServer();
    private SharedPreferences prefs;
    private String filled;

    @Before
    public void setUp() throws Exception {
        server.start();
        prefs = CleanApp.AppProvider.getPrefs().preferences;
        // Each test starts without postback_url, which withoutPostbackUrlThePlayStoreIsNotAsked
        // relies on.
        FirebaseRemoteConfig.getInstance().serverValues.clear();
        // Built after start() because the port is known only then. For example, {utm_source} in
        // the template with REFERRER's "google" gives src=google.
        filled = server.url("/install").toString() + "?src=google&med=cpc&cmp=spring";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The Remote Config server gives postback_url with the referrer's placeholders; the Play Store answers REFERRER. */
    private AtomicInteger serve() {
        FirebaseRemoteConfig.getInstance().serverValues.put("postback_url",
                server.url("/install").toString() + "?src={utm_source}&med={utm_medium}&cmp={utm_campaign}");
        // The returned counter lets a test check how many times the Play Store was asked for the
        // referrer.
        return StartApp.playStore(REFERRER);
    }

    /** A new user's first start through the splash; the install postback is answered 200. */
    private MainActivity installedHome() throws Exception {
        serve();
        // An empty MockResponse is answered with 200.
        server.enqueue(new MockResponse());
        MainActivity activity = goHome(launcher());
        // Consumes the install postback, so a test's later expect() calls see only the requests
        // its own events cause.
        expect("");
        return activity;
    }

    /** The next request is a POST of the filled URL with that suffix. */
    private void expect(String suffix) throws Exception {
        // Waits up to 5 s; on timeout it returns null, which the next assertion reports as a
        // missing postback.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("a postback" + suffix, request);
        assertEquals("POST", request.getMethod());
        // The suffix follows the query, e.g. filled + "&cnv_status=adclick".
        assertEquals(filled + suffix, request.getRequestUrl().toString());
    }

    /**
     * Polls at most 100 times, each round running the app for 100 and sleeping 50 ms; the final
     * assertion fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            run(100);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void firstStartPostsTheInstallOnceWithTheReferrerFilledIn() throws Exception {
        AtomicInteger asks = serve();
        server.enqueue(new MockResponse());
        StartApp.launch(launcher());
        run(2000);
        expect("");
        // The filled URL is what the app stores as its network ID.
        assertEquals(filled, prefs.getString("KEY_NETWORK_ID", ""));
        // Awaited rather than read at once, because the flag may be stored after the server has
        // already seen the request.
        await(() -> prefs.getBoolean("KEY_REFERRER_SENT", false));

        StartApp.launch(launcher()); // the second start
        run(2000);
        // On the second start the Play Store is not asked again and nothing is posted: takeRequest
        // gives null after 1 s.
        assertEquals("the Play Store is asked once", 1, asks.get());
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    /**
     * Under this locale the banner's first child is a BannerAdView, whose listener the test
     * drives; without it the child is an AdView, as in the paid-event test.
     */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void adClickIsPostedUntilTheServerAnswers200() throws Exception {
        MainActivity activity = installedHome();
        ViewGroup banner = (ViewGroup) find(activity, "adBanner");
        BannerAdEventListener network = ((BannerAdView) banner.getChildAt(0)).getBannerAdEventListener();

        // The first click is answered 500, so the app must post the click again on the next one.
        server.enqueue(new MockResponse().setResponseCode(500));
        network.onAdClicked();
        expect("&cnv_status=adclick");
        // Gives the 500 answer time to reach the app before the second click.
        Thread.sleep(500); // the answer reaches the app
        server.enqueue(new MockResponse());
        network.onAdClicked();
        expect("&cnv_status=adclick");
        // A 200 answer stores KEY_CLICK_POSTBACK_SENT; after that a third click posts nothing.
        await(() -> prefs.getBoolean("KEY_CLICK_POSTBACK_SENT", false));
        network.onAdClicked();
        assertNull("sent once answered 200", server.takeRequest(1, TimeUnit.SECONDS));
    }

    @Test
    public void paidEventPostsThePayoutAndKeepsWhatFailed() throws Exception {
        MainActivity activity = installedHome();
        ViewGroup banner = (ViewGroup) find(activity, "adBanner");
        OnPaidEventListener network = ((AdView) banner.getChildAt(0)).getOnPaidEventListener();

        server.enqueue(new MockResponse().setResponseCode(500));
        // The value is in micros: 1,500,000 micros gives payout=1.5.
        network.onPaidEvent(new AdValue(3, "USD", 1500000));
        expect("&payout=1.5");
        // A failed post keeps its micros, here 1,500,000, to be added to the next payout.
        await(() -> prefs.getLong("KEY_UNSENT_PRICE_MICROS", 0) == 1500000);
        server.enqueue(new MockResponse());
        network.onPaidEvent(new AdValue(3, "USD", 250000));
        // The kept 1,500,000 plus 250,000 gives 1,750,000 micros, so the payout is 1.75.
        expect("&payout=1.75");
        // A default of -1 ensures that a missing key does not pass; after the 200 answer the kept
        // amount is 0.
        await(() -> prefs.getLong("KEY_UNSENT_PRICE_MICROS", -1) == 0);
    }

    @Test
    public void withoutPostbackUrlThePlayStoreIsNotAsked() throws Exception {
        // The Play Store has an answer, but serve() is not called, so there is no postback_url:
        // the app must neither ask for the referrer nor store a network ID.
        AtomicInteger asks = StartApp.playStore(REFERRER);
        StartApp.launch(launcher());
        run(2000);
        assertEquals(0, asks.get());
        assertEquals("", prefs.getString("KEY_NETWORK_ID", ""));
    }
}
