/*
 * Schedules a wake-up alarm for the next reminder hour and posts feature reminder notifications
 * built from custom small and expanded layouts. scheduleDailyReminder uses the reminderHours table
 * to set a one-shot RTC_WAKEUP alarm that sends a broadcast to AlarmReceiver.
 * showFunctionNotification fills both layouts with a feature's title, description and button text
 * and points every tap at MainActivity with the feature name and notification id. It then posts
 * the notification while Glide loads the feature icon into both layouts in the background.
 * showForcedNotification picks a random enabled feature, increments a stored counter and shows
 * that feature under the fixed id 1000.
 */
package app.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.telmefen.cleaner.activities.MainActivity
import com.telmefen.cleaner.app.CleanApp
import com.telmefen.cleaner.receivers.AlarmReceiver
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.powertools.fast.cleaner.R
import com.bumptech.glide.request.target.NotificationTarget
import model.Feature

import java.util.Calendar

object ReminderNotifications {
    @JvmStatic
    fun scheduleDailyReminder(context: Context) {
        // Picks the next hour in reminderHours. At 10:30 the alarm is 12:00 today, and at 07:00 it
        // is 09:00. From 21:00 the alarm is 09:00, which has passed, so it moves to 09:00 tomorrow.
        val now = Calendar.getInstance()
        val alarmTime = Calendar.getInstance()
        alarmTime.set(Calendar.MINUTE, 0)
        alarmTime.set(Calendar.SECOND, 0)
        val hourOfDay = now.get(Calendar.HOUR_OF_DAY)
        // Because reminderHours is in ascending order, an hour below the last entry always finds a
        // later hour, so the 0 fallback is not reached with the current array; at the last hour or
        // later the first hour is used, and the check below moves it to tomorrow.
        alarmTime[Calendar.HOUR_OF_DAY] = if (hourOfDay < reminderHours.last())
            reminderHours.firstOrNull { hourOfDay < it } ?: 0
        else
            reminderHours.first()
        // before() compares full timestamps, so only a time that has already passed today is
        // pushed forward a day; Calendar.add carries the change over month and year ends.
        if (alarmTime.before(now)) {
            alarmTime.add(Calendar.DAY_OF_YEAR, 1)
        }
        val alarmManager = (context.getSystemService(Context.ALARM_SERVICE)) as AlarmManager
        // The fixed request code 105 and the same explicit intent give the same PendingIntent on
        // every call, so setting the alarm again replaces the earlier one instead of adding
        // another.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            105,
            Intent(context, AlarmReceiver::class.java),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        // set() fires once, so another alarm exists only if this method runs again; on API 19 and
        // later the system may deliver it late in order to batch alarms.
        alarmManager[AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis] = pendingIntent
    }

    // Hours of the day at which reminders are scheduled
    @JvmField
    val reminderHours = arrayOf(9, 12, 15, 18, 21)


