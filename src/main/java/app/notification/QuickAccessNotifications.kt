/*
 * Builds the ongoing quick access notification, whose custom layout shows a button for each
 * feature the user keeps in the panel, and starts the foreground service that posts it.
 * buildQuickAccessNotification creates a low-importance channel on Android O and later and builds
 * the notification around a RemoteViews. It then sets each button's visibility from
 * CleanApp.prefs.requiredFunctions() and attaches click intents made by
 * createFunctionPendingIntent. Each click intent opens MainActivity with the chosen feature's name
 * and an origin marker. startQuickAccessService reads a stored switch and starts
 * ForegroundQuickAccessService only when that switch is on.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.telmefen.cleaner.activities.MainActivity
import com.telmefen.cleaner.app.CleanApp
import com.telmefen.cleaner.services.ForegroundQuickAccessService
import com.powertools.fast.cleaner.R
import model.Feature

object QuickAccessNotifications {
    @JvmStatic
    fun buildQuickAccessNotification(context: Context): Notification {
        // Channels exist only from API 26, and creating a channel whose id already exists does not
        // change its importance, so the low importance and silent sound take effect only when this
        // id is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val notificationChannel = NotificationChannel(
                "quick_access_panel2", context.getString(R.string.quick_access_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.description = context.getString(R.string.quick_access_channel_description)
            // A null sound and null attributes keep the channel silent, matching setSound(null)
            // and setOnlyAlertOnce on the builder, so the ongoing panel does not chime when it is
            // posted again.
            notificationChannel.setSound(null, null)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_quick_access)
        // The channel id must match the one created above, because on API 26 and later a
        // notification posted to a channel that was never created is not shown.
        val notification = NotificationCompat.Builder(context, "quick_access_panel2").also { builder ->
            builder.setCustomContentView(remoteViews)
            // Ongoing with auto-cancel off keeps the panel from being swiped away or cleared by a
            // tap.
            builder.setOngoing(true)
            builder.setAutoCancel(false)
            builder.setOnlyAlertOnce(true)
            builder.setSound(null)
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setSmallIcon(R.drawable.ic_notification_foreground)
        }.build()

        // Hide all buttons, then show only the functions selected for the quick access panel
        remoteViews.setViewVisibility(R.id.tvJunkClean, View.GONE)
        remoteViews.setViewVisibility(R.id.tvPhoneBooster, View.GONE)
        remoteViews.setViewVisibility(R.id.tvBatterySaver, View.GONE)
        remoteViews.setViewVisibility(R.id.tvCpuCooler, View.GONE)
        remoteViews.setViewVisibility(R.id.tvOptimizer, View.GONE)
        val prefs = CleanApp.prefs
        // Every button starts hidden, so a feature missing from requiredFunctions stays hidden and
        // a duplicate entry only sets VISIBLE twice; a feature outside the five listed reaches the
        // else branch and changes nothing.
        for (functionName in prefs.requiredFunctions()) {
            when (functionName) {
                Feature.JunkCleaner -> remoteViews.setViewVisibility(R.id.tvJunkClean, View.VISIBLE)
                Feature.PhoneBooster -> remoteViews.setViewVisibility(R.id.tvPhoneBooster, View.VISIBLE)
                Feature.BatterySaver -> remoteViews.setViewVisibility(R.id.tvBatterySaver, View.VISIBLE)
                Feature.CpuCooler -> remoteViews.setViewVisibility(R.id.tvCpuCooler, View.VISIBLE)
                Feature.Optimizer -> remoteViews.setViewVisibility(R.id.tvOptimizer, View.VISIBLE)
                else -> { }
            }
        }
        // Click intents go on the ib ids, while visibility was set on the tv ids, so each
        // feature's click target is attached whether or not its tv view is shown.
        remoteViews.setOnClickPendingIntent(
            R.id.ibJunkClean,
            createFunctionPendingIntent(context, Feature.JunkCleaner)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.ibPhoneBooster,
            createFunctionPendingIntent(context, Feature.PhoneBooster)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.ibBatterySaver,
            createFunctionPendingIntent(context, Feature.BatterySaver)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.ibCpuCooler,
            createFunctionPendingIntent(context, Feature.CpuCooler)
        )
        remoteViews.setOnClickPendingIntent(
            R.id.ibOptimizer,
            createFunctionPendingIntent(context, Feature.Optimizer)
        )
        return notification
    }

    @JvmStatic
    fun startQuickAccessService(context: Context) {
        val prefs = CleanApp.prefs

        // Start the quick access service if its notification is switched on
        if (prefs.getBoolean("KEY_FOREGROUND_NOTIFICATION_ON", true)) {
            val serviceIntent = Intent(context, ForegroundQuickAccessService::class.java)
            // From Android O, starting a plain service from the background is restricted, so
            // startForegroundService is used; the service must then call startForeground promptly
            // or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

    @JvmStatic
    fun createFunctionPendingIntent(context: Context, feature: Feature): PendingIntent {
        // All panel intents carry the same action and differ only in their extras, and extras do
        // not count when the system matches PendingIntents, so only the request code below keeps
        // them apart.
        val intent = Intent(context, MainActivity::class.java).apply {
            action = "JunkCleaner"
            putExtra("functionName", feature.name)
            putExtra("origin", "origin_panel")
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone,
        // which refreshes the extras of an existing matching PendingIntent.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The request code is the ordinal plus 103, so ordinal 0 gives 103 and ordinal 4 gives
        // 107; each feature gets its own PendingIntent instead of every button sharing the extras
        // of whichever was made last.
        return PendingIntent.getActivity(context, feature.ordinal + 103, intent, flags)
    }
}
