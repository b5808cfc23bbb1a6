/*
 * Sends one Yandex Metrica event, named admb_ad_click when prefs say AdMob is enabled and
 * ynd_ad_click otherwise.
 */
package app.promo;

import com.telmefen.cleaner.app.CleanApp;
import com.yandex.metrica.YandexMetrica;

public final class AdClickReporter {

    public static final void reportAdClick() {
        YandexMetrica.reportEvent((CleanApp.AppProvider.getPrefs().isAdmobEnabled() ? "admb_" : "ynd_").concat("ad_click"));
    }
}
