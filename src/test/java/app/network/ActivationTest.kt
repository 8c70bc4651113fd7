package app.network

import android.content.Context
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    companion object {
        private lateinit var server: HttpServer
        private var lastBody = ""

        @BeforeClass @JvmStatic
        fun startFakeCtu() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/ctu/") { ex ->
                lastBody = URLDecoder.decode(ex.requestBody.readBytes().toString(Charsets.UTF_8), "UTF-8")
                val body = """{"acode":"T-0001"}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            server.start()
            System.setProperty("drasazo.server", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop(0)
    }

    @Test
    fun requestActivationStoresTheCodeThatCtuGives() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("kidstreamx", Context.MODE_PRIVATE)
        requestActivation(context)
        val end = System.currentTimeMillis() + 5000
        while (prefs.getString("acodesign", "") == "" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("T-0001", prefs.getString("acodesign", ""))
        assertTrue(lastBody, Regex("v=1&act=ctu&username=[A-Za-z0-9]{2}\\d{6}[A-Za-z0-9]{6}").matches(lastBody))
    }
}
