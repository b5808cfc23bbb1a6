/*
 * Refreshes the settings screen's junk-frequency label when the frequency dialog reports a change.
 * It rereads the stored "junk_frequency" name, defaulting to "EveryDay", and turns it into text
 * through JunkFrequency. It reads the fragment's binding, so that fragment's view must exist.
 */
package com.telmefen.cleaner.fragments;

import model.JunkFrequency;

import com.telmefen.cleaner.app.CleanApp;

import databinding.FragmentSettingsBinding;

import app.ui2.JunkFrequencyDialog;

public final class JunkFrequencyListener implements JunkFrequencyDialog.OnFrequencyChangedListener {
    public final SettingsFragment fragment;

    public JunkFrequencyListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onFrequencyChanged() {
        FragmentSettingsBinding binding = this.fragment.binding;
        String frequencyName = CleanApp.AppProvider.getPrefs().preferences.getString("junk_frequency", "EveryDay");
        binding.tvJunkFrequency.setText(JunkFrequency.label(JunkFrequency.fromName(frequencyName == null ? "" : frequencyName)));
    }
}
