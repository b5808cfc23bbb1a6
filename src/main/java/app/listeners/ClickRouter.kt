/*
 * Routes a view click to one of seven actions, chosen by the integer kind given at construction,
 * each acting on the screen object passed as target. The listener keeps no state of its own
 * between clicks; each branch works through the target's view model, adapter, activity or the
 * shared preferences. Kinds 3 and 4 act on the user's selected entries by killing background
 * processes or deleting files, while the other kinds close or open the drawer, go back, store a
 * preference, or toggle the spam list selection.
 */
package app.listeners

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.view.GravityCompat
import com.telmefen.cleaner.activities.MainActivity
import com.telmefen.cleaner.activities.SettingHintOverlayActivity
import com.telmefen.cleaner.app.CleanApp
import com.telmefen.cleaner.fragments.AppScanResultFragment
import com.telmefen.cleaner.fragments.JunkScanResultFragment
import com.telmefen.cleaner.fragments.MainFragment
import com.telmefen.cleaner.fragments.SpamBlockerFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.JunkFrequencyDialog

/**
 * Dispatches on kind; target must be the type cast for that kind, or the click throws
 * ClassCastException. Any kind not listed does nothing.
 */
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                activity.closeDrawer()
            }

            1 -> {
                val activity = target as SettingHintOverlayActivity
                activity.onBackPressed()
            }

            2 -> {
                val dialog = target as JunkFrequencyDialog
                // Junk frequency 2 is written to the app preferences before the dialog applies and
                // dismisses itself.
                CleanApp.AppProvider.getPrefs().setJunkFrequency(2)
                dialog.applyAndDismiss()
            }

            3 -> {
                val fragment = target as AppScanResultFragment
                val viewModel = fragment.getViewModel()
                val activity = fragment.requireActivity()
                val selected = viewModel.apps.filter { it.selected }
                // loadCount is set even when nothing is selected, so 3 selected apps give 3 and
                // none gives 0.
                viewModel.loadCount = selected.size
                if (selected.isNotEmpty()) {
                    val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    for (app in selected) {
                        // A SecurityException for one package is swallowed so the loop goes on
                        // with the remaining packages.
                        try {
                            activityManager.killBackgroundProcesses(app.packageName)
                        } catch (e: SecurityException) {
                        }
                    }
                }
                // This is set after the loop whether or not any app was selected, so observers
                // react on every click.
                viewModel.loadingData.value = true
            }

            4 -> {
                val fragment = target as JunkScanResultFragment
                val viewModel = fragment.viewModel.value as app.optimize.JunkViewModel
                val activity = fragment.requireActivity()

                // The clean is marked finished before any deletion starts.
                viewModel.cleanFinished.value = true
                val selected = viewModel.results.values.flatten().filter { it.selected }
                // Sums the sizes of selected entries across all groups, e.g. two entries of 100
                // and 250 give 350.
                viewModel.selectedSize = selected.sumOf { if (it.selected) it.size else 0L }
                // Entries without a file path can only be removed through their content URI
                val uriOnlyEntries = selected.filter { it.path.isEmpty() && it.uri != Uri.EMPTY }
                if (uriOnlyEntries.isNotEmpty()) {
                    val resolver = activity.contentResolver
                    val uris = uriOnlyEntries.map { it.uri }
                    // From Android 11 the system asks the user to confirm the MediaStore delete,
                    // and the result returns to the activity with request code 11;
                    // groupedResultsLive is not updated in this branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val deleteRequest = MediaStore.createDeleteRequest(resolver, uris)
                        activity.startIntentSenderForResult(deleteRequest.intentSender, 11, null, 0, 0, 0, null)
                    } else {
                        // On older versions the results are published first, then deletion runs on
                        // the IO dispatcher in the view model's scope.
                        viewModel.groupedResultsLive.value = viewModel.results
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = app.optimize.DeleteCheckedFilesAction(uris, resolver, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // Entries that have a file path are not deleted here; only the results are
                    // published.
                    viewModel.groupedResultsLive.value = viewModel.results
                }
            }

            5 -> {
                val fragment = target as MainFragment
                val activity = fragment.activity
                // Nothing happens when the fragment is detached or hosted by another activity.
                if (activity is MainActivity) {
                    try {
                        // DrawerLayout throws IllegalArgumentException when no drawer has START
                        // gravity, and that case is ignored.
                        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }

            6 -> {
                val fragment = target as SpamBlockerFragment
                val adapter = fragment.spamAdapter
                if (adapter.itemCount > 0) {
                    val size = adapter.itemCount
                    if (size != 0) {
                        // Select everything when nothing is checked, otherwise clear the selection
                        val checkedCount = adapter.spams.count { it.checked }
                        // Together the two tests mean at least one item is checked: with 5 items,
                        // 0 checked selects all five, while 2 or 5 checked clears all.
                        if (checkedCount == size || checkedCount in 1 until size) {
                            adapter.spams.forEach { it.checked = false }
                        } else {
                            adapter.spams.forEach { it.checked = true }
                        }
                        adapter.notifyDataSetChanged()
                        // The list is redrawn first, then the adapter's listener is told the
                        // selection changed.
                        adapter.listener.onSelectionChanged()
                    }
                }
            }
        }
    }
}
