package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the HttpLogger; each get calls the module again, so nothing is cached here.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("god.dharmik.bhakti.status.di.qualifier.ApiHttpLogger")
@ScopeMetadata("javax.inject.Singleton")
public final class ApiHttpLoggerFactory implements dagger.internal.Factory<netlog.HttpLogger> {
  public final ApiModule module;

  public ApiHttpLoggerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public netlog.HttpLogger get() {
    return provideApiHttpLogger(module);
  }

  public static ApiHttpLoggerFactory create(ApiModule module) {
    return new ApiHttpLoggerFactory(module);
  }

  /**
   * This static form can be called without a factory instance.
   */
  public static netlog.HttpLogger provideApiHttpLogger(ApiModule instance) {
    return Preconditions.f(instance.provideApiHttpLogger());
  }
}