    @JvmStatic
    fun showFunctionNotification(feature: Feature, context: Context, id: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // IMPORTANCE_HIGH lets the reminder appear as a heads-up notification; creating the
        // channel again on later calls keeps the importance it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "com.telmefen.cleaner.reminders4",
                context.getString(R.string.reminders_channel_name), NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val remoteViewsSmall = RemoteViews(context.packageName, R.layout.notification_small)
        val pendingIntent: PendingIntent =
            Intent(context, MainActivity::class.java).let { notificationIntent ->
                notificationIntent.putExtra("functionName", feature.name)
                // The origin_push marker sets these taps apart from the panel's intents, which use
                // the same extra keys with origin_panel.
                notificationIntent.putExtra("origin", "origin_push")
                notificationIntent.putExtra("notification_id", id)
                notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The notification id as the request code gives each notification its own
                // PendingIntent, so FLAG_UPDATE_CURRENT updates only this id's extras.
                PendingIntent.getActivity(
                    context, id, notificationIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    else
                        PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

        remoteViewsSmall.setOnClickPendingIntent(R.id.bRoot, pendingIntent)
        // Both layouts share one PendingIntent on bRoot, so a tap on either view opens the same
        // feature with the same extras.
        val remoteViewsExpanded = RemoteViews(context.packageName, R.layout.notification_large).also { it.setOnClickPendingIntent(R.id.bRoot, pendingIntent) }
        // Only ordinals 0, 2, 3 and 4 get their own small icon; ordinal 1 and any ordinal above 4
        // fall back to the boost icon.
        val smallIcon = when (feature.ordinal) {
            0 -> R.drawable.ic_notification_junk
            2 -> R.drawable.ic_notification_batery
            3 -> R.drawable.ic_notification_cool
            4 -> R.drawable.ic_notification_foreground
            else -> R.drawable.ic_notification_boost
        }
        val builder = NotificationCompat.Builder(context, "com.telmefen.cleaner.reminders4").also {
            it.setSmallIcon(smallIcon)
            it.setCustomContentView(remoteViewsSmall)
            it.setCustomBigContentView(remoteViewsExpanded)
            it.setAutoCancel(true)
            it.setPriority(NotificationCompat.PRIORITY_MAX)
            // PRIORITY_MAX and the alarm category decide ranking on versions before Android O;
            // from O onward the channel's importance decides instead.
            it.setCategory(NotificationCompat.CATEGORY_ALARM)
        }

        val notification = builder.build()
        // NotificationTarget keeps the notification and its id, so when Glide finishes loading it
        // sets the bitmap on its own RemoteViews and posts the notification again under the same
        // id.
        val targetIconSmall = NotificationTarget(context, R.id.ivSmallIcon, remoteViewsSmall, notification, id)
        val targetIconExpanded = NotificationTarget(context, R.id.ivLargeIcon, remoteViewsExpanded, notification, id)

        // Two separate requests are needed because each target updates only one RemoteViews;
        // loading runs asynchronously, so the icons can arrive after the first notify below.
        val smallIconRequest: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(feature.iconRes)
        smallIconRequest.into(targetIconSmall)
        val expandedIconRequest: RequestBuilder<Bitmap> = Glide.with(context).asBitmap().load(feature.iconRes)
        expandedIconRequest.into(targetIconExpanded)

        // Texts shared by the small and the expanded view
        val title = context.getString(feature.titleRes)
        remoteViewsSmall.setTextViewText(R.id.tvSmallTitle, title)
        remoteViewsExpanded.setTextViewText(R.id.tvLargeTitle, title)

        val description = context.getString(feature.description)
        remoteViewsSmall.setTextViewText(R.id.tvSmallDescription, description)
        remoteViewsExpanded.setTextViewText(R.id.tvLargeDescription, description)

        val buttonText = context.getString(feature.buttonText)
        remoteViewsSmall.setTextViewText(R.id.bSmallFunction, buttonText)
        remoteViewsExpanded.setTextViewText(R.id.bLargeFunction, buttonText)
        // Posting under the caller's id replaces any notification already shown with that id; the
        // Glide targets post it again as each icon becomes ready.
        notificationManager.notify(id, notification)
    }

    @JvmStatic
    fun showForcedNotification(context: Context) {
        val pendingFeatures = CleanApp.prefs.requiredFunctions()
        // With no enabled features there is nothing to remind about, and random() throws on an
        // empty list.
        if (pendingFeatures.isEmpty()) return

        val feature = pendingFeatures.random()

        // Count the forced notifications shown
        val prefs = CleanApp.prefs.preferences

        // A missing key reads as 0, so the first forced notification stores 1.
        val notificationCount = prefs.getInt("KEY_FORCE_NOTIFICATION_COUNT", 0) + 1
        // apply() saves to disk in the background and returns before the value is written.
        prefs.edit().putInt("KEY_FORCE_NOTIFICATION_COUNT", notificationCount).apply()

        // The fixed id 1000 makes each forced notification replace the previous one; because it is
        // also the request code, FLAG_UPDATE_CURRENT switches that PendingIntent's extras to the
        // new feature.
        showFunctionNotification(
            feature,
            context,
            1000
        )
    }
}
