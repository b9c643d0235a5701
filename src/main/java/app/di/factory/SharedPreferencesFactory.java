/*
 * Dagger factory that gets a SharedPreferences from PreferencesModule, given a Context qualified
 * ApplicationContext, a name and an int mode from three providers. The name and mode providers
 * carry no qualifier, matching the unqualified String and Integer bindings from StringFactory and
 * IntegerFactory. get resolves all three on each call and passes them to the static
 * provideSharedPreferences, which throws if the module returns null.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  public final PreferencesModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public final javax.inject.Provider<String> nameProvider;

  public final javax.inject.Provider<Integer> modeProvider;

  public SharedPreferencesFactory(PreferencesModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<Integer> modeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public SharedPreferences get() {
    // modeProvider.get() yields an Integer that is unboxed to int here, so a null mode would throw
    // before the module is called.
    return provideSharedPreferences(module, contextProvider.get(), nameProvider.get(), modeProvider.get());
  }

  public static SharedPreferencesFactory create(PreferencesModule module,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<String> nameProvider,
      javax.inject.Provider<Integer> modeProvider) {
    return new SharedPreferencesFactory(module, contextProvider, nameProvider, modeProvider);
  }

  public static SharedPreferences provideSharedPreferences(
      PreferencesModule instance, Context context, String name, int mode) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context, name, mode));
  }
}
