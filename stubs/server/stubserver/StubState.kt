// Stand-in for the app's backend (test/run only, never shipped): the state that the stand-in
// server keeps, loaded from a seed file, and the rules that change it. Field names and value
// formats follow the app's DTOs and their Moshi adapters.
package stubserver

import com.squareup.moshi.Moshi
import java.io.File
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.time.temporal.ChronoUnit
import java.util.Locale

typealias Obj = Map<String, Any?>

/** An answer: HTTP status and a JSON-able body (Map/List/String/number), or raw bytes. */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json", val bytes: ByteArray? = null)

class HttpError(val status: Int, message: String) : RuntimeException(message)

fun fail(status: Int, message: String): Nothing = throw HttpError(status, message)

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    fun parse(text: String): Any? = if (text.isBlank()) null else whole(adapter.fromJson(text))
    /** Moshi reads every number as Double; whole ones become Long so that they are written back as integers. */
    private fun whole(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associate { it.key to whole(it.value) }
        is List<*> -> v.map(::whole)
        else -> v
    }
    fun write(value: Any?): String = adapter.toJson(value)
}

/** Wire formats of the app (AppModule_ProvideServerDateFormatFactory, ...WarehouseDateFormat, FeatureFlagDateAdapter). */
object Wire {
    val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    fun date(t: OffsetDateTime?): String? = t?.let { DATE.format(it) }
    fun flagDate(t: Instant): String = ISO_OFFSET_DATE_TIME.format(t.atOffset(ZoneOffset.UTC))

    /** Reads the server format, ISO offset date-times (OffsetDateTime.toString()) and instants. */
    fun parseDate(text: String): OffsetDateTime =
        runCatching { OffsetDateTime.parse(text, DATE) }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(text) }.getOrNull()
            ?: runCatching { Instant.parse(text).atOffset(ZoneOffset.UTC) }.getOrNull()
            ?: fail(400, "bad date: $text")

    // @JsonCode values of the app's enums
    val STATUS = mapOf("PENDING_RECEIVE" to 1, "RECEIVED" to 2, "DELIVERY_SCHEDULED" to 3, "OUT_FOR_DELIVERY" to 4,
        "DELIVERED" to 5, "FAILED_FIRST_ATTEMPT" to 6, "RETURN_TO_WAREHOUSE" to 7, "PICKUP_REQUESTED" to 10, "BATCHED" to 11)
    val PREFERENCE = mapOf("LEAVE" to 1, "DO_NOT_LEAVE" to 2, "SPECIAL_DELIVERY" to 3)
    val POLICY = mapOf("LEAVE" to 1, "FETCH_DO_NOT_LEAVE" to 2, "BUILDING_DO_NOT_LEAVE" to 3)
    val PACKAGE_TYPE = mapOf("JIFFY" to 5, "STANDARD" to 10, "LARGE" to 15, "OVERSIZE" to 20)

    /** An enum value sent as its code (number) or its name. */
    fun enumName(codes: Map<String, Int>, value: Any?): String? = when (value) {
        null -> null
        is Number -> codes.entries.firstOrNull { it.value == value.toInt() }?.key ?: fail(400, "unknown code $value")
        else -> value.toString().takeIf { it in codes } ?: fail(400, "unknown value $value")
    }
}

// Typed reads of untyped JSON objects
fun Obj.str(k: String): String = this[k]?.toString() ?: fail(400, "missing $k")
fun Obj.strOrNull(k: String): String? = this[k]?.toString()
fun Obj.long(k: String): Long = (this[k] as? Number)?.toLong() ?: this[k]?.toString()?.toLongOrNull() ?: fail(400, "missing $k")
fun Obj.longOrNull(k: String): Long? = (this[k] as? Number)?.toLong() ?: this[k]?.toString()?.toLongOrNull()
fun Obj.int(k: String): Int = long(k).toInt()
fun Obj.bool(k: String, default: Boolean = false): Boolean = this[k] as? Boolean ?: default
@Suppress("UNCHECKED_CAST") fun Obj.obj(k: String): Obj? = this[k] as? Obj
@Suppress("UNCHECKED_CAST") fun Obj.objs(k: String): List<Obj> = (this[k] as? List<Obj>) ?: emptyList()

class Account(
    val userId: Long, var email: String, var password: String, var firstName: String, var lastName: String,
    var phone: String, val supportId: Long?, var emailVerified: Boolean, var phoneVerified: Boolean,
    var status: String, var profileImageUrl: String?, val settings: MutableMap<String, Any?>,
    var residential: Residential?, val features: List<String>?,
)

class Residential(
    val residentialUserId: Int, var market: Long, var buildingId: Long, var buildingUnitId: Long,
    var preference: String, val userCode: String, var termsAccepted: OffsetDateTime?, var leaveLiabilityAccepted: OffsetDateTime?,
)

class Token(val value: String, val kind: String, val userId: Long, var expires: Instant)

