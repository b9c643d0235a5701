/*
 * Dagger factory that yields the API OkHttpClient. It asks the injected provider for an
 * HttpLoggingInterceptor and hands that interceptor to ApiModule.provideApiHttpClient. The
 * instance path (create, then get) and the static provideApiHttpClient share the same build step,
 * so both reject a null client through Preconditions.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for OkHttpClient, which depends on an injected HttpLoggingInterceptor.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata({"god.dharmik.bhakti.status.di.qualifier.ApiHttpClient", "god.dharmik.bhakti.status.di.qualifier.ApiHttpLogger"})
@ScopeMetadata("javax.inject.Singleton")
public final class ApiHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  public final ApiModule module;

  public final javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggerProvider;

  public ApiHttpClientFactory(ApiModule module, javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggerProvider) {
    this.module = module;
    this.httpLoggerProvider = httpLoggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Asks the provider for a logger on each call, and the provider's own scoping decides whether
    // that is the same interceptor every time.
    return provideApiHttpClient(module, httpLoggerProvider.get());
  }

  public static ApiHttpClientFactory create(ApiModule module,
      javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> httpLoggerProvider) {
    return new ApiHttpClientFactory(module, httpLoggerProvider);
  }

  public static OkHttpClient provideApiHttpClient(ApiModule instance,
      okhttp3.logging.HttpLoggingInterceptor httpLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiHttpClient(httpLogger));
  }
}
