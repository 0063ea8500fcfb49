/*
 * Sets the CurrentUserRepository field on PostConfirmationFragment, taking a value from the
 * provider on each injectMembers call.
 */
package com.tormero.android.postflow.fragments;

import com.tormero.android.database.currentuser.CurrentUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostConfirmationFragment_MembersInjector
    implements MembersInjector<PostConfirmationFragment> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public PostConfirmationFragment_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  public static MembersInjector<PostConfirmationFragment> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new PostConfirmationFragment_MembersInjector(currentUserRepositoryProvider);
  }

  @Override
  public void injectMembers(PostConfirmationFragment instance) {
    injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
  }

  public static void injectCurrentUserRepository(
      PostConfirmationFragment instance, CurrentUserRepository currentUserRepository) {
    // Writes the field directly, so the fragment's field must stay non-private and in this
    // package.
    instance.currentUserRepository = currentUserRepository;
  }
}
