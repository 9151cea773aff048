/*
 * Checks that SdkInitHelper records the init outcome in its state at once but delivers the
 * callback only once the main looper runs. The setup gives the SDK an application context and a
 * login proxy first. One test then walks success and then failure through the same shared helper
 * state.
 */
package trade.init

import android.os.Looper
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy
import com.alibaba.alibcprotocol.route.proxy.impl.AlibcProxy
import com.alibaba.baichuan.trade.common.AlibcBaseTradeCommon
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkInitHelperTest {
    /**
     * Each callback appends here, so the order of deliveries can be asserted.
     */
    private val results = mutableListOf<String>()
    private val callback = object : AlibcTradeInitCallback {
        override fun onSuccess() {
            results += "success"
        }

        override fun onFailure(code: Int, msg: String) {
            results += "failure $code $msg"
        }
    }

    @Before
    fun setUp() {
        // The SDK's part: its context and login proxy.
        AlibcBaseTradeCommon.context = RuntimeEnvironment.getApplication()
        // Registered before every test; it reports no user and a logged-out state.
        AlibcProxy.register(IAlibcLoginProxy::class.java, object : IAlibcLoginProxy {
            override fun getUserInfo(): MutableMap<Any?, Any?>? = null
            override fun isLogin() = false
        })
    }

    @Test
    fun initResultSetsTheStateAndCallsBackOnTheUiThread() {
        SdkInitHelper.handleInitSuccess(callback, 5)
        assertEquals(2, SdkInitHelper.getInitState())
        // Still empty because the callback was posted to the main looper, not run inline.
        assertEquals(listOf<String>(), results)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("success"), results)

        SdkInitHelper.handleInitFailure(callback, null, 5)
        assertEquals(3, SdkInitHelper.getInitState())
        shadowOf(Looper.getMainLooper()).idle()
        // A null error becomes code -1 with this fixed message.
        assertEquals(listOf("success", "failure -1 未知错误"), results)
    }
}
