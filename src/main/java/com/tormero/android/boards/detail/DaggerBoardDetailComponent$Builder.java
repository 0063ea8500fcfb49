/*
 * Collects the two dependencies a board-detail component needs and builds it once both are
 * present. Each setter rejects null at once through Preconditions, and build() throws
 * IllegalStateException for any dependency never set, so the component constructor can read both
 * fields without checking them again.
 */
package com.tormero.android.boards.detail;

import com.tormero.android.dagger.ApplicationComponent;

import dagger.internal.Preconditions;

public final class DaggerBoardDetailComponent$Builder {
  BoardDetailModule boardDetailModule;
  ApplicationComponent applicationComponent;

  /**
   * Package-private; callers obtain a builder through DaggerBoardDetailComponent.builder().
   */
  DaggerBoardDetailComponent$Builder() {
  }

  public BoardDetailComponent build() {
    if (boardDetailModule == null) {
      throw new IllegalStateException(BoardDetailModule.class.getCanonicalName() + " must be set");
    }
    if (applicationComponent == null) {
      throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
    }
    return new DaggerBoardDetailComponent(this);
  }

  public DaggerBoardDetailComponent$Builder boardDetailModule(BoardDetailModule boardDetailModule) {
    this.boardDetailModule = Preconditions.checkNotNull(boardDetailModule);
    return this;
  }

  public DaggerBoardDetailComponent$Builder applicationComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
    return this;
  }
}
