/*
 * Runs LoginImpl and LedgerImpl over the real HTTP client against the stub server. The server's
 * URL reaches the client through a system property set in setUp and cleared in tearDown. Login is
 * tried three ways: by password, by an OTP the stub records and returns through lastOtp, and with
 * a wrong password. The wrong-password Failure must carry the server's message text. The ledger
 * test first saves a login's tokens into preferences, so the client built after that sends them.
 * It then posts a head and reads the list back.
 */
package com.belnolia.smsapp.data.repo.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.UserPreferences
import com.belnolia.smsapp.data.models.ledger.LedgerHeadItem
import com.belnolia.smsapp.data.network.SMSHttpClient
import com.belnolia.smsapp.data.repo.applog.FcmLogImpl
import com.belnolia.smsapp.data.repo.ledger.LedgerImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.SchoolApiStub

/** The app's own repositories against the stub server (issue 3, item 4). */
@RunWith(RobolectricTestRunner::class)
class LoginImplTest {
    private val server = SchoolApiStub().start()
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val prefs = UserPreferences(context)
    private lateinit var login: LoginImpl

    @Before
    fun setUp() {
        System.setProperty(SMSHttpClient.API_URL_PROPERTY, server.baseUrl)
        // This client is built over preferences that hold no session yet; the login calls below
        // succeed without one.
        login = LoginImpl(SMSHttpClient().getHttpClient(prefs, context))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(SMSHttpClient.API_URL_PROPERTY)
        runBlocking { prefs.clear() }
    }

    @Test
    fun passwordAndOtpLoginsGiveTheUsersTokenAndRole() = runBlocking {
        val byPassword = login.login("teacher1", "teacher123", "CRED") as Resource.Success
        assertEquals("TEACHER", byPassword.result.role)
        assertTrue(byPassword.result.token.isNotEmpty() && byPassword.result.refreshToken.isNotEmpty())

        assertTrue(login.GenerateOTP("student1") is Resource.Success)
        // GenerateOTP has to run first: lastOtp returns the code the stub last issued for that
        // user, and with none the !! would throw.
        val byOtp = login.login("student1", server.lastOtp("student1")!!, "OTP") as Resource.Success
        assertEquals("STUDENT", byOtp.result.role)
    }

    @Test
    fun aWrongPasswordGivesAFailureCarryingTheServersMessage() = runBlocking {
        val result = login.login("admin1", "not-the-password", "CRED")
        assertTrue(result.toString(), result is Resource.Failure)
        assertTrue((result as Resource.Failure).errorMsgBody, result.errorMsgBody.contains("Invalid user id or password"))
    }

    @Test
    fun aLedgerHeadPostedIsListedBackWithANewId() = runBlocking {
        val token = (login.login("admin1", "admin123", "CRED") as Resource.Success).result
        // These saved tokens are what the ledger client built on the next line sends with its
        // calls.
        prefs.saveAuthResponse(token.token, token.refreshToken, token.role)
        val ledger = LedgerImpl(SMSHttpClient().getHttpClient(prefs, context), FcmLogImpl(prefs))

        val created = ledger.createLedgerHead(LedgerHeadItem(ledgercode = "TRP", ledgerdescription = "School trips", ledgername = "Trips"))
        assertEquals(Resource.Success(true), created)

        val heads = (ledger.getLedgerHeadList() as Resource.Success).result
        val trips = heads.single { it.ledgername == "Trips" }
        assertEquals("TRP", trips.ledgercode)
        // Besides matching exactly one head by name, the new head's id must not repeat in the
        // list; the head itself is left out by identity (!==), not by equality.
        assertTrue(heads.filter { it !== trips }.none { it.id == trips.id })
    }
}
