/*
 * Builds a Retrofit instance for a given base URL that maps request and response bodies to and
 * from JSON with Gson.
 */
package br.com.dortetia.umyangkwantraining.notifications

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Client {
    /**
     * A new Retrofit is built on each call, and nothing is cached between calls.
     */
    fun create(url: String): Retrofit {
        return Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).build()
    }
}
