/*
 * Shows one row per SpamEntry, reading the title and text extras from its StatusBarNotification
 * and the icon of the app that posted it. Each row has two click targets. The check button flips
 * the entry's checked flag through SpamToggleListener. The icon container passes the entry to
 * listener.onSpamSelected through ActionClickListener with kind 0. spams starts empty, and this
 * class only reads it.
 */
package app.cleaner.ui;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.powertools.fast.cleaner.R;

import java.util.ArrayList;

import model.SpamEntry;
import app.ui.HeaderBinding;

public final class SpamAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount and onBindViewHolder read this list directly, so any change to it needs a
     * RecyclerView notify call before rows update.
     */
    public final ArrayList<SpamEntry> spams;
    /**
     * Shared with the click listeners: ActionClickListener calls onSpamSelected and
     * SpamToggleListener calls onSelectionChanged.
     */
    public final SpamListener listener;

    public interface SpamListener {

        void onSpamSelected(SpamEntry spam);

        void onSelectionChanged();
    }

    public final class SpamViewHolder extends RecyclerView.ViewHolder {

        public final HeaderBinding binding;

        public SpamViewHolder(HeaderBinding binding) {
            super(binding.root);

            this.binding = binding;
        }
    }

    public SpamAdapter(SpamListener callback) {
        super();
        listener = callback;
        spams = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return spams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SpamViewHolder holder = (SpamViewHolder) viewHolder;
        SpamEntry spam = spams.get(position);
        HeaderBinding binding = holder.binding;

        StatusBarNotification sbn = spam.sbn;
        BaseBundle bundle = sbn.getNotification().extras;
        // getString returns null when a key is absent, and setText then shows an empty view.
        String title = bundle.getString("android.title");
        String text = bundle.getString("android.text");
        String packageName = sbn.getPackageName();

        try {
            PackageManager pm = holder.itemView.getContext().getPackageManager();
            Drawable appIcon = pm.getApplicationIcon(packageName);
            ((ImageView) binding.dividerView).setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            // Fall back to the placeholder icon if the app is not found
            ((ImageView) binding.dividerView).setImageResource(R.mipmap.app_icon_placeholder);
        }

        binding.descriptionView.setText(title);
        binding.titleView.setText(text);
        // The icon mirrors spam.checked, so a recycled row shows the state of the entry it is now
        // bound to.
        int iconRes =
                spam.checked ? R.drawable.ok : R.drawable.dont_ok_white;

        ((ImageButton) binding.iconView).setImageResource(iconRes);
        ((ImageButton) binding.iconView).setOnClickListener(new SpamToggleListener(spam, holder, this));

        // Kind 0 makes ActionClickListener treat this adapter as the target and the entry as the
        // payload.
        binding.iconContainer.setOnClickListener(new ActionClickListener(0, this, spam));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spam, parent,
                false);
        // id is moved to each view before its lookup, so a missing view throws a
        // NullPointerException naming exactly that ID.
        int id = R.id.cardBg;
        View cardBg = view.findViewById(R.id.cardBg);
        if (cardBg != null) {
            id = R.id.ivCheckBox;
            ImageButton checkBox = view.findViewById(R.id.ivCheckBox);
            if (checkBox != null) {
                id = R.id.ivIcon;
                ImageView icon = view.findViewById(R.id.ivIcon);
                if (icon != null) {
                    id = R.id.tvSubtitle;
                    TextView subtitle = view.findViewById(R.id.tvSubtitle);
                    if (subtitle != null) {
                        id = R.id.tvTitle;
                        TextView title = view.findViewById(R.id.tvTitle);
                        if (title != null) {
                            HeaderBinding binding = new HeaderBinding((ConstraintLayout) view, cardBg, checkBox, icon, subtitle, title, 1);
                            return new SpamViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
