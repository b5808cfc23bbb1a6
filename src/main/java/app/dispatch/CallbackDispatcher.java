package app.dispatch;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.a0_2;

import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.PermissionFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsHookup;
import analytics.OriginEventListener;

import deferred.DeferredValue;
import deferred.ValueProvider;

import eventlog.TimedEventLogger;

import functions.AppScanViewModel;

import logging.SdkLogger;

import measurement.AnalyticsBridge;
import measurement.ListenerHandle;

import receivers.EventReceiver;

import relay.ReceiverRegistry;

import scheduling.WorkTask;

import support.TaskUtils;

import sync.SyncGuard;

import topics.TopicRequest;
import topics.TopicSyncer;
import topics.TopicWorker;

import views.ContentPayload;
import views.ViewSupport;

/**
 * One object serves several callback interfaces. kind only picks the branch in onActivityResult;
 * every other method casts target to the single type it expects, so target must match the callback
 * the dispatcher is handed to.
 */
public final class CallbackDispatcher implements JunkScanViewModel, ActivityResultCallback, SyncGuard.Section, DeferredValue.ReadyHandler, Continuation, OnSuccessListener, OnCompleteListener, SuccessContinuation {
    public final int kind;

    public final Object target;

    /**
     * Kind 1 reads the result as a Boolean permission grant for a PermissionFragment; any other
     * kind passes an ActivityResult to an AppScanViewModel.
     */
    @Override
    public final void onActivityResult(Object callback) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                PermissionFragment fragment = (PermissionFragment) obj;
                boolean isGranted = ((Boolean) callback).booleanValue();
                int unusedFragmentValue = PermissionFragment.DEFAULT_VALUE;
                // Only a denial with no rationale to show stores the never_show_again flag for the
                // storage permission. A grant, or a denial that still allows a rationale, writes
                // nothing.
                if ((isGranted) || (fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE"))) {

                } else {
                    CleanApp cleanApp = CleanApp.app;
                    CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat("android.permission.READ_EXTERNAL_STORAGE"), true);
                }
                // The fragment proceeds whether or not the permission was granted.
                fragment.proceedToFunction();
                return;
            default:
                AppScanViewModel resultHandler = (AppScanViewModel) obj;
                ActivityResult result = (ActivityResult) callback;
                int unusedLoginValue = com.facebook.login.j_2.g;
                resultHandler.invoke(result);
                return;
        }
    }

    /**
     * The target comes first, then kind.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object getValue() {
        // target must be a WorkTask; perform runs again on every call.
        return ((WorkTask) this.target).perform();
    }

    @Override
    public final void onAnalyticsAvailable(ValueProvider connector) {
        AnalyticsHookup analyticsConnectorHandle = (AnalyticsHookup) this.target;
        SdkLogger logger = SdkLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        final AnalyticsBridge analyticsConnector = (AnalyticsBridge) connector.get();
        final a0_2 analyticsConnectorShim = new a0_2(analyticsConnector);
        OriginEventListener crashlyticsOriginEventListener = new OriginEventListener();
        ListenerHandle firebaseListener = analyticsConnector.registerListener("clx", crashlyticsOriginEventListener);
        if (firebaseListener == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            firebaseListener = analyticsConnector.registerListener("crash", crashlyticsOriginEventListener);
            if (firebaseListener != null) {
                // This warning is logged only when the fallback origin succeeded.
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (firebaseListener != null) {
            logger.debug("Registered Firebase Analytics listener.");
            ReceiverRegistry listenerRegistrationNotifier = new ReceiverRegistry(1);
            TimedEventLogger asyncEventLogger = new TimedEventLogger(analyticsConnectorShim, TimeUnit.MILLISECONDS);
            // Queued receivers move into the new registry under the handle's lock, and the
            // listener and the handle end up sharing one registry and one logger.
            synchronized (analyticsConnectorHandle) {
                // pendingReceivers is only read here, not cleared.
                for (EventReceiver receiver : (ArrayList<EventReceiver>) analyticsConnectorHandle.pendingReceivers) {
                    listenerRegistrationNotifier.register(receiver);
                }
                crashlyticsOriginEventListener.receiverRegistry = listenerRegistrationNotifier;
                crashlyticsOriginEventListener.eventLogger = asyncEventLogger;
                analyticsConnectorHandle.receiverRegistry = listenerRegistrationNotifier;
                analyticsConnectorHandle.eventLogger = asyncEventLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Returns true only when the view reports no remaining content, because performReceiveContent
     * returned null; false sends the call on to the wrapped connection.
     */
    public final boolean commitContent(Presenter inputContentInfoCompat, int flags, Bundle opts) {
        View editText = (View) this.target;
        Bundle extras = opts;
        // Flag bit 1 asks for the content permission before the content is handed over.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception localException) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", (Throwable) localException);
                return false;
            }
            InputContentInfo localInputContentInfo = (InputContentInfo) inputContentInfoCompat.impl.unwrap();
            // The caller's opts is copied rather than modified; null opts gets a fresh Bundle.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            // The raw InputContentInfo is put in the extras only when permission was requested.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", localInputContentInfo);
        }
        Object localObject;
        // API 31 and up uses the platform builder and older versions the compat one; both get the
        // same ClipData and the same source argument 2.
        if (Build.VERSION.SDK_INT >= 31) {
            localObject = new ContentPayload.PlatformBuilder(new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri())), 2);
        } else {
            localObject = new ContentPayload.CompatBuilder(new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri())), 2);
        }
        ContentPayload.Builder localBuilder = (ContentPayload.Builder) localObject;
        localBuilder.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        localBuilder.setExtras(extras);
        return ViewSupport.performReceiveContent(editText, localBuilder.build()) == null;
    }

    @Override
    public final void onComplete(Task it) {
        TopicRequest.Pending pending = (TopicRequest.Pending) this.target;
        int unusedSequence = TopicWorker.sequence;
        pending.completion.trySetResult(null);
    }

    @Override
    public final void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSyncer topicSyncer = (TopicSyncer) result;
        com.google.firebase.messaging.a_2 unusedStore = FirebaseMessaging.o;
        FirebaseMessaging.a_2 autoInitState = firebaseMessaging.g;
        boolean bool;
        synchronized (autoInitState) {
            autoInitState.a();
            Boolean storedValue = autoInitState.c;
            bool = storedValue != null ? storedValue.booleanValue() : autoInitState.this$0.a.h();
        }
        if (bool) {
            topicSyncer.startSync();
        }
    }

    @Override
    public final Task then(Object result) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        int[] unusedArray = com.google.firebase.remoteconfig.internal.b_2.k;
        return Tasks.forResult(response);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executor = TaskUtils.EXECUTOR;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        }
        return null;
    }
}
