/*
 * Dagger factory that wraps an ApiService in a service.ApiServiceAdapter through ServiceModule.
 * get reads the ApiService provider once per call and passes the result to the static
 * provideApiServiceAdapter, which throws if the module returns null.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("god.dharmik.bhakti.status.di.qualifier.BaseApiService")
@ScopeMetadata("javax.inject.Singleton")
public final class ApiServiceAdapterFactory implements dagger.internal.Factory<service.ApiServiceAdapter> {
  public final ServiceModule module;

  /**
   * Source of the ApiService being adapted. Its BaseApiService qualifier is the same one that
   * BaseApiServiceFactory declares for the ApiService it builds from a Retrofit.
   */
  public final javax.inject.Provider<api.ApiService> apiServiceProvider;

  public ApiServiceAdapterFactory(ServiceModule module,
      javax.inject.Provider<api.ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public service.ApiServiceAdapter get() {
    return provideApiServiceAdapter(module, apiServiceProvider.get());
  }

  public static ApiServiceAdapterFactory create(ServiceModule module,
      javax.inject.Provider<api.ApiService> apiServiceProvider) {
    return new ApiServiceAdapterFactory(module, apiServiceProvider);
  }

  public static service.ApiServiceAdapter provideApiServiceAdapter(ServiceModule instance,
      api.ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceAdapter(apiService));
  }
}
