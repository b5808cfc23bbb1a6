/*
 * Wraps an InputConnection so that content committed by an input method goes first to a content
 * listener, and reaches the wrapped connection only when the listener declines it. On SDK N_MR1
 * and later the platform InputContentInfo is first wrapped in its compat form.
 */
package app.dispatch;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentCommitConnection extends InputConnectionWrapper {

    public final InputConnectionCompat.OnCommitContentListener dispatcher;

    public ContentCommitConnection(InputConnection inputConnection, CallbackDispatcher dispatcher) {
        // false makes the wrapper immutable, so the target connection cannot be replaced later.
        super(inputConnection, false);
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat inputContentInfoCompat = null;
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            inputContentInfoCompat = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (this.dispatcher.onCommitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        // Reached only when the listener returned false; the wrapped connection's answer is
        // returned as is.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
