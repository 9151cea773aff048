package com.pellavio.android.ui

import android.os.Looper
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs [block] while the answers to requests whose URL contains one of [parts] arrive cut in half,
 * as a dropped connection leaves them; [block] is given the count of answers cut so far. Fails if a
 * thread, a paging thread too, dies of an uncaught exception meanwhile, as it would crash the app.
 */
fun cutShort(vararg parts: String, block: (cut: () -> Int) -> Unit) {
    val cut = AtomicInteger()
    val crashes = Collections.synchronizedList(ArrayList<Throwable>())
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    // This wraps the next interceptor in Fuel's chain and changes only the answers whose URL
    // contains one of the parts.
    val interceptor = { next: (Request, Response) -> Response ->
        { request: Request, response: Response ->
            if (parts.none { it in request.url.toString() }) next(request, response) else {
                // A body of 101 bytes keeps its first 50.
                val half = response.data.copyOf(response.data.size / 2)
                cut.incrementAndGet()
                // The length given matches the cut body, so the body reads as a whole, shorter
                // answer.
                next(request, Response(response.url, response.statusCode, response.responseMessage, response.headers,
                    half.size.toLong(), DefaultBody.from({ half.inputStream() }, { half.size.toLong() })))
            }
        }
    }
    // The crash handler goes in before the interceptor, and both are undone in finally, even when
    // block fails.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
    FuelManager.instance.addResponseInterceptor(interceptor)
    try {
        block { cut.get() }
        // Lets a thread that got a cut answer finish with it.
        Thread.sleep(300)
        // Main-thread callbacks that carry cut answers run inside the watched window.
        shadowOf(Looper.getMainLooper()).idle()
    } finally {
        FuelManager.instance.removeResponseInterceptor(interceptor)
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
    // Crashes are checked after the handler is restored; a failure thrown by block is reported
    // first.
    assertEquals(emptyList<Throwable>(), crashes.toList())
}
