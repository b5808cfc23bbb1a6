/*
 * Suspends for a fixed 3300 ms, the junk scan's minimum duration.
 */
package app.optimize

import kotlinx.coroutines.delay

suspend fun scanDelay() {
    delay(3300)
}
