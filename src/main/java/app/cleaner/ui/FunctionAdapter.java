/*
 * Shows one row per Feature constant, in declaration order, with the feature's icon and title
 * taken from its iconRes and titleRes. A row click is routed through ItemClickListener with kind
 * 0, which calls FunctionClickListener.onFunctionClick with that row's Feature. Rows are built
 * from item_main_function. If either of its two required views is missing, creation fails with a
 * NullPointerException naming the first one absent.
 */
package app.cleaner.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.OutcomeStore;

import model.Feature;

import com.powertools.fast.cleaner.R;

public final class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder> {
    public final FunctionClickListener callback;
    /**
     * Fixed at construction: its length is the item count and its index is the row position.
     */
    public final Feature[] functions = Feature.values();

    public final class FunctionViewHolder extends RecyclerView.ViewHolder {
        public final OutcomeStore binding;

        public FunctionViewHolder(OutcomeStore binding) {
            // The holder's item view is binding.names, the same view that gets the click listener
            // in onBindViewHolder.
            super((ConstraintLayout) binding.names);
            this.binding = binding;
        }
    }

    public interface FunctionClickListener {
        void onFunctionClick(Feature feature);
    }

    public FunctionAdapter(FunctionClickListener functionClickListener) {
        this.callback = functionClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.functions.length;
    }

    @Override
    public final void onBindViewHolder(FunctionViewHolder functionViewHolder, int position) {
        // Uses the holder's adapter position instead of the position argument. Both agree here,
        // since nothing in this class changes the array.
        Feature feature = this.functions[functionViewHolder.getAdapterPosition()];
        // values gets the icon, source gets the title and names gets the click handler. Kind 0
        // tells ItemClickListener to treat this adapter as a FunctionAdapter.
        OutcomeStore binding = functionViewHolder.binding;
        ((ImageFilterView) binding.values).setImageResource(feature.iconRes);
        ((AppCompatTextView) binding.source).setText(feature.titleRes);
        ((ConstraintLayout) binding.names).setOnClickListener(new ItemClickListener(this, feature, 0));
    }

    @Override
    public final FunctionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_function, viewGroup, false);
        // missingId tracks the view being looked up, so the exception names the first one absent.
        int missingId = R.id.ivFunctionIcon;
        ImageFilterView functionIcon = (ImageFilterView) view.findViewById(R.id.ivFunctionIcon);
        if (functionIcon != null) {
            missingId = R.id.tvFunctionName;
            AppCompatTextView functionName = (AppCompatTextView) view.findViewById(R.id.tvFunctionName);
            if (functionName != null) {
                OutcomeStore binding = new OutcomeStore((ConstraintLayout) view, functionIcon, functionName);
                return new FunctionViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
