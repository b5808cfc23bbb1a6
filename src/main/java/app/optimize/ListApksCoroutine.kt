package app.optimize

import android.content.Context

/**
 * Loads through the given view model, which is also the scope its queries run in.
 */
suspend fun listApks(context: Context, junkVm: JunkViewModel) {
    junkVm.loadMediaGroups(context, junkVm)
}
