/*
 * Builds the main-screen list: position 0 is a native-ad card, and each later position shows one
 * promoted Feature. The constructor fixes the feature list from the Feature enum, skipping
 * SpamBlocker and keeping the features the prefs mark as required. Binding a feature row fills its
 * promo string, replaces any [SPAN_TEXT] marker with a value chosen per feature, and styles that
 * value. The row click is wired to ItemClickListener with kind 1. The ad row is shown or hidden on
 * every bind, depending on the prefs and on whether the Yandex manager holds a loaded ad.
 */
package app.cleaner.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.NativeAdManager;
import model.Feature;
import app.optimize.MainViewModel;
import app.ui.ItemYandexNativeBinding;
import app.ui.PromoItemBinding;

import com.telmefen.cleaner.app.CleanApp;
import com.powertools.fast.cleaner.R;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance;

import java.util.ArrayList;

import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Promoted features in enum order. Adapter row i (i ≥ 1) shows functions[i - 1].
     */
    public final ArrayList<Feature> functions;
    /**
     * Read for memoryUsedPercent, which fills the marker for the feature with ordinal 0 + 1 = 1.
     */
    public final MainViewModel mainViewModel;
    public final PromoListener listener;

    public interface PromoListener {

        void onFunctionSelected(Feature function);
    }

    public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public final ItemYandexNativeBinding binding;

        public NativeAdViewHolder(ItemYandexNativeBinding binding) {
            super(binding.root);

            this.binding = binding;
        }
    }

    public final class PromoViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_INDEX = 0;
        public final PromoItemBinding binding;

        public PromoViewHolder(PromoItemBinding binding) {
            super(binding.root);

            this.binding = binding;
        }

    }

    /**
     * The list is built once here, so a feature that becomes required later does not appear until
     * a new adapter is created.
     */
    public PromoAdapter(MainViewModel mainViewModel, PromoListener callback) {
        super();
        this.mainViewModel = mainViewModel;
        listener = callback;
        functions = new ArrayList();
        for (Feature feature : Feature.values()) {
            if (feature != Feature.SpamBlocker) {// SpamBlocker is never promoted in this list
                if (CleanApp.AppProvider.getPrefs().isRequired(feature)) {
                    functions.add(feature);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the ad row, so an empty feature list still gives a count of 1.
        return functions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 (ad) only at position 0 and type 1 everywhere else; onCreateViewHolder uses the
        // same numbers.
        if (position == 0) return 0;
        else return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NativeAdViewHolder) {
            NativeAdViewHolder holder = (NativeAdViewHolder) viewHolder;
            ItemYandexNativeBinding itemBinding = holder.binding;
            // The ad card shows only when the user is not ad-free, in the Yandex region (the only
            // one with a native-ad manager) and an ad is loaded. Otherwise it is set to GONE so
            // the row takes no space. Holders are reused, so both branches must set visibility.
            if (!CleanApp.AppProvider.getPrefs().isAdFree() && !CleanApp.AppProvider.getPrefs().isAdmobEnabled()
                    && CleanApp.AppProvider.getApp().getYandexNativeManager().nativeAd != null) {
                FrameLayout cardBg = itemBinding.cardBg;
                cardBg.setVisibility(View.VISIBLE);
                NativeAdManager yandexNativeManager =
                        CleanApp.AppProvider.getApp().getYandexNativeManager();
                NativeBannerView nativeBannerView = itemBinding.nativeBanner;
                // The appearance is rebuilt and applied on each bind. Only the call-to-action
                // button is styled: white text at size 14, accent_color when normal,
                // primaryVariant when pressed, and no border.
                NativeTemplateAppearance.Builder appearanceBuilder = new NativeTemplateAppearance.Builder();
                ButtonAppearance.Builder buttonBuilder = new ButtonAppearance.Builder()
                        .setTextAppearance(new TextAppearance.Builder().setTextColor(Color.WHITE).setTextSize(14.0F).build());
                // Colours are resolved against the ad manager's context, not the holder's.
                Context adContext = yandexNativeManager.context;
                NativeTemplateAppearance appearance = appearanceBuilder.withCallToActionAppearance(
                        buttonBuilder.setNormalColor(ContextCompat.getColor(adContext, R.color.accent_color))
                                .setPressedColor(ContextCompat.getColor(adContext, R.color.primaryVariant))
                                .setBorderWidth(0.0F).build()).build();
                nativeBannerView.applyAppearance(appearance);
                NativeAd nativeAd = yandexNativeManager.nativeAd;
                if (nativeAd != null) {
                    nativeBannerView.setAd(nativeAd);
                }
                return;
            }
            FrameLayout cardBg = itemBinding.cardBg;
            cardBg.setVisibility(View.GONE);
            return;
        }
        if (viewHolder instanceof PromoViewHolder) {
            PromoViewHolder holder = (PromoViewHolder) viewHolder;
            // Uses the holder's adapter position, not the position argument, and subtracts 1 for
            // the ad row. For example, adapter position 3 maps to functions[2].
            Feature function = functions.get(holder.getAdapterPosition() - 1);
            PromoItemBinding itemBinding = holder.binding;
            itemBinding.icon.setImageResource(function.iconRes);
            Context context = holder.itemView.getContext();
            String promoText = context.getString(function.promoStrResId);

            // Only strings that contain the [SPAN_TEXT] marker get a highlighted value; all others
            // are shown unchanged.
            if (StringsKt.contains(promoText, "[SPAN_TEXT]", false)) {
                String placeholderText;
                // Cases key on the feature's enum ordinal, not on the row position. Ordinals above
                // 3 get an empty value, which simply deletes the marker.
                switch (function.ordinal()) {
                    case 0:
                        // nextLong's upper bound is exclusive: 100L << 20 = 104,857,600 and 1L <<
                        // 30 = 1,073,741,824, so the random byte count lies in [100 MiB, 1 GiB)
                        // before formatFileSize turns it into text.
                        long storageSize = Random.Default.nextLong(100L << 20, 1L << 30);
                        context = holder.itemView.getContext();
                        placeholderText = Formatter.formatFileSize(context, storageSize);
                        break;
                    case 1:
                        // Uses the view model's current memoryUsedPercent, so each bind shows
                        // whatever value it holds at that moment.
                        placeholderText =
                                holder.itemView.getContext().getString(R.string.percent_value,
                                        mainViewModel.memoryUsedPercent);
                        break;
                    case 2:
                        // nextInt's upper bound is exclusive, so the value is one of 9 through 18.
                        placeholderText = String.valueOf(Random.Default.nextInt(9, 19));
                        break;
                    case 3:
                        // Random value from 36 through 48 (upper bound exclusive), formatted
                        // through celsius_value.
                        placeholderText =
                                holder.itemView.getContext().getString(R.string.celsius_value,
                                        Random.Default.nextInt(36, 49));
                        break;
                    default:
                        placeholderText = "";
                }

                // Case-sensitive replace of every marker occurrence with the chosen value.
                String fullText = StringsKt.replace(promoText, "[SPAN_TEXT]", placeholderText,
                        false);
                int colorInt =
                        ContextCompat.getColor(holder.itemView.getContext(),
                                R.color.accent_color);

                SpannableString spannableString = new SpannableString(fullText);
                String spannableStr = spannableString.toString();
                // Finds the inserted value by searching the finished text for its first
                // occurrence. For example, if the text becomes "Free 512 MB now", startIndex is 5
                // and the spans cover indices 5 through 10.
                int startIndex =
                        StringsKt.indexOf(spannableStr, placeholderText, 0, false);
                // All three spans share the range [startIndex, startIndex + length): 1.25× size,
                // accent colour and bold.
                spannableString.setSpan(new RelativeSizeSpan(1.25f), startIndex,
                        placeholderText.length() + startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(colorInt), startIndex,
                        placeholderText.length() + startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex,
                        placeholderText.length() + startIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemBinding.title.setText(spannableString);
            }
            else {
                itemBinding.title.setText(promoText);
            }

            itemBinding.subtitle.setText(function.buttonText);
            FrameLayout root = (FrameLayout) itemBinding.root;
            // A fresh listener with kind 1 and this adapter as target is made on each bind, so a
            // reused row always clicks its current feature.
            root.setOnClickListener(new ItemClickListener(this, function, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each required view is looked up in turn while id tracks the one being checked, so a
        // missing view throws a NullPointerException naming exactly that ID.
        if (viewType == 0) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yandex_native,
                            parent, false);
            int id = R.id.cardBg;
            FrameLayout cardBg = view.findViewById(R.id.cardBg);
            if (cardBg != null) {
                id = R.id.nativeBanner;
                NativeBannerView nativeBannerView = view.findViewById(R.id.nativeBanner);
                if (nativeBannerView != null) {
                    ItemYandexNativeBinding itemBinding =
                            new ItemYandexNativeBinding((FrameLayout) view, cardBg, nativeBannerView);
                    return new NativeAdViewHolder(itemBinding);
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any view type other than 0 gets the promoted-function layout, checked view by view in
        // the same way as the ad layout.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promoted_function,
                        parent, false);
        int id = R.id.cardBg;
        FrameLayout cardBg = view.findViewById(R.id.cardBg);
        if (cardBg != null) {
            id = R.id.ivIcon;
            ImageView icon = view.findViewById(R.id.ivIcon);
            if (icon != null) {
                id = R.id.ivProceed;
                ImageView proceedIcon = view.findViewById(R.id.ivProceed);
                if (proceedIcon != null) {
                    id = R.id.tvLaunchFunction;
                    TextView launchFunctionText = view.findViewById(R.id.tvLaunchFunction);
                    if (launchFunctionText != null) {
                        id = R.id.tvPromo;
                        TextView promoText = view.findViewById(R.id.tvPromo);
                        if (promoText != null) {
                            PromoItemBinding itemBinding =
                                    new PromoItemBinding((FrameLayout) view, cardBg, icon,
                                            proceedIcon, launchFunctionText, promoText);
                            return new PromoViewHolder(itemBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
