/*
 * Dagger factory for an unqualified String from PreferencesModule. SharedPreferencesFactory reads
 * a String of this type as its preferences name.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StringFactory implements dagger.internal.Factory<String> {
  public final PreferencesModule module;

  public StringFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideString(module);
  }

  public static StringFactory create(PreferencesModule module) {
    return new StringFactory(module);
  }

  public static String provideString(PreferencesModule instance) {
    // A null from the module fails here instead of reaching any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideString());
  }
}
