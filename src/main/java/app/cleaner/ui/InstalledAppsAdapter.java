/*
 * Feeds a two-group expandable list of installed non-system apps, leaving out this app itself.
 * Group 0 holds the apps that AppUtilsKt.isPackageExcluded reports excluded, and group 1 holds the
 * rest. The split is made once in the constructor, and ExcludedAppToggleListener only redraws the
 * icon, so a toggled app stays in its group. Each child row loads the app icon through Glide,
 * shows its label and wires its check icon to ExcludedAppToggleListener. Group rows only show a
 * title string.
 */
package app.cleaner.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmefen.cleaner.app.AppUtilsKt;
import com.bumptech.glide.Glide;
import com.powertools.fast.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import app.promo.AppRequestBuilder;
import app.promo.AppRequestManager;
import app.ui.ItemAppBinding;
import app.ui.ItemSpamAppCategoryBinding;
import kotlin.jvm.internal.Intrinsics;
import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public final class InstalledAppsAdapter
        extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {

    /**
     * Kept from the constructor's context and used on every child bind to load the app label.
     */
    public final PackageManager pm;
    /**
     * Group 0 list, fixed at construction: apps reported excluded at that time.
     */
    public final List<ApplicationInfo> whiteListed;
    /**
     * Group 1 list, fixed at construction: every other filtered app.
     */
    public final List<ApplicationInfo> blackListed;

    public final class CategoryViewHolder extends ExpandableAdapter.ViewHolder {

        public final ItemSpamAppCategoryBinding binding;

        public CategoryViewHolder(ItemSpamAppCategoryBinding binding) {
            super(binding.root);

            this.binding = binding;
        }
    }

    public final class AppViewHolder extends ExpandableAdapter.ViewHolder {

        public final ItemAppBinding binding;

        public AppViewHolder(ItemAppBinding binding) {
            super(binding.root);

            this.binding = binding;
        }
    }

    /**
     * Reads the installed list once with flags 0, filters it, splits it, expands both groups and
     * notifies. Apps installed or re-flagged later show up only in a new adapter.
     */
    public InstalledAppsAdapter(Context context) {
        PackageManager packageManager = context.getPackageManager();
        pm = packageManager;
        List<ApplicationInfo> installedApplications = pm.getInstalledApplications(0);
        String selfPackage = context.getPackageName();

        // Keep only non-system apps other than this one
        List<ApplicationInfo> installed = new ArrayList<>();
        for (ApplicationInfo info : installedApplications) {
            // Bit test on flags: a value with the FLAG_SYSTEM bit set, such as FLAG_SYSTEM
            // combined with other flags, still equals FLAG_SYSTEM after masking, so that app is
            // skipped.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM || Intrinsics.areEqual(info.packageName, selfPackage)) {
                continue;
            }
            installed.add(info);
        }

        List<ApplicationInfo> excluded = new ArrayList<>();
        List<ApplicationInfo> notExcluded = new ArrayList<>();
        // Each app goes into exactly one of the two lists, so the group sizes add up to the
        // filtered count.
        for (ApplicationInfo info : installed) {
            if (AppUtilsKt.isPackageExcluded(info)) {
                excluded.add(info);
                continue;
            }
            notExcluded.add(info);
        }

        whiteListed = excluded;
        blackListed = notExcluded;

        // Both groups start expanded
        for (int i = 0; i < 2; ++i) {
            expandGroup(i, false);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindChildViewHolder(ExpandableAdapter.ViewHolder viewHolder, int group, int child, final List<?> payloads) {
        // The cast holds because onCreateChildViewHolder only returns AppViewHolder.
        AppViewHolder holder = (AppViewHolder) viewHolder;
        ApplicationInfo appInfo;
        // Group 0 reads whiteListed and any other group reads blackListed. child must be below
        // that list's size, which getChildCount reports.
        if (group == 0) {
            appInfo = whiteListed.get(child);
        } else {
            appInfo = blackListed.get(child);
        }

        // The ApplicationInfo itself is the Glide model, and Glide sets the icon on the ImageView
        // asynchronously.
        AppRequestBuilder request =
                (AppRequestBuilder) ((AppRequestManager) Glide.with(holder.itemView.getContext()))
                        .asDrawable()
                        .load(appInfo);
        ItemAppBinding binding = holder.binding;
        ImageView icon = binding.icon;
        request.into(icon);
        ((TextView) binding.titleView)
                .setText(appInfo.loadLabel(pm));
        // The icon shows the current excluded state from isPackageExcluded, not the group the app
        // was placed in.
        int iconRes = AppUtilsKt.isPackageExcluded(appInfo) ? R.drawable.ok : R.drawable.dont_ok_white;
        binding.checkBox.setImageResource(iconRes);
        // A new listener is made on each bind, so a recycled holder never keeps the previous app's
        // listener.
        View.OnClickListener toggleListener = new ExcludedAppToggleListener(appInfo, holder);
        binding.checkBox.setOnClickListener(toggleListener);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableAdapter.ViewHolder viewHolder, int group, boolean expanded, List<?> payloads) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        // Same group split as the child lists: 0 gets the white-listed title, any other group the
        // black-listed one.
        int titleRes = group == 0 ? R.string.white_listed_apps : R.string.black_listed_apps;
        holder.binding.tvSpamAppCategory.setText(titleRes);
    }

    @Override
    public ExpandableAdapter.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        // The binding is built by hand, so a layout without tvSpamAppCategory fails here with a
        // NullPointerException naming that ID.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spam_app_category, viewGroup, false);
        int id = R.id.tvSpamAppCategory;
        TextView categoryTitle = view.findViewById(R.id.tvSpamAppCategory);
        if (categoryTitle != null) {
            ItemSpamAppCategoryBinding binding = new ItemSpamAppCategoryBinding((FrameLayout) view, categoryTitle);
            return new CategoryViewHolder(binding);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Gives the size of a group's list, using the same split as onBindChildViewHolder: 0 reads whiteListed, any
        // other value blackListed.
        List<ApplicationInfo> apps = groupPosition == 0 ? whiteListed : blackListed;
        return apps.size();
    }

    @Override
    public int getGroupCount() {
        // Fixed at two groups, even when one of the lists is empty.
        return 2;
    }

    @Override
    public ExpandableAdapter.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        ItemAppBinding appBinding = ItemAppBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new AppViewHolder(appBinding);
    }

    /**
     * Does nothing when a group expands or collapses.
     */
    @Override
    public void onGroupViewHolderExpandChange(ExpandableAdapter.ViewHolder holder, long duration, boolean expanded) {
    }
}
