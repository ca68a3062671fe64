package repo.remote

import WebService.ApiHostsInterceptor

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object RetrofitClient {
    /**
     * Created on the first get() call and returned by every later one, so all services share this
     * client and mapper.
     */
    private var retrofit: Retrofit? = null

    @JvmStatic
    fun get(): Retrofit {
        if (retrofit == null) {
            val client = OkHttpClient.Builder().addInterceptor(ApiHostsInterceptor()).build()

            val mapper = jacksonObjectMapper()
            // Ignores JSON fields with no matching property; the next lines turn empty arrays or
            // strings into null objects and wrap a lone value as a one-element array.
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true)
            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
            retrofit = Retrofit.Builder()
                .baseUrl("https://store.example/api/v1/")
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .client(client)
                .build()
        }
        // The branch above has assigned it when it was null.
        return retrofit!!
    }
}
