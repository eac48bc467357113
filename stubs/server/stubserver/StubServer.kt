// Stand-in for the app's backend (test/run only, never shipped): an HTTP server on localhost
// (port 1234 by default, ApiConstants.BASE_URL under tests) that answers every endpoint of
// UnauthenticatedApi, AuthenticatedApi, S3Api and TreatsApi from the state in StubState.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Serves HTTP on the loopback address. handle turns each exchange into a Call (path segments,
 * decoded query, lower-cased header names, raw body), picks the first Route whose method and
 * pattern match, and runs it under a lock on the shared StubState; when the route needs one, the
 * Authorization header is resolved to an Account inside that lock. Handlers return a Reply. An
 * HttpError becomes a JSON reply with its status and message, and any other exception becomes a
 * 400. start must run before any request or any read of state, since state is only set there; stop
 * shuts down the server and its thread pool. A Call's body is parsed again on every read, and
 * fails with 400 unless it is a JSON object.
 */
class Call(val method: String, val path: List<String>, val query: Map<String, String>, val headers: Map<String, String>, val bytes: ByteArray) {
    @Suppress("UNCHECKED_CAST")
    val body: Obj get() = (Json.parse(String(bytes, Charsets.UTF_8)) as? Obj) ?: fail(400, "JSON object body expected")
    fun header(name: String): String? = headers[name.lowercase()]
    fun seg(i: Int): String = path[i]
    fun intSeg(i: Int): Int = path[i].toIntOrNull() ?: fail(404, "bad id ${path[i]}")
}

/**
 * The stand-in server. In a test: `StubServer.start()` (or `start(seedFile, port)`), then `StubServer.stop()`;
 * `StubServer.state` is the live state (e.g. `expireAccessTokens()`, `lastCode(email)`).
 * Standalone: `main` in StubServerKt, arguments `[seedFile] [port]`.
 */
object StubServer {
    const val DEFAULT_PORT = 1234
    private var server: HttpServer? = null
    lateinit var state: StubState
        private set

