/*
 * Drives the HTTP client's token refresh against the stub server. setUp logs in for real to get a
 * refresh token the server accepts. Each test then stores an access token the server rejects and
 * calls the bearer-authenticated ledger list. Paired with the real refresh token, the call
 * succeeds and the rotated tokens are persisted. Paired with an unknown refresh token, the 401
 * comes back and nothing stored changes.
 */
package com.belnolia.smsapp.data.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import com.belnolia.smsapp.data.repo.auth.LoginImpl
import com.belnolia.smsapp.data.repo.ledger.LedgerImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SchoolApiStub

/** The auth token refresh: a 401 to a bearer call trades the refresh token for a new access token once. */
@RunWith(RobolectricTestRunner::class)
class SMSHttpClientTest {
    private val server = SchoolApiStub().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = UserPreferences(context)
    private lateinit var ledger: LedgerImpl
    private lateinit var refreshToken: String

    @Before
    fun setUp() = runBlocking {
        // Set before getHttpClient is called, so the client built on the next line is pointed at
        // the stub's base URL.
        System.setProperty(SMSHttpClient.API_URL_PROPERTY, server.baseUrl)
        val client = SMSHttpClient().getHttpClient(prefs, context)
        // Only the refresh token from this login is kept; each test saves its own access token
        // over whatever the login would have given.
        refreshToken = (LoginImpl(client).login("admin1", "admin123", "CRED") as Resource.Success).result.refreshToken
        ledger = LedgerImpl(client, FcmLogImpl(prefs))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(SMSHttpClient.API_URL_PROPERTY)
        // Clearing preferences keeps one test's stored session from reaching the next.
        runBlocking { prefs.clear() }
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        prefs.saveAuthResponse("expired-access-token", refreshToken, "ADMIN")

        val heads = ledger.getLedgerHeadList()

        assertTrue(heads.toString(), heads is Resource.Success && heads.result.isNotEmpty())
        val access = prefs.accessToken.first()!!
        assertNotEquals("expired-access-token", access)
        // The refresh also replaces the refresh token, while the role saved with the expired
        // session stays as it was.
        assertNotEquals(refreshToken, prefs.refreshToken.first())
        assertEquals("ADMIN", prefs.role.first())
        // The stored token is the one that now works.
        assertTrue(ledger.getLedgerHeadList() is Resource.Success)
        // The access token stored after the first call is still the same after the second, so the
        // second call needed no further refresh.
        assertEquals(access, prefs.accessToken.first())
    }

    @Test
    fun withoutAValidRefreshTokenThe401StandsAndTheSessionIsKept() = runBlocking {
        prefs.saveAuthResponse("expired-access-token", "unknown-refresh-token", "ADMIN")

        val heads = ledger.getLedgerHeadList()

        assertTrue(heads.toString(), heads is Resource.Failure && heads.errorMsgBody.contains("401"))
        // A refresh the server refuses leaves both stored tokens exactly as they were saved,
        // rather than clearing the session.
        assertEquals("expired-access-token", prefs.accessToken.first())
        assertEquals("unknown-refresh-token", prefs.refreshToken.first())
    }
}
