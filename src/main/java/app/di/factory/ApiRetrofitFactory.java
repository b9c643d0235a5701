/*
 * Dagger factory for the API Retrofit instance. get passes the HTTP client, the Gson and the base
 * URL, in that order, to ApiModule.provideApiRetrofit. These inputs match the outputs of
 * ApiHttpClientFactory, ApiUrlGsonFactory and ApiUrlFactory, whose qualifiers appear in this
 * class's metadata. The static provideApiRetrofit runs the same build without providers, and a
 * null Retrofit from the module fails the null check.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for Retrofit, combining the HTTP client, JSON mapper and base URL from three
 * providers.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata({"god.dharmik.bhakti.status.di.qualifier.ApiRetrofit", "god.dharmik.bhakti.status.di.qualifier.ApiHttpClient", "god.dharmik.bhakti.status.di.qualifier.ApiUrlGson", "god.dharmik.bhakti.status.di.qualifier.ApiUrl"})
@ScopeMetadata("javax.inject.Singleton")
public final class ApiRetrofitFactory implements dagger.internal.Factory<Retrofit> {
  public final ApiModule module;

  public final javax.inject.Provider<OkHttpClient> httpClientProvider;

  // The Gson comes from its own provider.
  public final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  // Base URL handed to Retrofit. The ApiUrl qualifier in the metadata ties it to that binding and
  // not to any other String.
  public final javax.inject.Provider<String> urlProvider;

  public ApiRetrofitFactory(ApiModule module, javax.inject.Provider<OkHttpClient> httpClientProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<String> urlProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Every provider is read on each get, so a new client, Gson and URL may be fetched each time
    // unless their bindings are scoped.
    return provideApiRetrofit(module, httpClientProvider.get(), gsonProvider.get(), urlProvider.get());
  }

  public static ApiRetrofitFactory create(ApiModule module,
      javax.inject.Provider<OkHttpClient> httpClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<String> urlProvider) {
    return new ApiRetrofitFactory(module, httpClientProvider, gsonProvider, urlProvider);
  }

  public static Retrofit provideApiRetrofit(ApiModule instance,
      OkHttpClient httpClient, com.google.gson.Gson gson, String url) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiRetrofit(httpClient, gson, url));
  }
}
