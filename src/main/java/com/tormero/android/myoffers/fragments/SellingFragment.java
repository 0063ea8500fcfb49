/*
 * Shows the selling tab of the offers screen. onCreateView gets the fragment's
 * MyOffersSellingViewModel, injects the fragment from MyOffersActivity's component, applies a
 * one-time promote flag from the arguments, then initializes the model and binds the layout to it.
 * The model's UI events go to a MyOffersSellingDisplayer and its activity-change events to the
 * injected ItemActionsDisplayer. On every resume the model is asked to refresh if its data is
 * stale.
 */
package com.tormero.android.myoffers.fragments;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.itemactions.ItemActionsDisplayer;
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.myoffers.MyOffersSellingViewModel;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.displayers.MyOffersSellingDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.databinding.FragmentSellingBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class SellingFragment extends Fragment {

    @Inject
    protected EventFactory eventFactory;
    @Inject
    protected EventRouter eventRouter;
    @Inject
    protected ActivityController activityController;
    @Inject
    protected Navigator navigator;
    @Inject
    protected GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    protected Picasso picassoInstance;
    /**
     * Argument key: when true, the next onCreateView marks the model for deep-link start and then
     * removes the key.
     */
    public static final String SELLING_FRAGMENT_LAUNCH_PROMOTE = "SELLING_FRAGMENT_LAUNCH_PROMOTE";
    @Inject
    ItemActionsDisplayer itemActionsDisplayer;

    private MyOffersSellingViewModel viewModel;
    private MyOffersSellingDisplayer displayer;

    public static SellingFragment newInstance() {
        return new SellingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(MyOffersSellingViewModel.class);
        // The cast requires MyOffersActivity as host. Injection must come before the binding
        // because the adapters below are built from injected fields.
        MyOffersComponent component = ((MyOffersActivity) getActivity()).getMyOffersComponent();
        component.inject(this);
        // getBoolean returns false for a missing key. The key is removed after reading, so a later
        // onCreateView on this fragment, with the same arguments bundle, does not set the flag
        // again; the flag is set before init runs.
        if (getArguments() != null && getArguments().getBoolean(SELLING_FRAGMENT_LAUNCH_PROMOTE)) {
            viewModel.setDeepLinkInit(true);
            getArguments().remove(SELLING_FRAGMENT_LAUNCH_PROMOTE);
        }
        viewModel.init(component, this);
        // The pager also builds this page while another tab is shown; its tooltips are for when it is
        // on screen, so a page built off screen shows none, as after a scroll.
        if (!getUserVisibleHint()) {
            viewModel.setPromoDescriptionTooltipAllowed(false, false);
        }

        FragmentSellingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selling, container,
                false, new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        displayer = new MyOffersSellingDisplayer(this, viewModel, binding.myOffersSellingRecyclerview,
                activityController, navigator, eventFactory, eventRouter);
        viewModel.getUiActionListener().setEventReceiver(this, displayer);
        viewModel.getActivityChangeListener().setEventReceiver(this, itemActionsDisplayer);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and leaves it to the model whether anything
        // is reloaded.
        viewModel.refreshIfStale();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        displayer.createContextMenu(menu);
    }
}
