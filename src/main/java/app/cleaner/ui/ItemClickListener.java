/*
 * A click handler shared by two adapters, where kind decides the branch. With kind 0 the owner is
 * cast to FunctionAdapter and its callback gets onFunctionClick. Otherwise the owner is cast to
 * PromoAdapter and its listener gets onFunctionSelected. Both branches pass the Feature captured
 * at bind time.
 */
package app.cleaner.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.Feature;

public final class ItemClickListener implements View.OnClickListener {
    // 0: owner is a FunctionAdapter, otherwise a PromoAdapter
    public final int kind;
    public final Feature function;
    public final RecyclerView.Adapter<?> owner;

    public ItemClickListener(RecyclerView.Adapter<?> adapter, Feature feature, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.function = feature;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Feature feature = this.function;
        RecyclerView.Adapter<?> adapter = this.owner;
        switch (kind) {
            case 0:
                FunctionAdapter functionAdapter = (FunctionAdapter) adapter;
                functionAdapter.callback.onFunctionClick(feature);
                return;
            // Every kind other than 0 takes this branch. A kind that does not match the owner's
            // class fails here with ClassCastException.
            default:
                PromoAdapter promoAdapter = (PromoAdapter) adapter;
                promoAdapter.listener.onFunctionSelected(feature);
                return;
        }
    }
}
