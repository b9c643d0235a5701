package service;

import api.ApiService;

/**
 * The service the screens call, as the dependency chain hands it on.
 */
public class ApiServiceAdapter {
  private final ApiService apiService;

  public ApiServiceAdapter(ApiService apiService) {
    this.apiService = apiService;
  }

  public ApiService getApiService() {
    return apiService;
  }
}
