/*
 * Declares the activity-scoped Dagger component for the buyer and seller return flow. It takes
 * app-wide bindings from ApplicationComponent and adds BaseTormeRoActivityModule and
 * SelfResolutionModule. Each inject method fills the @Inject members of one return activity or
 * presenter. SelfResolutionModule binds its BundleWrapper and SelfResolutionModel under
 * @ActivityScope, so an activity and the presenters injected through the same component instance
 * receive one shared model. A component is built with a SelfResolutionModule holding the screen's
 * argument Bundle, and it must exist before any of these objects is injected.
 */
package com.tormero.android.shipping.dagger;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.presenters.BuyerDescribeReasonPresenter;
import com.tormero.android.shipping.presenters.BuyerInspectionClosedPresenter;
import com.tormero.android.shipping.presenters.BuyerInspectionExpiredPresenter;
import com.tormero.android.shipping.presenters.BuyerProtectionClaimSubmittedPresenter;
import com.tormero.android.shipping.presenters.BuyerRequestedReturnPresenter;
import com.tormero.android.shipping.presenters.BuyerReturnPresenter;
import com.tormero.android.shipping.presenters.BuyerReturnReasonPresenter;
import com.tormero.android.shipping.presenters.BuyerWaitingForInspectionPresenter;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnExpiredPresenter;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnPresenter;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnExpiredPresenter;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnPresenter;
import com.tormero.android.shipping.presenters.SellerDeclineReturnReasonPresenter;
import com.tormero.android.shipping.presenters.SellerDeclinedReturnPresenter;
import com.tormero.android.shipping.presenters.SellerReturnPresenter;
import com.tormero.android.shipping.presenters.SellerWhatsNextPresenter;

import dagger.Component;

/**
 * Every parameter of a module method, such as the ShippingService that SelfResolutionModule needs,
 * must be supplied by ApplicationComponent or one of the listed modules, or the component fails to
 * build.
 */
@ActivityScope @Component(dependencies = ApplicationComponent.class, modules = {
    BaseTormeRoActivityModule.class, SelfResolutionModule.class
}) public interface SelfResolutionComponent {

  // ------------------------------------------------------------------------------------------------------------------
  // SHIPPING ACTIVITIES

  void inject(BuyerReturnActivity buyerReturnActivity);

  // Members injection follows the declared parameter type: passing a subclass instance to one of
  // these methods fills only the members visible on that type and its supertypes.
  void inject(SellerReturnActivity sellerReturnActivity);

  // ------------------------------------------------------------------------------------------------------------------
  // PRESENTERS

  void inject(BuyerDescribeReasonPresenter buyerDescribeReasonPresenter);

  // Injecting a presenter through the same component instance as its activity gives both the same
  // activity-scoped SelfResolutionModel; a second component instance would hold its own.
  void inject(BuyerInspectionClosedPresenter buyerInspectionClosedPresenter);

  void inject(BuyerInspectionExpiredPresenter buyerInspectionExpiredPresenter);

  void inject(BuyerProtectionClaimSubmittedPresenter buyerProtectionClaimSubmittedPresenter);

  void inject(BuyerRequestedReturnPresenter buyerRequestedReturnPresenter);

  void inject(BuyerReturnPresenter buyerReturnPresenter);

  void inject(BuyerReturnReasonPresenter buyerReturnReasonPresenter);

  void inject(BuyerWaitingForInspectionPresenter buyerWaitingForInspectionPresenter);

  void inject(SellerAcceptedReturnExpiredPresenter sellerAcceptedReturnExpiredPresenter);

  void inject(SellerAcceptedReturnPresenter sellerAcceptedReturnPresenter);

  void inject(SellerBuyerRequestedReturnExpiredPresenter sellerBuyerRequestedReturnExpiredPresenter);

  void inject(SellerBuyerRequestedReturnPresenter sellerBuyerRequestedReturnPresenter);

  void inject(SellerDeclineReturnReasonPresenter sellerDeclineReturnReasonPresenter);

  void inject(SellerDeclinedReturnPresenter sellerDeclinedReturnPresenter);

  void inject(SellerReturnPresenter sellerReturnPresenter);

  void inject(SellerWhatsNextPresenter sellerWhatsNextPresenter);
}
