/*
 * Shows the cleaner's home screen. onResume reads memory figures from ActivityManager and storage
 * figures from StatFs, stores them in the activity-scoped MainViewModel, fills the bars and texts,
 * and picks one required Feature at random for the main button. Taps from the adapter, the main
 * button and the promo overlay all go through onFunctionClick, which checks the storage or
 * notification access a feature needs and then navigates to the permission, scan, done or spam
 * blocker screen. The overlay appears when the view model holds a function name, and
 * hideFunctionOverlay or the back button dismisses it. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.telmefen.cleaner.fragments

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.cleaner.ui.FunctionAdapter
import databinding.FragmentMainBinding
import app.navigation.args.ActionMainFragmentToFunctionDone
import app.navigation.args.ActionMainFragmentToPermission
import app.navigation.args.ActionMainFragmentToScan
import model.Feature
import app.notification.QuickAccessNotifications
import com.telmefen.cleaner.activities.MainActivity
import com.telmefen.cleaner.app.CleanApp
import com.telmefen.cleaner.app.AppCleanerState
import com.telmefen.cleaner.app.isNotificationListenerEnabled
import com.powertools.fast.cleaner.R
import app.optimize.MainViewModel
import kotlin.math.roundToInt
import kotlin.random.Random

class MainFragment : Fragment(), FunctionAdapter.FunctionClickListener {

    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroyView.
     */
    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read while _binding is null, so it must only be used while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the memory figures, started and functionName are shared with the
     * activity and anything else using the same view model.
     */
    val mainVm: MainViewModel by activityViewModels()
    /**
     * The feature that multiButton opens; it stays Optimizer until onResume finds at least one
     * required feature and picks one at random.
     */
    var currentFunction: Feature = Feature.Optimizer

    companion object {

        const val defaultIndex = 0
    }

    /**
     * Null when the host activity is not a MainActivity, so the ad and menu calls below are then
     * skipped.
     */
    private val mainActivity: MainActivity?
        get() = activity as? MainActivity

    override fun onFunctionClick(function: Feature) {
        // A feature that is not required goes to the done screen first. Each later navigation also
        // checks that the current destination is still mainFragment, so once this navigation has
        // happened, the ones below do nothing.
        if (!CleanApp.prefs.isRequired(function)) {
            findNavController().also { navController ->
                navController.currentDestination?.let { currentDestination ->
                    if (currentDestination.id == R.id.mainFragment) {
                        navController.navigate(
                            ActionMainFragmentToFunctionDone(
                                function.name, ""
                            )
                        )
                    }
                }
            }
        }
        // Dispatches on the enum position. Ordinal 0 needs storage access, 4 needs notification
        // access, 1, 2, 3 and 5 go straight to scan, and any other ordinal stops here.
        when (function.ordinal) {
            // this function needs storage access before it can be opened
            0 -> if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val hasPermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                // Once the permission is granted, the never-show-again flag is cleared, so the
                // permission screen can appear again if access is later revoked.
                if (hasPermission) {
                    CleanApp.prefs.putBoolean("never_show_again_" + Manifest.permission.WRITE_EXTERNAL_STORAGE, false)
                }
                // Without the permission, the permission screen opens only if the user has not
                // opted out. Otherwise the code falls through to the scan screen.
                if (!hasPermission && !CleanApp.prefs.isNeverShowAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    navigateToPermission(function)
                    return
                }
            } else {
                val hasPermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                if (hasPermission) {
                    CleanApp.prefs.putBoolean("never_show_again_" + Manifest.permission.READ_EXTERNAL_STORAGE, false)
                }
                if (!hasPermission && !CleanApp.prefs.isNeverShowAgain(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    navigateToPermission(function)
                    return
                }
            }

            // These ordinals need no permission and fall through to navigateToScan.
            1, 2, 3, 5 -> Unit
            // the spam blocker opens directly once notification access is granted
            4 -> {
                val notificationAccessEnabled = requireActivity().isNotificationListenerEnabled()
                if (notificationAccessEnabled) {
                    findNavController().also { navController ->
                        navController.currentDestination?.let { currentDestination ->
                            if (currentDestination.id == R.id.mainFragment) {
                                navController.navigate(ActionOnlyNavDirections(R.id.action_mainFragment_to_spamBlockerFragment))
                            }
                        }
                    }
                    return
                }
                // Without notification access, the permission screen is opened for this feature.
                navigateToPermission(function)
                return
            }

            else -> return
        }
        // Reached only by ordinal 0 with storage access (or with the prompt opted out) and by
        // ordinals 1, 2, 3 and 5.
        navigateToScan(function)
    }

    fun hideFunctionOverlay() {
        // An empty functionName makes onResume hide the overlay instead of showing it again.
        mainVm.functionName = ""
        // The overlay extras are also removed from the activity intent.
        activity?.intent?.also { intent ->
            intent.removeExtra("functionName")
            intent.removeExtra("origin")
        }
        // Fades the overlay to transparent and only then sets it to GONE, so the back handler
        // still sees it as VISIBLE while the fade runs.
        binding.overlay.functionOverlay.animate().alpha(0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    binding.overlay.functionOverlay.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
    }

    /**
     * Navigates only from mainFragment, so a repeated tap or an earlier navigation does not
     * trigger a second transition.
     */
    private fun navigateToPermission(function: Feature) {
        findNavController().also { navController ->
            navController.currentDestination?.let { currentDestination ->
                if (currentDestination.id == R.id.mainFragment) {
                    navController.navigate(
                        ActionMainFragmentToPermission(function.name)
                    )
                }
            }
        }
    }

    private fun navigateToScan(function: Feature) {
        findNavController().also { navController ->
            navController.currentDestination?.let { currentDestination ->
                if (currentDestination.id == R.id.mainFragment) {
                    navController.navigate(
                        ActionMainFragmentToScan(function.name)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back first closes an open overlay; if none is open, it finishes the activity.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.overlay.functionOverlay.visibility == View.VISIBLE) {
                    hideFunctionOverlay()
                    return
                }
                requireActivity().finish() // close app
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Starts the quick access notification service and requests the banner ad once for each
        // fragment creation, not on each resume.
        QuickAccessNotifications.startQuickAccessService(requireContext())
        mainActivity?.loadBannerAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        // This fragment is the adapter's click listener, so list taps arrive in onFunctionClick.
        val adapter = FunctionAdapter(this)
        binding.timerDurations.adapter = adapter
        // Opens whichever feature onResume last chose at random.
        binding.multiButton.setOnClickListener {
            onFunctionClick(currentFunction)
        }
        binding.openMenuButton.setOnClickListener {
            mainActivity?.onOpenMenuClick()
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onResume() {
        super.onResume()

        // Reads RAM figures on each resume, so the numbers refresh when the user returns from
        // another screen.
        val activityManager = requireActivity().getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        mainVm.totalMemory = info.totalMem
        mainVm.freeMemory = info.availMem

        // Available memory is scaled by a random factor: 0.7 to 0.8 while the Optimizer is
        // required, 1.1 to 1.2 otherwise. For example, availMem 2 GB times 0.75 gives freeMemory 1.5
        // GB.
        mainVm.freeMemory = ((if (CleanApp.prefs.isRequired(Feature.Optimizer))
            ((Random.nextFloat() * 0.1f) + 0.7f) else ((Random.nextFloat() * 0.1f) + 1.1f)) * mainVm.freeMemory).toLong()

        // This is total minus the scaled free figure. With totalMem 4 GB and freeMemory 1.5 GB,
        // usedMemory is 2.5 GB.
        mainVm.usedMemory = mainVm.totalMemory - mainVm.freeMemory

        // Worked example: usedMemory 2.5 GB of 4 GB gives 62.5, which roundToInt turns into 63.
        mainVm.memoryUsedPercent = (mainVm.usedMemory.toFloat().div(
            mainVm.totalMemory.toFloat()
        ).times(100f)).roundToInt()

        // Storage figures come from the internal data partition. For example, 64 GB total with 16
        // GB available gives 48 GB used and 75 percent.
        val path = Environment.getDataDirectory().path
        mainVm.totalStorage = StatFs(path).totalBytes
        val availableBytes = StatFs(path).availableBytes
        mainVm.usedStorage = mainVm.totalStorage - availableBytes
        mainVm.storageUsedPercent = (mainVm.usedStorage.toFloat().div(
            mainVm.totalStorage.toFloat()
        ).times(100f)).roundToInt()

        val memoryPercent = getString(R.string.percent_value, mainVm.memoryUsedPercent)
        binding.memoryUsedText.text = getString(
            R.string.memory_used, Formatter.formatFileSize(
                requireActivity(), mainVm.usedMemory
            ), Formatter.formatFileSize(
                requireActivity(), mainVm.totalMemory
            )
        )
        binding.memoryPercentText.text = memoryPercent
        binding.memoryCenterText.text = memoryPercent
        binding.memoryBar.progress = mainVm.memoryUsedPercent

        val storageUsedText = getString(
            R.string.storage_used, Formatter.formatFileSize(
                requireActivity(), mainVm.usedStorage
            ), Formatter.formatFileSize(
                requireActivity(), mainVm.totalStorage
            )
        )
        binding.storageUsedText.text = storageUsedText
        val storagePercent = getString(R.string.percent_value, mainVm.storageUsedPercent)
        binding.storagePercentText.text = storagePercent
        binding.storageBar.progress = mainVm.storageUsedPercent

        // started triggers one navigation to settings and is then reset, so later resumes skip
        // this branch.
        if (mainVm.started) {
            findNavController().also { navController ->
                if (navController.currentDestination?.id != R.id.settingsFragment) {
                    navController.navigate(ActionOnlyNavDirections(R.id.action_global_settingsFragment))
                }
            }
            mainVm.started = false
        } else if (mainVm.functionName.isNotEmpty()) {
            // valueOf throws IllegalArgumentException when functionName is not a Feature name.
            val function = Feature.valueOf(mainVm.functionName)
            // For a feature that is not required, 0L is stored under the key AppCleanerState.keyOf
            // gives for that feature.
            if (!CleanApp.prefs.isRequired(function)) CleanApp.prefs.putLong(AppCleanerState.keyOf(function), 0L)
            binding.overlay.functionOverlay.visibility = View.VISIBLE
            binding.overlay.icon.setImageResource(function.iconRes)
            binding.overlay.promoText.setText(function.description)
            binding.overlay.functionButton.setText(function.buttonText)
            // The overlay's button follows the same permission and navigation path as a list tap.
            binding.overlay.functionButton.setOnClickListener {
                onFunctionClick(function)
            }
            binding.overlay.backButton.setOnClickListener {
                hideFunctionOverlay()
            }
        } else {
            // Without a pending function name, the overlay stays hidden.
            binding.overlay.functionOverlay.visibility = View.GONE
        }

        // When no feature is required, the main button is disabled and greyed out, and its
        // description is set to the empty string resource.
        val enabledFeatures = CleanApp.prefs.requiredFunctions()
        if (enabledFeatures.isEmpty()) {
            binding.multiButton.isEnabled = false
            binding.multiButton.setBackgroundResource(R.drawable.button_2_grayscale)
            binding.multiButton.setText(R.string.not_required)
            binding.multiButtonDescription.setText(R.string.empty)
        } else {
            binding.multiButton.isEnabled = true
            binding.multiButton.setBackgroundResource(R.drawable.gradient_progress_start)
            AnimationUtils.loadAnimation(context, R.anim.flick).also { animation ->
                binding.multiButton.startAnimation(animation)
            }
            // A new feature is picked on each resume and stored in currentFunction, so multiButton
            // opens the feature whose text is shown.
            val randomFunction = enabledFeatures.random(Random)
            currentFunction = randomFunction
            binding.multiButton.setText(randomFunction.buttonText)
            binding.multiButtonDescription.setText(randomFunction.description)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding when the view is destroyed, because the fragment can outlive its view;
        // the back callback and multiButton must not run after this point.
        _binding = null
    }
}
