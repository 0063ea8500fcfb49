/*
 * Declares an activity-scoped Dagger component that builds on ApplicationComponent and takes
 * bindings from PaymentModule, VerifyModule and BaseTormeRoActivityModule. Each inject method
 * fills the @Inject members of one payments or shipping class: activities, fragments, view models,
 * a presenter and PaymentHistoryController. Objects bound with @ActivityScope in those modules,
 * such as the models from PaymentModule, are created once per component instance. Every target
 * injected through that instance shares them.
 */
package com.tormero.android.payments.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.payments.activities.BankAccountAddActivity;
import com.tormero.android.payments.activities.BasePaymentActivity;
import com.tormero.android.payments.activities.DepositMethodActivity;
import com.tormero.android.payments.activities.DepositMethodConfirmationActivity;
import com.tormero.android.payments.activities.InstantPayoutsPromoTakeoverActivity;
import com.tormero.android.payments.activities.KycAddressLastFourSSNActivity;
import com.tormero.android.payments.activities.KycDateOfBirthAndNameActivity;
import com.tormero.android.payments.activities.KycFullSSNActivity;
import com.tormero.android.payments.activities.PaymentMethodCaptureActivity;
import com.tormero.android.payments.activities.PaymentMethodsActivity;
import com.tormero.android.payments.activities.SellerPromoActivity;
import com.tormero.android.payments.activities.TormeRoPaymentIntroActivity;
import com.tormero.android.payments.controller.PaymentHistoryController;
import com.tormero.android.payments.fragments.AccountsFragment;
import com.tormero.android.payments.fragments.PaymentHistoryFragment;
import com.tormero.android.payments.presenters.PaymentMethodsPresenter;
import com.tormero.android.payments.viewmodel.BankAccountAddViewModel;
import com.tormero.android.payments.viewmodel.KycBaseViewModel;
import com.tormero.android.payments.viewmodel.PaymentMethodCaptureViewModel;
import com.tormero.android.payments.viewmodel.VerifyViewModel;
import com.tormero.android.shipping.activities.AddressActivity;
import com.tormero.android.shipping.activities.BuyAndShipActivity;
import com.tormero.android.shipping.activities.PriceChangeActivity;
import com.tormero.android.shipping.activities.SellerAcceptActivity;
import com.tormero.android.shipping.activities.SellerConfirmActivity;
import com.tormero.android.shipping.activities.ShippingSellerDeclineReasonActivity;
import com.tormero.android.shipping.activities.ShippingTakeoverActivity;

import dagger.Component;

/**
 * Dagger rejects the graph at build time if a scoped binding in these modules uses a scope other
 * than ActivityScope.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = { PaymentModule.class, VerifyModule.class, BaseTormeRoActivityModule.class })
public interface PaymentComponent
{
	// Injection fills only the members declared on the parameter's type and its supertypes, so a
	// subclass passed here gets none of its own @Inject fields.
	void inject(BasePaymentActivity basePaymentActivity);
	void inject(SellerPromoActivity sellerPromoActivity);
	void inject(TormeRoPaymentIntroActivity tormeRoPaymentIntroActivity);
	void inject(PaymentHistoryFragment paymentHistoryFragment);
	void inject(PaymentMethodCaptureActivity paymentMethodCaptureActivity);
	// Called from PaymentHistoryController's constructor to set its paymentService field.
	void inject(PaymentHistoryController paymentHistoryController);
	void inject(AccountsFragment accountsFragment);
	void inject(DepositMethodActivity depositMethodActivity);
	void inject(InstantPayoutsPromoTakeoverActivity instantPayoutsPromoTakeoverActivity);
	void inject(BankAccountAddActivity bankAccountAddActivity);
	void inject(PaymentMethodsPresenter paymentMethodsPresenter);
	void inject(KycFullSSNActivity kycFullSSNActivity);
	void inject(KycDateOfBirthAndNameActivity kycDOBNameActivity);
	void inject(KycAddressLastFourSSNActivity kycAddressLastFourSSNActivity);
	void inject(PaymentMethodsActivity paymentMethodsActivity);
	void inject(DepositMethodConfirmationActivity depositMethodConfirmationActivity);

	// View models are injected through these methods rather than built by the component, so
	// whoever creates one must call inject before it uses its fields.
	void inject(PaymentMethodCaptureViewModel paymentMethodCaptureViewModel);
	void inject(BankAccountAddViewModel bankAccountAddViewModel);
	void inject(KycBaseViewModel kycBaseViewModel);
	void inject(VerifyViewModel mVerifyViewModel);

	/*  Shipping  */
	void inject(ShippingTakeoverActivity shippingTakeoverActivity);
	// These shipping screens share the payment component and its activity-scoped bindings.
	void inject(BuyAndShipActivity buyAndShipActivity);
	void inject(AddressActivity addressActivity);
	void inject(SellerConfirmActivity sellerConfirmActivity);
	void inject(PriceChangeActivity priceChangeActivity);
	void inject(SellerAcceptActivity sellerAcceptActivity);
	void inject(ShippingSellerDeclineReasonActivity shippingSellerDeclineReasonActivity);
}
