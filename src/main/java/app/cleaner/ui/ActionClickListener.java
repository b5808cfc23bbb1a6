/*
 * Dispatches a click by kind. Kind 0 casts target to SpamAdapter and payload to SpamEntry, then
 * hands the entry to the adapter's listener.onSpamSelected. Any other kind casts target to
 * MainFragment and payload to Feature and calls onFunctionClick. It then blanks the view model's
 * functionName and removes the functionName and origin keys from the bundle that the activity
 * intent's getExtras returns.
 */
package app.cleaner.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telmefen.cleaner.fragments.MainFragment;

import model.Feature;
import model.SpamEntry;

/**
 * Click listener for a spam entry of the spam adapter (kind 0) or for a function
 * item of the main screen (any other kind).
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final Object payload;
    public final int kind;

    @Override
    public final void onClick(View view) {
        MainFragment fragment;
        Feature function;
        SpamAdapter adapter;
        SpamEntry spam;
        // The casts are unchecked, so a target or payload of another type throws
        // ClassCastException when the click happens.
        switch (this.kind) {
            case 0:
                adapter = (SpamAdapter) this.target;
                spam = (SpamEntry) this.payload;
                adapter.listener.onSpamSelected(spam);
                break;
            default:
                fragment = (MainFragment) this.target;
                function = (Feature) this.payload;
                fragment.onFunctionClick(function);
                fragment.getMainVm().functionName = "";

                Activity activity = fragment.getActivity();
                // Activity, intent and extras may each be null, and any null skips the key
                // removal; the click and the name reset have already run by then.
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            bundle.remove("functionName");
                            bundle.remove("origin");
                        }
                    }
                }
        }
    }

    public ActionClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
