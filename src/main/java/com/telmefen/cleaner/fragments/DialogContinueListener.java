/*
 * Handles the continue tap of ContinueSplashDialog. It clears forceFinish on the shared view model
 * and restarts its splash finish timer, which are the same steps SplashFragment.onResume takes.
 */
package com.telmefen.cleaner.fragments;

import app.ui2.ContinueSplashDialog;

import app.optimize.MainViewModel;

public final class DialogContinueListener implements ContinueSplashDialog.OnContinueListener {
    public final SplashFragment fragment;
    
    public DialogContinueListener(SplashFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onContinue() {
        MainViewModel viewModel = fragment.getViewModel();
        viewModel.forceFinish = false;
        viewModel.finishSplashAfterDelay();
    }
}
