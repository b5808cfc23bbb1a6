package app.listeners

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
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
    override fun onClick(view_: View) {
        when (kind) {
            0 -> {
                val activity_ = target as MainActivity
                activity_.closeDrawer()
            }

            1 -> {
                val activity_ = target as SettingHintOverlayActivity
                activity_.onBackPressed()
            }

            2 -> {
                val dialog_ = target as JunkFrequencyDialog
                CleanApp.AppProvider.getPrefs().setJunkFrequency(2)
                dialog_.applyAndDismiss()
            }

            3 -> {
                val fragment_ = target as AppScanResultFragment
                val vm_ = fragment_.getViewModel()
                val ctx_ = fragment_.requireActivity()
                val selected_ = vm_.apps.filter { it.selected }
                vm_.loadCount = selected_.size
                if (selected_.isNotEmpty()) {
                    val am_ = ctx_.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    for (app_ in selected_) {
                        try {
                            // This throws SecurityException when the permission is missing; it is
                            // swallowed so the remaining packages are still tried.
                            am_.killBackgroundProcesses(app_.packageName)
                        } catch (ex_: SecurityException) {
                        }
                    }
                }
                // Set even when nothing was selected, so the screen always finishes.
                vm_.loadingData.value = true
            }

            4 -> {
                val fragment_ = target as JunkScanResultFragment
                val vm_ = fragment_.viewModel.value as app.optimize.JunkViewModel
                val ctx_ = fragment_.requireActivity()

                vm_.cleanFinished.value = true
                val all_ = vm_.results.values.flatten().filter { it.selected }
                // Sum over selected entries, e.g. sizes 100 and 250 give 350.
                vm_.selectedSize = all_.sumOf { if (it.selected) it.size else 0L }
                // Entries without a file path can only be removed through their content URI
                val pathDeps_ = all_.filter { it.path.isEmpty() && it.uri != Uri.EMPTY }
                if (pathDeps_.isNotEmpty()) {
                    val resolver_ = ctx_.contentResolver
                    val uris_ = pathDeps_.map { it.uri }
                    // createDeleteRequest exists only from API 30; it returns a system
                    // confirmation prompt, and its result comes back with request code 11.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        val pi_ = MediaStore.createDeleteRequest(resolver_, uris_)
                        ctx_.startIntentSenderForResult(pi_.intentSender, 11, null, 0, 0, 0, null)
                    } else {
                        // Below API 30 results are published first and the URIs are deleted in the
                        // background.
                        vm_.groupedResultsLive.value = vm_.results
                        vm_.viewModelScope.launch(Dispatchers.IO, block = app.optimize.DeleteCheckedFilesAction(uris_, resolver_, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    // With no URI-only entries, nothing needs deleting here and results are
                    // published directly.
                    vm_.groupedResultsLive.value = vm_.results
                }
            }

            5 -> {
                val fragment_ = target as MainFragment
                val activity_ = fragment_.activity
                if (activity_ is MainActivity) {
                    // openDrawer throws IllegalArgumentException when no drawer has START gravity;
                    // the click is then ignored.
                    try {
                        (activity_.binding.drawerLayout as DrawerLayout).openDrawer(GravityCompat.START)
                    } catch (ex_: IllegalArgumentException) {
                    }
                }
            }

            6 -> {
                val fragment_ = target as SpamBlockerFragment
                val ad_ = fragment_.spamAdapter
                // An empty list leaves selection and listener untouched.
                if (ad_.itemCount > 0) {
                    val sz_ = ad_.itemCount
                    if (sz_ != 0) {
                        // Select everything when nothing is checked, otherwise clear the selection
                        val checked_ = ad_.spams.count { it.checked }
                        // True whenever at least one item is checked.
                        if (checked_ == sz_ || checked_ in 1 until sz_) {
                            ad_.spams.forEach { it.checked = false }
                        } else {
                            ad_.spams.forEach { it.checked = true }
                        }
                        ad_.notifyDataSetChanged()
                        // Called after both select-all and clear.
                        ad_.listener.onClearAll()
                    }
                }
            }
        }
    }
}
