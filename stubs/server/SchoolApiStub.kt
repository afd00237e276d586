// Stand-in for the school's web API (the routes of the app's data/network/ApiRoutes.kt and the
// URLs in data/repo/**): a small HTTP server on 127.0.0.1 that serves the app from seed.json.
// Tests start it in-process; `main` starts it beside the app. The app reaches it when the JVM
// system property smsapp.api.url holds its base URL.
package stubs.server

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The JVM system property that points the app's HTTP client at this server. */
const val API_URL_PROPERTY = "smsapp.api.url"

/**
 * The server. [port] 0 picks a free port; [port] and [baseUrl] tell which one it got once
 * started. Each instance holds its own copy of the seed data.
 */
class SchoolApiStub(port: Int = 0) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private var executor: ExecutorService? = null

    val port: Int get() = server.address.port

    /** "http://127.0.0.1:PORT", the value for [API_URL_PROPERTY]. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    internal val store = Store.load(baseUrl).apply { deriveFigures() }
    internal val auth = Auth(store, ::log)
    internal val files = Files()
    private val api = Api(this)

    fun start(): SchoolApiStub {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "school-api-stub").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor?.shutdownNow()
    }

    /** The last OTP this server generated for [userId] (login OTP or OTP on behalf), if any. */
    fun lastOtp(userId: String): String? = auth.lastOtp(userId)

    internal fun log(message: String) = println("[school-api-stub] $message")

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            // Only the path counts: the app's code names several hosts, all under /api/v1.
            val raw = uri.rawPath
            val at = raw.indexOf("/api/v1/", ignoreCase = true)
            val path = decode(if (at >= 0) raw.substring(at + 7) else raw, plus = false).trimEnd('/').ifEmpty { "/" }
            val bearer = exchange.requestHeaders.getFirst("Authorization")
                ?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
            val call = Call(
                verb = exchange.requestMethod.uppercase(),
                path = path,
                query = parseQuery(uri.rawQuery),
                headers = exchange.requestHeaders,
                body = exchange.requestBody.use { it.readBytes() },
                userId = bearer?.let { auth.userOf(it) },
            )
            api.dispatch(call)
        } catch (e: Exception) {
            log("error: $e")
            Reply.failure(500, e.toString())
        }
        log("${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    private fun parseQuery(raw: String?): List<Pair<String, String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
        }

    /** A %-decoded text; in a query "+" is a space, in a path it stays. */
    private fun decode(s: String, plus: Boolean = true): String =
        URLDecoder.decode(if (plus) s else s.replace("+", "%2B"), Charsets.UTF_8)
}

/** One request: [path] is the part after /api/v1, without a trailing slash. */
internal class Call(
    val verb: String,
    val path: String,
    val query: List<Pair<String, String>>,
    val headers: Headers,
    val body: ByteArray,
    /** The user of a valid bearer token ("" for a tenant token issued without one), else null. */
    val userId: String?,
) {
    fun param(name: String): String? = query.firstOrNull { it.first.equals(name, true) }?.second

    fun header(name: String): String? = headers.getFirst(name)

    fun bearer(): String? = header("Authorization")?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()

    fun bodyJson(): JsonElement? = if (body.isEmpty()) null
    else runCatching { Store.json.parseToJsonElement(String(body, Charsets.UTF_8)) }.getOrNull()

    fun bodyObject(): JsonObject? = bodyJson() as? JsonObject
}

internal class Reply(val status: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(e: JsonElement, status: Int = 200) = Reply(
            status, "application/json; charset=utf-8",
            Store.json.encodeToString(JsonElement.serializer(), strip(e)).toByteArray(Charsets.UTF_8),
        )

        /** Plain text: the app reads String answers as the raw body. */
        fun text(s: String, status: Int = 200) = Reply(status, "text/plain; charset=utf-8", s.toByteArray(Charsets.UTF_8))

        fun pdf(bytes: ByteArray) = Reply(200, "application/pdf", bytes)

        /** The server's error body: {"type":"failure","details":...} plus [extra] fields. */
        fun failure(status: Int, details: String, extra: Map<String, JsonElement> = emptyMap()) =
            json(JsonObject(mapOf("type" to JsonPrimitive("failure"), "details" to JsonPrimitive(details)) + extra), status)
    }
}

/** Starts the server on the port given as the first argument (default: a free one) and prints its base URL. */
fun main(args: Array<String>) {
    val stub = SchoolApiStub(args.firstOrNull()?.toInt() ?: 0).start()
    println(stub.baseUrl)
    Runtime.getRuntime().addShutdownHook(Thread { stub.stop() })
    Thread.currentThread().join()
}
