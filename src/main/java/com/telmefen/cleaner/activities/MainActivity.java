package com.telmefen.cleaner.activities;

import android.animation.Animator;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.i_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.h0_2;

import app.cleaner.ui.DrawerAdapter;

import app.ads.AdBannerActivity;
import app.ads.AdCallback;
import app.ads.AdController;
import ads.AdmobInterstitialManager;
import ads.AppOpenAdListener;
import ads.ConsentInfoListener;
import app.ads.ConsentState;
import app.ads.InterstitialAdManager;

import arrays.ArrayUtils;

import callables.FetchCallable;

import collections.EmptyList;

import com.telmefen.cleaner.app.AppUtilsKt;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.services.CleanerService;
import com.telmefen.cleaner.services.SpamBlockerService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.powertools.fast.cleaner.R;
import com.yandex.metrica.YandexMetrica;

import concurrent.DirectExecutor;

import configs.ConfigContainer;
import configs.FetchContinuation;

import consent.ConsentRequestParameters;

import continuations.DefaultsContinuation;
import continuations.FetchResultContinuation;
import continuations.TopicSubscribeContinuation;

import core.Unit;

import data.JunkEntry;

import events.SingleLiveEvent;

import firebase.FirebaseApp;

import functions.Function1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.listeners.AdsInitListener;
import app.listeners.ClickRouter;
import app.listeners.DrawerItemClickListener;
import app.listeners.FunctionObserver;
import app.listeners.TopicSubscriber;

import model.ActivateContinuation;
import model.JunkType;

import app.notification.ReminderNotifications;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.promo.ReferrerConfigListener;
import app.promo.ReferrerHelper;
import app.promo.RemoteConfigSettingsInit;

import remoteconfig.FirebaseRemoteConfig;
import remoteconfig.FirebaseRemoteConfigSettings;
import remoteconfig.RemoteConfigComponent;

import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;

import tasks.DelayedTask;

import app.ui.ScreenLayoutBinding;

import app.optimize.JunkViewModel;
import app.optimize.MainViewModel;
import app.optimize.NotificationsViewModel;

import views.ViewLookup;

/**
 * Hosts the drawer, the splash overlay and the navigation host. It binds CleanerService and
 * SpamBlockerService between onStart and onStop, and relays their scan, clean and notification
 * callbacks and the ad callbacks to the three view models.
 */
