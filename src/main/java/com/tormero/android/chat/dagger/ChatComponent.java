/*
 * Defines the activity-scoped Dagger injector for the chat screen, built on top of
 * ApplicationComponent, whose exposed objects the listed modules can depend on. Each inject method
 * fills the injectable fields of one target: the activity, adapters, a view holder, presenters,
 * the displayer and the photo message service. Objects bound with ActivityScope are shared by all
 * of these targets within one component instance, so they share state for as long as that
 * component lives.
 */
package com.tormero.android.chat.dagger;

import com.tormero.android.autos.AutoServiceModule;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.adapter.ChatAdapter;
import com.tormero.android.chat.adapter.ChatSuggestedMessagesAdapter;
import com.tormero.android.chat.adapter.MeetupLocationViewHolder;
import com.tormero.android.chat.footer.ChatFooterPresenter;
import com.tormero.android.chat.header.ChatHeaderContract;
import com.tormero.android.chat.header.ChatHeaderPresenter;
import com.tormero.android.chat.messages.ChatMessagesDisplayer;
import com.tormero.android.chat.messages.ChatMessagesModel;
import com.tormero.android.chat.messages.ChatMessagesPresenter;
import com.tormero.android.chat.messages.autos.AutosPresenter;
import com.tormero.android.chat.messages.autos.ChatCarBuyerProfileModel;
import com.tormero.android.chat.services.PhotoMessageService;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.item.data.ClickToCallModel;
import com.tormero.android.item.service.ClickToCallService;
import com.tormero.android.locationv2.AutosGeofenceController;
import com.tormero.android.meetup.MeetupPresenter;
import com.tormero.android.payments.utils.PaymentModel;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        BaseTormeRoActivityModule.class,
        ChatHeaderContract.ChatHeaderModule.class,
        ChatMessagesModel.Module.class,
        ClickToCallModel.Module.class,
        ClickToCallService.Module.class,
        ChatCarBuyerProfileModel.Module.class,
        PaymentModel.Module.class,
        AutosGeofenceController.Module.class,
        AutoServiceModule.class,
        PaymentModel.Module.class
    })
public interface ChatComponent {
  // The activity must call this before using any injected field.
  void inject(ChatActivity activity);

  void inject(ChatAdapter chatAdapter);

  void inject(ChatSuggestedMessagesAdapter chatSuggestedMessages);

  void inject(MeetupLocationViewHolder meetupLocationViewHolder);

  void inject(ChatFooterPresenter footerPresenter);

  void inject(ChatHeaderPresenter headerPresenter);

  void inject(ChatMessagesDisplayer chatMessagesDisplayer);

  void inject(ChatMessagesPresenter chatMessagesPresenter);

  void inject(AutosPresenter autosPresenter);

  void inject(PhotoMessageService photoMessageService);

  void inject(MeetupPresenter meetupPresenter);

}
