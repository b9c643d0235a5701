package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import httpclient.CallClient;

/**
 * Dagger factory for CallClient, which depends on an injected HttpLogger.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata({"god.dharmik.bhakti.status.di.qualifier.ApiHttpClient", "god.dharmik.bhakti.status.di.qualifier.ApiHttpLogger"})
@ScopeMetadata("javax.inject.Singleton")
public final class ApiHttpClientFactory implements dagger.internal.Factory<CallClient> {
  public final ApiModule module;

  public final provision.InstanceProvider<netlog.HttpLogger> httpLoggerProvider;

  public ApiHttpClientFactory(ApiModule module, provision.InstanceProvider<netlog.HttpLogger> httpLoggerProvider) {
    this.module = module;
    this.httpLoggerProvider = httpLoggerProvider;
  }

  @Override
  public CallClient get() {
    // The logger is resolved before the module builds the client, once per get call.
    return provideApiHttpClient(module, httpLoggerProvider.get());
  }

  public static ApiHttpClientFactory create(ApiModule module,
      provision.InstanceProvider<netlog.HttpLogger> httpLoggerProvider) {
    return new ApiHttpClientFactory(module, httpLoggerProvider);
  }

  // This static form is for callers that already hold a logger.
  public static CallClient provideApiHttpClient(ApiModule instance,
      netlog.HttpLogger httpLogger) {
    return Preconditions.f(instance.provideApiHttpClient(httpLogger));
  }
}
