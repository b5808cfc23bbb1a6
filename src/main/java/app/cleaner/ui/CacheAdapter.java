/*
 * Drives an expandable list of file entries grouped by category, where the groups are
 * JunkType.values() in declaration order. Each group's rows are the JunkEntry list stored under
 * that type in childrenByCategory. Group rows show the category's full size, its selected size and
 * a three-state check image, while file rows show a thumbnail or icon, a name, a formatted size
 * and a check image. Click listeners created at bind time change JunkEntry.selected and ask this
 * adapter to rebind the affected rows: CategoryToggleListener for groups and FileToggleListener
 * for files. Each then calls updateTotalSize, which sums the selection over every category and
 * sends the result to CacheSizeListener.
 */
package app.cleaner.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ItemCacheCategoryBinding;
import app.ui.PromoItemBinding;

import model.JunkType;

import kotlin.collections.CollectionsKt;

import com.telmefen.cleaner.app.CleanApp;
import com.powertools.fast.cleaner.R;

import kotlin.NoWhenBranchMatchedException;

import model.JunkEntry;

import java.util.LinkedHashMap;
import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

/**
 * Expandable list with one group per JunkType and JunkEntry children taken from
 * childrenByCategory. Selection lives in the entries themselves; the adapter sums it and reports
 * the total through callback.
 */
