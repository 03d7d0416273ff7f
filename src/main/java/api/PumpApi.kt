/*
 * Retrofit definition of the app's backend and the factory that builds it. Each suspend method
 * maps to one endpoint relative to the base URL. The factory's OkHttp interceptor reads the token
 * from SettingsStore on every request, so a sign-in or sign-out applies from the next call on.
 * Gson turns JSON replies into the response models and request bodies into JSON.
 */
package api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import settings.SettingsStore
import today.pump.data.api.model.CardsResponse
import today.pump.data.api.model.EvacuationCancellationReasonsResponse
import today.pump.data.api.model.MeResponse
import today.pump.data.api.model.SubscriptionCancellationReasonsResponse
import today.pump.data.api.model.WashOrderCancellationReasonsResponse
import today.pump.data.api.model.StartAppResponse

/** The app's backend. Each call carries the signed-in user's token (see [PumpApiFactory]). */
interface PumpApi {

    @GET("start-app")
    suspend fun startApp(): StartAppResponse

    @GET("me")
    suspend fun me(): MeResponse

    /**
     * The token goes out as a form field named token, not as JSON, and the reply body is not read.
     */
    @FormUrlEncoded
    @POST("push-token")
    suspend fun sendPushToken(@Field("token") token: String)
    @GET("evacuation/cancellation-reasons")
    suspend fun evacuationCancellationReasons(): EvacuationCancellationReasonsResponse

    /**
     * The body is sent as JSON through Gson, for example {"id":"42","reason":"Too late"}. The same
     * CancelRequest serves all three cancel calls.
     */
    @POST("evacuation/cancel")
    suspend fun cancelEvacuation(@Body request: CancelRequest)

    @GET("washing/cancellation-reasons")
    suspend fun washOrderCancellationReasons(): WashOrderCancellationReasonsResponse

    @POST("washing/cancel")
    suspend fun cancelWashOrder(@Body request: CancelRequest)

    @GET("subscriptions/cancellation-reasons")
    suspend fun subscriptionCancellationReasons(): SubscriptionCancellationReasonsResponse

    @POST("subscriptions/cancel")
    suspend fun cancelSubscription(@Body request: CancelRequest)

    @GET("cards")
    suspend fun cards(): CardsResponse
}

/** Cancels the evacuation, wash order or subscription [id] for [reason]. */
data class CancelRequest(val id: String, val reason: String)

object PumpApiFactory {

    const val HEADER_AUTHORIZATION = "Authorization"

    /** A client for the backend at [baseUrl] that signs each request with the token in [settings]. */
    fun create(baseUrl: String, settings: SettingsStore): PumpApi {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = settings.getToken()
                val request = chain.request().newBuilder()
                // A null or blank token sends the request without an Authorization header, so
                // calls made before sign-in still go out, unsigned.
                if (!token.isNullOrBlank()) request.header(HEADER_AUTHORIZATION, "Bearer $token")
                chain.proceed(request.build())
            }
            .build()
        // Retrofit requires baseUrl to end with a slash, and the endpoint paths above resolve
        // under it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PumpApi::class.java)
    }
}
