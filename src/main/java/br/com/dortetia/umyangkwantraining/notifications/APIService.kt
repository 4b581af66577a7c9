/*
 * Declares a Retrofit call that posts a Sender as a JSON body to the relative path fcm/send, with
 * fixed Content-Type and Authorization headers.
 */
package br.com.dortetia.umyangkwantraining.notifications

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface APIService {
    @Headers(
        "Content-Type: application/json ",
        "Authorization: key=YOUR_FCM_SERVER_KEY"
    )
    @POST("fcm/send")
    fun sendNotification(@Body body: Sender): Call<MyResponse>
}
