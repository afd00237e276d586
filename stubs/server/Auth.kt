// Stand-in for the school's web API: its sign-in routes (tenant token, login by password or OTP,
// OTP, user validation, user metadata, logout, FCM token, token refresh, password change, OTP on
// behalf of a user) and the bearer tokens it issues. Users come from the "users" list of seed.json.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The JVM system property that holds the 24-character key the app and the server share. */
const val OTP_KEY_PROPERTY = "smsapp.otp.key"

private const val ACCESS_SECONDS = 3600L
private const val REFRESH_SECONDS = 30L * 24 * 3600
private const val TENANT_SECONDS = 24L * 3600

internal class Auth(private val store: Store, private val log: (String) -> Unit) {
    private class Grant(val userId: String?, val kind: String, val expires: Long)

    private val grants = ConcurrentHashMap<String, Grant>()
    private val pendingOtps = ConcurrentHashMap<String, String>()
    private val lastOtps = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }

    fun user(userId: String?): JsonObject? =
        userId?.let { id -> store.all("users").firstOrNull { it.text("userid").equals(id, true) } }

    /** The user id a bearer token was issued to, if the token is one of ours and still valid. */
    fun userOf(token: String): String? {
        val g = grants[token] ?: return null
        if (g.kind == "refresh" || g.expires < now()) return null
        return g.userId ?: ""
    }

    fun lastOtp(userId: String): String? = lastOtps[userId.lowercase()]

    fun route(call: Call): Reply? = when (call.verb to call.path.lowercase()) {
        "GET" to "/auth/validate" -> validate(call)
        "GET" to "/auth/otp" -> otp(call)
        "POST" to "/auth/login" -> login(call)
        "POST" to "/auth/refresh" -> refresh(call)
        "GET" to "/auth/tenant" -> tenant(call)
        "GET" to "/user/metadata" -> metadata(call)
        "POST" to "/auth/logout" -> logout(call)
        "POST" to "/auth/fcmtoken" -> fcmToken(call)
        "POST" to "/user/passwordchange" -> passwordChange(call)
        else -> null
    }

    private fun validate(call: Call): Reply {
        val u = user(call.param("userId")) ?: return Reply.failure(404, "No user with this user id")
        return Reply.json(obj(
            "details" to "Welcome ${u.text("name")}",
            "firsttime" to u.flag("firsttime"),
            "type" to "success",
            "isdeactivated" to u.flag("deactivated"),
            "androidversion" to u.text("androidversion"),
            "profilepicversion" to u.text("profilepicversion").ifEmpty { "1.0" },
            "role" to u.text("role"),
            "forceappupdate" to ((u["forceappupdate"] as? JsonPrimitive)?.intOrNull ?: 0),
            "webenabled" to u.flag("webenabled"),
            "appenabled" to u.flag("appenabled"),
        ))
    }

    private fun otp(call: Call): Reply {
        val u = user(call.param("uid")) ?: return Reply.failure(404, "No user with this user id")
        if (u.flag("deactivated")) return deactivated()
        newOtp(u.text("userid"))
        return Reply.json(obj("details" to "OTP sent to ${masked(u.text("mobile"))}", "type" to "success"))
    }

    private fun newOtp(userId: String): String {
        val otp = (100000 + random.nextInt(900000)).toString()
        pendingOtps[userId.lowercase()] = otp
        lastOtps[userId.lowercase()] = otp
        log("OTP for $userId: $otp")
        return otp
    }

    /** Basic auth of "userid:secret"; the secret is the password, or the OTP when logintype=OTP. */
    private fun login(call: Call): Reply {
        val basic = call.header("Authorization")?.takeIf { it.startsWith("Basic ", true) }
            ?.let { runCatching { String(Base64.getDecoder().decode(it.substring(6).trim())) }.getOrNull() }
            ?: return Reply.failure(400, "Missing Basic credentials")
        val userId = basic.substringBefore(':')
        val secret = basic.substringAfter(':', "")
        val byOtp = call.param("logintype").equals("OTP", true)
        val u = user(userId)
        val ok = u != null && if (byOtp) pendingOtps.remove(userId.lowercase(), secret) else u.text("password") == secret
        if (u == null || !ok) return Reply.failure(400, if (byOtp) "Invalid or expired OTP" else "Invalid user id or password")
        if (u.flag("deactivated")) return deactivated()
        return bearer(u)
    }

    private fun bearer(u: JsonObject): Reply {
        val id = u.text("userid")
        return Reply.json(obj(
            "token" to issue(id, "access", ACCESS_SECONDS),
            "refreshtoken" to issue(id, "refresh", REFRESH_SECONDS),
            "type" to "Bearer",
            "role" to u.text("role"),
            "passwordreset" to u.flag("firsttime"),
        ))
    }

    /** The refresh token comes in the JSON body, the query or the Authorization header. */
    private fun refresh(call: Call): Reply {
        val body = call.bodyObject()
        val token = listOf("refreshtoken", "refreshToken", "token").firstNotNullOfOrNull { k ->
            (body?.get(k) as? JsonPrimitive)?.contentOrNull ?: call.param(k)
        } ?: call.bearer() ?: return Reply.failure(400, "Missing refresh token")
        val g = grants[token]?.takeIf { it.kind == "refresh" && it.expires >= now() }
            ?: return Reply.failure(401, "Invalid or expired refresh token")
        val u = user(g.userId) ?: return Reply.failure(401, "Invalid or expired refresh token")
        if (u.flag("deactivated")) return deactivated()
        grants.remove(token)
        return bearer(u)
    }

    private fun tenant(call: Call): Reply {
        val branch = store.all("branches").firstOrNull { it.text("webappid") == call.param("uid") }
            ?: return Reply.failure(404, "No school with this id")
        val session = (branch["sessiondetails"] as? JsonArray).orEmpty().any { (it as JsonObject).text("webappid") == call.param("ssid") }
        val shift = (branch["shiftdetails"] as? JsonArray).orEmpty().any { (it as JsonObject).text("webappid") == call.param("sfid") }
        if (!session || !shift) return Reply.failure(404, "No such session or shift in this school")
        val userId = call.bearer()?.let { userOf(it) }?.ifEmpty { null }
        return Reply.json(obj("details" to issue(userId, "tenant", TENANT_SECONDS), "type" to "success"))
    }

    /** The branches the user may open (all when the user names none), with the user's name. */
    private fun metadata(call: Call): Reply {
        val u = user(call.param("userId")) ?: return Reply.failure(404, "No user with this user id")
        val allowed = (u["branches"] as? JsonArray)?.map { (it as JsonPrimitive).content }
        val branches = store.all("branches").filter { allowed == null || it.text("webappid") in allowed }
        return Reply.json(obj("branchdetails" to JsonArray(branches), "loginusername" to u.text("name")))
    }

    private fun logout(call: Call): Reply {
        val userId = call.param("userid") ?: call.bearer()?.let { grants[it]?.userId }
        grants.entries.removeIf { it.value.userId != null && it.value.userId.equals(userId, true) }
        return Reply.text("Logged out")
    }

    private fun fcmToken(call: Call): Reply {
        val userId = call.param("userid") ?: return Reply.failure(400, "Missing userid")
        store.save("fcmtokens", obj("userid" to userId, "fcmtoken" to call.param("fcmtoken")), "userid")
        return Reply.json(JsonPrimitive(true))
    }

    private fun passwordChange(call: Call): Reply {
        val body = call.bodyObject() ?: return Reply.failure(400, "Missing body")
        // The app sends an empty userid: the signed-in user is the bearer token's.
        val u = user(body.text("userid").ifEmpty { call.userId }) ?: return Reply.failure(404, "No user with this user id")
        if (u.text("password") != body.text("oldpassword")) {
            return Reply.json(obj("type" to "failure", "details" to "The old password is not correct", "isdeactivated" to u.flag("deactivated")))
        }
        val newPassword = body.text("newpassword")
        if (newPassword.isEmpty()) return Reply.json(obj("type" to "failure", "details" to "The new password is empty", "isdeactivated" to false))
        store.update("users", { it === u }) { JsonObject(it + mapOf("password" to JsonPrimitive(newPassword), "firsttime" to JsonPrimitive(false))) }
        return Reply.json(obj("type" to "success", "details" to "Password changed", "isdeactivated" to false))
    }

    /**
     * GET /Student/otponbehalf?uid=..&onbehalfof=STUDENT|EMPLOYEE: a login OTP for that student
     * (by admission id) or employee (by id), sent back encrypted as the app's TripleDESAlgorithm
     * reads it: DESede/ECB/PKCS5Padding under the UTF-8 bytes of the key in [OTP_KEY_PROPERTY],
     * then Base64.
     */
    fun otpOnBehalf(call: Call): Reply {
        val key = System.getProperty(OTP_KEY_PROPERTY)
        if (key == null || key.toByteArray(Charsets.UTF_8).size != 24) {
            return Reply.failure(500, "The OTP key is not set up on the server ($OTP_KEY_PROPERTY, 24 characters)")
        }
        val uid = call.param("uid") ?: return Reply.failure(400, "Missing uid")
        val link = if (call.param("onbehalfof").equals("EMPLOYEE", true)) "employeeid" else "admissionid"
        val u = store.all("users").firstOrNull { it.text(link).equals(uid, true) } ?: user(uid)
            ?: return Reply.failure(404, "No user for this ${link.removeSuffix("id")}")
        val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "DESede"))
        val sealed = Base64.getEncoder().encodeToString(cipher.doFinal(newOtp(u.text("userid")).toByteArray(Charsets.UTF_8)))
        return Reply.json(obj("details" to sealed, "type" to "success"))
    }

    /** A signed JWT (HS256) with the user, kind and validity; the server also keeps it as issued. */
    private fun issue(userId: String?, kind: String, seconds: Long): String {
        val now = now()
        val enc = Base64.getUrlEncoder().withoutPadding()
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = obj("sub" to userId, "kind" to kind, "role" to user(userId)?.text("role"),
            "nbf" to now, "exp" to now + seconds, "jti" to random.nextLong().toULong().toString(16))
        val payload = enc.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        val token = "$header.$payload.${enc.encodeToString(mac.doFinal("$header.$payload".toByteArray()))}"
        grants[token] = Grant(userId, kind, now + seconds)
        return token
    }

    private fun deactivated() = Reply.failure(403, "This account is deactivated", mapOf("isdeactivated" to JsonPrimitive(true)))

    private fun now() = System.currentTimeMillis() / 1000

    private fun masked(mobile: String) = if (mobile.length > 4) "*".repeat(mobile.length - 4) + mobile.takeLast(4) else mobile
}

internal fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

internal fun JsonObject.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

/** A JSON object from pairs whose values are texts, numbers, booleans, null or JSON. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (k, v) ->
    k to when (v) {
        null -> kotlinx.serialization.json.JsonNull
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        else -> JsonPrimitive(v.toString())
    }
})
