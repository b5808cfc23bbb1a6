package callbacks;

import androidx.activity.result.ActivityResultCallback;

/**
 * kind 1: the splash screen's notification-permission answer. The app goes on either way; a grant
 * only lets its notifications show.
 */
public final class ResultCallbacks implements ActivityResultCallback<Boolean> {
    public final int kind;

    public ResultCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
    }
}
