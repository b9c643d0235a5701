/*
 * Dagger factory for a Gson taken from ApiModule with no other dependencies. It matches the Gson
 * qualified ApiUrlGson that ApiRetrofitFactory consumes.
 */
package app.di.factory;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for a Gson, which ApiModule builds again on each get.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata("god.dharmik.bhakti.status.di.qualifier.ApiUrlGson")
@ScopeMetadata("javax.inject.Singleton")
public final class ApiUrlGsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
  public final ApiModule module;

  public ApiUrlGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return provideApiUrlGson(module);
  }

  public static ApiUrlGsonFactory create(ApiModule module) {
    return new ApiUrlGsonFactory(module);
  }

  public static com.google.gson.Gson provideApiUrlGson(ApiModule instance) {
    // Both get and this static method end here, so a null Gson from the module fails with an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideApiUrlGson());
  }
}
