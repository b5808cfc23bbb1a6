/*
 * Each constant pairs a group's drawable with a title string id; rows pick icons by ordinal, so
 * the constants keep their order and new ones go at the end, or every later icon shifts by one.
 */
package model;

import com.powertools.fast.cleaner.R;

/**
 * Kinds of junk found by a scan; one result group each. CacheAdapter picks row icons by ordinal.
 */
public enum JunkType {
    Apk(R.drawable.apk_files, R.string.junk_type_apk),
    Logs(R.drawable.logs_files, R.string.junk_type_logs),
    Docs(R.drawable.doc_files, R.string.junk_type_docs),
    Cache(R.drawable.cache_files, R.string.junk_type_cache),
    Audio(R.drawable.audio_files, R.string.junk_type_audio),
    Video(R.drawable.video_files, R.string.junk_type_video),
    Images(R.drawable.img_files, R.string.junk_type_images);

    public final int iconRes;
    /** Group title; takes the formatted size of the group. */
    public final int titleRes;

    JunkType(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
