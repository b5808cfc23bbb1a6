/*
 * Drives the whole app under Robolectric in two locales and checks what its ads report: each test
 * launches or navigates the app through the StartApp and AppStartTest helpers, fires events on the
 * callbacks and listeners the app registered with the ad classes, then reads the events and ad
 * revenues recorded in YandexMetrica's static lists. Those lists and the callback fields are
 * static, so setUp clears them and the after-hook resets consent, keeping each test's counts its
 * own.
 */
package com.telmefen.cleaner;

import static com.telmefen.cleaner.AppStartTest.destination;
import static com.telmefen.cleaner.AppStartTest.goHome;
import static com.telmefen.cleaner.AppStartTest.launcher;
import static com.telmefen.cleaner.AppStartTest.passSplash;
import static com.telmefen.cleaner.StartApp.find;
import static com.telmefen.cleaner.StartApp.run;
import static com.telmefen.cleaner.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.AppCleanerState;
import com.telmefen.cleaner.app.CleanApp;
import com.yandex.metrica.AdRevenue;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ads.AppOpenAdManager;
import model.Feature;

/**
 * The app's ads in the region the phone gives (en-US: AdMob, ru-RU: Yandex), through the ad
 * stand-ins; a network's own events (clicks, paid events, failures) are fired on the listener the
 * app registered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest {

    /**
     * The recording lists and the shown-callback fields outlive a test, so they are emptied first;
     * otherwise a count such as the three clicks in clicksAdMob would include events from an
     * earlier test.
     */
    @Before
    public void setUp() {
        YandexMetrica.events.clear();
        YandexMetrica.adRevenues.clear();
        AppOpenAd.shownCallback = null;
        com.google.android.gms.ads.interstitial.InterstitialAd.shownCallback = null;
        InterstitialAd.shownListener = null;
        UserMessagingPlatform.loadedForms.clear();
        ConsentForm.shownForms.clear();
    }

    /**
     * Runs after every test, so the REQUIRED status set in requiredConsentLoadsAndShowsTheForm
     * does not make later starts load and show a consent form.
     */
    @After
    public void consentNotRequired() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    /** The events reported so far whose name contains the given part. */
    private static List<String> events(String part) {
        // Walks a snapshot array in recorded order, so the result can be compared with an ordered
        // list: the part "aopen" yields, for example, ["admb_aopen_try", "admb_aopen_show"].
        List<String> found = new ArrayList<>();
        for (String event : YandexMetrica.events.toArray(new String[0])) {
            if (event.contains(part)) found.add(event);
        }
        return found;
    }

    /** The launcher's intent, the CPU cooler having just run (so its done screen opens at once). */
    private static Intent afterCpuCooler() {
        // Stores the current time under the CPU cooler's key, so the feature counts as just run
        // and doneScreen lands on the done screen, which holds the promoted list with the native
        // ad row.
        CleanApp.AppProvider.getPrefs().putLong(AppCleanerState.keyOf(Feature.CpuCooler), System.currentTimeMillis());
        return launcher();
    }

    /** Taps the CPU cooler on home: its done screen opens. */
    private static MainActivity doneScreen(MainActivity home) throws Exception {
        // CpuCooler's ordinal is 3, so this taps the home row "timerDurations:3"; the 2 s wait
        // lets navigation finish before the destination is read.
        assertTrue(tap(home, "timerDurations:" + Feature.CpuCooler.ordinal()));
        run(2000);
        assertEquals(R.id.functionDoneFragment, destination(home));
        return home;
    }

    private static View nativeRow(MainActivity activity) {
        // Row 0 of the done screen's promoted list is the ad row.
        return ((RecyclerView) find(activity, "rvPromotedFunctions")).getChildAt(0);
    }

    /**
     * Two starts in one process: each shows one app-open ad, the cover hides when it closes and
     * the next ad is loaded; the second start shows the cover (the ad is ready) before the ad.
     */
    private static void eachStartShowsOneAppOpenAd(String prefix) throws Exception {
        // The second pass runs in the same process as the first and starts with the ad the first
        // pass loaded, so its cover must be visible and no aopen event may exist before time runs;
        // events are cleared per start so each pass checks only its own.
        for (int start = 1; start <= 2; start++) {
            YandexMetrica.events.clear();
            MainActivity activity = StartApp.launch(launcher());
            if (start == 2) {
                assertEquals("no ad yet", Collections.emptyList(), events("aopen"));
                assertEquals("the cover first", View.VISIBLE, find(activity, "mainSplash").getVisibility());
            }
            run(4000); // a ready ad shows after 2.5 s, then the cover fades
            // Exactly one try followed by one show per start; a second show or a missing try
            // changes the list and fails.
            assertEquals("start " + start, Arrays.asList(prefix + "aopen_try", prefix + "aopen_show"), events("aopen"));
            assertEquals("the cover hides with the ad", View.GONE, find(activity, "mainSplash").getVisibility());
            assertTrue("the next ad is loaded", CleanApp.AppProvider.getAppOpenManager().isAdAvailable());
        }
    }

    @Test
    public void appOpenAdMob() throws Exception {
        // The default locale is en-US, so the AdMob path runs and its events carry "admb_".
        eachStartShowsOneAppOpenAd("admb_");
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void appOpenYandex() throws Exception {
        eachStartShowsOneAppOpenAd("ynd_");
    }

    /** A second load while one is in flight waits for it, and keeps the show it was asked for. */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void appOpenAdLoadingIsNotReady() throws Exception {
        AppOpenAdManager manager = new AppOpenAdManager("app-open");
        // The first call asks for a show once loaded; the second, made while that load is in
        // flight, must not drop the show, so the manager stays unready yet showing-or-pending
        // until the 100 ms run completes the load.
        manager.loadAd(RuntimeEnvironment.getApplication(), true);
        manager.loadAd(RuntimeEnvironment.getApplication(), false);
        assertFalse("not ready before it has loaded", manager.isAdAvailable());
        assertTrue("the show still waits for the load", manager.isShowingOrPending());
        run(100);
        assertTrue(manager.isAdAvailable());
    }

    /** The end of the CPU cooler's scan shows an interstitial, then the scan's result follows. */
    private static void scanEndShowsAnInterstitial(String prefix) throws Exception {
        // The extras open the CPU cooler's overlay from home, and its functionButton starts the
        // scan; events are cleared after reaching home, so the splash's ads are not counted with
        // the scan's.
        MainActivity activity = goHome(launcher().putExtra("functionName", "CpuCooler").putExtra("origin", "origin_panel"));
        YandexMetrica.events.clear();
        assertTrue(tap(activity, "functionButton"));
        run(10000); // the scan takes 5 to 6 s, then its check plays
        assertEquals(Arrays.asList(prefix + "inter_try", prefix + "inter_show"), events("inter_"));
        assertEquals(R.id.appScanResultFragment, destination(activity));
    }

    @Test
    public void interstitialAdMob() throws Exception {
        scanEndShowsAnInterstitial("admb_");
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void interstitialYandex() throws Exception {
        scanEndShowsAnInterstitial("ynd_");
    }

    @Test
    public void bannerAdMobReportsPaidEvents() throws Exception {
        ViewGroup frame = (ViewGroup) find(goHome(launcher()), "adBanner");
        assertEquals(1, frame.getChildCount());
        AdView banner = (AdView) frame.getChildAt(0);
        // A paid event with precision code 3, currency USD and 1,500,000 micros must reach
        // YandexMetrica as one AdRevenue with the same micros and currency, network "admob" and
        // precision "PRECISE".
        banner.getOnPaidEventListener().onPaidEvent(new AdValue(3, "USD", 1_500_000));
        assertEquals(1, YandexMetrica.adRevenues.size());
        AdRevenue revenue = YandexMetrica.adRevenues.get(0);
        assertEquals(1_500_000, revenue.adRevenueMicros);
        assertEquals("USD", revenue.currency.getCurrencyCode());
        assertEquals("admob", revenue.adNetwork);
        assertEquals("PRECISE", revenue.precision);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void bannerYandexReportsLoadFailures() throws Exception {
        ViewGroup frame = (ViewGroup) find(goHome(launcher()), "adBanner");
        assertEquals(1, frame.getChildCount());
        BannerAdView banner = (BannerAdView) frame.getChildAt(0);
        // A load failure with code 3 and message "No fill" must give exactly one
        // failed_load_banner event carrying both, as error_code and error_msg.
        banner.getBannerAdEventListener().onAdFailedToLoad(new AdRequestError(3, "No fill"));
        List<String> failures = events("failed_load_banner");
        assertEquals(1, failures.size());
        assertTrue(failures.get(0), failures.get(0).contains("error_code=3") && failures.get(0).contains("error_msg=No fill"));
    }

    @Test
    public void nativeRowIsHiddenInAdMobRegion() throws Exception {
        MainActivity activity = doneScreen(goHome(afterCpuCooler()));
        // In the AdMob region the native row stays in the list, but its card is GONE.
        assertEquals(View.GONE, nativeRow(activity).findViewById(R.id.cardBg).getVisibility());
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void nativeRowHoldsTheAdInYandexRegion() throws Exception {
        MainActivity activity = doneScreen(goHome(afterCpuCooler()));
        View row = nativeRow(activity);
        // isShown needs the card and all its parents visible, and the banner must then hold a
        // loaded ad.
        assertTrue(row.findViewById(R.id.cardBg).isShown());
        assertTrue(((NativeBannerView) row.findViewById(R.id.nativeBanner)).getAd() != null);
    }

    @Test
    public void requiredConsentLoadsAndShowsTheForm() throws Exception {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).consentStatus = ConsentInformation.ConsentStatus.REQUIRED;
        StartApp.launch(launcher());
        run(1000);
        assertEquals(2, UserMessagingPlatform.loadedForms.size()); // a fresh one after the dismissal, not shown
        assertEquals(UserMessagingPlatform.loadedForms.subList(0, 1), ConsentForm.shownForms);
    }

    @Test
    public void clicksAdMob() throws Exception {
        MainActivity activity = StartApp.launch(launcher());
        // The app-open ad was shown at launch, so its callback is set here; passSplash then shows
        // the interstitial, which sets its own callback.
        AppOpenAd.shownCallback.onAdClicked();
        passSplash(activity);
        com.google.android.gms.ads.interstitial.InterstitialAd.shownCallback.onAdClicked(); // shown as the splash ends
        ((AdView) ((ViewGroup) find(activity, "adBanner")).getChildAt(0)).getAdListener().onAdClicked();
        assertEquals(Collections.nCopies(3, "admb_ad_click"), events("ad_click"));
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void clicksYandex() throws Exception {
        MainActivity activity = StartApp.launch(afterCpuCooler());
        // On Yandex the app-open ad is an InterstitialAd too, so its listener is kept before
        // passSplash replaces it with the splash-end interstitial's; assertNotSame proves the next
        // click reaches a different ad.
        InterstitialAdEventListener appOpen = InterstitialAd.shownListener;
        appOpen.onAdClicked();
        passSplash(activity);
        assertNotSame("the interstitial, shown as the splash ends", appOpen, InterstitialAd.shownListener);
        InterstitialAd.shownListener.onAdClicked();
        ((BannerAdView) ((ViewGroup) find(activity, "adBanner")).getChildAt(0)).getBannerAdEventListener().onAdClicked();
        ((NativeBannerView) nativeRow(doneScreen(activity)).findViewById(R.id.nativeBanner)).getAd().getNativeAdEventListener().onAdClicked();
        // App-open, interstitial, banner and the done screen's native row give four clicks.
        assertEquals(Collections.nCopies(4, "ynd_ad_click"), events("ad_click"));
    }
}
