/*
 * Drives CompositeRouteHandler through a detail-link route while a registered ad proxy plays the
 * SDK's conversion step. The route helper swaps in a proxy per call, starts the route and waits on
 * a latch until the proxy has answered. The test reads the route code and the URLs recorded in
 * AlibcContainerManager.LOADED_URLS. These show which link was opened.
 */
package trade.route

import com.alibaba.alibcprotocol.base.AlibcTradeContext
import com.alibaba.alibcprotocol.callback.CpsCommitCallback
import com.alibaba.alibcprotocol.container.AlibcContainerManager
import com.alibaba.alibcprotocol.route.RouteRequest
import com.alibaba.alibcprotocol.route.proxy.IAlibcAdProxy
import com.alibaba.alibcprotocol.route.proxy.impl.AlibcProxy
import com.baichuan.nb_trade.callback.AlibcRouteCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CompositeRouteHandlerTest {
    private val itemUrl = "https://item.taobao.com/item.htm?id=1"

    /** Routes a detail link while the ad proxy (the SDK's part) answers with convert; gives the route's code. */
    private fun route(convert: (CpsCommitCallback) -> Unit): Int {
        val converted = CountDownLatch(1)
        // Each call replaces the proxy registered by the previous one; it also asserts the handler
        // passes the untouched item link.
        AlibcProxy.register(IAlibcAdProxy::class.java, IAlibcAdProxy { _, url, _, callback ->
            assertEquals(itemUrl, url)
            convert(callback)
            converted.countDown()
        })
        var code = 0
        CompositeRouteHandler().startRoute(RouteRequest("h5", "detail", itemUrl, true, null),
            AlibcTradeContext(), AlibcRouteCallback { c, _ -> code = c }, null)
        // Waits up to ten seconds because the conversion may answer off the test thread.
        assertTrue(converted.await(10, TimeUnit.SECONDS))
        return code
    }

    @Test
    fun loadsTheConvertedUrlOrTheOriginalWhenConversionFails() {
        // LOADED_URLS is static and shared, so it is emptied before the two routes append to it.
        AlibcContainerManager.LOADED_URLS.clear()
        val taokeUrl = "https://s.click.taobao.com/t?e=1"
        assertEquals(4000, route { it.onSuccess(mapOf("url" to taokeUrl, "status" to "1")) })
        assertEquals(listOf(taokeUrl), AlibcContainerManager.LOADED_URLS)

        // After a failed conversion the route code is -1, but the original link is still loaded.
        assertEquals(-1, route { it.onFail("500", "no convert") })
        assertEquals(listOf(taokeUrl, itemUrl), AlibcContainerManager.LOADED_URLS)
    }
}