public final class CacheAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    public static final int defaultFlag = 0;
    public final CacheSizeListener callback;
    /**
     * Taken once from JunkType.values(). An index into this array is the group position used by
     * every bind, count and listener.
     */
    public final JunkType[] categories;
    /**
     * Keys are JunkType values and values are lists of JunkEntry. A category with no key
     * shows as an empty group.
     */
    public final LinkedHashMap childrenByCategory = new LinkedHashMap();

    public interface CacheSizeListener {
        void onTotalSizeChanged(long totalSize);
    }

    public final class CategoryViewHolder extends ExpandableAdapter.ViewHolder {
        public final ItemCacheCategoryBinding binding;

        public CategoryViewHolder(ItemCacheCategoryBinding categoryBinding) {
            super(categoryBinding.root);
            this.binding = categoryBinding;
        }
    }

    public final class ChildViewHolder extends ExpandableAdapter.ViewHolder {
        public final PromoItemBinding binding;

        public ChildViewHolder(PromoItemBinding promoItemBinding) {
            super(promoItemBinding.root);
            this.binding = promoItemBinding;
        }
    }

    public CacheAdapter(CacheSizeListener cacheSizeListener) {
        this.callback = cacheSizeListener;
        this.categories = JunkType.values();
    }

    /**
     * Adds the size of selected entries only, and an empty list gives 0. Example: sizes 100, 50
     * and 200 with the first two selected give 150.
     */
    public static long getSelectedSize(List<JunkEntry> list) {
        long total = 0L;
        for (JunkEntry junkEntry : list) {
            total += junkEntry.selected ? junkEntry.size : 0L;
        }
        return total;
    }

    /**
     * Covers every category, including ones with no map key, which count as 0 through
     * getChildren's empty list. Example: 150 selected in one group and 200 in another give
     * onTotalSizeChanged(350).
     */
    public final void updateTotalSize() {
        JunkType[] categories = this.categories;
        long total = 0L;
        for (JunkType category : categories) {
            total += getSelectedSize(getChildren(category));
        }
        this.callback.onTotalSizeChanged(total);
    }

    @Override
    public final void onBindChildViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition, List<? extends Object> payloads) {
        int iconRes;
        // The cast holds because child rows are created only by onCreateChildViewHolder.
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        // The group position picks the category through categories, and the child position then
        // indexes that category's list.
        JunkEntry junkEntry = getChildren(this.categories[groupPosition]).get(childPosition);
        PromoItemBinding binding = childViewHolder.binding;
        // Entries with a non-empty path use their own drawable, or the generic cache icon when it
        // is null. Other entries are media items whose thumbnail is loaded through the
        // ContentResolver.
        if (junkEntry.path.length() > 0) {
            Drawable drawable = junkEntry.icon;
            if (drawable != null) {
                binding.icon.setImageDrawable(drawable);
            } else {
                iconRes = R.drawable.cache_files;
                binding.icon.setImageResource(iconRes);
            }
        } else {
            Size size = new Size(100, 100);
            Bitmap bitmap = null;
            try {
                // From Android 10 (Q), the thumbnail comes from loadThumbnail with the entry's uri
                // at the 100x100 size above. Older versions ask MediaStore for the micro thumbnail
                // by mediaId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    bitmap = childViewHolder.itemView.getContext().getContentResolver().loadThumbnail(junkEntry.uri, size, null);
                } else {
                    try {
                        bitmap = MediaStore.Images.Thumbnails.getThumbnail(childViewHolder.itemView.getContext().getContentResolver(), junkEntry.mediaId, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    } catch (SecurityException e) {
                        // no thumbnail, the category icon is shown instead
                    }
                }
            } catch (Exception e) {
                // no thumbnail, the category icon is shown instead
            }
            if (bitmap != null) {
                binding.icon.setImageBitmap(bitmap);
            } else {
                // This mapping depends on JunkType declaration order (ordinals 0 to 6). An
                // added constant throws NoWhenBranchMatchedException, and a reordered one gets the wrong
                // icon.
                switch (this.categories[groupPosition].ordinal()) {
                    case 0:
                        iconRes = R.drawable.apk_files;
                        break;
                    case 1:
                        iconRes = R.drawable.logs_files;
                        break;
                    case 2:
                        iconRes = R.drawable.doc_files;
                        break;
                    case 3:
                        iconRes = R.drawable.cache_files;
                        break;
                    case 4:
                        iconRes = R.drawable.audio_files;
                        break;
                    case 5:
                        iconRes = R.drawable.video_files;
                        break;
                    case 6:
                        iconRes = R.drawable.img_files;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                binding.icon.setImageResource(iconRes);
            }
        }
        binding.title.setText(junkEntry.name);
        // The application object from CleanApp.AppProvider serves as the Context for size
        // formatting.
        CleanApp app = CleanApp.AppProvider.getApp();
        String sizeText = Formatter.formatFileSize(app, junkEntry.size);
        binding.subtitle.setText(sizeText);
        // The check image mirrors selected. The FileToggleListener attached below also gets
        // groupPosition, so a toggle can rebind this file's group header.
        int checkRes;
        if (junkEntry.selected) {
            checkRes = R.drawable.ok;
        } else {
            checkRes = R.drawable.dont_ok_white;
        }
        ((ImageButton) binding.checkBox).setImageResource(checkRes);
        ((ImageButton) binding.checkBox).setOnClickListener(new FileToggleListener(junkEntry, childViewHolder, this, groupPosition));
    }

    @Override
    public final void onBindGroupViewHolder(ExpandableAdapter.ViewHolder holder, int groupPosition, boolean expand, List<? extends Object> payloads) {
        // The cast holds because group rows are created only by onCreateGroupViewHolder.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        JunkType category = this.categories[groupPosition];
        ItemCacheCategoryBinding binding = categoryViewHolder.binding;
        binding.icon.setImageResource(category.iconRes);
        List<JunkEntry> children = getChildren(category);
        Context context = categoryViewHolder.itemView.getContext();
        Object[] titleArgs = new Object[1];
        // The title argument is the size of every file in the category, selected or not. Example:
        // entries of 1,000,000 and 2,000,000 bytes sum to 3,000,000, which formatFileSize turns
        // into a readable string for the one placeholder in titleRes.
        long totalSize = 0L;
        for (JunkEntry junkEntry : children) {
            totalSize += junkEntry.size;
        }
        Context context2 = categoryViewHolder.itemView.getContext();
        titleArgs[0] = Formatter.formatFileSize(context2, totalSize);
        String title = context.getString(category.titleRes, titleArgs);
        binding.title.setText(title);
        ImageView toggle = binding.toggle;
        TextView subtitle = binding.subtitle;
        // An empty category hides the expand arrow but keeps the subtitle.
        if (children.isEmpty()) {
            toggle.setVisibility(View.GONE);
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(R.string.nothing_selected);
        } else {
            // A non-empty category shows the arrow and a subtitle with the size of only its
            // selected files, filled into R.string.selected.
            toggle.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
            Context context3 = categoryViewHolder.itemView.getContext();
            Object[] selectedArgs = new Object[1];
            long selectedSize = getSelectedSize(children);
            Context context4 = categoryViewHolder.itemView.getContext();
            selectedArgs[0] = Formatter.formatFileSize(context4, selectedSize);
            subtitle.setText(context3.getString(R.string.selected, selectedArgs));
        }
        // Two scans drive a three-state image: some selected and some not gives dont_ok, all
        // selected gives ok, and none selected or no files gives dont_ok_white. Example: 1 of 3
        // selected gives dont_ok.
        Iterable<JunkEntry> children2 = getChildren(category);
        boolean anyMatch = false;
        for (JunkEntry junkEntry : children2) {
            if (junkEntry.selected) {
                anyMatch = true;
                break;
            }
        }
        boolean anyUnselected = false;
        for (JunkEntry junkEntry : children2) {
            if (!junkEntry.selected) {
                anyUnselected = true;
                break;
            }
        }
        int checkRes = anyMatch && anyUnselected ? R.drawable.dont_ok
                : anyMatch ? R.drawable.ok : R.drawable.dont_ok_white;
        ImageButton checkBox = binding.checkBox;
        checkBox.setImageResource(checkRes);
        // The listener holds this same children list, so its changes land in the entries the map
        // holds, or in nothing for a category without a key.
        checkBox.setOnClickListener(new CategoryToggleListener(children, this, groupPosition));
        // The rotation is set only on a bind without payloads, so a partial rebind leaves the
        // arrow where the expand animation put it.
        if (payloads.isEmpty()) {
            toggle.setRotation(expand ? -180.0F : 0.0F);
        }
    }

    /**
     * Creates a file row holder from item_cache. Each lookup sets id first, so the exception names
     * the first missing view.
     */
    @Override
    public final ExpandableAdapter.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cache, viewGroup, false);
        int id = R.id.cardBg;
        View cardBg = view.findViewById(R.id.cardBg);
        if (cardBg != null) {
            id = R.id.ivCheckBox;
            ImageButton checkBox = (ImageButton) view.findViewById(R.id.ivCheckBox);
            if (checkBox != null) {
                id = R.id.ivIcon;
                ImageView icon = (ImageView) view.findViewById(R.id.ivIcon);
                if (icon != null) {
                    id = R.id.tvSubtitle;
                    TextView subtitle = (TextView) view.findViewById(R.id.tvSubtitle);
                    if (subtitle != null) {
                        id = R.id.tvTitle;
                        TextView title = (TextView) view.findViewById(R.id.tvTitle);
                        if (title != null) {
                            PromoItemBinding promoItemBinding = new PromoItemBinding((ConstraintLayout) view, cardBg, checkBox, icon, subtitle, title);
                            return new ChildViewHolder(promoItemBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final ExpandableAdapter.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        // Like child creation, this inflates without attaching and looks up six views in order. id
        // tracks the view being checked, so the thrown message names the first one absent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cache_category, viewGroup, false);
        int id = R.id.cardBg;
        View cardBg = view.findViewById(R.id.cardBg);
        if (cardBg != null) {
            id = R.id.ivCheckBox;
            ImageButton checkBox = (ImageButton) view.findViewById(R.id.ivCheckBox);
            if (checkBox != null) {
                id = R.id.ivIcon;
                ImageView icon = (ImageView) view.findViewById(R.id.ivIcon);
                if (icon != null) {
                    id = R.id.ivToggle;
                    ImageView toggle = (ImageView) view.findViewById(R.id.ivToggle);
                    if (toggle != null) {
                        id = R.id.tvSubtitle;
                        TextView subtitle = (TextView) view.findViewById(R.id.tvSubtitle);
                        if (subtitle != null) {
                            id = R.id.tvTitle;
                            TextView title = (TextView) view.findViewById(R.id.tvTitle);
                            if (title != null) {
                                ItemCacheCategoryBinding categoryBinding = new ItemCacheCategoryBinding((ConstraintLayout) view, cardBg, checkBox, icon, toggle, subtitle, title);
                                return new CategoryViewHolder(categoryBinding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onGroupViewHolderExpandChange(ExpandableAdapter.ViewHolder holder, long duration, boolean expand) {
        // Turns the arrow to -180 degrees when expanding and back to 0 when collapsing, over the
        // duration the library supplies. These are the same angles onBindGroupViewHolder sets
        // without animation.
        View view = ((CategoryViewHolder) holder).binding.toggle;
        view.animate().setDuration(duration).rotation(expand ? -180.0F : 0.0F).start();
    }

    public final List<JunkEntry> getChildren(JunkType category) {
        // A category missing from the map yields an empty list, so callers can iterate without a
        // null check.
        List list = (List) this.childrenByCategory.get(category);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @Override
    public final int getChildCount(int groupPosition) {
        JunkType category = this.categories[groupPosition];
        // This is the same lookup as getChildren, giving 0 for a missing key.
        List list = (List) this.childrenByCategory.get(category);
        return list != null ? list.size() : 0;
    }

    /**
     * One group per JunkType constant, whether or not it has files.
     */
    @Override
    public final int getGroupCount() {
        return this.categories.length;
    }
}
