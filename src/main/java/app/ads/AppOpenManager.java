/*
 * Common contract for app-open ad sources, so MainActivity can drive either one the same way. The
 * showOnLoad flag of loadAd asks for onAppOpenAdReady once the load completes.
 */
package app.ads;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telmefen.cleaner.activities.MainActivity;

/**
 * An app-open ad source, Yandex (AppOpenAdManager) or AdMob (AdMobAppOpenManager); the listener
 * set here hears when a requested ad is ready, shown, closed or failed to load.
 */
public interface AppOpenManager {
    boolean isShowingOrPending();
    void loadAd(Context context, boolean showOnLoad);
    void showAdIfAvailable(AppCompatActivity activity);
    void setListener(MainActivity listener);
    boolean isAdAvailable();
}
