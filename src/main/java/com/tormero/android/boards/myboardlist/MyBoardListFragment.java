/*
 * Hosts the boards list of the my-offers screen as a data-bound fragment. onCreateView pulls the
 * my-offers component from the activity, injects the fragment, and sets up the MyBoardsViewModel.
 * It then inflates the layout with binding adapters built from the injected Picasso, event router
 * and dialog displayer, and hands the view model to the binding. refreshData asks the view model
 * to reload and needs onCreateView to have run first.
 */
package com.tormero.android.boards.myboardlist;

import android.os.Bundle;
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
import com.tormero.android.myoffers.MyOffersActivity;
import com.tormero.android.myoffers.dagger.MyOffersComponent;
import com.tormero.android.myoffers.displayers.BoardsListDisplayer;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.databinding.FragmentMyBoardListBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MyBoardListFragment extends Fragment {
    /**
     * Set by component.inject in onCreateView; these fields are null before the view is created.
     */
    protected @Inject Picasso picassoInstance;
    protected @Inject ActivityController activityController;
    protected @Inject Navigator navigator;
    protected @Inject EventFactory eventFactory;
    protected @Inject EventRouter eventRouter;
    protected @Inject GenericDialogDisplayer genericDialogDisplayer;

    private MyBoardsViewModel viewModel;
    private BoardsListDisplayer displayer;

    /**
     * Takes no arguments and sets none, so there is nothing to restore from a bundle.
     */
    public static MyBoardListFragment newInstance() {
        return new MyBoardListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must be a MyOffersActivity, or this cast throws a ClassCastException.
        MyOffersComponent component = ((MyOffersActivity) getActivity()).getMyOffersComponent();
        component.inject(this);

        // The view model is scoped to this fragment and outlives view recreation. init runs again
        // on each onCreateView with the current component and fragment.
        viewModel = ViewModelProviders.of(this).get(MyBoardsViewModel.class);
        viewModel.init(component, this);

        // Injection has to come first, because the adapters are built from the injected Picasso,
        // event router and dialog displayer.
        FragmentMyBoardListBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_my_board_list,
                container,
                false,
                new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer)
        );

        displayer =  new BoardsListDisplayer(this, viewModel,  activityController,  navigator, eventFactory, eventRouter);
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();

    }

    /**
     * Relies on the view model set in onCreateView, so calling it before the view exists throws a
     * NullPointerException.
     */
    public void refreshData() {
        viewModel.refreshBoardsList();
    }
}
