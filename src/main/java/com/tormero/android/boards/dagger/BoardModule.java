package com.tormero.android.boards.dagger;

import dagger.Module;

/**
 * Declares no bindings, so including it adds nothing to a component.
 */
@Module
public class BoardModule {}
