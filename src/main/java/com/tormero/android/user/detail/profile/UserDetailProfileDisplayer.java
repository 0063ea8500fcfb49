/*
 * Sets up the parts of the profile screen that the layout's bindings leave out. These are a
 * wrapping flexbox layout manager for the rating attributes list, and a rotation of the view-more
 * control that follows the business view model's store-hours-expanded state.
 */
package com.tormero.android.user.detail.profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.tormero.databinding.FragmentUserDetailProfileBinding;

class UserDetailProfileDisplayer {
    static void initializeProfileFragmentUi(@NonNull final UserDetailProfileBusinessViewModel businessViewModel,
                                            @NonNull FragmentUserDetailProfileBinding viewBinding,
                                            @NonNull Context context,
                                            @NonNull LifecycleOwner lifecycleOwner) {
        RecyclerView infoRecyclerView = viewBinding.ratingAttributesRecyclerview;
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        // WRAP moves items onto a new line when the current one is full, rather than squeezing
        // them into one row.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        infoRecyclerView.setLayoutManager(layoutManager);

        // Tied to lifecycleOwner, so rotation updates arrive only while that owner is active.
        businessViewModel.isStoreHoursExpanded().observe(lifecycleOwner, storeHoursExpanded -> {
            // Animates to an absolute angle, 180 when expanded and 0 when collapsed, so a repeated
            // value leaves the control where it is.
            viewBinding.viewMore.animate().rotation(storeHoursExpanded ? 180f : 0f).start();
        });
    }
}
