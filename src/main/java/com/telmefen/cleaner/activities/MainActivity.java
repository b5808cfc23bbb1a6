/*
 * Runs the main screen: it inflates the drawer layout, shows or hides a splash overlay, and holds
 * the interstitial manager. It also observes three lazily created view models, whose events it
 * turns into work on two bound services: cache scan and clean on CleanerService,
 * pending-notification removal on SpamBlockerService. The services are bound in onStart and
 * unbound in onStop, and each connection registers this activity as that service's listener, so
 * service callbacks reach the view models. The main-looper handler created in onCreate owns the
 * delayed splash and ad tasks. onCreate also routes the launch intent, requests consent
 * information, loads remote config defaults, and subscribes to a time-zone push topic.
 */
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
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dispatch.TaskRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.cleaner.ui.DrawerAdapter;

import app.ads.AdBannerActivity;
import app.ads.AdCallback;
import app.ads.AdController;
import ads.AdmobInterstitialManager;
import ads.AppOpenAdListener;
import ads.ConsentInfoListener;
import app.ads.ConsentState;
import app.ads.InterstitialAdManager;

import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.services.CleanerService;
import com.telmefen.cleaner.services.SpamBlockerService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.powertools.fast.cleaner.R;
import com.yandex.metrica.YandexMetrica;

import model.JunkEntry;

import events.SingleLiveEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.listeners.AdsInitListener;
import app.listeners.ClickRouter;
import app.listeners.DrawerItemClickListener;
import app.listeners.FunctionObserver;
import app.listeners.TopicSubscriber;

import model.JunkType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.notification.ReminderNotifications;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.promo.ReferrerConfigListener;
import app.promo.ReferrerHelper;
import app.promo.RemoteConfigSettingsInit;

import tasks.DelayedTask;

import app.ui.ActivityMainBinding;

import app.optimize.JunkViewModel;
import app.optimize.MainViewModel;
import app.optimize.NotificationsViewModel;

/**
 * The listener interfaces let the bound services and the ad managers call back into this activity;
 * the service connections and the app-open manager's setListener register it.
 */