class Pkg(
    val id: Int, val userId: Long, val carrier: Int, val carrierName: String, val tracking: String?,
    val trackingUrl: String?, val sender: String?, val senderLogoUrl: String?, var status: String,
    val type: String, val created: OffsetDateTime, var lastModified: OffsetDateTime, var preference: String,
    var windowId: Int?, var start: OffsetDateTime?, var end: OffsetDateTime?,
    val deliveryNote: String?, var residentNote: String?,
)

/** A delivery window of a warehouse's weekly plan: the days it runs, its times and its cut-off. */
class WindowPlan(val id: Int, val days: Set<DayOfWeek>, val start: LocalTime, val end: LocalTime, val cutOffMinutes: Long)

class CsatBatch(val id: Int, val userId: Long, val packageIds: List<Int>, val driver: Obj, val reviewUrl: String?, var rating: Obj? = null)

class Message(val to: String, val purpose: String, val code: String)

/**
 * Everything the stand-in server knows. Callers hold its monitor (the server synchronizes on it).
 * [baseUrl] is this server's own address, used in the URLs it hands out.
 */
class StubState(seed: Obj, var baseUrl: String) {
    private val random = SecureRandom()
    val tokenLifetimeSeconds: Long = seed.obj("settings")?.longOrNull("tokenLifetimeSeconds") ?: 3600
    val stripePublicKey: String = seed.obj("settings")?.strOrNull("stripePublicKey") ?: "pk_test_stub"
    val waiverHtml: String = seed.obj("settings")?.strOrNull("leaveLiabilityWaiverHtml") ?: "<p>Leave at door waiver</p>"
    val markets: List<Obj> = seed.objs("markets")
    val buildings: List<Obj> = seed.objs("buildings")
    val warehouses: List<Obj> = seed.objs("warehouses")
    val prices: List<Obj> = seed.objs("prices")
    val coupons: List<Obj> = seed.objs("coupons")
    val treats: List<Obj> = seed.objs("treats")
    val features: Obj = seed.obj("features") ?: emptyMap()
    val reasonCodes: List<Obj> = seed.objs("csatReasonCodes")
    val accounts = mutableListOf<Account>()
    val tokens = mutableMapOf<String, Token>()
    val packages = mutableListOf<Pkg>()
    val batches = mutableListOf<CsatBatch>()
    val subscriptions = mutableMapOf<Long, MutableList<Obj>>()
    /** Codes sent by email/SMS: key "email:<address>", "reset:<address>", "phone_number:<phone>". */
    val codes = mutableMapOf<String, String>()
    val outbox = mutableListOf<Message>()
    val uploads = mutableMapOf<String, Pair<String, ByteArray>?>() // key -> (content type, bytes), null until PUT
    private var nextId = 10_000L

