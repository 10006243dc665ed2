/*
 * Turns each service method invocation into a fresh OkHttpCall built from the stored request
 * factory, call factory and converter, then lets a subclass decide the return value. CallAdapted
 * passes the call through its CallAdapter. The suspend variants adapt to a Call, take the
 * Continuation from the last argument, and either await the body or enqueue with a cancellable
 * callback. When they suspend, they return COROUTINE_SUSPENDED and the result arrives through the
 * continuation.
 */
package retrofit2

import callback.ApiV4UserCompanyFeedback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp.ResponseBody
import retrofit.Call
import retrofit.CallAdapter
import retrofit.Converter
import retrofit.OkHttpCall
import retrofit.RequestFactory
import retrofit.ServiceMethod

abstract class HttpServiceMethod<ResponseT, ReturnT>(
    val requestFactory: RequestFactory,
    val callFactory: okhttp.Call.Factory,
    val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {

    final override fun invoke(method: Any?, args: Array<Any?>): ReturnT {
        // The unchecked cast relies on adapt returning a ReturnT.
        return adapt(OkHttpCall(requestFactory, method, args, callFactory, responseConverter), args) as ReturnT
    }

    abstract fun adapt(okHttpCall: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class CallAdapted<ResponseT, ReturnT>(
        requestFactory: RequestFactory,
        callFactory: okhttp.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

        override fun adapt(okHttpCall: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            return callAdapter.adapt(okHttpCall)
        }
    }

    class SuspendForBody<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>,
        val isNullable: Boolean
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun adapt(okHttpCall: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call: Call<ResponseT> = callAdapter.adapt(okHttpCall)
            // A suspend function receives its Continuation as its final argument, so args is
            // assumed to be non-empty.
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                // isNullable only chooses between the two await helpers, and both take the same
                // call and continuation.
                if (isNullable) {
                    KotlinExtensions.awaitNullable(call, continuation)
                } else {
                    KotlinExtensions.await(call, continuation)
                }
            } catch (e: VirtualMachineError) {
                // Fatal errors are rethrown instead of being delivered to the coroutine
                throw e
            } catch (e: ThreadDeath) {
                throw e
            } catch (e: LinkageError) {
                throw e
            } catch (t: Throwable) {
                KotlinExtensions.suspendAndThrow(t, continuation)
                COROUTINE_SUSPENDED
            }
        }
    }

    class SuspendForResponse<ResponseT>(
        requestFactory: RequestFactory,
        callFactory: okhttp.Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        val callAdapter: CallAdapter<ResponseT, Call<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun adapt(okHttpCall: OkHttpCall<ResponseT>, args: Array<Any?>): Any? {
            val call: Call<ResponseT> = callAdapter.adapt(okHttpCall)
            val continuation = args[args.size - 1] as Continuation<Any?>

            return try {
                // Suspends until the enqueued call's callback resumes the continuation
                val cancellable = CancellableContinuationImpl<Any?>(1, continuation.intercepted())
                cancellable.initCancellability()
                // Cancelling the coroutine also cancels the in-flight HTTP call.
                cancellable.invokeOnCancellation { call.cancel() }
                call.enqueue(ApiV4UserCompanyFeedback(cancellable))
                // Returns COROUTINE_SUSPENDED while waiting, or the value directly if the callback
                // has already resumed.
                cancellable.getResult()
            } catch (t: Exception) {
                KotlinExtensions.suspendAndThrow(t, continuation)
                COROUTINE_SUSPENDED
            }
        }
    }
}
