package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import rest.RestClient;

import httpclient.CallClient;

/**
 * Dagger factory for RestClient, combining the HTTP client, JSON mapper and base URL from three
 * providers.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata({"god.dharmik.bhakti.status.di.qualifier.ApiRetrofit", "god.dharmik.bhakti.status.di.qualifier.ApiHttpClient", "god.dharmik.bhakti.status.di.qualifier.ApiUrlGson", "god.dharmik.bhakti.status.di.qualifier.ApiUrl"})
@ScopeMetadata("javax.inject.Singleton")
public final class ApiRetrofitFactory implements dagger.internal.Factory<RestClient> {
  public final ApiModule module;

  public final provision.InstanceProvider<CallClient> httpClientProvider;

  // Named gson but typed JsonMapper; it comes from its own provider.
  public final provision.InstanceProvider<json.JsonMapper> gsonProvider;

  public final provision.InstanceProvider<String> urlProvider;

  public ApiRetrofitFactory(ApiModule module, provision.InstanceProvider<CallClient> httpClientProvider,
      provision.InstanceProvider<json.JsonMapper> gsonProvider, provision.InstanceProvider<String> urlProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public RestClient get() {
    // Providers are queried in argument order: client, then mapper, then URL.
    return provideApiRetrofit(module, httpClientProvider.get(), gsonProvider.get(), urlProvider.get());
  }

  public static ApiRetrofitFactory create(ApiModule module,
      provision.InstanceProvider<CallClient> httpClientProvider, provision.InstanceProvider<json.JsonMapper> gsonProvider,
      provision.InstanceProvider<String> urlProvider) {
    return new ApiRetrofitFactory(module, httpClientProvider, gsonProvider, urlProvider);
  }

  // Argument order must match the module method's parameters: client, mapper, URL.
  public static RestClient provideApiRetrofit(ApiModule instance,
      CallClient httpClient, json.JsonMapper gson, String url) {
    return Preconditions.f(instance.provideApiRetrofit(httpClient, gson, url));
  }
}
