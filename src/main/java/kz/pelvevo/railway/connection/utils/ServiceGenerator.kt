/*
 * Builds Retrofit services. Each createService call makes a fresh OkHttp client whose interceptor
 * stamps the given headers on every request, uses Gson for bodies, and registers a call adapter
 * for methods declared to return Deferred<Response<T>>. For any other return type the adapter
 * factory returns null, so Retrofit falls back to its built-in handling, including suspend
 * functions.
 */
package kz.pelvevo.railway.connection.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceGenerator {

    /** A Retrofit service on [baseUrl] with Gson bodies; every request carries [headers]. */
    fun <S> createService(baseUrl: String, serviceClass: Class<S>, headers: Map<String, String>? = null): S {
        // A new client per service, so services created separately share no connection pool or
        // dispatcher.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any value already set under that name instead of adding a
                // second one. A null map leaves the request untouched.
                headers?.forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(DeferredResponseAdapterFactory)
            .build()
            .create(serviceClass)
    }

    /**
     * For `Deferred<Response<T>>` service methods: the call starts at once; the Deferred completes with
     * the response (HTTP errors included) or fails with the I/O error; cancelling it cancels the call.
     */
    private object DeferredResponseAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Deferred::class.java) return null
            // For Deferred<Response<Foo>>, responseType is Response<Foo> and bodyType below is
            // Foo. For Deferred<Foo> with a plain class Foo, the safe cast yields null and the
            // factory declines.
            val responseType = getParameterUpperBound(0, returnType as ParameterizedType) as? ParameterizedType
            if (responseType == null || getRawType(responseType) != Response::class.java) return null
            val bodyType = getParameterUpperBound(0, responseType)
            return object : CallAdapter<Any, Deferred<Response<Any>>> {
                // Gson parses the body as Foo, not as Response<Foo>; Retrofit wraps the parsed
                // body in the Response itself.
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): Deferred<Response<Any>> {
                    val deferred = CompletableDeferred<Response<Any>>()
                    // Registered before the call is enqueued, so a cancel at any moment reaches
                    // the HTTP call; normal or failed completion leaves the call alone.
                    deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                    call.enqueue(object : Callback<Any> {
                        override fun onResponse(call: Call<Any>, response: Response<Any>) {
                            // A 404 or 500 still completes normally here, so callers must check
                            // isSuccessful; only transport errors reach onFailure.
                            deferred.complete(response)
                        }

                        override fun onFailure(call: Call<Any>, t: Throwable) {
                            deferred.completeExceptionally(t)
                        }
                    })
                    return deferred
                }
            }
        }
    }
}
