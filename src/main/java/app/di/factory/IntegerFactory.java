/*
 * Dagger factory for an Integer from PreferencesModule, with an empty qualifier list. That matches
 * the unqualified mode type that SharedPreferencesFactory reads.
 */
package app.di.factory;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class IntegerFactory implements dagger.internal.Factory<Integer> {
  public final PreferencesModule module;

  public IntegerFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInteger(module);
  }

  public static IntegerFactory create(PreferencesModule module) {
    return new IntegerFactory(module);
  }

  public static int provideInteger(PreferencesModule instance) {
    // Returns a primitive int, so no null check is needed, and get autoboxes the value to Integer.
    return instance.provideInteger();
  }
}
