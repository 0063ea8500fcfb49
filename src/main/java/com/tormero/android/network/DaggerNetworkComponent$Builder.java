/*
 * Collects the modules that a DaggerNetworkComponent is built from. Callers may pass their own
 * module objects through the chained setters, in any order and as often as they like, and the last
 * call for a type wins. Each setter rejects null and returns the same builder. build() then
 * creates a default instance for every module slot still empty and passes the builder itself to
 * the component's constructor, which reads these package-private fields while wiring its
 * providers.
 */
package com.tormero.android.network;

import com.tormero.android.boards.service.BoardsServiceWrapper$Module;
import com.tormero.android.bump.network.BumpServiceWrapper$Module;
import com.tormero.android.payments.network.PaymentServiceWrapper$Module;
import com.tormero.android.tracker.EventTrackerWrapper$EventTrackerWrapperModule;

import dagger.internal.Preconditions;

public final class DaggerNetworkComponent$Builder {
    /**
     * Each slot stays null until a setter or build() fills it. The fields are package-private so
     * the component constructor in the same package can read them directly.
     */
    WatchListServiceWrapper$Module watchListServiceWrapperModule;
    ItemServiceWrapper$Module itemServiceWrapperModule;
    UserRelationServiceWrapper$Module userRelationServiceWrapperModule;
    UserServiceWrapper$Module userServiceWrapperModule;
    MessagingServiceWrapper$Module messagingServiceWrapperModule;
    PaymentServiceWrapper$Module paymentServiceWrapperModule;
    EventTrackerWrapper$EventTrackerWrapperModule eventTrackerWrapperModule;
    BumpServiceWrapper$Module bumpServiceWrapperModule;
    InviteContactsServiceWrapper$Module inviteContactsServiceWrapperModule;
    AuthServiceWrapper$Module authServiceWrapperModule;

    /**
     * Package-private, so code outside the package gets a builder through
     * DaggerNetworkComponent.builder().
     */
    DaggerNetworkComponent$Builder() {}

    /**
     * Only null slots are filled, so a module given earlier is kept. The defaults stay stored
     * here, so calling build() twice gives two components made from the same module objects.
     */
    public NetworkComponent build() {
      if (watchListServiceWrapperModule == null) {
        this.watchListServiceWrapperModule = new WatchListServiceWrapper$Module();
      }
      if (itemServiceWrapperModule == null) {
        this.itemServiceWrapperModule = new ItemServiceWrapper$Module();
      }
      if (userRelationServiceWrapperModule == null) {
        this.userRelationServiceWrapperModule = new UserRelationServiceWrapper$Module();
      }
      if (userServiceWrapperModule == null) {
        this.userServiceWrapperModule = new UserServiceWrapper$Module();
      }
      if (messagingServiceWrapperModule == null) {
        this.messagingServiceWrapperModule = new MessagingServiceWrapper$Module();
      }
      if (paymentServiceWrapperModule == null) {
        this.paymentServiceWrapperModule = new PaymentServiceWrapper$Module();
      }
      if (eventTrackerWrapperModule == null) {
        this.eventTrackerWrapperModule = new EventTrackerWrapper$EventTrackerWrapperModule();
      }
      if (bumpServiceWrapperModule == null) {
        this.bumpServiceWrapperModule = new BumpServiceWrapper$Module();
      }
      if (inviteContactsServiceWrapperModule == null) {
        this.inviteContactsServiceWrapperModule = new InviteContactsServiceWrapper$Module();
      }
      if (authServiceWrapperModule == null) {
        this.authServiceWrapperModule = new AuthServiceWrapper$Module();
      }
      // The component reads the module fields while it is being constructed, so reassigning a
      // field on this builder after this call does not reach the returned component.
      return new DaggerNetworkComponent(this);
    }

    /**
     * These setters are overloads picked by the argument's static type, so a bare null literal
     * does not compile because it is ambiguous. A null variable does compile, and checkNotNull
     * then throws NullPointerException.
     */
    public DaggerNetworkComponent$Builder module(
            WatchListServiceWrapper$Module watchListServiceWrapperModule) {
      this.watchListServiceWrapperModule =
              Preconditions.checkNotNull(watchListServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(ItemServiceWrapper$Module itemServiceWrapperModule) {
      this.itemServiceWrapperModule = Preconditions.checkNotNull(itemServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(
            UserRelationServiceWrapper$Module userRelationServiceWrapperModule) {
      this.userRelationServiceWrapperModule =
              Preconditions.checkNotNull(userRelationServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(UserServiceWrapper$Module userServiceWrapperModule) {
      this.userServiceWrapperModule = Preconditions.checkNotNull(userServiceWrapperModule);
      return this;
    }

    /**
     * The argument is checked for null and then dropped. The builder has no slot for it, so this
     * call does not change what build() produces.
     */
    @Deprecated
    public DaggerNetworkComponent$Builder module(
            OfferServiceWrapper$Module offerServiceWrapperModule) {
      Preconditions.checkNotNull(offerServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(
            MessagingServiceWrapper$Module messagingServiceWrapperModule) {
      this.messagingServiceWrapperModule = Preconditions.checkNotNull(messagingServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(
            PaymentServiceWrapper$Module paymentServiceWrapperModule) {
      this.paymentServiceWrapperModule = Preconditions.checkNotNull(paymentServiceWrapperModule);
      return this;
    }

    /**
     * This setter has its own name instead of module, so it sits outside the overload set and is
     * called by name.
     */
    public DaggerNetworkComponent$Builder eventTrackerWrapperModule(
            EventTrackerWrapper$EventTrackerWrapperModule eventTrackerWrapperModule) {
      this.eventTrackerWrapperModule = Preconditions.checkNotNull(eventTrackerWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(
            BumpServiceWrapper$Module bumpServiceWrapperModule) {
      this.bumpServiceWrapperModule = Preconditions.checkNotNull(bumpServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(
            InviteContactsServiceWrapper$Module inviteContactsServiceWrapperModule) {
      this.inviteContactsServiceWrapperModule = Preconditions.checkNotNull(inviteContactsServiceWrapperModule);
      return this;
    }

    /**
     * As with the offer module, the boards module is only null-checked and never stored, so the
     * built component is the same with or without this call.
     */
    @Deprecated
    public DaggerNetworkComponent$Builder module(BoardsServiceWrapper$Module boardsServiceWrapperModule) {
      Preconditions.checkNotNull(boardsServiceWrapperModule);
      return this;
    }

    public DaggerNetworkComponent$Builder module(AuthServiceWrapper$Module authServiceWrapperModule) {
      this.authServiceWrapperModule = Preconditions.checkNotNull(authServiceWrapperModule);
      return this;
    }
}
