/*
 * Holds app-wide helpers: posting the quick-access notification if the preference allows, checking
 * whether this app is an enabled notification listener, and asking stored preferences about
 * package exclusion, plus shared values such as a six-hour span and a set of messaging package
 * names.
 */
package com.telmefen.cleaner.app

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.notification.QuickAccessNotifications
import model.Feature

/**
 * The preference defaults to true, so the notification shows until it is switched off, and the
 * fixed id 11 makes each call replace the previous notification rather than add another.
 */
fun showForegroundNotification(context: Context) {
    if(CleanApp.AppProvider.getPrefs().getBoolean("KEY_FOREGROUND_NOTIFICATION_ON", true)) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(11, QuickAccessNotifications.buildQuickAccessNotification(context))
    }
}
fun FragmentActivity.isNotificationListenerEnabled(): Boolean {
    val pkgName = packageName
    // The setting holds a colon-separated list of flattened component names; a null or empty value
    // yields false, and entries that fail to parse are skipped.
    val enabledListeners = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
    if (!TextUtils.isEmpty(enabledListeners)) {
        val names = enabledListeners.split(":")
        for (name in names) {
            val component = ComponentName.unflattenFromString(name)
            if (component != null) {
                // Only the package is compared, so any listener component of this app counts as
                // enabled.
                if (TextUtils.equals(pkgName, component.packageName)) {
                    return true
                }
            }
        }
    }
    return false
}
/**
 * 6 × 60 × 60,000 = 21,600,000 ms.
 */
val expiryMillis: Long = 6 * 60 * 60_000L // 6 часов
val messagingPackages = setOf(
    "org.telegram.messenger",
    "com.whatsapp",
    "com.facebook.orca",
    "com.facebook.katana",
    "com.facebook.mlite",
    "com.facebook.lite",
    "com.tencent.mm",
    "com.tencent.mobileqq",
    "com.snapchat.android",
    "com.vkontakte.android",
    "com.instagram.android",
    "com.twitter.android",
    "com.skype.raider",
    "com.viber.voip",
    "us.zoom.videomeetings"
)
fun ApplicationInfo.isPackageExcluded(): Boolean {
    val prefs = CleanApp.AppProvider.getPrefs()
    return prefs.isAppExcluded(this.packageName)
}
val features = listOf(
    Feature.JunkCleaner,
    Feature.PhoneBooster,
    Feature.BatterySaver,
    Feature.CpuCooler,
    Feature.Optimizer
)
// Maps an ad revenue precision type to its name
fun accuracyName(precisionType: Int): String = when (precisionType) {
    1 -> "ESTIMATED"
    2 -> "PUBLISHER_PROVIDED"
    3 -> "PRECISE"
    else -> "UNKNOWN"
}
