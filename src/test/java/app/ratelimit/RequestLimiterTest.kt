/*
 * Checks RequestLimiter with a limit of two requests per 300 ms window. The first two acquires
 * pass whatever their keys, and the third is blocked and sets isBlocked. The flag clears once the
 * main looper is run forward by blockDelay, and after 300 ms of real time have passed a request
 * goes through again.
 */
package app.ratelimit

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RequestLimiterTest {
    @Test
    fun acquireBlocksPastTheWindowCountAndFreesAfterIt() {
        val limiter = RequestLimiter()
        limiter.config.maxRequests = 2
        limiter.config.windowMillis = 300
        // acquire answers whether the request is blocked
        assertFalse(limiter.acquire("feed"))
        assertFalse(limiter.acquire("splash"))
        assertTrue(limiter.acquire("feed"))
        assertTrue(limiter.isBlocked)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RequestLimiter.blockDelay))
        assertFalse(limiter.isBlocked)
        Thread.sleep(350)
        assertFalse(limiter.acquire("feed"))
    }
}
