/*
 * Sets a ChatMessagesDisplayer's activity field from a provider. injectMembers takes one value per
 * call and writes it directly to the package-visible field, which is why that field is not
 * private.
 */
package com.tormero.android.chat.messages;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessagesDisplayer_MembersInjector implements MembersInjector<ChatMessagesDisplayer> {
  private final Provider<BaseTormeRoActivity> activityProvider;

  public ChatMessagesDisplayer_MembersInjector(Provider<BaseTormeRoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<ChatMessagesDisplayer> create(
      Provider<BaseTormeRoActivity> activityProvider) {
    return new ChatMessagesDisplayer_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(ChatMessagesDisplayer instance) {
    // Calls get() once for each instance injected. Whether every call returns the same activity
    // depends on how the provider is bound.
    injectActivity(instance, activityProvider.get());
  }

  public static void injectActivity(ChatMessagesDisplayer instance,
      BaseTormeRoActivity activity) {
    instance.activity = activity;
  }
}
