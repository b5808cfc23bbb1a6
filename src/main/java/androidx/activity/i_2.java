package androidx.activity;

import a5.q_2;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.c0_2;
import androidx.lifecycle.h0_2;

import com.telmefen.cleaner.activities.MainActivity;
import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.FunctionProgressFragment;
import com.telmefen.cleaner.fragments.SplashFragment;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.Iterator;

import mc.s_2;

import o0.g0_2;

import zc.b0;

import binding.FragmentSplashBinding;
import app.ui.ProgressItemBinding;
import functions.FunctionType;

/**
 * One Runnable that picks its work by the type code b. Each case casts c to its own type, so the
 * target passed in must match the code, or run() throws ClassCastException.
 */
public final class i_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * type selects the case in run(). Any value outside 0 to 19 falls through to the default case.
     */
    public i_2(Object target, int type) {
        this.b = type;
        this.c = target;
    }

    private final void a() {
        ac.c_2.j(this.c);
        zc.k_2.f(null, "this$0");
        throw null;
    }

    /**
     * g is cleared and i.d() runs while holding state.l, so other code locking on l sees both
     * changes together.
     */
    private final void b() {
        l1.g_2 state = (l1.g_2) this.c;
        synchronized (state.l) {
            state.g = false;
            state.i.d();
            s_2 unit = s_2.a;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object localeManager;
        switch (this.b) {
            case 0:
                j_2.a((j_2) this.c);
                return;
            case 1:
                // On API 33+ hand the stored app locales over to the framework once
                Context context = (Context) this.c;
                // The "locale" system service used below exists only from API 33. Older releases
                // just get the flag at the end set.
                if (Build.VERSION.SDK_INT >= 33) {
                    c0_2.a_2 executor = androidx.appcompat.app.l_2.b;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The holder component being enabled (state 1) marks the handover as done.
                    // After that, later runs skip the transfer.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        k0.g_2 locales;
                        // Take the locale service from the first delegate still alive with a
                        // context. Cleared references and null contexts are skipped, and if none
                        // is found the empty list is used.
                        if (k0.a_2.a()) {
                            Iterator<WeakReference<androidx.appcompat.app.l_2>> it = androidx.appcompat.app.l_2.h.iterator();
                            while (true) {
                                r.g_2.a_2 delegates = (r.g_2.a_2) it;
                                if (!delegates.hasNext()) {
                                    localeManager = null;
                                    break;
                                }
                                androidx.appcompat.app.l_2 delegate = (androidx.appcompat.app.l_2) ((WeakReference) delegates.next()).get();
                                if (delegate != null) {
                                    Context delegateContext = delegate.f();
                                    if (delegateContext != null) {
                                        localeManager = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                }
                            }
                            locales = localeManager != null ? new k0.g_2(new k0.j_2(androidx.appcompat.app.l_2.b_2.a(localeManager))) : k0.g_2.b;
                        } else {
                            locales = androidx.appcompat.app.l_2.d;
                            if (locales == null) {
                                locales = k0.g_2.b;
                            }
                        }
                        // Stored locales are pushed only when the framework reports none, so a
                        // locale already set there is never overwritten.
                        if (locales.a.isEmpty()) {
                            String storedLocales = c0_2.b(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                androidx.appcompat.app.l_2.b_2.b(systemService, androidx.appcompat.app.l_2.a_2.a(storedLocales));
                            }
                        }
                        // Enabling with flag 1 (DONT_KILL_APP) records completion even when
                        // nothing was copied, and the process is not killed.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including below API 33 and when the handover was already
                // done.
                androidx.appcompat.app.l_2.g_3 = true;
                return;
            case 2:
                androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) this.c;
                // With no callback registered there is nobody to notify, so loading is skipped.
                // The check is made under lock d.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    l0.m_2 font = loader.d();
                    int resultCode = font.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any result other than 0 becomes an exception. It is caught below and
                    // reported to the callback, not thrown out of run().
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.emoji2.text.n_2 metadataRepo;
                    try {
                        int traceState = k0.k_2.a;
                        k0.k_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.l_2.a_2 fontHelper = loader.c;
                        Context context2 = loader.a;
                        fontHelper.getClass();
                        Typeface typeface = g0.e_2.a.b(context2, new l0.m_2[]{font}, 0);
                        MappedByteBuffer buffer = g0.m_2.e(loader.a, font.a);
                        // A missing font buffer or typeface is treated like any other load
                        // failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            k0.k_2.a_2.a("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new androidx.emoji2.text.n_2(typeface, androidx.emoji2.text.m_2.a(buffer));
                        } catch (Throwable th) {
                            int traceState2 = k0.k_2.a;
                            k0.k_2.a_2.b();
                            throw th;
                        }
                        k0.k_2.a_2.b();
                    } catch (Throwable th) {
                        int traceState3 = k0.k_2.a;
                        k0.k_2.a_2.b();
                        throw th;
                    }
                    k0.k_2.a_2.b();
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded. In that case the result is dropped.
                    synchronized (loader.d) {
                        androidx.emoji2.text.f.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    // loader.b() runs after both success and failure.
                    loader.b();
                } catch (Throwable th2) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.f.h_2 callback2 = loader.h;
                        if (callback2 != null) {
                            callback2.a(th2);
                        }
                    }
                    loader.b();
                }
                return;
            case 3:
                h0_2 processOwner = (h0_2) this.c;
                h0_2 processInstance = h0_2.j;
                zc.k_2.f(processOwner, "this$0");
                int resumedCount = processOwner.c;
                // Pause is dispatched once c reaches zero. Stop follows only while d is set, so
                // stop is never sent without a pause having been recorded.
                if (resumedCount == 0) {
                    processOwner.d = true;
                    processOwner.g.f(androidx.lifecycle.l_2.a_2.ON_PAUSE);
                }
                if (processOwner.b == 0 && processOwner.d) {
                    processOwner.g.f(androidx.lifecycle.l_2.a_2.ON_STOP);
                    processOwner.e = true;
                    return;
                }
                return;
            case 4:
                a();
                throw null;
            case 5:
                b();
                return;
            case 6:
                androidx.work.impl.background.systemalarm.c_2.b((androidx.work.impl.background.systemalarm.c_2) this.c);
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) this.c;
                int zeroValue = MainActivity.ZERO_VALUE;
                zc.k_2.f(mainActivity, "this$0");
                CleanApp cleanApp = CleanApp.app;
                CleanApp.Companion.getInstance().attach(mainActivity);
                return;
            case 8:
                FunctionProgressFragment functionProgressFragment = (FunctionProgressFragment) this.c;
                int initialValue = FunctionProgressFragment.INITIAL_VALUE;
                zc.k_2.f(functionProgressFragment, "this$0");
                // The index is bounds-checked before reading items. The icon is set only while the
                // binding and its view still exist.
                if (!functionProgressFragment.getViewModel().items.isEmpty() && functionProgressFragment.currentIndex < functionProgressFragment.getViewModel().items.size()) {
                    ProgressItemBinding progressItemBinding = functionProgressFragment.binding;
                    ImageView imageView;
                    if (progressItemBinding != null && (imageView = progressItemBinding.iconView) != null) {
                        imageView.setImageDrawable(functionProgressFragment.getViewModel().items.get(functionProgressFragment.currentIndex).icon);
                    }
                }
                // The index advances even when no icon was shown. Only BatterySaver reposts
                // itself, and only while steps remain, so other functions stop after one step.
                functionProgressFragment.currentIndex++;
                if (functionProgressFragment.currentIndex < functionProgressFragment.stepCount) {
                    FunctionType functionType = functionProgressFragment.function;
                    if (functionType == null) {
                        zc.k_2.l("function");
                        throw null;
                    } else if (functionType == FunctionType.BatterySaver) {
                        functionProgressFragment.handler.postDelayed(functionProgressFragment.stepRunnable, functionProgressFragment.stepDelay);
                        return;
                    }
                }
                return;
            case 9:
                SplashFragment splashFragment = (SplashFragment) this.c;
                int startStep = SplashFragment.START_STEP;
                zc.k_2.f(splashFragment, "this$0");
                FragmentSplashBinding splashBinding = splashFragment.binding;
                zc.k_2.c(splashBinding);
                View view = splashBinding.progressBar;
                zc.k_2.e(view, "binding.progressBar");
                // 4 is View.INVISIBLE, which hides the view but keeps its layout space.
                view.setVisibility(4);
                FragmentSplashBinding splashBinding2 = splashFragment.binding;
                zc.k_2.c(splashBinding2);
                View view2 = splashBinding2.tvProgress;
                zc.k_2.e(view2, "binding.tvProgress");
                view2.setVisibility(4);
                return;
            case 10:
                k4.m_2 reason = (k4.m_2) this.c;
                String tag = k4.g_2.a;
                // When f5.a_2.b returns true for this class the work is skipped. Any Throwable is
                // handed to f5.a_2.a and not rethrown.
                if (f5.a_2.b(k4.g_2.class)) {
                    return;
                }
                try {
                    zc.k_2.f(reason, "$reason");
                    k4.g_2.d(reason);
                    return;
                } catch (Throwable th3) {
                    f5.a_2.a(k4.g_2.class, th3);
                    return;
                }
            case 11:
                n4.d_2 eventQueue = (n4.d_2) this.c;
                n4.d_2.a_2 queueCompanion = n4.d_2.f_3;
                // Same guard as above: skipped when f5.a_2.b returns true, and failures go to
                // f5.a_2.a.
                if (f5.a_2.b(n4.d_2.class)) {
                    return;
                }
                try {
                    zc.k_2.f(eventQueue, "this$0");
                    eventQueue.b();
                    return;
                } catch (Throwable th4) {
                    f5.a_2.a(n4.d_2.class, th4);
                    return;
                }
            case 12:
                a5.o_2.a_2 task = (a5.o_2.a_2) this.c;
                a5.o_2 taskInstance = a5.o_2.a;
                task.a();
                return;
            case 13:
                q_2.b_2 listener = (q_2.b_2) this.c;
                q_2 listenerInstance = q_2.a;
                listener.onError();
                return;
            case 14:
                SideSheetBehavior.b_2 settleRunnable = (SideSheetBehavior.b_2) this.c;
                // b is cleared before the check, so a repost from a() below is not blocked by the
                // earlier post.
                settleRunnable.b = false;
                SideSheetBehavior sideSheetBehavior = settleRunnable.this$0;
                t0.c_2 dragHelper = sideSheetBehavior.i;
                // While the drag helper reports it is still moving, the runnable reposts for the
                // same target a. Otherwise the state is applied only if h is 2.
                if (dragHelper != null && dragHelper.g()) {
                    settleRunnable.a(settleRunnable.a);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(settleRunnable.a);
                    return;
                } else {
                    return;
                }
            case 15:
                ((com.google.android.material.textfield.f) this.c).t(true);
                return;
            case 16:
                ((com.google.android.material.timepicker.c_2) this.c).h();
                return;
            case 17:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.c;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.o;
                // Sync runs only when e() returns true. Otherwise the runnable does nothing.
                if (firebaseMessaging.e()) {
                    firebaseMessaging.g();
                    return;
                }
                return;
            case 18:
                ga.j_2 divView = (ga.j_2) this.c;
                int divState = ga.j_2.R;
                zc.k_2.f(divView, "this$0");
                // Every child goes through the release visitor before removeAllViews. Removal
                // comes after the loop so the child list does not change mid-iteration.
                Iterator<View> it2 = o0.h0_2.b(divView).iterator();
                while (true) {
                    g0_2 children = (g0_2) it2;
                    if (!children.hasNext()) {
                        divView.removeAllViews();
                        return;
                    } else {
                        b0.W(divView.getReleaseViewVisitor$div_release(), (View) children.next());
                    }
                }
            case 19:
                yc.a_2 action = (yc.a_2) this.c;
                Handler handler = ib.e_2.a;
                zc.k_2.f(action, "$tmp0");
                // The action runs on whichever thread this runnable was posted to.
                action.invoke();
                return;
            default:
                com.yandex.mobile.ads.banner.d_2.c((com.yandex.mobile.ads.banner.d_2) this.c);
                return;
        }
    }
}
