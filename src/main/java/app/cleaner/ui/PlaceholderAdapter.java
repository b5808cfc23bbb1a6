/*
 * Fills a list with five identical rows inflated from item_spam_placeholder and binds no data to
 * them.
 */
package app.cleaner.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;

import layouts.ItemSpamPlaceholderBinding;

public final class PlaceholderAdapter extends RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder> {

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(ItemSpamPlaceholderBinding itemSpamPlaceholderBinding) {
            // The binding's root becomes the item view, and no reference is kept because nothing
            // is bound later.
            super(itemSpamPlaceholderBinding.root);
        }
    }

    @Override
    public final int getItemCount() {
        // The row count is fixed at 5 and does not depend on any data.
        return 5;
    }

    @Override
    public final void onBindViewHolder(PlaceholderViewHolder placeholderViewHolder, int position) {
        // placeholder items show no data
    }

    @Override
    public final PlaceholderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row needs only the cardBg image. If the layout lacks it, creation throws a
        // NullPointerException naming that id.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_spam_placeholder, viewGroup, false);
        ImageView cardBg = (ImageView) view.findViewById(R.id.cardBg);
        if (cardBg != null) {
            ItemSpamPlaceholderBinding binding = new ItemSpamPlaceholderBinding(1, (ConstraintLayout) view, cardBg);
            return new PlaceholderViewHolder(binding);
        }
        String resourceName = view.getResources().getResourceName(R.id.cardBg);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
