/*
 * Holds one ApiService for the whole process. It is built on first use: ApiModule's URL, logger,
 * HTTP client and Gson go into a Retrofit instance, which is then wrapped by an ApiServiceAdapter
 * whose apiService is handed out.
 */
package app.api

import api.ApiService
import app.di.factory.ApiHttpClientFactory
import app.di.factory.ApiHttpLoggerFactory
import app.di.factory.ApiModule
import app.di.factory.ApiRetrofitFactory
import app.di.factory.ApiServiceAdapterFactory
import app.di.factory.ApiUrlFactory
import app.di.factory.ApiUrlGsonFactory
import app.di.factory.BaseApiServiceFactory
import app.di.factory.ServiceModule

object ApiClient {
    /**
     * by lazy is synchronized by default, so concurrent first calls still build the chain only
     * once.
     */
    private val service: ApiService by lazy {
        val module = ApiModule()
        val retrofit = ApiRetrofitFactory.create(
            module,
            ApiHttpClientFactory.create(module, ApiHttpLoggerFactory.create(module)),
            ApiUrlGsonFactory.create(module),
            ApiUrlFactory.create(module)
        )
        ApiServiceAdapterFactory.create(ServiceModule(), BaseApiServiceFactory.create(module, retrofit))
            .get().apiService
    }

    /**
     * JvmStatic lets Java call ApiClient.getApiService() without going through INSTANCE.
     */
    @JvmStatic
    fun getApiService(): ApiService = service
}
