package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * Dagger factory that builds an ApiService from ApiModule and a Retrofit.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata({"god.dharmik.bhakti.status.di.qualifier.BaseApiService", "god.dharmik.bhakti.status.di.qualifier.ApiRetrofit"})
@ScopeMetadata("javax.inject.Singleton")
public final class BaseApiServiceFactory implements dagger.internal.Factory<api.ApiService> {
  public final ApiModule module;

  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public BaseApiServiceFactory(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public api.ApiService get() {
    // Fetches a Retrofit on every call, so any reuse depends on the provider's own scope.
    return provideBaseApiService(module, retrofitProvider.get());
  }

  public static BaseApiServiceFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new BaseApiServiceFactory(module, retrofitProvider);
  }

  // This static entry lets callers provide the service without a factory instance.
  public static api.ApiService provideBaseApiService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseApiService(retrofit));
  }
}
