/*
 * Loads a random sample of user-installed apps, each with its label, package name and icon, and
 * publishes the sample to observers. fetchAppsWithoutDelay launches fetchApps in viewModelScope.
 * fetchApps gets the list from fetchActiveApps on the IO dispatcher, replaces the contents of apps
 * and posts that same list through appsData.
 */
package app.optimize

import android.app.Activity
import android.content.pm.ApplicationInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import events.SingleLiveEvent
import model.AppEntry
import kotlin.random.Random

class OptimizeViewModel : ViewModel() {
    /**
     * Holds the last loaded result. Each fetch clears and refills it, and appsData delivers this
     * same list object.
     */
    val apps = mutableListOf<AppEntry>()
    private val appsLiveData = SingleLiveEvent<List<AppEntry>>()
    val appsData: SingleLiveEvent<List<AppEntry>> = appsLiveData

    private val loadingLiveData = SingleLiveEvent<Boolean>()
    val loadingData: SingleLiveEvent<Boolean> = loadingLiveData

    var loadCount = 0

    fun fetchAppsWithoutDelay(activity: Activity) {
        viewModelScope.launch { fetchApps(activity) }
    }

    suspend fun fetchApps(activity: Activity) {
        val newApps = viewModelScope.async { fetchActiveApps(activity) }.await()

        with(apps) {
            clear()
            addAll(newApps)
        }

        // setValue can be called here because the coroutine resumes on viewModelScope's main
        // dispatcher once the IO work is done.
        appsLiveData.setValue(apps)
    }

    private suspend fun fetchActiveApps(activity: Activity) = withContext(Dispatchers.IO) {
        val fetchedApps = mutableListOf<AppEntry>()
        with(activity.packageManager) {
            val installedApps = getInstalledApplications(0)
            val activePackageName = activity.packageName

            // Only user-installed apps, excluding this app itself
            installedApps
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM != 1 && it.packageName != activePackageName }
                .shuffled()
                .run {
                    // nextInt(7, 19) yields 7 to 18. With only 5 eligible apps the count is capped
                    // at 5, so get(it) never goes out of range.
                    val activeAppCount = size.coerceAtMost(Random.nextInt(7, 19))
                    repeat(activeAppCount) {
                        val appInfo = get(it)
                        fetchedApps.add(
                            AppEntry(
                                appInfo.loadLabel(this@with).toString(),
                                appInfo.packageName,
                                appInfo.loadIcon(this@with)
                            )
                        )
                    }
                }
        }
        return@withContext fetchedApps
    }
}
