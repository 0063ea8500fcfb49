/*
 * Builds the profile tab's view from two fragment-scoped view models, bound as profileViewModel
 * and businessViewModel. The hosting activity's UserDetailComponent first injects the fragment's
 * own fields and is then handed, with the fragment, to both view models. The layout is inflated
 * with binding adapters made from the injected objects. UserDetailProfileDisplayer then finishes
 * the views the bindings do not cover.
 */
package com.tormero.android.user.detail.profile;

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
import com.tormero.databinding.FragmentUserDetailProfileBinding;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UserDetailProfileFragment extends Fragment {

    @Inject protected Picasso picassoInstance;
    @Inject protected EventRouter eventRouter;
    @Inject protected GenericDialogDisplayer genericDialogDisplayer;
    private UserDetailProfileViewModel viewModel;
    private UserDetailProfileBusinessViewModel businessViewModel;

    /**
     * No arguments bundle is set here, so getArguments() returns null for this fragment.
     */
    public static UserDetailProfileFragment getInstance() {
        return new UserDetailProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(UserDetailProfileViewModel.class);

        // Fails with ClassCastException if the host is not a UserDetailActivity.
        UserDetailComponent userDetailComponent = ((UserDetailActivity)getActivity()).getUserDetailComponent();
        // Must come before the adapters are constructed below, since their constructor reads the
        // three injected fields.
        userDetailComponent.inject(this);

        businessViewModel = ViewModelProviders.of(this).get(UserDetailProfileBusinessViewModel.class);
        viewModel.attachComponent(userDetailComponent, this);
        businessViewModel.attachComponent(userDetailComponent, this);


        ConstructedBindingAdapters adapters = new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer);
        FragmentUserDetailProfileBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_user_detail_profile, container, false, adapters);
        View view = binding.getRoot();

        binding.setLifecycleOwner(this);
        binding.setProfileViewModel(viewModel);
        binding.setBusinessViewModel(businessViewModel);

        // Runs last, once both view models are attached and bound, and observes the business view
        // model with this fragment as lifecycle owner.
        UserDetailProfileDisplayer.initializeProfileFragmentUi(businessViewModel, binding, getContext(), this);

        return view;
    }
}
