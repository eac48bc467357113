/*
 * Supplies the app's first install time from the package manager, using the AppModule's context.
 */
package com.elrilor.resident.app.di.provider;

import dagger.internal.Factory;

public final class AppModule_ProvideInstallTimeFactory implements Factory {
  public final AppModule module;

  public AppModule_ProvideInstallTimeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    try {
      AppModule module = this.module;
      // The long firstInstallTime is boxed for the Object return, and a failed package lookup goes
      // to the catch below.
      return module.context.getPackageManager().getPackageInfo(module.context.getPackageName(), 0).firstInstallTime;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast lets the original exception escape unchanged, so this method never returns
    // normally.
    throw (T) thrown;
  }
}
