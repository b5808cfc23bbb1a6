/*
 * Scans the device's MediaStore audio, video and image collections alongside an other-files task
 * and a fixed minimum delay, then stores each media list under its JunkType. loadMediaGroups
 * starts the three queryMedia coroutines, which begin at once in viewModelScope, and awaits every
 * task before filling results. The map is posted to groupedResultsLive only while observing is
 * true; scanDone records completion either way.
 */
package app.optimize

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import events.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import model.JunkEntry
import model.JunkType

class JunkViewModel : ViewModel() {
    /**
     * Keyed by JunkType in insertion order, so the first scan fixes the order Audio, Video,
     * Images, and later scans overwrite values in place.
     */
    val results = LinkedHashMap<JunkType, List<JunkEntry>>()
    private val _scanFinished = SingleLiveEvent<Boolean>()
    val scanFinished = _scanFinished
    private val _cleanFinished = SingleLiveEvent<Boolean>()
    val cleanFinished = _cleanFinished
    @JvmField var observing = false

    private val _groupedResults = SingleLiveEvent<Map<JunkType, List<JunkEntry>>>()
    val groupedResultsLive = _groupedResults

    /** Bytes of the entries selected for the last clean. */
    var selectedSize = 0L

    private var scanStartTime: Long = 0
    @JvmField var scanDone = false
    suspend fun loadMediaGroups(context: Context, viewModel: JunkViewModel) {
        val mediaColumns = arrayOf(
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATA
        )

        // prepare media deferreds
        val audioDeferred = viewModel.queryMedia(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            mediaColumns
        )

        val videoDeferred = viewModel.queryMedia(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            mediaColumns
        )

        val imagesDeferred = viewModel.queryMedia(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mediaColumns
        )

        // start the other files scan and the minimum scan delay in parallel
        @Suppress("UNCHECKED_CAST")
        val others = viewModelScope.async(block = FetchOtherFilesAction(context, viewModel, null) as suspend CoroutineScope.() -> Any?)
        // Started after the three queries, so the whole scan lasts at least the 3300 ms of
        // scanDelay even when the queries finish sooner.
        val scanDelay = viewModelScope.async { scanDelay() }

        // await media queries
        val audioColumns = audioDeferred.await()
        val videoColumns = videoDeferred.await()
        val imagesColumns = imagesDeferred.await()

        // await the remaining tasks
        others.await()
        scanDelay.await()

        // Written only after all five tasks finish; a query that caught an exception contributes
        // its partial or empty list.
        results[JunkType.Audio] = audioColumns
        results[JunkType.Video] = videoColumns
        results[JunkType.Images] = imagesColumns
        scanDone = true
        // The same map instance is posted, not a copy, so later writes to results show through the
        // posted value.
        if (observing) _groupedResults.value = results
    }


    fun queryMedia(
        context: Context,
        uri: Uri,
        projection: Array<String>
    ): Deferred<List<JunkEntry>> {
        return viewModelScope.async {
            // Every query first waits one second, so no media list is ready before that.
            delay(1000)
            val list = mutableListOf<JunkEntry>()
            try {
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Columns are read by position, so the projection must list ID, name, size
                        // and data in that order.
                        val id = cursor.getLong(0)
                        val name = cursor.getString(1) ?: ""
                        val size = cursor.getLong(2)
                        val path = cursor.getString(3)
                        // For example, id 42 yields the collection URI with /42 appended, which
                        // addresses that single item.
                        val fileUri = ContentUris.withAppendedId(uri, id)
                        list += JunkEntry(id, fileUri, name, size)
                    }
                    cursor.close()
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            list
        }
    }
}
