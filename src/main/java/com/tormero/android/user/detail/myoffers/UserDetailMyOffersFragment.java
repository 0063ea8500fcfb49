/*
 * Builds the data-bound view for a user detail tab that has an items grid. It fetches a
 * fragment-scoped view model. The hosting activity's UserDetailComponent fills the injected fields
 * and is handed to the view model. The layout is then inflated with binding adapters made from the
 * injected objects, and spacing is added to the grid items. Injection has to happen before the
 * adapters are constructed, because their constructor reads the three injected fields.
 */
package com.tormero.android.user.detail.myoffers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.tormero.R;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.android.user.detail.UserDetailComponent;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.views.StaggeredGridItemPaddingDecorator;
import com.tormero.databinding.FragmentUserDetailMyOfferBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UserDetailMyOffersFragment extends Fragment {
    @Inject protected Picasso picassoInstance;
    @Inject protected EventRouter eventRouter;
    @Inject protected GenericDialogDisplayer genericDialogDisplayer;

    /**
     * Attaches an empty arguments bundle, so getArguments() later returns a bundle rather than
     * null, even though nothing is stored in it.
     */
    public static UserDetailMyOffersFragment getInstance() {
        UserDetailMyOffersFragment fragment = new UserDetailMyOffersFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so later calls to
        // onCreateView get the same instance back.
        UserDetailMyOffersViewModel viewModel = ViewModelProviders.of(this).get(UserDetailMyOffersViewModel.class);

        // Casts the host activity, so hosting this fragment anywhere but UserDetailActivity fails
        // here with a ClassCastException.
        UserDetailComponent userDetailComponent = ((UserDetailActivity)getActivity()).getUserDetailComponent();
        userDetailComponent.inject(this);
        viewModel.attachComponent(userDetailComponent);

        ConstructedBindingAdapters adapters = new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer);

        // Passing the adapters as the DataBindingComponent makes their instance binding adapters
        // available to the layout's binding expressions.
        FragmentUserDetailMyOfferBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_user_detail_my_offer, container, false, adapters);
        View view = binding.getRoot();
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        int margin = getResources().getDimensionPixelSize(R.dimen.list_element_half_padding);
        // The decorator gets half the list padding along with the layout manager the grid holds at
        // this point.
        binding.itemsGridView.addItemDecoration(new StaggeredGridItemPaddingDecorator(margin, binding.itemsGridView.getLayoutManager()));

        return view;
    }

}
