/*
 * Routes three callback types through one object that holds an untyped target and an int kind. As
 * an activity-result callback it either handles a storage-permission outcome for a
 * PermissionFragment or passes the ActivityResult on to a Function1. As an input-content listener
 * it treats the target as a View and forwards content from the input method to it. As a Task
 * continuation it copies a finished task's outcome into a TaskCompletionSource. Each entry point
 * casts target to the type it needs, so the constructor arguments must match the interface the
 * instance is registered under.
 */
package app.dispatch;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.telmefen.cleaner.app.CleanApp;
import com.telmefen.cleaner.fragments.PermissionFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements InputConnectionCompat.OnCommitContentListener, ActivityResultCallback, Continuation {
    /**
     * Only onActivityResult reads this; onCommitContent and then ignore it.
     */
    public final int kind;

    /**
     * Cast per entry point: PermissionFragment or Function1 for results, View for committed
     * content, TaskCompletionSource for then.
     */
    public final Object target;

    /**
     * Kind 1 reads the result as a Boolean permission grant for a PermissionFragment; any other
     * kind passes an ActivityResult to a Function1.
     */
    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                PermissionFragment fragment = (PermissionFragment) target;
                boolean isGranted = ((Boolean) result).booleanValue();
                // Only a denial with no rationale to show writes the never_show_again_ flag, keyed
                // by the permission name; a grant, or a denial that still allows a rationale,
                // stores nothing.
                if ((isGranted) || (fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE"))) {

                } else {
                    CleanApp.AppProvider.getPrefs().putBoolean("never_show_again_".concat("android.permission.READ_EXTERNAL_STORAGE"), true);
                }
                // Runs after both outcomes, so the fragment continues whether or not access was
                // granted.
                fragment.proceedToFunction();
                return;
            default:
                // A target of another type fails here with ClassCastException.
                Function1 resultHandler = (Function1) target;
                ActivityResult activityResult = (ActivityResult) result;
                resultHandler.invoke(activityResult);
                return;
        }
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        // The target must be the View that should receive the content.
        View editText = (View) this.target;
        Bundle extras = opts;
        // The read-permission flag asks for the content permission before handing the content over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                // Returning false refuses the content, and ContentCommitConnection then falls back
                // to the wrapped connection.
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The caller's opts are copied, not changed, before the platform InputContentInfo is
            // added; on older SDKs or without the flag, opts pass through as given.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The ClipData holds the description and the content URI.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns the part no receiver consumed, so true means the view took
        // all of it.
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            completionSource.trySetException(task.getException());
        }
        // The result travels through the completion source, so null is always returned.
        return null;
    }
}