    init {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        for (a in seed.objs("accounts")) {
            val r = a.obj("residential")?.let { r ->
                val building = building(r.long("buildingId"))
                Residential(r.int("residentialUserId"), building.long("market"), building.long("buildingId"), r.long("buildingUnitId"),
                    r.strOrNull("packageDeliveryPreference") ?: "DO_NOT_LEAVE", r.str("userCode"),
                    r.strOrNull("termsAccepted")?.let(Wire::parseDate), r.strOrNull("leaveLiabilityAccepted")?.let(Wire::parseDate))
            }
            @Suppress("UNCHECKED_CAST")
            accounts += Account(a.long("userId"), a.str("email"), a.str("password"), a.str("firstName"), a.str("lastName"),
                a.str("phone"), a.longOrNull("supportId"), a.bool("emailVerified", true), a.bool("phoneVerified", true),
                a.strOrNull("status") ?: "ACTIVE", a.strOrNull("profileImageUrl"),
                (a.obj("settings") ?: emptyMap()).toMutableMap(), r, a["features"] as? List<String>)
        }
        for (p in seed.objs("packages")) {
            val created = now.minusHours(p.longOrNull("createdHoursAgo") ?: 24)
            val modified = now.minusHours(p.longOrNull("modifiedHoursAgo") ?: 0)
            val owner = account(p.long("userId"))
            val pkg = Pkg(p.int("fetchPackageId"), owner.userId, p.int("carrier"), p.str("carrierName"), p.strOrNull("carrierTracking"),
                p.strOrNull("carrierTrackingUrl"), p.strOrNull("sender"), p.strOrNull("senderLogoUrl"), p.str("status"),
                p.strOrNull("fetchPackageType") ?: "STANDARD", created, modified,
                owner.residential?.preference ?: "DO_NOT_LEAVE", null, null, null, p.strOrNull("deliveryNote"), p.strOrNull("residentNote"))
            p.longOrNull("windowDaysFromNow")?.let { days ->
                // A window of the warehouse's plan on the nearest day it runs from today + days on (negative: past, stepping back)
                val wh = warehouseOf(owner)
                val zone = ZoneId.of(wh.str("timezone"))
                val plan = windowPlans(wh).first { it.id == p.int("deliveryWindowId") }
                var day = LocalDate.now(zone).plusDays(days)
                while (day.dayOfWeek !in plan.days) day = day.plusDays(if (days < 0) -1 else 1)
                pkg.windowId = plan.id
                pkg.start = day.atTime(plan.start).atZone(zone).toOffsetDateTime()
                pkg.end = day.atTime(plan.end).atZone(zone).toOffsetDateTime()
            }
            packages += pkg
        }
        for (b in seed.objs("csatBatches")) {
            batches += CsatBatch(b.int("driverBatchFetchPackageId"), b.long("userId"), b.objsInts("packageIds"), b.obj("driver") ?: emptyMap(), b.strOrNull("reviewUrl"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Obj.objsInts(k: String): List<Int> = (this[k] as? List<Number>)?.map { it.toInt() } ?: emptyList()

    fun newId(): Long = nextId++
    private fun secret(prefix: String) = prefix + java.lang.Long.toHexString(random.nextLong()) + java.lang.Long.toHexString(random.nextLong())
    private fun newCode() = String.format("%06d", random.nextInt(1_000_000))

    // ---- look-ups ----
    fun account(userId: Long) = accounts.firstOrNull { it.userId == userId } ?: fail(404, "no user $userId")
    fun accountByEmail(email: String) = accounts.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }
    fun building(id: Long) = buildings.firstOrNull { it.long("buildingId") == id } ?: fail(404, "no building $id")
    fun warehouse(id: Long) = warehouses.firstOrNull { it.long("warehouseId") == id } ?: fail(404, "no warehouse $id")
    fun warehouseOf(a: Account): Obj = warehouse(building((a.residential ?: fail(409, "user has no address")).buildingId).long("warehouseId"))
    fun pkgOf(a: Account, id: Int) = packages.firstOrNull { it.id == id && it.userId == a.userId } ?: fail(404, "no package $id")

    fun windowPlans(wh: Obj): List<WindowPlan> = wh.objs("deliveryWindows").map { w ->
        @Suppress("UNCHECKED_CAST")
        WindowPlan(w.int("deliveryWindowId"), (w["days"] as List<String>).map { DayOfWeek.valueOf(it) }.toSet(),
            LocalTime.parse(w.str("start")), LocalTime.parse(w.str("end")), w.longOrNull("cutOffMinutes") ?: 120)
    }

    // ---- tokens and codes ----
    fun issue(kind: String, userId: Long, seconds: Long = tokenLifetimeSeconds): Token =
        Token(secret("$kind-"), kind, userId, Instant.now().plusSeconds(seconds)).also { tokens[it.value] = it }

    /** The account of a live token of [kind], or 401. The Authorization header may carry "Bearer ". */
    fun userFor(header: String?, kind: String = "access"): Account {
        val t = tokens[header?.removePrefix("Bearer ")?.trim() ?: fail(401, "no token")] ?: fail(401, "unknown token")
        if (t.kind != kind) fail(401, "wrong token kind")
        if (t.expires.isBefore(Instant.now())) fail(401, "token expired")
        return account(t.userId)
    }

    /** The owner of a token sent in a body (session, user token). A bad one is a 400, not a 401, so that the app's refresh path stays out of it. */
    fun bodyTokenOwner(value: String, kind: String, checkExpiry: Boolean): Account {
        val t = tokens[value]?.takeIf { it.kind == kind } ?: fail(400, "invalid $kind token")
        if (checkExpiry && t.expires.isBefore(Instant.now())) fail(400, "$kind token expired")
        return account(t.userId)
    }

    /** Makes every access token (of one user, or all) expired, so the app must refresh. */
    fun expireAccessTokens(userId: Long? = null) = tokens.values
        .filter { it.kind == "access" && (userId == null || it.userId == userId) }
        .forEach { it.expires = Instant.now().minusSeconds(1) }

    fun sendCode(key: String, to: String, purpose: String): String =
        newCode().also { codes[key] = it; outbox += Message(to, purpose, it) }

    /** The last code sent to an email address or phone number (what the user would read). */
    fun lastCode(to: String): String? = outbox.lastOrNull { it.to.equals(to, ignoreCase = true) }?.code

    fun checkCode(key: String, code: String) {
        if (codes[key] == null || codes[key] != code.trim()) fail(400, "wrong code")
        codes.remove(key)
    }

    fun checkPassword(password: String) { if (password.length < 8) fail(400, "password too short") }

    // ---- JSON of the app's DTOs ----
    fun authJson(a: Account): Obj = if (a.status == "NEW_PASSWORD_REQUIRED") {
        val session = issue("session", a.userId, 180)
        mapOf("__type" to "PermanentPasswordRequired", "accessToken" to null, "refreshToken" to null, "userToken" to null,
            "session" to session.value, "expiresIn" to 180L, "status" to "NEW_PASSWORD_REQUIRED")
    } else {
        tokenJson(a, issue("refresh", a.userId, 30L * 24 * 3600).value)
    }

    /** A new access and user token, with the given refresh token (AuthenticationDataRemote). */
    fun tokenJson(a: Account, refresh: String): Obj = mapOf("__type" to "Active",
        "accessToken" to issue("access", a.userId).value, "refreshToken" to refresh, "userToken" to issue("user", a.userId).value,
        "session" to null, "expiresIn" to tokenLifetimeSeconds, "status" to "ACTIVE")

    fun partialUserJson(a: Account): Obj = mapOf("email" to a.email, "phone" to a.phone, "firstName" to a.firstName,
        "lastName" to a.lastName, "profileImageUrl" to a.profileImageUrl, "userId" to a.userId, "supportId" to a.supportId,
        "settings" to a.settings, "phoneVerified" to a.phoneVerified, "emailVerified" to a.emailVerified)

    fun userJson(a: Account): Obj = partialUserJson(a) + mapOf(
        "residentialUser" to a.residential?.let { residentialJson(a) }, "features" to featuresJson(a))

    fun residentialJson(a: Account): Obj {
        val r = a.residential ?: fail(404, "no residential user")
        val b = building(r.buildingId)
        val wh = warehouse(b.long("warehouseId"))
        return mapOf("residentialUserId" to r.residentialUserId, "leaveLiabilityAccepted" to Wire.date(r.leaveLiabilityAccepted),
            "termsAccepted" to Wire.date(r.termsAccepted), "market" to r.market, "buildingId" to r.buildingId,
            "buildingUnitId" to r.buildingUnitId, "packageDeliveryPreference" to Wire.PREFERENCE[r.preference],
            "userCode" to r.userCode, "warehouseId" to wh.long("warehouseId"), "warehouseTimezone" to wh.str("timezone"),
            "warehouseAddressLine1" to wh.str("addressLine1"), "warehouseAddressCity" to wh.str("city"),
            "warehouseAddressState" to wh.str("state"), "warehouseAddressPostalCode" to wh.str("postalCode"),
            "buildingPackageDeliveryPolicy" to Wire.POLICY[b.str("packageDeliveryPolicy")])
    }

    /** users/my features: each seeded flag (or the user's own list of them) labelled by featureName. */
    fun featuresJson(a: Account): Obj {
        val labels = a.features ?: (features.keys + "treats-targeted-list")
        return labels.associateWith { label ->
            if (label == "treats-targeted-list") {
                val whId = a.residential?.let { warehouseOf(a).long("warehouseId") }
                @Suppress("UNCHECKED_CAST")
                val metas = treats.filter { t -> whId != null && (t["warehouseIds"] as? List<Number>).let { it == null || it.any { n -> n.toLong() == whId } } }
                    .map { t ->
                        val now = Instant.now().truncatedTo(ChronoUnit.DAYS)
                        mapOf("treatBundleUrl" to "$baseUrl/treats/${t.int("id")}",
                            "startDate" to Wire.flagDate(now.minus(t.longOrNull("startDaysFromNow")?.let { -it } ?: 1, ChronoUnit.DAYS)),
                            "endDate" to Wire.flagDate(now.plus(t.longOrNull("endDaysFromNow") ?: 30, ChronoUnit.DAYS)))
                    }
                mapOf("featureName" to label, "data" to mapOf("warehouse-meta-treats" to metas))
            } else {
                mapOf("featureName" to label) + ((features[label] as? Obj) ?: emptyMap())
            }
        }
    }

    fun buildingJson(b: Obj): Obj = mapOf("addressLine1" to b["addressLine1"], "addressLine2" to b["addressLine2"],
        "buildingId" to b.long("buildingId"), "city" to b["city"], "country" to b["country"], "market" to b.longOrNull("market"),
        "name" to b.str("name"), "packageDeliveryPolicy" to Wire.POLICY[b.str("packageDeliveryPolicy")],
        "postalCode" to b["postalCode"], "state" to b["state"],
        "units" to b.objs("units").map { u -> mapOf("active" to u.bool("active", true), "buildingId" to b.long("buildingId"),
            "buildingUnitId" to u.long("buildingUnitId"), "unitNumber" to u.str("unitNumber")) },
        "warehouseId" to b.longOrNull("warehouseId"), "residentPrivacyPolicyUrl" to b["residentPrivacyPolicyUrl"],
        "residentTermsAndConditionsUrl" to b["residentTermsAndConditionsUrl"])

    /** WarehouseDTO; hours for the next 7 days computed from the weekly plan ("HH:mm" pairs, absent: closed). */
    fun warehouseJson(wh: Obj): Obj {
        val zone = ZoneId.of(wh.str("timezone"))
        val weekly = wh.obj("hours") ?: emptyMap()
        val today = LocalDate.now(zone)
        val hours = (0L until 7L).map { today.plusDays(it) }.map { day ->
            @Suppress("UNCHECKED_CAST")
            val span = weekly[day.dayOfWeek.name] as? List<String>
            mapOf("date" to Wire.DAY.format(day),
                "open" to span?.let { Wire.date(day.atTime(LocalTime.parse(it[0])).atZone(zone).toOffsetDateTime()) },
                "close" to span?.let { Wire.date(day.atTime(LocalTime.parse(it[1])).atZone(zone).toOffsetDateTime()) },
                "message" to if (span == null) "Closed" else null)
        }
        return mapOf("warehouseId" to wh.long("warehouseId"), "name" to wh["name"], "timezone" to wh["timezone"],
            "addressLine1" to wh["addressLine1"], "city" to wh["city"], "state" to wh["state"], "postalCode" to wh["postalCode"],
            "country" to wh["country"], "hours" to hours,
            "coordinates" to mapOf("center" to mapOf("lat" to wh["lat"], "lng" to wh["lng"], "buffer" to wh.longOrNull("buffer"), "radius" to wh.longOrNull("radius"))))
    }

    fun pkgJson(p: Pkg): Obj = mapOf("carrier" to p.carrier, "carrierName" to p.carrierName, "carrierTracking" to p.tracking,
        "carrierTrackingUrl" to p.trackingUrl, "createdDate" to Wire.date(p.created), "fetchPackageId" to p.id,
        "lastModifiedDate" to Wire.date(p.lastModified),
        "notes" to mapOf("residentDelivery" to p.deliveryNote, "residentUser" to p.residentNote),
        "packageDeliveryPreference" to Wire.PREFERENCE[p.preference], "requestedDeliveryEndDate" to Wire.date(p.end),
        "requestedDeliveryStartDate" to Wire.date(p.start), "sender" to p.sender, "senderLogoUrl" to p.senderLogoUrl,
        "status" to Wire.STATUS[p.status], "deliveryWindowId" to p.windowId, "fetchPackageType" to Wire.PACKAGE_TYPE[p.type])

    // ---- rules ----
    fun register(body: Obj): Obj {
        val email = body.str("email").trim()
        if (accountByEmail(email) != null) fail(409, "email taken")
        checkPassword(body.str("password"))
        val a = Account(newId(), email, body.str("password"), body.str("firstName"), body.str("lastName"), body.str("phone"),
            newId(), false, false, "ACTIVE", null, mutableMapOf(), null, null)
        accounts += a
        sendCode("email:${a.userId}", a.email, "verify email")
        sendCode("phone_number:${a.userId}", a.phone, "verify phone")
        return mapOf("auth" to authJson(a), "user" to partialUserJson(a))
    }

    fun login(body: Obj): Obj {
        val a = accountByEmail(body.strOrNull("email") ?: body.str("emailAddress")) ?: fail(401, "unknown user")
        if (a.password != body.str("password")) fail(401, "wrong password")
        return mapOf("user" to userJson(a), "auth" to authJson(a))
    }

    fun setPermanentPassword(body: Obj): Obj {
        val a = bodyTokenOwner(body.str("session"), "session", checkExpiry = true)
        if (!a.email.equals(body.str("email").trim(), ignoreCase = true)) fail(400, "session of another user")
        checkPassword(body.str("password"))
        tokens.remove(body.str("session"))
        a.password = body.str("password"); a.status = "ACTIVE"
        return mapOf("user" to userJson(a), "auth" to authJson(a))
    }

    fun forgotPassword(body: Obj) {
        val a = accountByEmail(body.str("email")) ?: fail(404, "unknown user")
        sendCode("reset:${a.userId}", a.email, "reset password")
    }

    fun confirmForgotPassword(body: Obj) {
        val a = accountByEmail(body.str("email")) ?: fail(404, "unknown user")
        checkCode("reset:${a.userId}", body.str("confirmationCode"))
        checkPassword(body.str("password"))
        a.password = body.str("password"); a.status = "ACTIVE"
    }

    fun changePassword(a: Account, body: Obj) {
        if (bodyTokenOwner(body.str("userToken"), "user", checkExpiry = false) !== a) fail(400, "user token of another user")
        if (a.password != body.str("oldPassword")) fail(400, "wrong old password")
        checkPassword(body.str("newPassword"))
        a.password = body.str("newPassword")
    }

    fun verifyAttribute(a: Account, body: Obj) {
        if (bodyTokenOwner(body.str("userToken"), "user", checkExpiry = false) !== a) fail(400, "user token of another user")
        val attr = body.str("attributeName").let { if (it.equals("Phone", true)) "phone_number" else if (it.equals("Email", true)) "email" else it }
        if (attr != "email" && attr != "phone_number") fail(400, "unknown attribute $attr")
        checkCode("$attr:${a.userId}", body.str("code"))
        if (attr == "email") a.emailVerified = true else a.phoneVerified = true
    }

    fun updateProfile(a: Account, body: Obj): Obj {
        if (body.long("userId") != a.userId) fail(403, "not your profile")
        val email = body.str("email").trim()
        if (!email.equals(a.email, ignoreCase = true)) {
            if (accountByEmail(email) != null) fail(409, "email taken")
            a.email = email; a.emailVerified = false
            sendCode("email:${a.userId}", email, "verify email")
        }
        if (body.str("phone") != a.phone) {
            a.phone = body.str("phone"); a.phoneVerified = false
            sendCode("phone_number:${a.userId}", a.phone, "verify phone")
        }
        a.firstName = body.str("firstName"); a.lastName = body.str("lastName")
        return mapOf("email" to a.email, "phone" to a.phone, "firstName" to a.firstName, "lastName" to a.lastName, "userId" to a.userId)
    }

    /** POST users/residential sets the address (creating the residential user); PATCH changes only what the body names. */
    fun updateResidential(a: Account, body: Obj, patch: Boolean): Obj {
        val unitId = body.longOrNull("buildingUnitId")
        if (unitId != null || !patch) {
            val id = unitId ?: fail(400, "missing buildingUnitId")
            val b = buildings.firstOrNull { b -> b.objs("units").any { it.long("buildingUnitId") == id } } ?: fail(404, "no unit $id")
            body.longOrNull("buildingId")?.let { if (it != b.long("buildingId")) fail(400, "unit $id is not in building $it") }
            val pref = Wire.enumName(Wire.PREFERENCE, body["packageDeliveryPreference"]) ?: a.residential?.preference ?: fail(400, "missing packageDeliveryPreference")
            val r = a.residential ?: Residential(newId().toInt(), b.long("market"), b.long("buildingId"), id, pref,
                "R" + a.userId + "-" + b.str("name").take(3).uppercase(), null, null).also { a.residential = it }
            r.market = b.long("market"); r.buildingId = b.long("buildingId"); r.buildingUnitId = id; r.preference = pref
        }
        val r = a.residential ?: fail(409, "user has no address")
        Wire.enumName(Wire.PREFERENCE, body["packageDeliveryPreference"])?.let { r.preference = it }
        body.strOrNull("termsAccepted")?.let { r.termsAccepted = Wire.parseDate(it) }
        body.strOrNull("leaveLiabilityAccepted")?.let { r.leaveLiabilityAccepted = Wire.parseDate(it) }
        return residentialJson(a)
    }

    fun packagesPage(a: Account, pageSize: Int, page: Int): Obj {
        if (pageSize <= 0 || page < 0) fail(400, "bad paging")
        val all = packages.filter { it.userId == a.userId }.sortedByDescending { it.lastModified }
        val content = all.drop(page * pageSize).take(pageSize)
        val totalPages = (all.size + pageSize - 1) / pageSize
        return mapOf("content" to content.map(::pkgJson), "first" to (page == 0), "last" to (page >= totalPages - 1),
            "number" to page, "numberOfElements" to content.size, "size" to pageSize, "totalElements" to all.size,
            "totalPages" to totalPages)
    }

    /** Windows of the warehouse's plan per day, from [from] for the warehouse's booking horizon, whose cut-off is ahead. */
    fun deliveryTimes(a: Account, p: Pkg, from: OffsetDateTime): List<Obj> {
        val wh = warehouseOf(a)
        val zone = ZoneId.of(wh.str("timezone"))
        val now = OffsetDateTime.now()
        val first = from.atZoneSameInstant(zone).toLocalDate()
        return (0 until (wh.longOrNull("bookingDays") ?: 7)).map { first.plusDays(it) }.mapNotNull { day ->
            val windows = windowPlans(wh).filter { day.dayOfWeek in it.days }.map { plan ->
                val start = day.atTime(plan.start).atZone(zone).toOffsetDateTime()
                Triple(plan, start, start.minusMinutes(plan.cutOffMinutes))
            }.filter { (plan, start, cutOff) -> cutOff.isAfter(now) || (p.windowId == plan.id && p.start?.isEqual(start) == true) }
                .map { (plan, start, cutOff) ->
                    mapOf("endTime" to Wire.date(day.atTime(plan.end).atZone(zone).toOffsetDateTime()), "startTime" to Wire.date(start),
                        "deliveryWindowId" to plan.id, "cutOffTime" to Wire.date(cutOff))
                }
            if (windows.isEmpty()) null else mapOf("deliveryDate" to Wire.date(day.atStartOfDay(zone).toOffsetDateTime()),
                "deliveryTimes" to windows, "warehouseId" to wh.long("warehouseId"), "warehouseTimezone" to zone.id)
        }
    }

    fun schedule(a: Account, body: Obj): Obj {
        val p = pkgOf(a, body.int("fetchPackageId"))
        if (p.status !in setOf("RECEIVED", "DELIVERY_SCHEDULED", "FAILED_FIRST_ATTEMPT", "PICKUP_REQUESTED")) fail(409, "package is ${p.status}")
        val wh = warehouseOf(a)
        val zone = ZoneId.of(wh.str("timezone"))
        val day = Wire.parseDate(body.str("deliveryDate")).atZoneSameInstant(zone).toLocalDate()
        val plan = windowPlans(wh).firstOrNull { it.id == body.int("deliveryWindowId") } ?: fail(404, "no window ${body["deliveryWindowId"]}")
        if (day.dayOfWeek !in plan.days) fail(409, "window ${plan.id} does not run on $day")
        val start = day.atTime(plan.start).atZone(zone).toOffsetDateTime()
        if (!start.minusMinutes(plan.cutOffMinutes).isAfter(OffsetDateTime.now())) fail(409, "window is past its cut-off")
        val override = body.strOrNull("deliveryPreferenceOverride")?.takeIf { it in Wire.PREFERENCE }
        p.status = "DELIVERY_SCHEDULED"; p.windowId = plan.id; p.start = start
        p.end = day.atTime(plan.end).atZone(zone).toOffsetDateTime(); p.lastModified = OffsetDateTime.now(ZoneOffset.UTC)
        override?.let { p.preference = it }
        return mapOf("fetchPackageId" to p.id, "deliveryWindowId" to plan.id, "deliveryDate" to Wire.date(start),
            "deliveryNote" to p.deliveryNote, "deliveryPreferenceOverride" to override)
    }

    fun cancel(a: Account, body: Obj) {
        val p = pkgOf(a, body.int("fetchPackageId"))
        if (p.status != "DELIVERY_SCHEDULED") fail(409, "package is ${p.status}")
        p.status = "RECEIVED"; p.windowId = null; p.start = null; p.end = null
        p.preference = a.residential?.preference ?: p.preference; p.lastModified = OffsetDateTime.now(ZoneOffset.UTC)
    }

    fun requestPickup(a: Account, id: Int) {
        val p = pkgOf(a, id)
        if (p.status !in setOf("RECEIVED", "DELIVERY_SCHEDULED", "FAILED_FIRST_ATTEMPT", "RETURN_TO_WAREHOUSE")) fail(409, "package is ${p.status}")
        p.status = "PICKUP_REQUESTED"; p.windowId = null; p.start = null; p.end = null; p.lastModified = OffsetDateTime.now(ZoneOffset.UTC)
    }

    /** Auto-schedule choices: the warehouse's windows for weekdays, Saturdays and Sundays. */
    fun autoScheduleOptions(a: Account): Obj {
        val plans = windowPlans(warehouseOf(a))
        fun on(vararg days: DayOfWeek) = plans.filter { p -> days.any { it in p.days } }
            .map { mapOf("endTime" to it.end.toString(), "startTime" to it.start.toString(), "deliveryWindowId" to it.id) }
        return mapOf("weekdayOptions" to on(DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY, DayOfWeek.THURSDAY, DayOfWeek.FRIDAY),
            "saturdayOptions" to on(DayOfWeek.SATURDAY), "sundayOptions" to on(DayOfWeek.SUNDAY))
    }

    /** The oldest unrated driver batch of the user whose packages are all delivered, or 404. */
    fun pendingCsat(a: Account): Obj {
        val batch = batches.firstOrNull { b -> b.userId == a.userId && b.rating == null &&
            b.packageIds.all { id -> packages.any { it.id == id && it.status == "DELIVERED" } } } ?: fail(404, "nothing to rate")
        val pkgs = batch.packageIds.map { id -> packages.first { it.id == id } }
        return mapOf("driverBatchFetchPackageId" to batch.id, "timestamp" to Wire.date(pkgs.maxOf { it.lastModified }),
            "packages" to pkgs.map(::pkgJson), "driver" to batch.driver, "negativeFeedbackCodes" to reasonCodes, "reviewUrl" to batch.reviewUrl)
    }

    fun rate(a: Account, body: Obj): Obj {
        val batch = batches.firstOrNull { it.id == body.int("driverBatchFetchPackageId") && it.userId == a.userId } ?: fail(404, "no such batch")
        body.longOrNull("reasonCode")?.let { c -> if (reasonCodes.none { it.long("reasonCodeId") == c }) fail(400, "unknown reason code $c") }
        val rating = mapOf("driverBatchFetchPackageId" to batch.id.toString(), "reasonCode" to body.longOrNull("reasonCode"),
            "rating" to (body.strOrNull("rating") ?: fail(400, "missing rating")), "notes" to body.strOrNull("notes"),
            "createdDate" to Wire.date(OffsetDateTime.now(ZoneOffset.UTC)))
        batch.rating = rating
        return rating
    }

    fun priceJson(p: Obj): Obj = mapOf("id" to p.str("id"), "priceName" to p["priceName"], "unitAmountDecimal" to p["unitAmountDecimal"],
        "productId" to p.str("productId"), "productName" to p.str("productName"), "productDescription" to p.str("productDescription"))

    /** A coupon that exists and has not expired, or 404 (unknown) / 410 (expired). */
    fun coupon(id: String): Obj {
        val c = coupons.firstOrNull { it.str("id").equals(id.trim(), ignoreCase = true) } ?: fail(404, "unknown coupon")
        if (c.strOrNull("expires")?.let { Wire.parseDate(it).isBefore(OffsetDateTime.now()) } == true) fail(410, "coupon expired")
        return mapOf("name" to c.str("name"), "id" to c.str("id"), "percentOff" to c["percentOff"], "duration" to c["duration"],
            "durationInMonths" to c.longOrNull("durationInMonths"))
    }

    /** A new subscription is "incomplete" (unpaid) until the payment stand-in confirms its intent ([confirmPayment]). */
    fun subscribe(a: Account, body: Obj): Obj {
        val items = body.objs("items").ifEmpty { fail(400, "no items") }.map { item ->
            val price = prices.firstOrNull { it.str("id") == item.str("priceId") } ?: fail(400, "unknown price ${item["priceId"]}")
            if (item.int("quantity") <= 0) fail(400, "bad quantity")
            mapOf("priceId" to price.str("id"), "quantity" to item.int("quantity"), "productId" to price.str("productId"),
                "productName" to price.str("productName"), "productDescription" to price.str("productDescription"))
        }
        body.strOrNull("couponId")?.takeIf { it.isNotBlank() }?.let { coupon(it) }
        val id = "sub_" + newId()
        val intent = secret("pi_")
        subscriptions.getOrPut(a.userId) { mutableListOf() } += mapOf("subscriptionId" to id, "status" to "incomplete",
            "createdDate" to Wire.date(OffsetDateTime.now(ZoneOffset.UTC)), "items" to items, "couponId" to body.strOrNull("couponId"),
            "paymentIntent" to intent)
        // Nothing is created at Stripe: the intent, client secret and ephemeral key are random
        // strings in Stripe's shapes (pi_..._secret_..., ek_test_...), so Stripe itself would not
        // know them.
        return mapOf("subscriptionId" to id, "ephemeralKey" to secret("ek_test_"), "setupIntent" to null, "paymentIntent" to intent,
            "clientSecret" to intent + "_secret_" + secret(""), "customerId" to (body.strOrNull("customerId") ?: "cus_${a.userId}"))
    }

    /** The orders whose payment went through. */
    fun subscriptionsJson(a: Account): Obj = mapOf("subscriptions" to (subscriptions[a.userId] ?: emptyList<Obj>())
        .filter { it["status"] != "incomplete" }.map { it - "couponId" - "paymentIntent" })

    /** The payment stand-in's confirmation of a paid intent (its client secret): that order becomes active. */
    fun confirmPayment(body: Obj) {
        val intent = body.str("clientSecret").substringBefore("_secret_")
        val orders = subscriptions.values.firstOrNull { list -> list.any { it["paymentIntent"] == intent } } ?: fail(404, "no payment $intent")
        orders.replaceAll { if (it["paymentIntent"] == intent) it + ("status" to "active") else it }
    }

    fun treatJson(id: Int): Obj {
        val t = treats.firstOrNull { it.int("id") == id } ?: fail(404, "no treat $id")
        // Pictures by name: the app reads each as the bundle URL + "/" + name + ".png" (see [treatPictures]).
        return mapOf("id" to id, "name" to t.str("name"), "displayName" to t["displayName"], "logoUrl" to "logo",
            "subtitle" to t.str("subtitle"), "promotionalText" to t.str("promotionalText"),
            "promotionalTextHighlighted" to t.str("promotionalTextHighlighted"), "promoCode" to t.str("promoCode"),
            "discount" to t.int("discount"), "deal" to "deal", "link" to t.str("link"),
            "cards" to (1..(t.longOrNull("cardCount") ?: 2)).map { "card$it" },
            "cardsCopy" to (t["cardsCopy"] ?: emptyList<String>()),
            "promoCards" to (1..(t.longOrNull("promoCardCount") ?: 1)).map { "promo$it" },
            "cardHeight" to (t["cardHeight"] ?: 180.0))
    }

    /** The names of a treat's pictures, served under its bundle URL (treats/<id>/<name>.png). */
    fun treatPictures(id: Int): List<Any?> =
        treatJson(id).let { listOf(it["logoUrl"], it["deal"]) + it["cards"] as List<*> + it["promoCards"] as List<*> }

    /** An upload key and URL on this server; PUT to it stores the bytes (see [uploads]). */
    fun uploadLink(body: Obj): Obj {
        val suffix = body.str("suffix").trim('.').ifEmpty { "bin" }
        val key = "u${newId()}-${secret("").take(12)}.$suffix"
        uploads[key] = null
        // The URL carries only a random X-Amz-Signature and no expiry, unlike an S3 presigned URL,
        // which also names its algorithm, credential, date and lifetime and is checked by S3.
        return mapOf("type" to body.int("type"), "url" to "$baseUrl/uploads/$key?X-Amz-Signature=${secret("")}", "suffix" to suffix)
    }

    fun setProfileImage(a: Account, body: Obj): Obj {
        val url = body.str("image")
        val key = url.substringAfter("$baseUrl/uploads/", "").substringBefore('?')
        if (url.startsWith(baseUrl) && uploads[key] == null) fail(400, "nothing uploaded at $url")
        a.profileImageUrl = url
        return mapOf("imageUrl" to url)
    }

    companion object {
        fun load(file: File?, baseUrl: String): StubState {
            val text = file?.readText() ?: (defaultSeed().readText())
            @Suppress("UNCHECKED_CAST")
            return StubState(Json.parse(text) as Obj, baseUrl)
        }

        /** stubs/server/seed.json, found from the working directory (the project root or below it). */
        fun defaultSeed(): File {
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                File(dir, "stubs/server/seed.json").takeIf { it.isFile }?.let { return it }
                dir = dir.parentFile
            }
            error("stubs/server/seed.json not found from ${File("").absolutePath}")
        }
    }
}
