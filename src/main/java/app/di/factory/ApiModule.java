package app.di.factory;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import api.ApiService;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend API chain. The base URL is the "api.base.url" setting, by default this
 * machine's backend.
 */
public class ApiModule {
  public static final String BASE_URL_SETTING = "api.base.url";

  public String provideApiUrl() {
    return System.getProperty(BASE_URL_SETTING, "http://localhost:8080/");
  }

  public HttpLoggingInterceptor provideApiHttpLogger() {
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  public OkHttpClient provideApiHttpClient(HttpLoggingInterceptor httpLogger) {
    return new OkHttpClient.Builder().addInterceptor(httpLogger).build();
  }

  public Gson provideApiUrlGson() {
    return new Gson();
  }

  public Retrofit provideApiRetrofit(OkHttpClient httpClient, Gson gson, String url) {
    // Callbacks touch views, so they are delivered on the main thread.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    return new Retrofit.Builder()
        .baseUrl(url)
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .callbackExecutor(mainHandler::post)
        .build();
  }

  public ApiService provideBaseApiService(Retrofit retrofit) {
    return retrofit.create(ApiService.class);
  }
}
