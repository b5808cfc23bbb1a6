/*
 * Mirrors the activity-scoped NotificationsViewModel's notificationItems into SpamAdapter. It
 * keeps the clean button and the empty-state views in step with that list. The adapter calls back
 * onSpamSelected for a tap and onSelectionChanged for checkbox changes. Every new list from the
 * LiveData replaces the adapter's rows and reruns the same selection check. The view fields these
 * callbacks use are all set in onCreateView, before onViewCreated can deliver any list.
 */
package com.telmefen.cleaner.fragments;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.powertools.fast.cleaner.R;

import java.util.List;

import app.cleaner.ui.PlaceholderAdapter;
import app.cleaner.ui.SpamAdapter;
import app.listeners.ClickRouter;
import app.listeners.MultiClickListener;
import app.optimize.NotificationsViewModel;
import app.ui2.ClickHandler;
import app.ui2.DialogClickHandler;
import model.SpamEntry;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Lists the notifications the spam blocker caught. Rows can be selected (one by one or all at
 * once) and the selected ones cleared; a tap on a row opens its notification.
 */
public final class SpamBlockerFragment extends Fragment implements SpamAdapter.SpamListener {
    public static final int DEFAULT_MODE = 0;
    /** Shared with MainActivity, which fills it from the notification listener service. */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class),
            () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    public SpamAdapter spamAdapter;
    private View cleanButton;
    private View emptyView;
    private View placeholderList;

    @Override
    public final void onSpamSelected(SpamEntry spam) {
        // Only the notification's contentIntent is used; a notification without one does nothing
        // on tap.
        PendingIntent contentIntent = spam.sbn.getNotification().contentIntent;
        if (contentIntent != null) {
            try {
                // send fires the intent as its creator set it up, so what opens is decided by the
                // app that posted the notification.
                contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // The app that posted it has cancelled the intent: nothing to open.
            }
        }
    }

    /** Called after every selection change: the clean button is enabled while any row is selected. */
    @Override
    public final void onSelectionChanged() {
        // Example: three rows with only the second checked give false, true, false, so anySelected
        // ends true; an empty list leaves it false and disables the button.
        boolean anySelected = false;
        for (SpamEntry spam : this.spamAdapter.spams) {
            anySelected |= spam.checked;
        }
        this.cleanButton.setEnabled(anySelected);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_spam_blocker, container, false);
        // A new adapter per view, so it starts empty each time a view is made and is filled only
        // by the observer in onViewCreated.
        this.spamAdapter = new SpamAdapter(this);
        ((RecyclerView) view.findViewById(R.id.rvSpam)).setAdapter(this.spamAdapter);
        this.placeholderList = view.findViewById(R.id.rvPlaceholder);
        ((RecyclerView) this.placeholderList).setAdapter(new PlaceholderAdapter());
        this.emptyView = view.findViewById(R.id.tvEmpty);
        this.cleanButton = view.findViewById(R.id.bClean);
        this.cleanButton.setOnClickListener(new MultiClickListener(this, 4));
        view.findViewById(R.id.ibBack).setOnClickListener(new ClickHandler(this, 4));
        view.findViewById(R.id.ibSettings).setOnClickListener(new DialogClickHandler(this, 4));
        view.findViewById(R.id.ibSelectAll).setOnClickListener(new ClickRouter(this, 6));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((NotificationsViewModel) this.viewModel.getValue()).notificationItems.observe(getViewLifecycleOwner(), (List<SpamEntry> items) -> {
            // Replacing the whole list instead of merging keeps the adapter equal to the latest
            // value; notifyDataSetChanged then rebinds every row.
            this.spamAdapter.spams.clear();
            this.spamAdapter.spams.addAll(items);
            this.spamAdapter.notifyDataSetChanged();
            // The empty text and the placeholder rows stand in for the list while nothing is caught.
            int emptyVisibility = items.isEmpty() ? View.VISIBLE : View.GONE;
            this.emptyView.setVisibility(emptyVisibility);
            this.placeholderList.setVisibility(emptyVisibility);
            // Rerun after each new list because rows that were checked may be gone, which would
            // otherwise leave the button enabled with nothing to clear.
            onSelectionChanged();
        });
    }
}
