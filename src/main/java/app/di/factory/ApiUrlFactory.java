/*
 * Dagger factory for the API base URL string, read from ApiModule on every get with no other
 * inputs. ApiRetrofitFactory consumes a String with the same ApiUrl qualifier.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("god.dharmik.bhakti.status.di.qualifier.ApiUrl")
@ScopeMetadata("javax.inject.Singleton")
public final class ApiUrlFactory implements dagger.internal.Factory<String> {
  public final ApiModule module;

  public ApiUrlFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiUrl(module);
  }

  public static ApiUrlFactory create(ApiModule module) {
    return new ApiUrlFactory(module);
  }

  public static String provideApiUrl(ApiModule instance) {
    // Rejects a null URL from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrl());
  }
}
