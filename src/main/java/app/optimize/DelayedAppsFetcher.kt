package app.optimize

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/** The app scan as a launch block: waits the scan floor, then fetches the apps. */
class DelayedAppsFetcher(private val viewModel: OptimizeViewModel, private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scanDelay()
        viewModel.fetchApps(activity)
    }
}
