/*
 * Builds the settings screen once per view. The toggle's image comes from the shared preferences
 * via updateSpamBlockerIcon, and an InstalledAppsAdapter fills the expandable app list. Back and
 * toggle clicks go to ClickHandler and DialogClickHandler, each given this fragment and action 5.
 */
package com.telmefen.cleaner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.powertools.fast.cleaner.R;
import com.telmefen.cleaner.app.CleanApp;

import app.cleaner.ui.InstalledAppsAdapter;
import app.ui2.ClickHandler;
import app.ui2.DialogClickHandler;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

/**
 * Turns the spam blocker on or off and lists the installed apps in two groups: those whose
 * notifications are let through and those that are blocked.
 */
public final class SpamBlockerSettingsFragment extends Fragment {
    public static final int DEFAULT_MODE = 0;
    private ImageButton spamBlockerButton;

    /** Shows the stored "spam_blocker_enabled" state (off when unset) on the toggle. */
    public final void updateSpamBlockerIcon() {
        // Read on every call instead of cached, so calling the method again after the preference
        // changes shows the new state.
        boolean enabled = CleanApp.AppProvider.getPrefs().getBoolean("spam_blocker_enabled", false);
        this.spamBlockerButton.setImageResource(enabled ? R.drawable.switch_on : R.drawable.switch_off);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spam_blocker_settings, container, false);
        view.findViewById(R.id.ibBack).setOnClickListener(new ClickHandler(this, 5));
        this.spamBlockerButton = view.findViewById(R.id.ibSpamBlocker);
        // Any DialogClickHandler action above 4 toggles the spam blocker.
        this.spamBlockerButton.setOnClickListener(new DialogClickHandler(this, 5));
        // Runs only after the button field is set, since the method writes the image to it and
        // would throw on a null field.
        updateSpamBlockerIcon();
        ((ExpandableRecyclerView) view.findViewById(R.id.rvApps)).setAdapter(new InstalledAppsAdapter(requireContext()));
        return view;
    }
}
