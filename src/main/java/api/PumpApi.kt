package api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import settings.SettingsStore
import today.pump.data.api.model.MeResponse
import today.pump.data.api.model.StartAppResponse

/** The app's backend. Each call carries the signed-in user's token (see [PumpApiFactory]). */
interface PumpApi {

    @GET("start-app")
    suspend fun startApp(): StartAppResponse

    @GET("me")
    suspend fun me(): MeResponse
}

object PumpApiFactory {

    const val HEADER_AUTHORIZATION = "Authorization"

    /** A client for the backend at [baseUrl] that signs each request with the token in [settings]. */
    fun create(baseUrl: String, settings: SettingsStore): PumpApi {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = settings.getToken()
                val request = chain.request().newBuilder()
                if (!token.isNullOrBlank()) request.header(HEADER_AUTHORIZATION, "Bearer $token")
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PumpApi::class.java)
    }
}