    /** A route: method, path pattern ("*" matches one segment), and whether it needs an access token. */
    private class Route(val method: String, pattern: String, val auth: Boolean, val handle: (Call, Account?) -> Reply) {
        val parts = pattern.trim('/').split('/')
        fun matches(c: Call) = c.method == method && c.path.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == c.path[it] }
    }

    private fun ok(body: Any?) = Reply(200, body)
    private val empty = Reply(200, null)

    private val routes: List<Route> = listOf(
        // UnauthenticatedApi
        Route("POST", "accounts", false) { c, _ -> ok(state.register(c.body)) },
        Route("POST", "accounts/login", false) { c, _ -> ok(state.login(c.body)) },
        Route("POST", "accounts/forgotPassword", false) { c, _ -> state.forgotPassword(c.body); empty },
        Route("POST", "accounts/confirmForgotPassword", false) { c, _ -> state.confirmForgotPassword(c.body); empty },
        Route("GET", "waiver.html", false) { _, _ -> Reply(200, state.waiverHtml, "text/html; charset=utf-8") },
        // AuthenticatedApi: accounts
        Route("POST", "accounts/refresh", false) { c, _ ->
            val refresh = c.header("Refresh") ?: fail(401, "no refresh token")
            ok(state.tokenJson(state.userFor(refresh, "refresh"), refresh))
        },
        Route("POST", "accounts/setPermanentPassword", false) { c, _ -> ok(state.setPermanentPassword(c.body)) },
        Route("POST", "accounts/verifyUserAttribute", true) { c, a -> state.verifyAttribute(a!!, c.body); empty },
        Route("POST", "accounts/changePassword", true) { c, a -> state.changePassword(a!!, c.body); empty },
        // users
        Route("GET", "users/my", true) { _, a -> ok(state.userJson(a!!)) },
        Route("PATCH", "users/mySettings", true) { c, a ->
            c.body.forEach { (k, v) -> if (v != null) a!!.settings[k] = v }
            ok(a!!.settings)
        },
        Route("PUT", "users/myProfileImage", true) { c, a -> ok(state.setProfileImage(a!!, c.body)) },
        Route("POST", "users/profile", true) { c, a -> ok(state.updateProfile(a!!, c.body)) },
        Route("POST", "users/residential", true) { c, a -> ok(state.updateResidential(a!!, c.body, patch = false)) },
        Route("PATCH", "users/residential", true) { c, a -> ok(state.updateResidential(a!!, c.body, patch = true)) },
        // places and settings
        Route("GET", "general/settings", true) { _, _ ->
            ok(mapOf("leaveLiabilityWaiverUrl" to "${state.baseUrl}/waiver.html", "stripePublicKey" to state.stripePublicKey))
        },
        Route("POST", "general/direct_upload", true) { c, _ -> ok(state.uploadLink(c.body)) },
        Route("GET", "buildings/markets", true) { _, _ -> ok(state.markets) },
        Route("GET", "buildings/byMarket/*", true) { c, _ ->
            val market = c.seg(2).toLongOrNull() ?: fail(404, "bad market")
            if (state.markets.none { it.long("marketId") == market }) fail(404, "no market $market")
            ok(state.buildings.filter { it.longOrNull("market") == market }.map { mapOf("buildingId" to it.long("buildingId"), "name" to it.str("name")) })
        },
        Route("GET", "buildings/*", true) { c, _ -> ok(state.buildingJson(state.building(c.seg(1).toLongOrNull() ?: fail(404, "bad id")))) },
        Route("GET", "warehouses/*", true) { c, _ -> ok(state.warehouseJson(state.warehouse(c.seg(1).toLongOrNull() ?: fail(404, "bad id")))) },
        // packages
        Route("GET", "fetchPackages/my", true) { c, a ->
            ok(state.packagesPage(a!!, c.query["pageSize"]?.toIntOrNull() ?: 30, c.query["page"]?.toIntOrNull() ?: 0))
        },
        Route("POST", "fetchPackages/schedule-delivery", true) { c, a -> ok(state.schedule(a!!, c.body)) },
        Route("POST", "fetchPackages/cancel-schedule-delivery", true) { c, a -> state.cancel(a!!, c.body); empty },
        Route("GET", "fetchPackages/auto-schedule-options", true) { _, a -> ok(state.autoScheduleOptions(a!!)) },
        Route("GET", "fetchPackages/my/pendingRating", true) { _, a -> ok(state.pendingCsat(a!!)) },
        Route("POST", "fetchPackages/my/rating", true) { c, a -> ok(state.rate(a!!, c.body)) },
        Route("GET", "fetchPackages/*/delivery-times", true) { c, a ->
            val from = c.query["deliveryStartDate"]?.let(Wire::parseDate) ?: OffsetDateTime.now()
            ok(state.deliveryTimes(a!!, state.pkgOf(a, c.intSeg(1)), from))
        },
        Route("POST", "fetchPackages/*/pickup-requested", true) { c, a -> state.requestPickup(a!!, c.intSeg(1)); empty },
        Route("GET", "fetchPackages/*/label-image", true) { c, a ->
            val p = state.pkgOf(a!!, c.intSeg(1))
            ok(mapOf("fetchPackageId" to p.id, "imageUrl" to "${state.baseUrl}/images/label-${p.id}.png",
                "warehouseId" to state.warehouseOf(a).long("warehouseId"), "packageType" to Wire.PACKAGE_TYPE[p.type]))
        },
        Route("GET", "fetchPackages/*/delivery-receipt", true) { c, a ->
            val p = state.pkgOf(a!!, c.intSeg(1))
            if (p.status != "DELIVERED") fail(404, "package ${p.id} is not delivered")
            ok(mapOf("fetchPackageId" to p.id, "image" to "${state.baseUrl}/images/receipt-${p.id}.png"))
        },
        // storage
        Route("GET", "payments/prices/my", true) { _, _ -> ok(mapOf("prices" to state.prices.map(state::priceJson))) },
        Route("GET", "payments/subscriptions/my", true) { _, a -> ok(state.subscriptionsJson(a!!)) },
        Route("POST", "payments/subscriptions/my", true) { c, a -> ok(state.subscribe(a!!, c.body)) },
        Route("GET", "payments/coupon/*", true) { c, _ -> ok(state.coupon(c.seg(2))) },
        // TreatsApi (URLs from the treats-targeted-list flag) and each treat's pictures, images, S3Api uploads, the payment stand-in's confirmations, the stand-in's outbox
        Route("GET", "treats/*/treat-definition.json", false) { c, _ -> ok(state.treatJson(c.intSeg(1))) },
        Route("GET", "treats/*/*", false) { c, _ ->
            val name = c.seg(2).removeSuffix(".png")
            if (name !in state.treatPictures(c.intSeg(1))) fail(404, "no picture ${c.seg(2)}")
            Reply(200, null, "image/png", png(name, treatColours.getValue(name.trimEnd { it.isDigit() }), bar = false))
        },
        Route("GET", "images/*", false) { c, _ -> Reply(200, null, "image/png", png(c.seg(1))) },
        Route("PUT", "uploads/*", false) { c, _ ->
            if (!state.uploads.containsKey(c.seg(1)) || c.query["X-Amz-Signature"] == null) fail(403, "no upload was granted for this URL")
            state.uploads[c.seg(1)] = (c.header("Content-Type") ?: "application/octet-stream") to c.bytes
            empty
        },
        Route("GET", "uploads/*", false) { c, _ ->
            val (type, bytes) = state.uploads[c.seg(1)] ?: fail(404, "nothing uploaded")
            Reply(200, null, type, bytes)
        },
        Route("POST", "stub/payments/confirm", false) { c, _ -> state.confirmPayment(c.body); empty },
        Route("GET", "stub/outbox", false) { c, _ ->
            ok(state.outbox.filter { m -> c.query["to"]?.let { m.to.equals(it, ignoreCase = true) } ?: true }
                .map { mapOf("to" to it.to, "purpose" to it.purpose, "code" to it.code) })
        },
    )

    /** A treat's pictures, one colour a kind: the logo, the deal, the cards and the promo cards. */
    val treatColours = mapOf("logo" to Color(0x1565C0), "deal" to Color(0xE65100), "card" to Color(0x2E7D32), "promo" to Color(0x8E24AA))

    /** A small PNG drawn in a colour taken from its name (labels, receipts), with a white bar unless [bar] is false. */
    private fun png(name: String, colour: Color = Color(name.hashCode() and 0xFFFFFF), bar: Boolean = true): ByteArray {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = colour; g.fillRect(0, 0, 64, 64)
        if (bar) { g.color = Color.WHITE; g.fillRect(0, 28, 64, 8) }
        g.dispose() // no text: a headless JVM may have no fonts
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val uri = ex.requestURI
            val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val call = Call(ex.requestMethod, uri.path.trim('/').split('/').filter { it.isNotEmpty() }, query, headers, ex.requestBody.readBytes())
            val candidates = routes.filter { it.parts.size == call.path.size && it.parts.indices.all { i -> it.parts[i] == "*" || it.parts[i] == call.path[i] } }
            val route = candidates.firstOrNull { it.matches(call) }
                ?: if (candidates.isEmpty()) fail(404, "no endpoint ${uri.path}") else fail(405, "${call.method} not allowed on ${uri.path}")
            synchronized(state) { route.handle(call, if (route.auth) state.userFor(call.header("Authorization")) else null) }
        } catch (e: HttpError) {
            Reply(e.status, mapOf("status" to e.status, "message" to e.message))
        } catch (e: Exception) {
            Reply(400, mapOf("status" to 400, "message" to (e.message ?: e.toString())))
        }
        val bytes = reply.bytes ?: when (val b = reply.body) {
            null -> ByteArray(0)
            is String -> if (reply.contentType.startsWith("application/json")) Json.write(b).toByteArray() else b.toByteArray()
            else -> Json.write(b).toByteArray()
        }
        ex.responseHeaders.add("Content-Type", reply.contentType)
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        ex.close()
    }

    /** Starts the server on localhost:[port] with state from [seedFile] (default stubs/server/seed.json). */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(seedFile: File? = null, port: Int = DEFAULT_PORT): StubServer {
        stop()
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        state = StubState.load(seedFile, "http://localhost:${http.address.port}")
        http.createContext("/") { handle(it) }
        http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        // HttpServer's dispatcher thread takes the daemon flag of the thread that starts it: a daemon,
        // so that a test JVM that never calls stop() can still exit.
        Thread { http.start() }.apply { isDaemon = true; start(); join() }
        server = http
        return this
    }

    val port: Int get() = server?.address?.port ?: -1

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.let { it.stop(0); (it.executor as? java.util.concurrent.ExecutorService)?.shutdownNow() }
        server = null
    }
}

/** Standalone: `java ... stubserver.StubServerKt [seedFile] [port]`; runs until killed. */
fun main(args: Array<String>) {
    StubServer.start(args.getOrNull(0)?.let(::File), args.getOrNull(1)?.toInt() ?: StubServer.DEFAULT_PORT)
    println("stub server listening on http://localhost:${StubServer.port}")
    Thread.currentThread().join()
}
