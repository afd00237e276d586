/*
 * Checks UserPreferences under Robolectric by writing a login session and tenant details, then
 * reading single values back through each flow's first emission. The two tests show which keys
 * clearAllExceptAuthResponse keeps: the tokens and role survive, and the tenant details are
 * removed.
 */
package com.belnolia.smsapp.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserPreferencesTest {
    private val prefs = UserPreferences(ApplicationProvider.getApplicationContext())

    @Test
    fun loginSessionIsStoredAndItsRoleReadBack() = runBlocking {
        prefs.saveAuthResponse(accessToken = "access-1", refreshToken = "refresh-1", role = "ADMIN")
        // The first argument is the value tenatToken reads back below; the other fields are stored
        // but not asserted here.
        prefs.saveTenantDetailsV3("tenant-1", "Green Valley School", "admin1", "Morning", "2026-27", "admin1")

        assertEquals("ADMIN", prefs.role.first())
        assertEquals("access-1", prefs.accessToken.first())
        assertEquals("tenant-1", prefs.tenatToken.first())
    }

    @Test
    fun clearingAllButTheAuthResponseKeepsTokensAndRole() = runBlocking {
        prefs.saveAuthResponse("access-2", "refresh-2", "TEACHER")
        prefs.saveTenantDetailsV3("tenant-2", "School", "t1", "Morning", "2026-27", "t1")

        // After this call, tenatToken reads null while role and refreshToken keep the values saved
        // above.
        prefs.clearAllExceptAuthResponse()

        assertNull(prefs.tenatToken.first())
        assertEquals("TEACHER", prefs.role.first())
        assertEquals("refresh-2", prefs.refreshToken.first())
    }
}
