/*
 * Wraps the Retrofit ApiService in an ApiServiceAdapter; this is how ApiClient reaches it.
 */
package app.di.factory;

import api.ApiService;
import service.ApiServiceAdapter;

public class ServiceModule {
  public ApiServiceAdapter provideApiServiceAdapter(ApiService apiService) {
    return new ApiServiceAdapter(apiService);
  }
}
