/*
 * Declares the typed binding for the activity_kyc_address_last_four_ssn layout. Final fields give
 * direct access to the address and ssnLastFour inputs, the state spinner, the header, the scroll
 * container, and the submit and why buttons. One bindable variable holds a
 * KycAddressLastFourSSNViewModel. The inflate and bind factories route the layout id through
 * ViewDataBinding, which returns the concrete subclass that implements setViewModel. Views are
 * reachable as soon as a binding exists, while values tied to the model depend on setViewModel.
 */
package com.tormero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tormero.R;
import com.tormero.android.payments.viewmodel.KycAddressLastFourSSNViewModel;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.TormeRoSpinner;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public abstract class ActivityKycAddressLastFourSsnBinding extends ViewDataBinding {
    @NonNull
    public final TormeRoEditText city;
    @NonNull
    public final LinearLayout cityStateContainer;
    @NonNull
    public final TextView header;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TormeRoEditText ssnLastFour;
    @NonNull
    public final TormeRoSpinner stateSpinner;
    @NonNull
    public final TormeRoEditText streetAddress1;
    @NonNull
    public final TormeRoEditText streetAddress2;
    @NonNull
    public final TormeRoPrimaryButton submit;
    @NonNull
    public final TormeRoFlatButton why;
    @NonNull
    public final TormeRoEditText zipcode;
    /**
     * Read by the subclass while binding; getViewModel returns null until a model is set.
     */
    @Bindable
    protected KycAddressLastFourSSNViewModel mViewModel;

    /**
     * Each view is assigned once here and never replaced, so the references stay valid for the
     * binding's life; _localFieldCount tells the base class how many observable fields the
     * subclass tracks.
     */
    protected ActivityKycAddressLastFourSsnBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TormeRoEditText city, LinearLayout cityStateContainer, TextView header,
                                                   ScrollView scrollContainer, TormeRoEditText ssnLastFour, TormeRoSpinner stateSpinner,
                                                   TormeRoEditText streetAddress1, TormeRoEditText streetAddress2,
                                                   TormeRoPrimaryButton submit, TormeRoFlatButton why, TormeRoEditText zipcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.city = city;
        this.cityStateContainer = cityStateContainer;
        this.header = header;
        this.scrollContainer = scrollContainer;
        this.ssnLastFour = ssnLastFour;
        this.stateSpinner = stateSpinner;
        this.streetAddress1 = streetAddress1;
        this.streetAddress2 = streetAddress2;
        this.submit = submit;
        this.why = why;
        this.zipcode = zipcode;
    }

    public static ActivityKycAddressLastFourSsnBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app installed one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKycAddressLastFourSsnBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this factory to one layout; attaching follows the LayoutInflater
        // rules for root and attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc_address_last_four_ssn, root, attachToRoot, component);
    }

    public static ActivityKycAddressLastFourSsnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKycAddressLastFourSsnBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kyc_address_last_four_ssn, null, false, component);
    }

    public static ActivityKycAddressLastFourSsnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityKycAddressLastFourSsnBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with a cast error if the view is not the root of this layout.
        return (ActivityKycAddressLastFourSsnBinding) ViewDataBinding.bind(component, view, R.layout.activity_kyc_address_last_four_ssn);
    }

    @Nullable
    public KycAddressLastFourSSNViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding; passing null is allowed.
     */
    public abstract void setViewModel(@Nullable KycAddressLastFourSSNViewModel viewModel);
}
