/*
 * Dagger factory that supplies the HTTP logging interceptor from ApiModule and has no dependencies
 * of its own. Its output matches the interceptor type, qualified ApiHttpLogger, that
 * ApiHttpClientFactory consumes.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the HttpLoggingInterceptor; each get calls the module again, so nothing is cached here.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("god.dharmik.bhakti.status.di.qualifier.ApiHttpLogger")
@ScopeMetadata("javax.inject.Singleton")
public final class ApiHttpLoggerFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  public final ApiModule module;

  public ApiHttpLoggerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideApiHttpLogger(module);
  }

  public static ApiHttpLoggerFactory create(ApiModule module) {
    return new ApiHttpLoggerFactory(module);
  }

  public static okhttp3.logging.HttpLoggingInterceptor provideApiHttpLogger(ApiModule instance) {
    // A null return from the module fails here with an exception instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideApiHttpLogger());
  }
}
