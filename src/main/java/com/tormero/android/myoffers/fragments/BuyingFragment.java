/*
 * Shows the buying tab of the offers screen. onCreateView gets the fragment's
 * MyOffersBuyingViewModel, injects the fragment and initializes the model from MyOffersActivity's
 * component, and binds the layout to the model. It then routes the model's UI events to a
 * MyOffersBuyingDisplayer and its activity-change events to the injected ItemActionsDisplayer. The
 * model is told it is visible only when the fragment is both resumed and marked user-visible,
 * checked from whichever of those two callbacks comes second.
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
import com.tormero.android.myoffers.MyOffersBuyingViewModel;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.displayers.MyOffersBuyingDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.databinding.FragmentBuyingBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class BuyingFragment extends Fragment {

    @Inject
    protected EventFactory eventFactory;
    @Inject
    protected EventRouter eventRouter;
    @Inject
    protected ActivityController activityController;
    @Inject
    protected Navigator navigator;
    @Inject
    protected ResourceProvider resourceProvider;
    @Inject
    protected GenericDialogDisplayer genericDialogDisplayer;
    @Inject
    protected Picasso picassoInstance;
    @Inject
    ItemActionsDisplayer itemActionsDisplayer;

    private MyOffersBuyingViewModel viewModel;
    private MyOffersBuyingDisplayer displayer;
    /**
     * Last value passed to setUserVisibleHint; it starts false, so a fragment never given the hint
     * reports nothing from onResume.
     */
    private boolean isVisibleToUser;

    public static BuyingFragment newInstance() {
        return new BuyingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(MyOffersBuyingViewModel.class);
        // The cast requires MyOffersActivity as host, or it throws ClassCastException. Injection
        // must come before the binding below, because the binding adapters are built from injected
        // fields.
        MyOffersComponent component = ((MyOffersActivity) getActivity()).getMyOffersComponent();
        component.inject(this);
        viewModel.init(component, this);

        FragmentBuyingBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_buying, container, false,
                        new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        View rootView = binding.getRoot();

        displayer = new MyOffersBuyingDisplayer(this, viewModel, binding.myOffersBuyingRecyclerview,
                resourceProvider, activityController, navigator, eventFactory, eventRouter);
        // The displayer is kept in a field because onCreateContextMenu needs it later, which also
        // means that callback relies on onCreateView having run.
        viewModel.getUiActionListener().setEventReceiver(this, displayer);
        viewModel.getActivityChangeListener().setEventReceiver(this, itemActionsDisplayer);

        return rootView;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        displayer.createContextMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            viewModel.onVisibleToUser();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Example: the pager resumes this page while another tab is shown, so onResume skips it; a
        // later swipe sets the hint true while resumed, and this branch reports visibility. A hint
        // that arrives before onCreateView never reaches the still-null viewModel, because the
        // fragment cannot be resumed yet.
        if (isResumed() && isVisibleToUser) {
            viewModel.onVisibleToUser();
        }
    }
}
