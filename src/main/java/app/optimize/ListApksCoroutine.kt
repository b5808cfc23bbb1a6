package app.optimize

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Loads through the given view model, which is also the scope its queries run in.
 */
suspend fun listApks(context: Context, junkVm: JunkViewModel) {
    junkVm.loadMediaGroups(context, junkVm)
}

/** The junk scan as a launch block: runs [listApks]. */
class ListApksCoroutine(private val context: Context, private val junkVm: JunkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = listApks(context, junkVm)
}
