/*
 * Drives a splash screen's progress toward a randomized minimum duration and holds memory, storage
 * and event fields for the screen. finishSplashAfterDelay subtracts a random 50 to 599 ms per tick
 * from remaining and hands the result to updateProgress, which turns it into a 0 to 100
 * percentage. The loop stops once remaining reaches zero or markSplashDone sets forceFinish.
 */
package app.optimize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import events.SingleLiveEvent

class MainViewModel : ViewModel() {

    companion object {
        /**
         * Drawn once per process, so every instance in one run shares the same bounds: 3500 to
         * 4999 ms and 8000 to 9999 ms.
         */
        @JvmField
        val SPLASH_MIN_DELAY = Random.nextLong(3500L, 5000L)
        @JvmField
        val SPLASH_MAX_DELAY = Random.nextLong(8000L, 10000L)
    }

    @JvmField var splashDone = false
    @JvmField var forceFinish = false
    private var splashJob: Job? = null
    var totalMemory = 0L
    var freeMemory = 0L
    var usedMemory = 0L
    @JvmField var memoryUsedPercent = 0
    var totalStorage = 0L
    var usedStorage = 0L
    var storageUsedPercent = 0
    @JvmField var started = false
    @JvmField var duration = SPLASH_MIN_DELAY
    private var remaining = SPLASH_MIN_DELAY
    @JvmField val progress = MutableLiveData(0)

    private val _splashEvents = SingleLiveEvent<String>()
    @JvmField val splashEventsLive = _splashEvents

    private val _navEvents = SingleLiveEvent<String>()
    @JvmField val navEventsLive = _navEvents

    @JvmField var functionName: String = ""

    fun finishSplashAfterDelay() {
        // Cancelling first keeps a second call from running two loops that both subtract from
        // remaining.
        splashJob?.cancel()
        splashJob = viewModelScope.launch {
            var delay = Random.nextLong(50L, 600L)
            delay(delay)
            while (true) {
                // Example: remaining 4000 and a 300 ms tick give 3700, so progress becomes 7.
                val remainingAfterTick = remaining - delay
                updateProgress(remainingAfterTick)

                // The check reads remaining after updateProgress has lowered it, so the loop ends
                // on the tick that crosses zero.
                if (forceFinish || remaining <= 0) break

                delay = Random.nextLong(50L, 600L)
                delay(delay)
            }
        }
    }

    fun markSplashDone() {
        forceFinish = true
        splashJob?.cancel()
    }

    override fun onCleared() {}

    fun isSplashActive(): Boolean {
        return !splashDone && remaining > 0
    }

    fun updateProgress(remainingMs: Long) {
        remaining = remainingMs
        val total = duration
        // Share of duration already used. With duration 4000 and remaining 1000 this gives 75. A
        // last tick can go negative, for example -200 gives 105, hence the cap at 100. Rounded
        // down, so only the last tick gives the 100 that ends the splash and the scan.
        val raw = (total - remainingMs) * 100f / total
        val done = raw.coerceAtMost(100f)
        progress.value = done.toInt()
    }

    fun skipSplash() {
        markSplashDone()
        // Unlike markSplashDone alone, this also makes isSplashActive false while time remains.
        splashDone = true
    }
}