public final class MainActivity extends AdBannerActivity implements CleanerService.ScanListener, SpamBlockerService.PendingListener, AdCallback, AppOpenAdListener {
    /**
     * Resolved on first getValue from this activity's ViewModelStore through the Cache*Provider
     * lambdas; later calls return the same stored JunkViewModel.
     */
    public final ViewModelLazy cacheViewModel;
    /**
     * Null until onCreate builds it; every method but showSplash throws through
     * throwUninitializedPropertyAccessException when it is still null.
     */
    public ActivityMainBinding binding;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected; the scan and clean observers
     * test it for null before using it.
     */
    public CleanerService cleanerService;
    public final ServiceConnection cleanerConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Intrinsics.checkNotNullParameter(componentName, "name");
            Intrinsics.checkNotNullParameter(iBinder, "service");
            MainActivity mainActivity = MainActivity.this;
            // The cast requires the binder to be CleanerService's LocalBinder; any other binder
            // type throws ClassCastException here.
            CleanerService service = ((CleanerService.LocalBinder) iBinder).getService();
            mainActivity.cleanerService = service;
            // From here on the service reports scan results to this activity through its listener
            // field.
            service.listener = mainActivity;
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
            Intrinsics.checkNotNullParameter(componentName, "name");
            CleanerService cleanerService = MainActivity.this.cleanerService;
            if (cleanerService != null) {
                // Detaches this activity before the reference is dropped, so the service no longer
                // calls into it.
                cleanerService.listener = null;
            }
            MainActivity.this.cleanerService = null;
        }
    };
    /**
     * Assigned in onCreate to the AdMob or the other interstitial manager, according to
     * isAdmobEnabled; reading it before then throws.
     */
    public AdController interManager;
    /**
     * onResume reads it: while it is true, onResume reloads the interstitial and the banner and
     * then resets it to false.
     */
    public boolean interPending;
    public final ViewModelLazy homeViewModel;
    public final ViewModelLazy notificationViewModel;
    /**
     * showSplash posts it 6000 ms ahead; hideSplash, cancelSplashTask and the app-open callbacks
     * remove it from the handler.
     */
    public final DelayedTask hideSplashTask;
    /**
     * Main-looper handler created first in onCreate; the lifecycle observer and showSplash post on
     * it, and onDestroy clears it.
     */
    public Handler handler;
    /**
     * Registered on the process-wide lifecycle in onCreate and removed in onDestroy; it holds
     * MainActivity.this, so it must not stay registered past the activity.
     */
    public final DefaultLifecycleObserver lifecycleObserver;
    public DrawerAdapter menuAdapter;
    /**
     * The lifecycle observer posts it 2500 ms ahead when an app-open ad is already available.
     */
    public final TaskRunnable showInterstitialTask;
    public SpamBlockerService spamBlockerService;
    /**
     * Assigned in the constructor, because it also pushes data into notificationViewModel when it
     * connects.
     */
    public final ServiceConnection spamConnection;

    /**
     * The first call creates the view model in this activity's ViewModelStore; the same instance
     * is returned afterwards, including across configuration changes that keep the store.
     */
    public final JunkViewModel getCacheViewModel() {
        return (JunkViewModel) this.cacheViewModel.getValue();
    }

    public final MainViewModel getHomeViewModel() {
        return (MainViewModel) this.homeViewModel.getValue();
    }

    /**
     * Routes a launch or new intent in three cases. With "isFrom" equal to "fcm", it logs the push
     * and sets functionName, falling back to JunkCleaner, then shows the splash at the end. In
     * AdMob mode, raw FCM extras force JunkCleaner and show the splash. Otherwise it dismisses the
     * notification named in the intent, stores open_settings in started, and only when that is
     * false may show the splash and set functionName.
     */
    public final void handleIntent(Intent intent) {
        if (Intrinsics.areEqual(intent.getStringExtra("isFrom"), "fcm")) {
            Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "cal");
            // Gives the UTC offset in whole hours: ZONE_OFFSET plus DST_OFFSET,
            // converted from ms and truncated toward zero. For example, 10 800 000 + 0 ms gives 3,
            // and 19 800 000 ms (+5:30) gives 5.
            int utcOffsetHours = (int) TimeUnit.HOURS.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
            StringBuilder sb = new StringBuilder("received push ");
            // An empty or stored-null topic is logged as nothing after "received push ".
            String topic = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_TOPIC", "");
            sb.append(topic != null ? topic : "");
            sb.append(", timezone = ");
            sb.append(utcOffsetHours);
            sb.append(", current hour = ");
            // HOUR_OF_DAY is 0 to 23, in local time.
            sb.append(calendar.get(Calendar.HOUR_OF_DAY));
            // The event text reads like "received push timezone0, timezone = 1, current hour =
            // 14".
            YandexMetrica.reportEvent(sb.toString());
            MainViewModel viewModel = getHomeViewModel();
            // A push intent without functionName opens JunkCleaner.
            String functionName = intent.getStringExtra("functionName");
            if (functionName == null) {
                functionName = "JunkCleaner";
            }
            viewModel.functionName = functionName;
        } else {
            // Only in AdMob mode are raw FCM delivery extras searched; the first key found ends
            // the search and the method.
            if (CleanApp.AppProvider.getPrefs().isAdmobEnabled()) {
                // Any of these FCM extras marks an intent opened from a push message.
                Iterator<String> pushExtraKeys = CollectionsKt.listOf(new String[]{"google.delivered_priority", "google.sent_time",
                        "google.ttl", "google.original_priority", "from", "google.message_id",
                        "gcm.n.analytics_data", "collapse_key"}).iterator();
                while (true) {
                    if (!pushExtraKeys.hasNext()) {
                        break;
                    }
                    String key = pushExtraKeys.next();
                    // Null extras match no key, so the loop runs out and falls through to the
                    // notification handling below.
                    Bundle extras = intent.getExtras();
                    if (extras != null && extras.containsKey(key)) {
                        getHomeViewModel().functionName = "JunkCleaner";
                        showSplash();
                        return;
                    }
                }
            }
            // -1 is the default for a missing extra and means no notification to dismiss; any
            // other value cancels that notification id.
            int notificationId = intent.getIntExtra("notification_id", -1);
            if (notificationId != -1) {
                // If the service is not a NotificationManager, the cast is skipped and nothing is
                // cancelled.
                Object systemService = getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationManager notificationManager = null;
                if (systemService instanceof NotificationManager) {
                    notificationManager = (NotificationManager) systemService;
                }
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
            }
            // When open_settings is true, the branch below is skipped and control falls through to
            // the final showSplash.
            getHomeViewModel().started = intent.getBooleanExtra("open_settings", false);
            if (!getHomeViewModel().started) {
                // A missing origin counts as empty, which allows the splash below.
                String origin = intent.getStringExtra("origin");
                if (origin == null) {
                    origin = "";
                }
                // The splash needs an available app-open ad, plus one of these: AdMob off, an
                // empty origin, or origin_panel. For example, with AdMob on, origin "x" shows no
                // splash, while origin "" does if an ad is ready.
                if (CleanApp.AppProvider.getAppOpenManager().isAdAvailable() && (!CleanApp.AppProvider.getPrefs().isAdmobEnabled() || origin.length() == 0 || Intrinsics.areEqual(origin, "origin_panel"))) {
                    showSplash();
                }
                MainViewModel viewModel = getHomeViewModel();
                String functionName = intent.getStringExtra("functionName");
                // Unlike the push branch, a missing functionName gives an empty string here, not
                // JunkCleaner.
                viewModel.functionName = functionName != null ? functionName : "";
                return;
            }
        }
        // Reached for fcm intents and for intents with open_settings true.
        showSplash();
    }

    /**
     * Cancels the pending timeout, then hides the splash only if it is VISIBLE. With fade true it
     * fades alpha to 0 and sets GONE when the animation ends; with fade false it sets GONE at
     * once. Throws if handler or binding is unset, so it must not run before onCreate.
     */
    public final void hideSplash(boolean fade) {
        Handler handler = this.handler;
        if (handler != null) {
            // Removes the pending timeout first, so it cannot fire after this explicit hide, even
            // when the splash is already hidden.
            handler.removeCallbacks(this.hideSplashTask);
            ActivityMainBinding mainBinding = this.binding;
            if (mainBinding != null) {
                View view = mainBinding.mainSplash;
                Intrinsics.checkNotNullExpressionValue(view, "binding.mainSplash");
                // A splash that is already GONE or INVISIBLE is left as it is.
                if (view.getVisibility() == View.VISIBLE) {
                    if (fade) {
                        ActivityMainBinding mainBinding2 = this.binding;
                        if (mainBinding2 != null) {
                            // Only alpha is animated; the view stays VISIBLE until onAnimationEnd
                            // sets it GONE, and showSplash later restores alpha to 1.
                            mainBinding2.mainSplash.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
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
                                    // Read again when the animation ends, because the field is
                                    // accessed from the callback and not from the captured local.
                                    ActivityMainBinding binding = MainActivity.this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    View view2 = binding.mainSplash;
                                    Intrinsics.checkNotNullExpressionValue(view2, "binding.mainSplash");
                                    view2.setVisibility(View.GONE);
                                }
                            });
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityMainBinding mainBinding3 = this.binding;
                        if (mainBinding3 != null) {
                            View view2 = mainBinding3.mainSplash;
                            Intrinsics.checkNotNullExpressionValue(view2, "binding.mainSplash");
                            view2.setVisibility(View.GONE);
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

    /**
     * Runs when the app-open ad closes: it fades the splash, cancels the timeout, starts loading
     * the next app-open ad, and detaches this activity from the app-open manager.
     */
    @Override
    public final void onAdClosed() {
        hideSplash(true);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.hideSplashTask);
            // The ad load is started before the listener is set to null.
            CleanApp.AppProvider.getAppOpenManager().loadAd(this, false);
            CleanApp.AppProvider.getAppOpenManager().setListener(null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("handler");
        throw null;
    }

    @Override
    public final void onAppOpenAdFailed() {
        // Same as onAdClosed but without loading a new ad; hideSplash also needs the handler, so
        // the check comes first.
        if (this.handler != null) {
            hideSplash(true);
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this.hideSplashTask);
                CleanApp.AppProvider.getAppOpenManager().setListener(null);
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
        ((NotificationsViewModel) this.notificationViewModel.getValue()).setNotifications(arrayList);
    }

    /**
     * Closes the START drawer of the DrawerLayout held in
     * binding.rootView. Throws IllegalArgumentException when there is no such drawer.
     */
    public final void closeDrawer() {
        ActivityMainBinding mainBinding = this.binding;
        if (mainBinding != null) {
            // The root view of the binding is cast to DrawerLayout; the layout root must be one,
            // or this throws ClassCastException.
            DrawerLayout drawerLayout = (DrawerLayout) mainBinding.rootView;
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Opens the START drawer; MainFragment's menu button calls it.
     */
    public final void onOpenMenuClick() {
        ActivityMainBinding mainBinding = this.binding;
        if (mainBinding != null) {
            mainBinding.drawerLayout.openDrawer(GravityCompat.START);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Called by AdsInitListener once the interstitial is loading and the splash is over: the
     * banner follows, unless the user is ad-free (as in onResume).
     */
    public final void onAdsReady() {
        if (!CleanApp.AppProvider.getPrefs().isAdFree()) {
            loadBannerAd();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For request code 11, RESULT_OK confirms the clean by posting the results to
        // groupedResultsLive. Any other result, including cancel, resets selectedSize to 0.
        if (requestCode == 11) {
            if (resultCode != RESULT_OK) {
                getCacheViewModel().setSelectedSize(0L);
            } else {
                JunkViewModel cacheViewModel = getCacheViewModel();
                cacheViewModel.getGroupedResultsLive().setValue(cacheViewModel.getResults());
            }
        }
        // Every request code is still passed to super, so other results reach fragments and the
        // framework.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop unbinds both connections, so the services are
        // referenced only while the activity is started.
        bindService(new Intent(this, CleanerService.class), this.cleanerConnection, Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, SpamBlockerService.class), this.spamConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailed() {
    }

    /**
     * The scan callback replaces any earlier Cache list and marks the scan done, whatever the list
     * holds, even an empty one. Results are posted to groupedResultsLive only while observing is
     * set; otherwise they wait in the results map. For example, two entries with observing false
     * are stored without any post.
     */
    @Override
    public final void onAppsLoaded(List<JunkEntry> list) {
        Intrinsics.checkNotNullParameter(list, "apps");
        JunkViewModel cacheViewModel = getCacheViewModel();
        cacheViewModel.getResults().put(JunkType.Cache, list);
        cacheViewModel.scanDone = true;
        if (cacheViewModel.observing) {
            cacheViewModel.getGroupedResultsLive().setValue(cacheViewModel.getResults());
        }
    }

    /**
     * A no-op while binding is null, which is the case when the lifecycle observer fires during
     * onCreate before the layout exists, and also while the splash is already VISIBLE. That check
     * stops repeated calls from posting a second timeout.
     */
    public final void showSplash() {
        ActivityMainBinding mainBinding = this.binding;
        if (mainBinding == null) {
            return;
        }
        boolean splashVisible = false;
        View view = mainBinding.mainSplash;
        Intrinsics.checkNotNullExpressionValue(view, "binding.mainSplash");
        if (view.getVisibility() == View.VISIBLE) {
            splashVisible = true;
        }
        if (splashVisible) {
            return;
        }
        ActivityMainBinding mainBinding2 = this.binding;
        if (mainBinding2 != null) {
            View view2 = mainBinding2.mainSplash;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.mainSplash");
            // Shown at full opacity, because an earlier fade in hideSplash left alpha at 0.
            view2.setVisibility(View.VISIBLE);
            ActivityMainBinding mainBinding3 = this.binding;
            if (mainBinding3 != null) {
                mainBinding3.mainSplash.setAlpha(1.0f);
                Handler handler = this.handler;
                if (handler != null) {
                    // If nothing removes it first, hideSplashTask runs 6000 ms after the splash
                    // appears.
                    handler.postDelayed(this.hideSplashTask, 6000L);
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
        // These calls pair with the bindService calls in onStart; both connections are unbound on
        // every stop.
        unbindService(this.cleanerConnection);
        unbindService(this.spamConnection);
    }

    @Override
    public final void onAppOpenAdReady() {
        // The app-open manager reports the ad ready, and it is shown at once with this activity as
        // host.
        CleanApp.AppProvider.getAppOpenManager().showAdIfAvailable(this);
    }

    @Override
    public final void onAdShown() {
        // Copies the current value of showInterEvent into navigateEvent. No value yet is passed on
        // as null.
        MainViewModel viewModel = getHomeViewModel();
        String value = viewModel.splashEventsLive.getValue();
        viewModel.navEventsLive.setValue(value);
    }

    /**
     * Cancels only the pending timeout; the splash stays up until hideSplash or an ad callback
     * hides it.
     */
    @Override
    public final void cancelSplashTask() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(this.hideSplashTask);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
    }

    /**
     * Delivers intents to an activity that already exists; a null intent is ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public final void onCleanFailed() {
    }

    /**
     * The process lifecycle outlives this activity, so the observer is removed here; otherwise it
     * would keep the activity reachable.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
        // The ad and splash tasks still pending would run against the destroyed activity.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onAdDismissed() {
        // Only forces the MainViewModel to be created; it has no other effect.
        getHomeViewModel();
    }

    /**
     * Order matters: the handler must exist before addObserver, because an observer added to an
     * already-created process lifecycle gets onCreate at once and may post on the handler. The
     * binding must exist before handleIntent, and the ads manager must be set, or the method
     * throws. Each required view is looked up in turn, and the first one missing ends in a
     * NullPointerException that names it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.handler = new Handler(getMainLooper());
        // Added here and removed in onDestroy. Its onCreate() callback decides whether to show the
        // app-open ad.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
        // Inflated without a parent; setContentView attaches it below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // viewId tracks the view ID being looked up, so the exception at the end names the view that
        // is missing.
        int viewId = R.id.adBanner;
        FrameLayout frameLayout = rootView.findViewById(R.id.adBanner);
        if (frameLayout != null) {
            viewId = R.id.centerVertical;
            Guideline guideline = rootView.findViewById(R.id.centerVertical);
            if (guideline != null) {
                // The layout root itself is the DrawerLayout, so it takes no lookup, and the cast
                // fails if the root has another type.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                NavigationView navigationView = rootView.findViewById(R.id.drawerMenu);
                if (navigationView != null) {
                    ImageButton imageButton = rootView.findViewById(R.id.ibCloseMenu);
                    if (imageButton != null) {
                        ImageView imageView = rootView.findViewById(R.id.ivLogo);
                        if (imageView != null) {
                            ListView listView = rootView.findViewById(R.id.lvDrawer);
                            if (listView != null) {
                                ConstraintLayout constraintLayout = rootView.findViewById(R.id.mainSplash);
                                if (constraintLayout != null) {
                                    FragmentContainerView fragmentContainerView = rootView.findViewById(R.id.nav_host_fragment);
                                    if (fragmentContainerView != null) {
                                        TextView textView = rootView.findViewById(R.id.tvLogo);
                                        if (textView != null) {
                                            // The same DrawerLayout is passed twice, as the root
                                            // view and as the drawer.
                                            this.binding = new ActivityMainBinding(drawerLayout, frameLayout, guideline, drawerLayout, navigationView, imageButton, imageView, listView, constraintLayout, fragmentContainerView, textView);
                                            setContentView(drawerLayout);
                                            ActivityMainBinding mainBinding = this.binding;
                                            if (mainBinding != null) {
                                                View view = mainBinding.mainSplash;
                                                Intrinsics.checkNotNullExpressionValue(view, "binding.mainSplash");
                                                // The splash starts hidden; showSplash, called later
                                                // from handleIntent or onResume, reveals it.
                                                view.setVisibility(View.GONE);
                                                // The AdMob manager is created without loading; the
                                                // other manager starts loading an interstitial at
                                                // once.
                                                if (CleanApp.AppProvider.getPrefs().isAdmobEnabled()) {
                                                    this.interManager = new AdmobInterstitialManager(this, this);
                                                } else {
                                                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager(this, this);
                                                    this.interManager = interstitialAdManager;
                                                    interstitialAdManager.loadAd();
                                                }
                                                ActivityMainBinding mainBinding2 = this.binding;
                                                if (mainBinding2 != null) {
                                                    // The drawer menu does not pad itself for system
                                                    // windows.
                                                    mainBinding2.drawerMenu.setFitsSystemWindows(false);
                                                    final ActivityMainBinding mainBinding3 = this.binding;
                                                    if (mainBinding3 != null) {
                                                        final ClickRouter clickRouter = new ClickRouter(this, 0);
                                                        mainBinding3.ibCloseMenu.setOnClickListener(clickRouter);
                                                        // The adapter is kept in menuAdapter as well as set
                                                        // on the list, so it can be reached later.
                                                        final DrawerAdapter drawerAdapter = new DrawerAdapter(this);
                                                        this.menuAdapter = drawerAdapter;
                                                        ((ListView) mainBinding3.lvDrawer).setAdapter(drawerAdapter);
                                                        ((ListView) mainBinding3.lvDrawer).setOnItemClickListener(new DrawerItemClickListener(this));
                                                        // Each value posted to splashEventsLive is an
                                                        // interstitial type string, which is passed as-is to
                                                        // interManager.showAd.
                                                        SingleLiveEvent showInterEvent = getHomeViewModel().splashEventsLive;
                                                        final class InterstitialObserver extends Lambda<Unit> implements Function1<String, Unit> {
                                                            @Override
                                                            public Unit invoke(String interType) {
                                                                // Reports "admb_inter_try" in AdMob mode and
                                                                // "ynd_inter_try" otherwise, before each show
                                                                // attempt.
                                                                YandexMetrica.reportEvent((CleanApp.AppProvider.getPrefs().isAdmobEnabled() ? "admb_" : "ynd_").concat("inter_try"));
                                                                AdController adController = MainActivity.this.interManager;
                                                                if (adController != null) {
                                                                    Intrinsics.checkNotNullExpressionValue(interType, "it");
                                                                    // Throws if interManager is unset, which cannot
                                                                    // happen once this observer is registered, because
                                                                    // interManager is assigned above.
                                                                    adController.showAd(interType);
                                                                    return Unit.INSTANCE;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("interManager");
                                                                throw null;
                                                            }

                                                            InterstitialObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        // Observing with this activity as owner ties the
                                                        // observer to the activity lifecycle: it gets values
                                                        // only while the activity is started, and it is
                                                        // removed when the activity is destroyed.
                                                        showInterEvent.observe(this, new FunctionObserver(new InterstitialObserver()));
                                                        // When a scan is requested and no CleanerService is
                                                        // bound, the observer publishes an empty Cache list,
                                                        // following the same steps as onAppsLoaded, so
                                                        // waiting screens still get a result.
                                                        SingleLiveEvent scanEvent = getCacheViewModel().getScanFinished();
                                                        final class CacheObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
                                                            @Override
                                                            public Unit invoke(Boolean bool) {
                                                                CleanerService cleanerService = MainActivity.this.cleanerService;
                                                                if (cleanerService == null) {
                                                                    JunkViewModel cacheViewModel = MainActivity.this.getCacheViewModel();
                                                                    Map junkResults = cacheViewModel.getResults();
                                                                    junkResults.put(JunkType.Cache, CollectionsKt.emptyList());
                                                                    cacheViewModel.scanDone = true;
                                                                    if (cacheViewModel.observing) {
                                                                        cacheViewModel.getGroupedResultsLive().setValue(junkResults);
                                                                    }
                                                                } else {
                                                                    // Starts the service's ScanTask with no arguments.
                                                                    cleanerService.new ScanTask().execute(new Void[0]);
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            CacheObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        scanEvent.observe(this, new FunctionObserver(new CacheObserver()));
                                                        // When a clean is requested, only selected Cache
                                                        // entries are sent to the service. For example,
                                                        // three entries with two selected start a CleanTask
                                                        // with those two. A missing Cache key acts as an
                                                        // empty list, and with no bound service nothing
                                                        // starts.
                                                        SingleLiveEvent cleanEvent = getCacheViewModel().getCleanFinished();
                                                        final class CacheResultObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
                                                            @Override
                                                            public Unit invoke(Boolean bool) {
                                                                List list = (List) MainActivity.this.getCacheViewModel().getResults().get(JunkType.Cache);
                                                                if (list == null) {
                                                                    list = CollectionsKt.emptyList();
                                                                }
                                                                ArrayList selectedEntries = new ArrayList();
                                                                for (Object entry : list) {
                                                                    if (((JunkEntry) entry).selected) {
                                                                        selectedEntries.add(entry);
                                                                    }
                                                                }
                                                                CleanerService cleanerService = MainActivity.this.cleanerService;
                                                                if (cleanerService != null) {
                                                                    cleanerService.new CleanTask(selectedEntries).execute(new Void[0]);
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            CacheResultObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        cleanEvent.observe(this, new FunctionObserver(new CacheResultObserver()));
                                                        // Each value from keysView is a list of notification
                                                        // keys to drop from the service's pending list.
                                                        SingleLiveEvent removedKeys = ((NotificationsViewModel) this.notificationViewModel.getValue()).keysView;
                                                        final class NotificationObserver extends Lambda<Unit> implements Function1<List<? extends String>, Unit> {
                                                            @Override
                                                            public Unit invoke(List<? extends String> keys) {
                                                                // Nothing happens when SpamBlockerService is not
                                                                // bound; the keys are then discarded.
                                                                SpamBlockerService spamBlockerService = MainActivity.this.spamBlockerService;
                                                                if (spamBlockerService != null) {
                                                                    Intrinsics.checkNotNullExpressionValue(keys, "it");
                                                                    for (String key : keys) {
                                                                        // Only the first pending notification with each key
                                                                        // is removed, and the loop stops right after
                                                                        // removal, so index shifts do not matter. For
                                                                        // example, pending keys [a, b, a] with removed [a]
                                                                        // leave [b, a], and keys with no match are ignored.
                                                                        int size = spamBlockerService.pendingNotifications.size();
                                                                        int index = 0;
                                                                        while (true) {
                                                                            if (index >= size) {
                                                                                break;
                                                                            } else if (Intrinsics.areEqual(spamBlockerService.pendingNotifications.get(index).getKey(), key)) {
                                                                                spamBlockerService.pendingNotifications.remove(index);
                                                                                break;
                                                                            } else {
                                                                                index++;
                                                                            }
                                                                        }
                                                                    }
                                                                    // The listener is this activity once the service is
                                                                    // connected, so the pruned list returns through
                                                                    // onNotificationsUpdated to the view model.
                                                                    SpamBlockerService.PendingListener callback = spamBlockerService.listener;
                                                                    if (callback != null) {
                                                                        callback.onNotificationsUpdated(spamBlockerService.pendingNotifications);
                                                                    }
                                                                }
                                                                return Unit.INSTANCE;
                                                            }

                                                            NotificationObserver() {
                                                                super(1);
                                                            }
                                                        }
                                                        removedKeys.observe(this, new FunctionObserver(new NotificationObserver()));
                                                        // Runs only after handler and binding exist, so
                                                        // showSplash can actually reveal the splash here.
                                                        Intent intent = getIntent();
                                                        Intrinsics.checkNotNullExpressionValue(intent, "intent");
                                                        handleIntent(intent);
                                                        ReminderNotifications.scheduleDailyReminder(this);
                                                        // The application must set adsManager before this
                                                        // activity is created, or onCreate throws at the end
                                                        // of this block.
                                                        ConsentState consentState = CleanApp.adsManager;
                                                        if (consentState != null) {
                                                            // The requested flag limits the consent update to
                                                            // once per ConsentState instance, even when this
                                                            // activity is recreated.
                                                            if (!consentState.requested) {
                                                                consentState.requested = true;
                                                                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                                                                // Consent information is requested without the
                                                                // under-age tag.
                                                                builder.setTagForUnderAgeOfConsent(false);
                                                                ConsentRequestParameters consentRequestParameters = builder.build();
                                                                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
                                                                Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(activity)");
                                                                consentState.consentInformation = consentInformation;
                                                                // A successful update goes to ConsentInfoListener
                                                                // with this activity; the failure callback ignores
                                                                // the error.
                                                                consentInformation.requestConsentInfoUpdate(this, consentRequestParameters, new ConsentInfoListener(consentState, this), formError -> {
                                                                    // Without an update no consent form is offered this time.
                                                                });
                                                            }
                                                            ReferrerHelper referrerHelper = new ReferrerHelper();
                                                            // A stored user agreement also marks the referrer as
                                                            // sent.
                                                            if (CleanApp.AppProvider.getPrefs().getBoolean("KEY_USER_AGREED", false)) {
                                                                CleanApp.AppProvider.getPrefs().putBoolean("KEY_REFERRER_SENT", true);
                                                            }
                                                            // The remote config work below is skipped only when
                                                            // KEY_REFERRER_SENT is true and KEY_NETWORK_ID is
                                                            // non-empty; for example, sent but with an empty
                                                            // network id still fetches.
                                                            boolean referrerDone = false;
                                                            if (CleanApp.AppProvider.getPrefs().getBoolean("KEY_REFERRER_SENT", false)) {
                                                                String networkId = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_NETWORK_ID", "");
                                                                referrerDone = (networkId != null ? networkId : "").length() > 0;
                                                            }
                                                            if (!referrerDone) {
                                                                // Applies the config settings, loads the XML defaults, then fetches and activates the remote config.
                                                                final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                                                                Intrinsics.checkNotNullExpressionValue(firebaseRemoteConfig, "getInstance()");
                                                                // defaultSettings fills the settings builder before
                                                                // it is built and applied.
                                                                final RemoteConfigSettingsInit remoteConfigSettingsInit = RemoteConfigSettingsInit.defaultSettings;
                                                                Intrinsics.checkNotNullParameter(remoteConfigSettingsInit, "init");
                                                                FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                                                                remoteConfigSettingsInit.invoke(settingsBuilder);
                                                                final FirebaseRemoteConfigSettings configSettings = settingsBuilder.build();
                                                                // Applied asynchronously; the defaults and the fetch
                                                                // below are issued without waiting for it.
                                                                firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                                                                Context context = getApplicationContext();
                                                                // Defaults are read from the XML resource by hand
                                                                // into a string-to-string map.
                                                                HashMap defaults = new HashMap();
                                                                try {
                                                                    Resources resources = context.getResources();
                                                                    if (resources == null) {
                                                                        Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                                                                    } else {
                                                                        XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                                                                        String key = null;
                                                                        String tagName = null;
                                                                        String value = null;
                                                                        // The expected shape is entry
                                                                        // elements, each holding one key element and one
                                                                        // value element.
                                                                        for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                                                                            // Remembers the open tag, so the text that follows
                                                                            // is known to be a key or a value.
                                                                            if (eventType == XmlPullParser.START_TAG) {
                                                                                tagName = xml.getName();
                                                                            } else if (eventType == XmlPullParser.END_TAG) {
                                                                                // The end of each entry stores the pair only when
                                                                                // both parts were seen, then resets both, so a half
                                                                                // entry cannot carry over. For example, an entry
                                                                                // with only a key logs a warning and adds nothing.
                                                                                if (xml.getName().equals("entry")) {
                                                                                    if (key != null && value != null) {
                                                                                        defaults.put(key, value);
                                                                                    } else {
                                                                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                                                                    }
                                                                                    key = null;
                                                                                    value = null;
                                                                                }
                                                                                // Every end tag clears tagName, so whitespace text
                                                                                // between tags is never taken as a key or a value.
                                                                                tagName = null;
                                                                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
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
                                                                } catch (XmlPullParserException | IOException e) {
                                                                    // On a parse error the defaults keep the entries
                                                                    // read so far.
                                                                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                                                                }
                                                                // Stores the parsed map as the defaults. An empty map
                                                                // is stored as well.
                                                                firebaseRemoteConfig.setDefaultsAsync(defaults);
                                                                // Fetches, then activates.
                                                                // ReferrerConfigListener runs when the chain
                                                                // completes, whether it succeeded or failed.
                                                                firebaseRemoteConfig.fetchAndActivate()
                                                                        .addOnCompleteListener(new ReferrerConfigListener(firebaseRemoteConfig, referrerHelper, this));
                                                            }
                                                            // Subscription happens only while no topic is saved;
                                                            // a stored non-empty KEY_TOPIC skips it on later
                                                            // launches.
                                                            String savedTopic = CleanApp.AppProvider.getPrefs().preferences.getString("KEY_TOPIC", "");
                                                            if (!((savedTopic != null ? savedTopic : "").length() > 0)) {
                                                                // Subscribes to the topic of the device's UTC offset range.
                                                                Calendar calendar = Calendar.getInstance();
                                                                // Same whole-hour offset as in handleIntent,
                                                                // truncated toward zero, so UTC-3:30 gives -3.
                                                                int utcOffsetHours = (int) TimeUnit.HOURS.convert(calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET), TimeUnit.MILLISECONDS);
                                                                String topic;
                                                                // Ranges are half-open and three hours wide. For
                                                                // example, -5 gives timezoneMinus06, 0 gives
                                                                // timezone0, 3 gives timezonePlus03, and 9 gives
                                                                // timezonePlus09.
                                                                if (-10 <= utcOffsetHours && utcOffsetHours < -7) {
                                                                    topic = "timezoneMinus09";
                                                                } else if (-7 <= utcOffsetHours && utcOffsetHours < -4) {
                                                                    topic = "timezoneMinus06";
                                                                } else if (-4 <= utcOffsetHours && utcOffsetHours < -1) {
                                                                    topic = "timezoneMinus03";
                                                                } else if (-1 <= utcOffsetHours && utcOffsetHours < 2) {
                                                                    topic = "timezone0";
                                                                } else if (2 <= utcOffsetHours && utcOffsetHours < 5) {
                                                                    topic = "timezonePlus03";
                                                                } else if (5 <= utcOffsetHours && utcOffsetHours < 8) {
                                                                    topic = "timezonePlus06";
                                                                } else if (8 <= utcOffsetHours && utcOffsetHours < 11) {
                                                                    topic = "timezonePlus09";
                                                                } else if (utcOffsetHours > 10) {
                                                                    topic = "timezonePlus12";
                                                                } else {
                                                                    // Only offsets below -10, such as -12, reach this
                                                                    // branch.
                                                                    topic = "timezoneMinus11";
                                                                }
                                                                FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                                                                // The completion listener gets the topic and offset;
                                                                // the result is not checked here.
                                                                messaging.subscribeToTopic(topic).addOnCompleteListener(new TopicSubscriber(topic, utcOffsetHours));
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
                                        // tvLogo is the last view looked up, so it is named when
                                        // it is missing.
                                        viewId = R.id.tvLogo;
                                    } else {
                                        viewId = R.id.nav_host_fragment;
                                    }
                                } else {
                                    viewId = R.id.mainSplash;
                                }
                            } else {
                                viewId = R.id.lvDrawer;
                            }
                        } else {
                            viewId = R.id.ivLogo;
                        }
                    } else {
                        viewId = R.id.ibCloseMenu;
                    }
                } else {
                    viewId = R.id.drawerMenu;
                }
            }
        }
        // Reached only when a required view is missing. viewId then holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A pending interstitial is reloaded once, and the banner follows unless the user is
        // ad-free; the flag is cleared after loadAd returns.
        if (this.interPending) {
            AdController adController = this.interManager;
            if (adController != null) {
                adController.loadAd();
                this.interPending = false;
                if (!CleanApp.AppProvider.getPrefs().isAdFree()) {
                    loadBannerAd();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("interManager");
                throw null;
            }
        }
        // While an app-open ad is showing or pending, the splash is shown again on resume;
        // showSplash ignores the call when it is already visible.
        if (CleanApp.AppProvider.getAppOpenManager().isShowingOrPending()) {
            showSplash();
        }
    }

    /**
     * Field setup only: each ViewModelLazy stores its lambdas and defers the store lookup until
     * getValue, which runs no earlier than onCreate.
     */
    public MainActivity() {
        HomeFactoryProvider homeFactoryProvider = new HomeFactoryProvider(this);
        this.homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new HomeStoreProvider(this), homeFactoryProvider, new HomeExtrasProvider(this));
        CacheFactoryProvider cacheFactoryProvider = new CacheFactoryProvider(this);
        this.cacheViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(JunkViewModel.class), new CacheStoreProvider(this), cacheFactoryProvider, new CacheExtrasProvider(this));
        NotificationFactoryProvider notificationFactoryProvider = new NotificationFactoryProvider(this);
        this.notificationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), new NotificationStoreProvider(this), notificationFactoryProvider, new NotificationExtrasProvider(this));
        // On connect it takes the service's current pending notifications into the view model at
        // once, then gets updates through onNotificationsUpdated.
        this.spamConnection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                Intrinsics.checkNotNullParameter(iBinder, "service");
                MainActivity mainActivity = MainActivity.this;
                // The binder must be SpamBlockerService's LocalBinder, or the cast throws
                // ClassCastException.
                SpamBlockerService service = ((SpamBlockerService.LocalBinder) iBinder).getService();
                mainActivity.spamBlockerService = service;
                service.listener = mainActivity;
                ((NotificationsViewModel) mainActivity.notificationViewModel.getValue()).setNotifications(service.pendingNotifications);
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "name");
                MainActivity.this.spamBlockerService = null;
            }
        };
        // Both tasks are created once per activity and kept, so handler.removeCallbacks can find
        // the same instances.
        this.hideSplashTask = new DelayedTask(this, 3);
        this.showInterstitialTask = new TaskRunnable(this, 7);
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            // May run inside addObserver in onCreate, before binding and interManager exist; the
            // null checks and showSplash's early return cover that case.
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                boolean admobEnabled = CleanApp.AppProvider.getPrefs().isAdmobEnabled();
                MainActivity mainActivity = MainActivity.this;
                if (admobEnabled) {
                    // The mobile ads SDK is initialized only in AdMob mode; AdsInitListener gets
                    // this activity.
                    MobileAds.initialize(mainActivity, new AdsInitListener(mainActivity));
                }
                if (!CleanApp.AppProvider.getPrefs().isAdFree()) {
                    AdController adController = mainActivity.interManager;
                    // The app-open path is skipped while an interstitial is showing. In AdMob mode
                    // it is also skipped when functionName is already set; for example,
                    // "JunkCleaner" skips it and "" allows it.
                    if ((adController == null || !adController.isShowing()) && (!CleanApp.AppProvider.getPrefs().isAdmobEnabled() || mainActivity.getHomeViewModel().functionName.length() == 0)) {
                        // Registered so onAppOpenAdReady, onAdClosed and onAppOpenAdFailed reach
                        // this activity.
                        CleanApp.AppProvider.getAppOpenManager().setListener(mainActivity);
                        if (CleanApp.AppProvider.getAppOpenManager().isAdAvailable()) {
                            Handler handler = mainActivity.handler;
                            if (handler != null) {
                                // An ad that is already available is shown through
                                // showInterstitialTask 2500 ms later; otherwise loading starts,
                                // and readiness arrives through the listener.
                                handler.postDelayed(mainActivity.showInterstitialTask, 2500L);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("handler");
                                throw null;
                            }
                        } else {
                            CleanApp.AppProvider.getAppOpenManager().loadAd(mainActivity, true);
                        }
                        // The splash covers the screen while the app-open ad is awaited; it is a
                        // no-op if binding is not yet built.
                        mainActivity.showSplash();
                    }
                }
            }

            // The other process lifecycle events are not used.
            @Override
            public void onResume(LifecycleOwner lifecycleOwner) {
            }

            @Override
            public void onPause(LifecycleOwner lifecycleOwner) {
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
