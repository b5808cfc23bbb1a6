/*
 * Sets up the application at process start: it stores itself and a new AppCleanerState in
 * companion fields that AppProvider exposes, activates AppMetrica, and on the first run stores a
 * choice between AdMob and Yandex ads derived from the device's country signals, then reports that
 * choice as an event. It then works out the current process name, and only in the process named
 * after the package does it build the app-open ad manager for the stored choice, start OneSignal,
 * record the first launch time and create the ConsentState.
 */
package com.telmefen.cleaner.app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.ads.AdMobAppOpenManager
import app.ads.AppOpenAdManager
import app.ads.AppOpenManager
import app.ads.ConsentState
import app.ads.NativeAdManager
import androidx.work.WorkManager
import com.onesignal.OneSignal
import com.powertools.fast.cleaner.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import java.util.Locale
import androidx.core.os.LocaleListCompat
import app.main.AdsInitListener

class   CleanApp : Application(){

    lateinit var yandexNativeManager: NativeAdManager

    companion object{
        lateinit var app : CleanApp
        lateinit var appOpenManager : AppOpenManager
        lateinit var prefs: AppCleanerState
        lateinit var adsManager: ConsentState
    }
    override fun onCreate() {
        super.onCreate()
        // Both fields must be set before AppProvider.getPrefs() is used below, since reading an
        // unset lateinit field throws.
        app = this
        prefs = AppCleanerState(this)
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // The check is on the key's presence, not its value, so detection runs only until a choice
        // has been stored.
        val isSetupSelected = AppProvider.getPrefs().preferences.contains("KEY_IS_ADMOB_3")

        // Precedence: a non-empty network country decides alone, then a non-empty SIM country,
        // then the primary locale's country or language; "ru" stores false and anything else true.
        // Example: network empty and SIM "de" stores true; both empty with locale ru_UA stores
        // false through the language check.
        if (!isSetupSelected){
            val telephonyManager =
                this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simCountryIso = telephonyManager.simCountryIso
            val networkCountryIso = telephonyManager.networkCountryIso
            val configuration = resources.configuration
            val locales = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleListCompat.wrap(configuration.locales)
            } else {
                LocaleListCompat.create(configuration.locale)
            }

            val primaryLocale = locales.get(0)

            val ruLocale = Locale("ru", "RU")

            if (networkCountryIso.isEmpty()){
                if (simCountryIso.isEmpty()) {
                    if (primaryLocale != null && primaryLocale.country.isNotEmpty() && primaryLocale.country == ruLocale.country) {
                        AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", false)
                    }else if(primaryLocale != null && primaryLocale.language.isNotEmpty() && primaryLocale.language == ruLocale.language) {
                        AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", false)
                    }else AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", true)
                }else if (simCountryIso == "ru"){
                    AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", false)
                }else AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", true)
            } else if (networkCountryIso!="ru") {
                AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", true)
            } else {
                AppProvider.getPrefs().putBoolean("KEY_IS_ADMOB_3", false)
            }

            // Missing values are recorded as "empty" or "null", so all three keys are always sent.
            val map = HashMap<String, Any>()
            val locCountry = primaryLocale?.country?:"null"
            val ntCountry = if(networkCountryIso.isNotEmpty()) networkCountryIso else "empty"
            val simCountry = if(simCountryIso.isNotEmpty()) simCountryIso else "empty"
            map["networkCountry"] = ntCountry
            map["simCountry"] = simCountry
            map["localeCountry"] = locCountry

            val eventName = when {
                AppProvider.getPrefs().isAdmobEnabled() -> "geo_admob"
                else -> "geo_yandex"
            }
            YandexMetrica.reportEvent(eventName, map)
        }
        // onCreate runs in every process of the app, and this name decides below whether ad and
        // push setup happens here. Before API 28 it tries the hidden static
        // ActivityThread.currentProcessName, hence invoke(null), and on any error or non-String
        // result scans running processes for this pid, returning null if none matches.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            (fun(): String? {
                try {
                    val activityThread = Class.forName(
                        "android.app.ActivityThread", false,
                        WorkManager::class.java.classLoader
                    )
                    val method = activityThread.getDeclaredMethod("currentProcessName")
                    method.isAccessible = true
                    method.invoke(null).let{
                        if (it is String) return it
                    }
                } catch (_: Throwable) {
                }
                val myPid = android.os.Process.myPid()
                val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
                val runningProcesses = manager?.runningAppProcesses
                if (runningProcesses != null && runningProcesses.isNotEmpty()) {
                    for (procInfo in runningProcesses) {
                        if (procInfo.pid == myPid) {
                            return procInfo.processName
                        }
                    }
                }
                return null
            })()
        }
        // A null or different name skips the block, leaving appOpenManager and adsManager unset,
        // so AppProvider.getAppOpenManager() throws in such a process.
        if(packageName == processName){
            if (AppProvider.getPrefs().isAdmobEnabled()){
                val adUnitId = app.getString(R.string.admob_open_app_id)
                appOpenManager = AdMobAppOpenManager(adUnitId)
            }else {
                // Only this branch sets yandexNativeManager, so reading it after the AdMob branch
                // throws.
                val adUnitId = app.getString(R.string.yandex_open_app_id)
                appOpenManager = AppOpenAdManager(adUnitId)
                yandexNativeManager = NativeAdManager(this)
                val initListener = AdsInitListener(this)
                MobileAds.initialize(this, initListener)
            }
            OneSignal.initWithContext(this)
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
            // The flag defaults to true and is cleared right after the time is stored, so
            // KEY_FIRST_LAUNCH_TIME keeps the time of the first launch.
            if (AppProvider.getPrefs().getBoolean("KEY_FIRST_LAUNCH", true)) {
                // First launch of the app
                AppProvider.getPrefs().putLong("KEY_FIRST_LAUNCH_TIME", System.currentTimeMillis()) // Save the current time
                AppProvider.getPrefs().putBoolean("KEY_FIRST_LAUNCH", false)

            }
            adsManager = ConsentState()
        }

    }
    /**
     * Each getter returns a lateinit companion field as is, so callers must run after onCreate has
     * assigned it in the same process.
     */
    object AppProvider {
        @JvmStatic fun getApp(): CleanApp = app
        @JvmStatic fun getPrefs(): AppCleanerState = prefs
        @JvmStatic fun getAppOpenManager(): AppOpenManager = appOpenManager
    }
}