public final class MainActivity extends AdBannerActivity implements CleanerService.ScanListener, SpamBlockerService.NotificationsCallback, AdCallback, AppOpenAdListener {
    public static final int ZERO_VALUE = 0;
    public final ViewModelLazy cacheViewModel;
    public ScreenLayoutBinding binding;
    public CleanerService cleanerService;
    /**
     * Keeps cleanerService set only while CleanerService is bound. The observers below check it
     * for null because the service may not have connected yet, or may have disconnected.
     */
    public final ServiceConnection cleanerConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Intrinsics.checkNotNullParameter(componentName, "name");
            Intrinsics.checkNotNullParameter(iBinder, "service");
            MainActivity mainActivity = MainActivity.this;
            CleanerService service = ((CleanerService.LocalBinder) iBinder).getService();
            mainActivity.cleanerService = service;
            // From here on the service reports to this activity, so the listener must be cleared
            // again on disconnect.
            service.listener = mainActivity;
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            Intrinsics.checkNotNullParameter(componentName, "name");
            CleanerService cleanerService = MainActivity.this.cleanerService;
            // Detaches the activity before dropping the reference, so the service no longer calls
            // into it.
            if (cleanerService != null) {
                cleanerService.listener = null;
            }
            MainActivity.this.cleanerService = null;
        }
    };
    public AdController interManager;
    /**
     * When true, onResume resumes interManager, clears this flag and, unless the user is ad-free,
     * loads the banner.
     */
    public boolean interPending;
    public final ViewModelLazy homeViewModel;
    public final ViewModelLazy notificationViewModel;
    /**
     * Posted by showSplash with a 6 s delay. Every path that hides the splash removes it first, so
     * a stale timeout cannot fire later.
     */
    public final DelayedTask hideSplashTask;
    public Handler handler;
    public final androidx.lifecycle.e_2 lifecycleObserver;
    public DrawerAdapter menuAdapter;
    /**
     * Posted by the lifecycle observer 2.5 s after it finds an app-open ad ready.
     */
    public final i_2 showInterstitialTask;
    public SpamBlockerService spamBlockerService;
    public final ServiceConnection spamConnection;

    public final JunkViewModel getCacheViewModel() {
        return (JunkViewModel) this.cacheViewModel.getValue();
    }

    public final MainViewModel getHomeViewModel() {
        return (MainViewModel) this.homeViewModel.getValue();
    }

    /**
     * Routes a launch or new intent. An "fcm" intent and an open_settings intent both end at
     * showSplash. With AdMob enabled, an intent carrying any push extra shows the splash for
     * JunkCleaner and returns early. Any other intent shows the splash only if an app-open ad is
     * ready.
     */
    public final void handleIntent(Intent intent) {
        if (Intrinsics.areEqual(intent.getStringExtra("isFrom"), "fcm")) {
            Calendar instance = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(instance, "cal");
            Set<String> messagingPackages = AppUtilsKt.messagingPackages;
            // Gives the UTC offset in whole hours: ZONE_OFFSET (15) plus DST_OFFSET (16),
            // converted from ms and truncated toward zero. For example, 10 800 000 + 0 ms gives 3,
            // and 19 800 000 ms (+5:30) gives 5.
            int convert = (int) TimeUnit.HOURS.convert(instance.get(15) + instance.get(16), TimeUnit.MILLISECONDS);
            StringBuilder sb = new StringBuilder("received push ");
            CleanApp cleanApp = CleanApp.app;
            String str = CleanApp.AppSettings.getPrefs().preferences.getString("KEY_TOPIC", "");
            // An unset or null KEY_TOPIC is reported as an empty string.
            sb.append(str != null ? str : "");
            sb.append(", timezone = ");
            sb.append(convert);
            sb.append(", current hour = ");
            // Field 11 is HOUR_OF_DAY, 0 to 23, in local time.
            sb.append(instance.get(11));
            YandexMetrica.reportEvent(sb.toString());
            MainViewModel homeViewModel2 = getHomeViewModel();
            String stringExtra = intent.getStringExtra("functionName");
            // A push without a functionName extra opens JunkCleaner.
            if (stringExtra == null) {
                stringExtra = "JunkCleaner";
            }
            homeViewModel2.functionName = stringExtra;
        } else {
            CleanApp cleanApp2 = CleanApp.app;
            // Only with AdMob enabled does a push-opened intent skip the notification and origin
            // handling below.
            if (CleanApp.AppSettings.getPrefs().isAdmobEnabled()) {
                // Any of these FCM extras marks an intent opened from a push message.
                Iterator it2 = ArrayUtils.listOf(new String[]{"google.delivered_priority", "google.sent_time",
                        "google.ttl", "google.original_priority", "from", "google.message_id",
                        "gcm.n.analytics_data", "collapse_key"}).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    String key = (String) it2.next();
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey(key)) {
                        getHomeViewModel().functionName = "JunkCleaner";
                        getHomeViewModel().showSplash();
                        return;
                    }
                }
            }
            // A value of -1 means there is no notification_id extra. Otherwise that notification
            // is cancelled through NotificationManager, if the service is available.
            int intExtra = intent.getIntExtra("notification_id", -1);
            if (intExtra != -1) {
                Object systemService = getSystemService("notification");
                NotificationManager notificationManager = null;
                if (systemService instanceof NotificationManager) {
                    notificationManager = (NotificationManager) systemService;
                }
                if (notificationManager != null) {
                    notificationManager.cancel(intExtra);
                }
            }
            getHomeViewModel().openSettings = intent.getBooleanExtra("open_settings", false);
            if (!getHomeViewModel().openSettings) {
                String stringExtra2 = intent.getStringExtra("origin");
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                CleanApp cleanApp3 = CleanApp.app;
                // Shows the splash only when an app-open ad is ready. With AdMob enabled, the
                // origin must also be empty or "origin_panel". A missing origin counts as empty.
                if (CleanApp.AppSettings.getAppOpenManager().isAdAvailable() && (!CleanApp.AppSettings.getPrefs().isAdmobEnabled() || stringExtra2.length() == 0 || Intrinsics.areEqual(stringExtra2, "origin_panel"))) {
                    getHomeViewModel().showSplash();
                }
                MainViewModel homeViewModel3 = getHomeViewModel();
                String stringExtra3 = intent.getStringExtra("functionName");
                // A missing functionName becomes "". With AdMob enabled, an empty name is what
                // lets the lifecycle observer show the app-open ad.
                homeViewModel3.functionName = stringExtra3 != null ? stringExtra3 : "";
                getHomeViewModel().functionName.getClass();
                return;
            }
        }
        // Reached by "fcm" intents and by intents with open_settings true. Both always show the
        // splash.
        getHomeViewModel().showSplash();
    }

    /**
     * Cancels the pending timeout, then hides the splash only if it is VISIBLE (0). With z true it
     * fades alpha to 0 and sets GONE (8) when the animation ends; with z false it sets GONE at
     * once. Throws if handler or binding is unset, so it must not run before onCreate.
     */
    public final void hideSplash(boolean z) {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.hideSplashTask);
            ScreenLayoutBinding screenLayoutBinding = this.binding;
            if (screenLayoutBinding != null) {
                View view = screenLayoutBinding.root;
                Intrinsics.checkNotNullExpressionValue(view, "binding.mainSplash");
                if (view.getVisibility() == 0) {
                    if (z) {
                        ScreenLayoutBinding screenLayoutBinding2 = this.binding;
                        if (screenLayoutBinding2 != null) {
                            // Alpha stays at 0 after the fade, so showSplash must reset it to 1
                            // before showing the splash again.
                            screenLayoutBinding2.root.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationCancel(Animator animator) {
                                    Intrinsics.checkNotNullParameter(animator, "animation");
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                    Intrinsics.checkNotNullParameter(animator, "animation");
                                }

                                @Override
                                public void onAnimationStart(Animator animator) {
                                    Intrinsics.checkNotNullParameter(animator, "animation");
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    Intrinsics.checkNotNullParameter(animator, "animation");
                                    // Re-reads binding when the animation ends, after hideSplash
                                    // has already returned.
                                    ScreenLayoutBinding binding = MainActivity.this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View view2 = binding.root;
                                    Intrinsics.checkNotNullExpressionValue(view2, "binding.mainSplash");
                                    view2.setVisibility(8);
                                }
                            });
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ScreenLayoutBinding screenLayoutBinding3 = this.binding;
                        if (screenLayoutBinding3 != null) {
                            View view2 = screenLayoutBinding3.root;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.mainSplash");
                            view2.setVisibility(8);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }

    @Override
    public final void onAdClosed() {
        // hideSplash already removes hideSplashTask. This then starts loading the next app-open ad
        // and clears the activity held by the app-open manager; the lifecycle observer sets it
        // again later.
        hideSplash(true);
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.hideSplashTask);
            CleanApp cleanApp = CleanApp.app;
            CleanApp.AppSettings.getAppOpenManager().loadAd(this, false);
            CleanApp cleanApp2 = CleanApp.app;
            CleanApp.AppSettings.getAppOpenManager().setCurrentActivity(null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handler");
        throw null;
    }

    @Override
    public final void onCleanComplete() {
        // Same as onAdClosed except that no new app-open ad is loaded.
        if (this.handler != null) {
            hideSplash(true);
            Handler handler2 = this.handler;
            if (handler2 != null) {
                handler2.removeCallbacks(this.hideSplashTask);
                CleanApp cleanApp = CleanApp.app;
                CleanApp.AppSettings.getAppOpenManager().setCurrentActivity(null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handler");
        throw null;
    }

    @Override
    public final void onNotificationsUpdated(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "notifications");
        ((NotificationsViewModel) this.notificationViewModel.getValue()).postNotifications(arrayList);
    }

    /**
     * Closes the START drawer (8388611 is Gravity.START) of the DrawerLayout held in
     * binding.cancelButton. A null result from d throws IllegalArgumentException instead of
     * closing nothing.
     */
    public final void closeDrawer() {
        ScreenLayoutBinding screenLayoutBinding = this.binding;
        if (screenLayoutBinding != null) {
            DrawerLayout drawerLayout = (DrawerLayout) screenLayoutBinding.cancelButton;
            View drawerView = drawerLayout.d(8388611);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.i(8388611));
            }
            drawerLayout.b(drawerView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(int i6, int i10, Intent intent) {
        // For request code 11, RESULT_OK (-1) confirms the clean by posting junkResults to
        // cleanConfirmedEvent. Any other result, including cancel, resets cleanTime to 0.
        if (i6 == 11) {
            if (i10 != -1) {
                getCacheViewModel().cleanTime = 0L;
            } else {
                JunkViewModel cacheViewModel2 = getCacheViewModel();
                cacheViewModel2.cleanConfirmedEvent.setValue(cacheViewModel2.junkResults);
            }
        }
        super.onActivityResult(i6, i10, intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Flag 1 is BIND_AUTO_CREATE. onStop unbinds both connections, so the services are
        // referenced only while the activity is started.
        bindService(new Intent(this, CleanerService.class), this.cleanerConnection, 1);
        bindService(new Intent(this, SpamBlockerService.class), this.spamConnection, 1);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed2() {
    }

    @Override
    public final void onAppsLoaded(List<JunkEntry> list) {
        Intrinsics.checkNotNullParameter(list, "apps");
        JunkViewModel cacheViewModel2 = getCacheViewModel();
        cacheViewModel2.junkResults.put(JunkType.Cache, list);
        cacheViewModel2.cacheLoaded = true;
        if (cacheViewModel2.resultsRequested) {
            cacheViewModel2.resultsEvent.setValue(cacheViewModel2.junkResults);
        }
    }

    /**
     * Does nothing before onCreate has set binding, or when the splash is already visible. The
     * early return also means a repeated call does not push back the 6 s timeout.
     */
    public final void showSplash() {
        ScreenLayoutBinding screenLayoutBinding = this.binding;
        if (screenLayoutBinding == null) {
            return;
        }
        int i6 = 0;
        View view = screenLayoutBinding.root;
        Intrinsics.checkNotNullExpressionValue(view, "binding.mainSplash");
        if (view.getVisibility() == 0) {
            i6 = 1;
        }
        if (i6 != 0) {
            return;
        }
        ScreenLayoutBinding screenLayoutBinding2 = this.binding;
        if (screenLayoutBinding2 != null) {
            View view2 = screenLayoutBinding2.root;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.mainSplash");
            view2.setVisibility(0);
            ScreenLayoutBinding screenLayoutBinding3 = this.binding;
            if (screenLayoutBinding3 != null) {
                // Resets alpha because a previous fading hideSplash leaves the view at 0.
                screenLayoutBinding3.root.setAlpha(1.0f);
                Handler handler2 = this.handler;
                if (handler2 != null) {
                    // After 6 s hideSplashTask runs, unless something hides the splash or calls
                    // cancelSplashTask first.
                    handler2.postDelayed(this.hideSplashTask, 6000L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("handler");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Must stay paired with the bindService calls in onStart. Unbinding a connection that is
        // not registered throws IllegalArgumentException.
        unbindService(this.cleanerConnection);
        unbindService(this.spamConnection);
    }

    @Override
    public final void onConsentRequested() {
        CleanApp cleanApp = CleanApp.app;
        CleanApp.AppSettings.getAppOpenManager().showAdIfAvailable(this);
    }

    @Override
    public final void onAdShown() {
        // Copies the current value of showInterEvent into navigateEvent. A value equal to
        // LiveData.k is passed on as null.
        MainViewModel homeViewModel2 = getHomeViewModel();
        Object value = homeViewModel2.showInterEvent.e;
        ((SingleLiveEvent) homeViewModel2.navigateEvent).setValue(value == LiveData.k ? null : value);
    }

    @Override
    public final void cancelSplashTask() {
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.hideSplashTask);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes later intents through the same handling as the intent read in onCreate. A null
        // intent is ignored.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public final void onCleanFailed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes lifecycleObserver, which onCreate added, so the two calls stay paired.
        h0_2.j.g.c(this.lifecycleObserver);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onAdDismissed() {
        // Only triggers creation of the home view model; nothing else happens here.
        getHomeViewModel();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The handler is created first because the lifecycle observer, hideSplash and showSplash
        // throw if it is unset.
        this.handler = new Handler(getMainLooper());
        // Added here and removed in onDestroy. Its a() callback decides whether to show the
        // app-open ad.
        h0_2.j.g.a(this.lifecycleObserver);
        View inflate = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // i6 tracks the view ID being looked up, so the exception at the end names the view that
        // is missing.
        int i6 = R.id.adBanner;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(inflate, R.id.adBanner);
        if (frameLayout != null) {
            i6 = R.id.centerVertical;
            Guideline guideline = (Guideline) ViewLookup.findChildViewById(inflate, R.id.centerVertical);
            if (guideline != null) {
                DrawerLayout drawerLayout = (DrawerLayout) inflate;
                NavigationView navigationView = (NavigationView) ViewLookup.findChildViewById(inflate, R.id.drawerMenu);
                if (navigationView != null) {
                    ImageButton imageButton = (ImageButton) ViewLookup.findChildViewById(inflate, R.id.ibCloseMenu);
                    if (imageButton != null) {
                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(inflate, R.id.ivLogo);
                        if (imageView != null) {
                            ListView listView = (ListView) ViewLookup.findChildViewById(inflate, R.id.lvDrawer);
                            if (listView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildViewById(inflate, R.id.mainSplash);
                                if (constraintLayout != null) {
                                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewLookup.findChildViewById(inflate, R.id.nav_host_fragment);
                                    if (fragmentContainerView != null) {
                                        TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.tvLogo);
                                        if (textView != null) {
                                            this.binding = new ScreenLayoutBinding(drawerLayout, frameLayout, guideline, drawerLayout, navigationView, imageButton, imageView, listView, constraintLayout, fragmentContainerView, textView);
                                            DrawerLayout drawerLayout2 = (DrawerLayout) inflate;
                                            setContentView(drawerLayout2);
                                            ScreenLayoutBinding screenLayoutBinding = this.binding;
                                            if (screenLayoutBinding != null) {
                                                View view = screenLayoutBinding.root;
                                                Intrinsics.checkNotNullExpressionValue(view, "binding.mainSplash");
                                                // The splash starts GONE. handleIntent and the
                                                // lifecycle observer decide whether to show it.
                                                view.setVisibility(8);
                                                CleanApp cleanApp2 = CleanApp.app;
                                                // InterstitialAdManager is loaded right away.
                                                // AdmobInterstitialManager gets no load call here.
                                                if (CleanApp.AppSettings.getPrefs().isAdmobEnabled()) {
                                                    this.interManager = new AdmobInterstitialManager(this, this);
                                                } else {
                                                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager(this, this);
                                                    this.interManager = interstitialAdManager;
                                                    interstitialAdManager.load();
                                                }
                                                ScreenLayoutBinding screenLayoutBinding2 = this.binding;
                                                if (screenLayoutBinding2 != null) {
                                                    screenLayoutBinding2.containerView.setFitsSystemWindows(false);
                                                    final ScreenLayoutBinding screenLayoutBinding3 = this.binding;
                                                    if (screenLayoutBinding3 != null) {
                                                        final ClickRouter clickRouter = new ClickRouter(this, 0);
                                                        screenLayoutBinding3.closeButton.setOnClickListener(clickRouter);
                                                        final DrawerAdapter drawerAdapter = new DrawerAdapter(this);
                                                        this.menuAdapter = drawerAdapter;
                                                        ((ListView) screenLayoutBinding3.subtitleView).setAdapter(drawerAdapter);
                                                        ((ListView) screenLayoutBinding3.subtitleView).setOnItemClickListener(new DrawerItemClickListener(this));
                                                        // Each showInterEvent value is passed to
                                                        // interManager.show. The attempt is reported with an
                                                        // "admb_" or "ynd_" prefix depending on the AdMob
                                                        // setting.
                                                        SingleLiveEvent showInterEvent = getHomeViewModel().showInterEvent;
                                                        final class InterstitialObserver extends Lambda implements Function1<String, Unit> {
                                                            @Override
                                                            public Unit invoke(String str) {
                                                                String str2 = str;
                                                                CleanApp cleanApp = CleanApp.app;
                                                                YandexMetrica.reportEvent((CleanApp.AppSettings.getPrefs().isAdmobEnabled() ? "admb_" : "ynd_").concat("inter_try"));
                                                                AdController adController = MainActivity.this.interManager;
                                                                if (adController != null) {
                                                                    Intrinsics.checkNotNullExpressionValue(str2, "it");
                                                                    adController.show(str2);
                                                                    return Unit.INSTANCE;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("interManager");
                                                                throw null;
                                                            }

                                                            InterstitialObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        showInterEvent.observe(this, new FunctionObserver(new InterstitialObserver()));
                                                        SingleLiveEvent scanEvent = getCacheViewModel().scanEvent;
                                                        final class CacheObserver extends Lambda implements Function1<Boolean, Unit> {
                                                            @Override
                                                            public Unit invoke(Boolean bool) {
                                                                // Without a bound service, the cache is reported as
                                                                // an empty list. This follows the same path as
                                                                // onAppsLoaded, so a pending results request still
                                                                // completes.
                                                                CleanerService cleanerService = MainActivity.this.cleanerService;
                                                                if (cleanerService == null) {
                                                                    JunkViewModel cacheViewModel = MainActivity.this.getCacheViewModel();
                                                                    Map junkResults = cacheViewModel.junkResults;
                                                                    junkResults.put(JunkType.Cache, EmptyList.INSTANCE);
                                                                    cacheViewModel.cacheLoaded = true;
                                                                    if (cacheViewModel.resultsRequested) {
                                                                        cacheViewModel.resultsEvent.setValue(junkResults);
                                                                    }
                                                                } else {
                                                                    // With a bound service, ScanTask runs and later
                                                                    // answers through onAppsLoaded.
                                                                    cleanerService.new ScanTask().execute(new Void[0]);
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            CacheObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        scanEvent.observe(this, new FunctionObserver(new CacheObserver()));
                                                        SingleLiveEvent cleanEvent = getCacheViewModel().cleanEvent;
                                                        final class CacheResultObserver extends Lambda implements Function1<Boolean, Unit> {
                                                            @Override
                                                            public Unit invoke(Boolean bool) {
                                                                int i6 = MainActivity.ZERO_VALUE;
                                                                // Only entries marked selected are cleaned. A
                                                                // missing Cache list counts as empty, so CleanTask
                                                                // may get an empty list.
                                                                List list = (List) MainActivity.this.getCacheViewModel().junkResults.get(JunkType.Cache);
                                                                if (list == null) {
                                                                    list = EmptyList.INSTANCE;
                                                                }
                                                                ArrayList arrayList = new ArrayList();
                                                                for (Object obj : list) {
                                                                    if (((JunkEntry) obj).selected) {
                                                                        arrayList.add(obj);
                                                                    }
                                                                }
                                                                CleanerService cleanerService = MainActivity.this.cleanerService;
                                                                // Without a bound service nothing is cleaned and no
                                                                // completion callback arrives.
                                                                if (cleanerService != null) {
                                                                    cleanerService.new CleanTask(arrayList).execute(new Void[0]);
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            CacheResultObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        cleanEvent.observe(this, new FunctionObserver(new CacheResultObserver()));
                                                        SingleLiveEvent removedKeys = ((NotificationsViewModel) this.notificationViewModel.getValue()).removedKeys;
                                                        final class NotificationObserver extends Lambda implements Function1<List<? extends String>, Unit> {
                                                            @Override
                                                            public Unit invoke(List<? extends String> list) {
                                                                List<? extends String> list2 = list;
                                                                // Without a bound SpamBlockerService the removed
                                                                // keys are dropped and the list is not updated.
                                                                SpamBlockerService spamBlockerService = MainActivity.this.spamBlockerService;
                                                                if (spamBlockerService != null) {
                                                                    Intrinsics.checkNotNullExpressionValue(list2, "it");
                                                                    // Each key removes at most one notification, the
                                                                    // first one with that key. The loop breaks right
                                                                    // after remove, so the shifted indices are never
                                                                    // read. A key that matches nothing is skipped.
                                                                    for (String str : list2) {
                                                                        int size = spamBlockerService.notifications.size();
                                                                        int i6 = 0;
                                                                        while (true) {
                                                                            if (i6 >= size) {
                                                                                break;
                                                                            } else if (Intrinsics.areEqual(((StatusBarNotification) spamBlockerService.notifications.get(i6)).getKey(), str)) {
                                                                                spamBlockerService.notifications.remove(i6);
                                                                                break;
                                                                            } else {
                                                                                i6++;
                                                                            }
                                                                        }
                                                                    }
                                                                    // Pushes the remaining list through the service's
                                                                    // listener, which onServiceConnected sets to this
                                                                    // activity.
                                                                    SpamBlockerService.NotificationsCallback callback = spamBlockerService.listener;
                                                                    if (callback != null) {
                                                                        callback.onNotificationsUpdated(spamBlockerService.notifications);
                                                                    }
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            NotificationObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        removedKeys.observe(this, new FunctionObserver(new NotificationObserver()));
                                                        // Runs after binding and the observers are in place,
                                                        // so showSplash can show the overlay and the view
                                                        // models are already observed.
                                                        Intent intent = getIntent();
                                                        Intrinsics.checkNotNullExpressionValue(intent, "intent");
                                                        handleIntent(intent);
                                                        ReminderNotifications.schedule(this);
                                                        // CleanApp.adsManager must be set by now. A null
                                                        // value skips everything below and throws at the end
                                                        // of onCreate.
                                                        ConsentState consentState = CleanApp.adsManager;
                                                        if (consentState != null) {
                                                            // The consent update is requested at most once for
                                                            // this ConsentState, even if the activity is created
                                                            // again.
                                                            if (!consentState.requested) {
                                                                consentState.requested = true;
                                                                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                                                                builder.tagForUnderAgeOfConsent = false;
                                                                ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters(builder);
                                                                zzk consentInformation = zzd.zza(this).zzb();
                                                                Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(activity)");
                                                                consentState.consentInformation = consentInformation;
                                                                consentInformation.requestConsentInfoUpdate(this, consentRequestParameters, new ConsentInfoListener(consentState, this), new s0_2(consentState, 1));
                                                            }
                                                            ReferrerHelper referrerHelper = new ReferrerHelper();
                                                            DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                                                            CleanApp cleanApp3 = CleanApp.app;
                                                            // The user's agreement alone marks the referrer as
                                                            // sent.
                                                            if (CleanApp.AppSettings.getPrefs().getBoolean("KEY_USER_AGREED", false)) {
                                                                CleanApp cleanApp4 = CleanApp.app;
                                                                CleanApp.AppSettings.getPrefs().putBoolean("KEY_REFERRER_SENT", true);
                                                            }
                                                            CleanApp cleanApp5 = CleanApp.app;
                                                            boolean referrerDone = false;
                                                            // Remote config setup is skipped only once the
                                                            // referrer is marked sent and a non-empty
                                                            // KEY_NETWORK_ID is stored.
                                                            if (CleanApp.AppSettings.getPrefs().getBoolean("KEY_REFERRER_SENT", false)) {
                                                                String networkId = CleanApp.AppSettings.getPrefs().preferences.getString("KEY_NETWORK_ID", "");
                                                                referrerDone = (networkId != null ? networkId : "").length() > 0;
                                                            }
                                                            if (!referrerDone) {
                                                                // Applies the config settings, loads the XML defaults, then fetches and activates the remote config.
                                                                final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
                                                                Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance()");
                                                                final RemoteConfigSettingsInit remoteConfigSettingsInit = RemoteConfigSettingsInit.defaultSettings;
                                                                Intrinsics.checkNotNullParameter(remoteConfigSettingsInit, "init");
                                                                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                                                                remoteConfigSettingsInit.invoke(settingsBuilder);
                                                                final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(settingsBuilder);
                                                                // Applies the settings on the remote config
                                                                // executor. The returned task is not awaited, so the
                                                                // steps below do not wait for it.
                                                                FetchCallable fetchCallable = new FetchCallable(1, firebaseRemoteConfig, configSettings);
                                                                final Executor executor = firebaseRemoteConfig.executor;
                                                                Tasks.call(executor, fetchCallable);
                                                                Context context = firebaseRemoteConfig.context;
                                                                HashMap hashMap = new HashMap();
                                                                try {
                                                                    Resources resources = context.getResources();
                                                                    if (resources == null) {
                                                                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                                                                    } else {
                                                                        XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                                                                        String key = null;
                                                                        String tagName = null;
                                                                        String value = null;
                                                                        // Event types are 1 END_DOCUMENT, 2 START_TAG, 3
                                                                        // END_TAG and 4 TEXT. The expected shape is entry
                                                                        // elements, each holding one key element and one
                                                                        // value element.
                                                                        for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                                                                            if (eventType == 2) {
                                                                                tagName = xml.getName();
                                                                            } else if (eventType == 3) {
                                                                                if (xml.getName().equals("entry")) {
                                                                                    // An entry missing its key or value is logged and
                                                                                    // dropped. A second key or value inside one entry
                                                                                    // overwrites the first.
                                                                                    if (key != null && value != null) {
                                                                                        hashMap.put(key, value);
                                                                                    } else {
                                                                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                                                                    }
                                                                                    key = null;
                                                                                    value = null;
                                                                                }
                                                                                // Cleared on every end tag so that text between tags
                                                                                // is not taken as a key or value.
                                                                                tagName = null;
                                                                            } else if (eventType == 4 && tagName != null) {
                                                                                switch (tagName) {
                                                                                    case "key":
                                                                                        key = xml.getText();
                                                                                        break;
                                                                                    case "value":
                                                                                        value = xml.getText();
                                                                                        break;
                                                                                    default:
                                                                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                                                                        break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (XmlPullParserException | IOException e10) {
                                                                    // A parse error keeps the entries read so far, and
                                                                    // they are still stored as defaults below.
                                                                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e10);
                                                                }
                                                                try {
                                                                    // Stores the parsed map as the defaults container,
                                                                    // with DEFAULTS_FETCH_TIME and empty metadata. An
                                                                    // empty map is stored as well.
                                                                    ConfigContainer configContainer = new ConfigContainer(new JSONObject(hashMap), ConfigContainer.DEFAULTS_FETCH_TIME, new JSONArray(), new JSONObject(), 0L);
                                                                    firebaseRemoteConfig.defaultConfigsCache.put(configContainer).onSuccessTask(directExecutor, new DefaultsContinuation(13));
                                                                } catch (JSONException e11) {
                                                                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e11);
                                                                    Tasks.forResult(null);
                                                                }
                                                                final com.google.firebase.remoteconfig.internal.b_2 fetchHandler = firebaseRemoteConfig.fetchHandler;
                                                                com.google.firebase.remoteconfig.internal.c_2 metadataClient = fetchHandler.h;
                                                                // The minimum fetch interval in seconds comes from
                                                                // the stored metadata and falls back to b_2.j.
                                                                long j = metadataClient.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.b_2.j);
                                                                HashMap hashMap2 = new HashMap(fetchHandler.i);
                                                                hashMap2.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                                                                Task cachedConfigsTask = fetchHandler.f.get();
                                                                // Runs the fetch, then FetchResultContinuation, then
                                                                // activation on the config executor.
                                                                // ReferrerConfigListener runs when the chain
                                                                // completes, whether it succeeded or failed.
                                                                cachedConfigsTask.continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, j, hashMap2))
                                                                        .onSuccessTask(directExecutor, new FetchResultContinuation(16))
                                                                        .onSuccessTask(executor, new ActivateContinuation(firebaseRemoteConfig, 9))
                                                                        .addOnCompleteListener(new ReferrerConfigListener(firebaseRemoteConfig, referrerHelper, this));
                                                            }
                                                            CleanApp cleanApp6 = CleanApp.app;
                                                            String savedTopic = CleanApp.AppSettings.getPrefs().preferences.getString("KEY_TOPIC", "");
                                                            // The topic subscription runs only while KEY_TOPIC
                                                            // is empty or unset.
                                                            if (!((savedTopic != null ? savedTopic : "").length() > 0)) {
                                                                // Subscribes to the topic of the device's UTC offset range.
                                                                Calendar instance = Calendar.getInstance();
                                                                // Uses the same whole-hour offset as handleIntent,
                                                                // truncated toward zero. For example, +5:30 gives 5,
                                                                // which maps to timezonePlus06, and -3:30 gives -3,
                                                                // which maps to timezoneMinus03.
                                                                int convert = (int) TimeUnit.HOURS.convert(instance.get(15) + instance.get(16), TimeUnit.MILLISECONDS);
                                                                String topic;
                                                                // The buckets are 3 hours wide and named after their
                                                                // middle value, so [-10,-7) is Minus09 and [-1,2) is
                                                                // timezone0. Offsets of 11 or more map to
                                                                // timezonePlus12, and offsets below -10 map to
                                                                // timezoneMinus11.
                                                                if (-10 <= convert && convert < -7) {
                                                                    topic = "timezoneMinus09";
                                                                } else if (-7 <= convert && convert < -4) {
                                                                    topic = "timezoneMinus06";
                                                                } else if (-4 <= convert && convert < -1) {
                                                                    topic = "timezoneMinus03";
                                                                } else if (-1 <= convert && convert < 2) {
                                                                    topic = "timezone0";
                                                                } else if (2 <= convert && convert < 5) {
                                                                    topic = "timezonePlus03";
                                                                } else if (5 <= convert && convert < 8) {
                                                                    topic = "timezonePlus06";
                                                                } else if (8 <= convert && convert < 11) {
                                                                    topic = "timezonePlus09";
                                                                } else if (convert > 10) {
                                                                    topic = "timezonePlus12";
                                                                } else {
                                                                    topic = "timezoneMinus11";
                                                                }
                                                                com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
                                                                FirebaseMessaging instance2;
                                                                synchronized (FirebaseMessaging.class) {
                                                                    instance2 = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                                                                }
                                                                TopicSubscribeContinuation topicSubscribeContinuation = new TopicSubscribeContinuation(topic);
                                                                // The subscription result goes to TopicSubscriber
                                                                // along with the topic and the offset.
                                                                instance2.k.onSuccessTask(topicSubscribeContinuation).addOnCompleteListener(new TopicSubscriber(topic, convert));
                                                                return;
                                                            }
                                                            return;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("consentManager");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        i6 = R.id.tvLogo;
                                    } else {
                                        i6 = R.id.nav_host_fragment;
                                    }
                                } else {
                                    i6 = R.id.mainSplash;
                                }
                            } else {
                                i6 = R.id.lvDrawer;
                            }
                        } else {
                            i6 = R.id.ivLogo;
                        }
                    } else {
                        i6 = R.id.ibCloseMenu;
                    }
                } else {
                    i6 = R.id.drawerMenu;
                }
            }
        }
        // Reached only when a required view is missing. i6 then holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Throws if interManager is unset while interPending is true, which can only happen before
        // onCreate has run.
        if (this.interPending) {
            AdController adController = this.interManager;
            if (adController != null) {
                adController.resume();
                this.interPending = false;
                if (!getHomeViewModel().isAdFree()) {
                    loadBannerAd();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interManager");
                throw null;
            }
        }
        CleanApp cleanApp = CleanApp.app;
        // Keeps the splash up while the app-open ad is showing.
        if (CleanApp.AppSettings.getAppOpenManager().isShowingAd()) {
            showSplash();
        }
    }

    /**
     * Each view model is created lazily on its first getValue, from the activity's ViewModelStore,
     * default factory and default creation extras.
     */
    public MainActivity() {
        HomeFactoryProvider homeFactoryProvider = new HomeFactoryProvider(this);
        this.homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new HomeStoreProvider(this), homeFactoryProvider, new HomeExtrasProvider(this));
        CacheFactoryProvider cacheFactoryProvider = new CacheFactoryProvider(this);
        this.cacheViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(JunkViewModel.class), new CacheStoreProvider(this), cacheFactoryProvider, new CacheExtrasProvider(this));
        NotificationFactoryProvider notificationFactoryProvider = new NotificationFactoryProvider(this);
        this.notificationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), new NotificationStoreProvider(this), notificationFactoryProvider, new NotificationExtrasProvider(this));
        // Hands the service's current notifications to the view model as soon as the connection is
        // made.
        this.spamConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                MainActivity mainActivity = MainActivity.this;
                SpamBlockerService service = ((SpamBlockerService.LocalBinder) iBinder).getService();
                mainActivity.spamBlockerService = service;
                service.listener = mainActivity;
                ((NotificationsViewModel) mainActivity.notificationViewModel.getValue()).postNotifications(service.notifications);
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                MainActivity.this.spamBlockerService = null;
            }
        };
        this.hideSplashTask = new DelayedTask(this, 3);
        this.showInterstitialTask = new i_2(this, 7);
        // Decides whether to show the app-open ad. With AdMob enabled it also initializes
        // MobileAds first, even for ad-free users.
        this.lifecycleObserver = new androidx.lifecycle.e_2() {
            @Override
            public void a(LifecycleOwner lifecycleOwner) {
                CleanApp cleanApp = CleanApp.app;
                boolean admobEnabled = CleanApp.AppSettings.getPrefs().isAdmobEnabled();
                MainActivity mainActivity = MainActivity.this;
                if (admobEnabled) {
                    MobileAds.initialize(mainActivity, new AdsInitListener(mainActivity));
                }
                int i6 = MainActivity.ZERO_VALUE;
                if (!mainActivity.getHomeViewModel().isAdFree()) {
                    AdController adController = mainActivity.interManager;
                    // Skipped for ad-free users and while an interstitial is showing. With AdMob
                    // enabled it is also skipped while the intent has left a non-empty
                    // functionName.
                    if ((adController == null || !adController.isShowing()) && (!CleanApp.AppSettings.getPrefs().isAdmobEnabled() || mainActivity.getHomeViewModel().functionName.length() == 0)) {
                        CleanApp.AppSettings.getAppOpenManager().setCurrentActivity(mainActivity);
                        if (CleanApp.AppSettings.getAppOpenManager().isAdAvailable()) {
                            Handler handler = mainActivity.handler;
                            if (handler != null) {
                                // If an app-open ad is ready, showInterstitialTask runs after 2.5
                                // s. Otherwise one starts loading. The splash shows in both cases
                                // and hides after 6 s unless it is hidden earlier.
                                handler.postDelayed(mainActivity.showInterstitialTask, 2500L);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                        } else {
                            CleanApp.AppSettings.getAppOpenManager().loadAd(mainActivity, true);
                        }
                        mainActivity.showSplash();
                    }
                }
            }

            @Override
            public void b(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void d(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStart(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onStop(LifecycleOwner lifecycleOwner) {
            }
        };
    }
}
