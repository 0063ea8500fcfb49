package com.tormero.android.boards.share;

import com.tormero.android.dagger.ApplicationComponent;

import dagger.internal.Preconditions;

/**
 * Dagger component for the share presenter: its only field, the EventRouter, comes from the
 * ApplicationComponent supplied through the Builder.
 */
@SuppressWarnings("unchecked")
public final class DaggerBoardShareComponent implements BoardShareComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerBoardShareComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BoardSharePresenter presenter) {
    BoardSharePresenter_MembersInjector.injectEventRouter(
        presenter,
        Preconditions.checkNotNull(
            applicationComponent.eventRouter(),
            "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BoardShareComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBoardShareComponent(applicationComponent);
    }
  }
}
