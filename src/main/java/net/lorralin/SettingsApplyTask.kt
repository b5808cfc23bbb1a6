package net.lorralin

import concurrent.Task
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Applies a SETTINGS frame from the peer once: stores the merged settings, schedules the change
 * callback, acks the frame, then shifts every waiting stream by the change in initial window size.
 */
class SettingsApplyTask(
    name: String,
    private val reader: Connection.Reader,
    private val peerSettings: Settings
) : Task(name, true) {

    /**
     * Always false here, so the peer's settings are merged over the current ones rather than
     * replacing them.
     */
    private val clearPrevious = false

    override fun runOnce(): Long {
        val connection = reader.store

        var settingsToApply: Settings = peerSettings
        val currentSettingsRef: Ref.ObjectRef<Settings> = Ref.ObjectRef()
        val settingsKernelSizeDiff: Long
        val windowSizeWaiters: Array<out WindowSizeWaiter>?

        val applyTaskWorkerRef = connection.writer
        // The writer lock is held across the state update and the ack. The lock order is writer,
        // then connection.
        synchronized(applyTaskWorkerRef) {
            val connectionRef = connection
            synchronized(connectionRef) {
                val currentSettings = connectionRef.current
                if (!clearPrevious) {
                    // Merge the current and the new settings
                    val newMergedSettings = Settings().apply {
                        merge(currentSettings)
                        // Applied after the current settings, so the peer's values are merged in
                        // last.
                        merge(settingsToApply)
                    }
                    settingsToApply = newMergedSettings
                }
                currentSettingsRef.element = settingsToApply
                // For example, a current initial window of 65535 and a new one of 131072 give a
                // difference of 65537. A negative difference means the window shrank.
                settingsKernelSizeDiff =
                    currentSettingsRef.element.initialWindowSize().toLong() - currentSettings.initialWindowSize()
                // Snapshot taken under the connection lock so the waiters can be updated after
                // both locks are released. Null when the window is unchanged or nobody waits.
                windowSizeWaiters = if (settingsKernelSizeDiff != 0L && connectionRef.waiters.isNotEmpty()) {
                    connectionRef.waiters.values.toTypedArray()
                } else {
                    null
                }
                connectionRef.current = currentSettingsRef.element
                connectionRef.scheduler.schedule(
                    SettingsChangeTask(" onSettings${connectionRef.name}", connectionRef, currentSettingsRef), 0L
                )
            }
            try {
                connectionRef.writer.applyAndAckSettings(settingsToApply)
            } catch (e: IOException) {
                // A failed ack fails the connection, but the waiters below are still adjusted.
                connectionRef.failConnection(e)
            }
        }
        // Pass the change of the initial window size on to the waiting streams
        if (windowSizeWaiters != null) {
            val waiterCount = windowSizeWaiters.size
            for (index in 0 until waiterCount) {
                val windowSizeWaiter = windowSizeWaiters[index]
                // Each waiter is locked on its own, outside the connection lock. Only a larger
                // window wakes waiting threads. A shrink just lowers delta.
                synchronized(windowSizeWaiter) {
                    windowSizeWaiter.delta += settingsKernelSizeDiff
                    if (settingsKernelSizeDiff > 0L) {
                        (windowSizeWaiter as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1
    }
}
