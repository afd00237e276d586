// Stand-in for the school's web API: the routes that need more than the route table gives (file
// upload and download, publish, attachments, assignments, fee payments, admission, staff attendance,
// search).
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import java.io.ByteArrayOutputStream
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.CRC32
import java.util.zip.Deflater

private fun today() = LocalDate.now().toString()
private fun nowText() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
private fun ok() = Reply.json(JsonPrimitive(true))

/**
 * The uploaded files, served back under /files/{n}/{name}. The seed's own attachments point to
 * /files/seed/{name}; those are made on request: a one-page PDF, a small PNG or a second of silence.
 */
internal class Files {
    private class Stored(val name: String, val bytes: ByteArray)

    private val stored = ConcurrentHashMap<Int, Stored>()
    private val next = AtomicInteger()

    fun keep(name: String, bytes: ByteArray): String {
        val n = next.incrementAndGet()
        stored[n] = Stored(name, bytes)
        return "/files/$n/${URLEncoder.encode(name, Charsets.UTF_8).replace("+", "%20")}"
    }

    fun serve(path: String): Reply {
        if (path.startsWith("/files/seed/", true)) return sample(path.substringAfterLast('/'))
        val f = path.split('/').getOrNull(2)?.toIntOrNull()?.let { stored[it] }
            ?: return Reply.failure(404, "No such file")
        return Reply(200, URLConnection.guessContentTypeFromName(f.name) ?: "application/octet-stream", f.bytes)
    }

    private fun sample(name: String): Reply = when (name.substringAfterLast('.').lowercase()) {
        "pdf" -> Reply.pdf(pdfOf(name, listOf("A sample document of the school, kept by the stand-in server.")))
        "png", "jpg", "jpeg" -> Reply(200, "image/png", png(name.hashCode()))
        "wav", "mp3", "m4a" -> Reply(200, "audio/wav", silence())
        else -> Reply.failure(404, "No such file")
    }

    /** A 64 x 64 PNG of one colour. */
    private fun png(seed: Int): ByteArray {
        val size = 64
        val raw = ByteArrayOutputStream()
        repeat(size) {
            raw.write(0)
            repeat(size) { raw.write(seed shr 16 and 0xff); raw.write(seed shr 8 and 0xff); raw.write(seed and 0xff) }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            out.write(ByteBuffer.allocate(4).putInt(data.size).array())
            val typed = type.toByteArray(Charsets.US_ASCII) + data
            out.write(typed)
            out.write(ByteBuffer.allocate(4).putInt(CRC32().apply { update(typed) }.value.toInt()).array())
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray()); deflater.finish()
        val packed = ByteArrayOutputStream()
        val buf = ByteArray(4096)
        while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf))
        chunk("IDAT", packed.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** One second of 8 kHz, 8-bit mono silence as WAV. */
    private fun silence(): ByteArray {
        val samples = 8000
        val b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + samples).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
        b.put("data".toByteArray()).putInt(samples)
        repeat(samples) { b.put(0x80.toByte()) }
        return b.array()
    }
}

/**
 * POST /Upload/file: a multipart body whose part "file" holds the bytes. The answer is the URL
 * (plain text) that serves them back; its name is the part's file name, else the query's filename.
 */
internal fun Api.upload(route: Route, call: Call): Reply {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.substringBefore(';')
    if (boundary.isNullOrEmpty()) return Reply.failure(400, "Not a multipart body")
    val parts = multipart(call.body, boundary)
    val part = parts.firstOrNull { (h, _) -> Regex("name=\"?file\"?[;\\s]|name=\"?file\"?$").containsMatchIn(h) } ?: parts.firstOrNull()
        ?: return Reply.failure(400, "No file part")
    val name = Regex("filename=\"?([^\";\\r\\n]+)").find(part.first)?.groupValues?.get(1)?.takeIf { it != "null" }
        ?: call.param("filename") ?: "file"
    return Reply.text(stub.baseUrl + stub.files.keep(name, part.second))
}

/** The parts of a multipart body: each part's header text and its bytes. */
private fun multipart(body: ByteArray, boundary: String): List<Pair<String, ByteArray>> {
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val split = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val content = chunk.substring(split + 4).removeSuffix("\r\n")
        chunk.substring(0, split) to content.toByteArray(Charsets.ISO_8859_1)
    }
}

/**
 * POST /Notification/publish (publishaction names the kind of item) and /Employee/assignmentpublish:
 * sets ispublished of the item, with its published status text and date.
 */
internal fun Api.publish(route: Route, call: Call): Reply {
    val coll = collectionOf(route, call) ?: return Reply.failure(400, "Unknown publish action")
    val flag = call.param(route.set.getValue("ispublished")).equals("true", true)
    val n = store.update(coll, { named(route, call, it) }) {
        JsonObject(it + mapOf(
            "ispublished" to JsonPrimitive(flag),
            "publishedstatus" to JsonPrimitive(if (flag) "Published" else "Unpublished"),
            "publisheddate" to JsonPrimitive(if (flag) today() else ""),
            "publisheddatestring" to JsonPrimitive(if (flag) today() else ""),
        ))
    }
    return if (n == 0) Reply.failure(404, "No record with this id") else ok()
}

/**
 * POST of an Attachment: added to the "attachments" of the item it names (attachforid, or
 * attachforwebappid as that item's id or webappid), in the collection its attachmentaction names.
 */
internal fun Api.addAttachment(route: Route, call: Call): Reply {
    val body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val coll = route.collection.ifEmpty { ACTIONS[body.text("attachmentaction").uppercase()] }
        ?: return Reply.failure(400, "Unknown attachment action")
    val forId = body.text("attachforid").takeIf { it.isNotEmpty() && it != "0" }
    val forKey = body.text("attachforwebappid")
    val attachmentId = store.all(coll).flatMap { (it["attachments"] as? JsonArray).orEmpty() }
        .mapNotNull { ((it as? JsonObject)?.get("id") as? JsonPrimitive)?.doubleOrNull?.toLong() }.maxOrNull()?.plus(1) ?: 1
    val attachment = JsonObject(body + mapOf(
        "id" to JsonPrimitive(attachmentId),
        "webappid" to JsonPrimitive(body.text("webappid").ifEmpty { store.newKey("attachment") }),
    ))
    val n = store.update(coll, { r ->
        if (forId != null) matches(r["id"], forId) else matches(r["id"], forKey) || matches(r["webappid"], forKey)
    }) { r -> JsonObject(r + ("attachments" to JsonArray((r["attachments"] as? JsonArray).orEmpty() + attachment))) }
    return if (n == 0) Reply.failure(404, "No item for this attachment") else ok()
}

/** POST ...attachmentdelete?attachmentid=..[&action=..]: removes that attachment (by id or webappid). */
internal fun Api.deleteAttachment(route: Route, call: Call): Reply {
    val id = call.param("attachmentid") ?: return Reply.failure(400, "Missing attachmentid")
    val colls = route.collection.ifEmpty { call.param("action")?.uppercase()?.let { ACTIONS[it] } }
        ?.let { listOf(it) } ?: ACTIONS.values.distinct()
    var removed = 0
    for (coll in colls) store.update(coll, { r -> (r["attachments"] as? JsonArray).orEmpty().any { isAttachment(it, id) } }) { r ->
        removed++
        JsonObject(r + ("attachments" to JsonArray((r["attachments"] as JsonArray).filterNot { isAttachment(it, id) })))
    }
    return if (removed == 0) Reply.failure(404, "No attachment with this id") else ok()
}

private fun isAttachment(e: JsonElement, id: String) =
    e is JsonObject && (matches(e["id"], id) || matches(e["webappid"], id))

/** POST /Notification/msgmappingupdate?messageid=..&keyname=..: the message's [keyname] list from the body. */
internal fun Api.messageMapping(route: Route, call: Call): Reply {
    val body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val id = call.param("messageid") ?: return Reply.failure(400, "Missing messageid")
    val key = call.param("keyname")?.let { k -> body.keys.firstOrNull { it.equals(k, true) } }
    val n = store.update(route.collection, { matches(it["id"], id) }) { r ->
        if (key != null) JsonObject(r + (key to body.getValue(key))) else JsonObject(r + body.filterKeys { it != "id" })
    }
    return if (n == 0) Reply.failure(404, "No message with this id") else ok()
}

/**
 * POST /Employee/employeeinfo with an EmployeeInfoItem: a new employee, with status 2 (final, the
 * status of the app's employee list) and an employee code when the body has none. The answer is the
 * text [{"FIRST_NAME":..,"EMPLOYEE_ID":..}] that the enrolment screen reads.
 */
internal fun Api.addEmployee(route: Route, call: Call): Reply {
    var body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val id = store.newId(route.collection, "id")
    body = JsonObject(body + ("id" to id))
    if (body.text("status").isEmpty()) body = JsonObject(body + ("status" to JsonPrimitive(2)))
    if (body.text("empcode").isEmpty()) body = JsonObject(body + ("empcode" to JsonPrimitive("EMP%03d".format(id.content.toLong()))))
    store.add(route.collection, body)
    return Reply.text(JsonArray(listOf(obj("FIRST_NAME" to body.text("firstname"), "EMPLOYEE_ID" to body.text("empcode")))).toString())
}

/**
 * POST /Employee/classteacher?employeeid=..&classid=..&sectionid=..: makes the employee the class
 * teacher of that class and section. The answer is the text {"status":..,"info":..} the screen reads.
 */
internal fun Api.classTeacher(route: Route, call: Call): Reply {
    val employeeId = call.param("employeeid").orEmpty()
    val classId = call.param("classid").orEmpty()
    val sectionId = call.param("sectionid").orEmpty()
    if (store.update("employees", { matches(it["id"], employeeId) }) { JsonObject(it + ("_isclassteacher" to JsonPrimitive(true))) } == 0) {
        return Reply.text(obj("status" to false, "info" to "No employee with this id").toString())
    }
    store.remove(route.collection) { matches(it["classid"], classId) && matches(it["sectionid"], sectionId) }
    store.add(route.collection, obj("employeeid" to scalar(employeeId), "classid" to scalar(classId), "sectionid" to scalar(sectionId)))
    return Reply.text(obj("status" to true, "info" to "Class teacher updated").toString())
}

/** POST /Employee/employeemappingdelete?key=class|designation|subjectlist&uniqiueid=..: removes that mapping. */
internal fun Api.deleteEmployeeMapping(route: Route, call: Call): Reply {
    val key = call.param("key") ?: return Reply.failure(400, "Missing key")
    val id = call.param("uniqiueid") ?: return Reply.failure(400, "Missing uniqiueid")
    var removed = false
    fun prune(e: JsonElement, under: Boolean): JsonElement = when (e) {
        is JsonArray -> JsonArray(e.filterNot { under && it is JsonObject && matches(it["id"], id) && run { removed = true; true } }
            .map { prune(it, under) })
        is JsonObject -> JsonObject(e.mapValues { (k, v) -> prune(v, under || k.equals(key, true)) })
        else -> e
    }
    store.update(route.collection, { true }) { prune(it, false) as JsonObject }
    return if (removed) ok() else Reply.failure(404, "No mapping with this id")
}

/**
 * POST /Notification/leave with a LeaveInfoItem (dates as yyyy-MM-dd, type and category ids): a new
 * request of the signed-in user, pending (status 1), kept as the server answers it: dates with a
 * time part and their day, month and year; type and category names and colours from the lookups;
 * the applicant's search record as userinfo.
 */
internal fun Api.applyLeave(route: Route, call: Call): Reply {
    var body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val lookups = store.all("lookups").firstOrNull()
    fun lookup(list: String, id: String) = (lookups?.get(list) as? JsonArray).orEmpty().map { it as JsonObject }
        .firstOrNull { matches(it["id"], id) }
    val type = lookup("leavetype", body.text("leavetypeid"))
    val cat = lookup("leavecategory", body.text("leavecatid"))
    val user = stub.auth.user(call.userId)
    val userinfo = user?.text("admissionid")?.takeIf { it.isNotEmpty() }
        ?.let { a -> store.all("studentsearch").firstOrNull { it.text("webappid") == a } }
        ?: store.all("employees").firstOrNull { matches(it["id"], user?.text("employeeid").orEmpty()) }?.let { e ->
            obj("admissionno" to e.text("empcode"), "filter" to "employee", "mobile" to e.text("mobile"),
                "searchdata" to listOf(e.text("firstname"), e.text("lastname")).filter { it.isNotEmpty() }.joinToString(" "),
                "webappid" to e.text("id"), "selected" to false)
        }
    for (end in listOf("start", "end")) {
        val date = runCatching { LocalDate.parse(body.text("${end}date").take(10)) }.getOrNull() ?: continue
        body = JsonObject(body + obj("${end}date" to "${date}T00:00:00", "${end}day" to date.dayOfMonth,
            "${end}month" to date.monthValue, "${end}year" to date.year))
    }
    body = JsonObject(body + obj("leaveappliedon" to today(), "status" to 1,
        "leavetypename" to type?.text("name").orEmpty(), "leavetypecolor" to type?.text("filter").orEmpty(),
        "leavetypewebappid" to type?.text("webappid").orEmpty(), "leavecatname" to cat?.text("name").orEmpty(),
        "leavecatcolor" to cat?.text("filter").orEmpty(), "userinfo" to (userinfo ?: JsonNull), "_userid" to call.userId))
    store.save(route.collection, body, "id")
    return ok()
}

/** A date as the app sends it or a record holds it (year-month-day, month and day maybe one digit, maybe a time after it). */
internal fun dateOf(text: String): LocalDate? = text.substringBefore('T').substringBefore(' ').split("-").mapNotNull { it.toIntOrNull() }
    .takeIf { it.size == 3 }?.let { (y, m, d) -> runCatching { LocalDate.of(y, m, d) }.getOrNull() }

/**
 * POST /Employee/assignment with an AssignmentsItem (ids only): kept as the server answers it, with
 * the class, section, subject and type names, the creation and due date texts, and unpublished
 * until published. An update (the body has a known id) keeps what it leaves out.
 */
internal fun Api.saveAssignment(route: Route, call: Call): Reply {
    var body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val cls = store.all("classes").firstOrNull { matches(it["id"], body.text("classid")) }
    val section = (cls?.get("section") as? JsonArray).orEmpty().map { it as JsonObject }
        .firstOrNull { matches(it["id"], body.text("sectionid")) }
    val subject = store.all("subjects").firstOrNull { matches(it["id"], body.text("subjectid")) }
    val type = ((store.all("lookups").firstOrNull()?.get("assignmenttype")) as? JsonArray).orEmpty().map { it as JsonObject }
        .firstOrNull { matches(it["id"], body.text("typeid")) }
    val names = listOfNotNull(
        cls?.let { "classname" to it.text("classname") }, section?.let { "sectionname" to it.text("sectionname") },
        subject?.let { "subjectname" to it.text("subjectname") }, type?.let { "typename" to it.text("name") },
        dateOf(body.text("assignmentdueon"))?.let { "assignmentdueontxt" to it.toString() },
        dateOf(body.text("assignmentdueon"))?.let { "assignmentdueon" to "${it}T00:00:00" },
        cls?.let { "assignmentforname" to listOf(it.text("classname"), section?.text("sectionname").orEmpty()).filter { n -> n.isNotEmpty() }.joinToString(" ") })
    body = JsonObject(body.filterValues { it !is JsonNull } + obj(*names.toTypedArray()))
    val known = store.all(route.collection).any { matches(it["id"], body.text("id")) }
    if (!known) body = JsonObject(obj("assignmentdate" to today(), "creationdate" to "${today()}T00:00:00", "ispublished" to false,
        "status" to 1, "attachments" to JsonArray(emptyList())) + body)
    store.save(route.collection, body, "id")
    return ok()
}

/**
 * GET /Employee/assignment and /Employee/assignmentstudents: the assignments the query picks, with
 * publishedago and createdago worked out from their published and creation dates ("3 days ago").
 */
internal fun Api.assignments(route: Route, call: Call): Reply {
    fun ago(date: String) = dateOf(date)?.let { ChronoUnit.DAYS.between(it, LocalDate.now()) }
        ?.let { if (it == 0L) "today" else if (it == 1L) "1 day ago" else "$it days ago" }.orEmpty()
    return Reply.json(JsonArray(pick(route, call).map {
        JsonObject(it + obj("publishedago" to ago(it.text("publisheddate")), "createdago" to ago(it.text("creationdate"))))
    }))
}

/**
 * GET /Attendance/reportdaywise?reportfordate=..&empid=..: the employees the query picks, each with
 * the punches held for that day (today when no date is given) and absent when there is none.
 */
internal fun Api.dayReport(route: Route, call: Call): Reply {
    val day = dateOf(call.param("reportfordate").orEmpty()) ?: LocalDate.now()
    val punches = store.all("attendancemarks").filter { dateOf(it.text("_at")) == day }
    return Reply.json(JsonArray(pick(route, call).map { e ->
        val mine = punches.filter { it.text("_employeeid") == e.text("id") }.map {
            obj("punchat" to punchTime(it), "punchtypeid" to it.text("_punchtype").toInt(),
                "punchtypename" to if (it.text("_punchtype") == "1") "Punch-in" else "Punch-out")
        }
        obj("attendanceinfo" to JsonArray(listOf(obj("attendancedata" to JsonArray(mine)))), "firstname" to e.text("firstname"),
            "id" to e["id"], "isabsent" to mine.isEmpty(), "lastname" to e.text("lastname"), "middlename" to e.text("middlename"),
            "mobile" to e.text("mobile"), "profilepic" to e.text("empprofileimage"), "status" to 1)
    }))
}

/** The time of a punch held (its "_at"), as the app shows it: 08:25 AM. */
private fun punchTime(mark: JsonObject): String =
    LocalDateTime.parse(mark.text("_at"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).format(DateTimeFormatter.ofPattern("hh:mm a"))

/**
 * GET /Attendance/myattendaneinfo: the signed-in employee's punch-in and punch-out of today, from
 * the punches held (the first in and the last out; null when there is none).
 */
internal fun Api.todaysPunches(route: Route, call: Call): Reply {
    val employeeId = stub.auth.user(call.userId)?.text("employeeid").orEmpty()
    val mine = store.all(route.collection).filter { it.text("_employeeid") == employeeId && dateOf(it.text("_at")) == LocalDate.now() }
    return Reply.json(obj("todaypunchin" to mine.firstOrNull { it.text("_punchtype") == "1" }?.let(::punchTime),
        "todaypunchout" to mine.lastOrNull { it.text("_punchtype") == "2" }?.let(::punchTime)))
}

/**
 * GET /Attendance/verifypasscode?passcode=..: checks it against the attendance settings. A wrong
 * passcode is a failure: the kiosk's passcode screen takes any answer it can read as verified.
 */
internal fun Api.verifyPasscode(route: Route, call: Call): Reply {
    val settings = store.all(route.collection).firstOrNull()
    val right = settings != null && settings.text("passcode").isNotEmpty() && settings.text("passcode") == call.param("passcode")
    return if (right) Reply.json(obj("status" to true, "info" to "verified", "message" to "Passcode verified"))
    else Reply.failure(400, "Wrong passcode")
}

/** POST /Attendance/device: registers a kiosk; the answer's info is its registration GUID. */
internal fun Api.registerDevice(route: Route, call: Call): Reply {
    val body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val guid = UUID.randomUUID().toString()
    store.save(route.collection, JsonObject(body + mapOf(
        "id" to JsonNull, "creationdate" to JsonPrimitive(nowText()), "status" to JsonPrimitive(1), "_regguid" to JsonPrimitive(guid),
    )), "id")
    return Reply.json(obj("status" to true, "info" to guid, "message" to "Device registered"))
}

/** GET /Attendance/generateqrcode?deviceregguid=..: a new QR text for a registered kiosk. */
internal fun Api.generateQr(route: Route, call: Call): Reply {
    val guid = call.param("deviceregguid")
    if (guid.isNullOrEmpty() || store.all("devices").none { it.text("_regguid") == guid }) {
        return Reply.failure(404, "This device is not registered")
    }
    val settings = store.all("attendancesettings").firstOrNull()
    val qr = "ATT-" + UUID.randomUUID()
    store.add(route.collection, obj("qrtext" to qr, "_regguid" to guid, "creationdate" to nowText()))
    return Reply.json(obj(
        "qrtext" to qr,
        "nextqrin" to settings?.text("nextqrin")?.toIntOrNull(),
        "userenablebutton" to (settings?.get("usercangenerateqr") ?: JsonNull),
    ))
}

/**
 * POST /Attendance/scanandmarkattendance?attendancetype=1|2: the body's deviceId is the QR text an
 * employee scanned. A QR text this server generated records the punch of the signed-in employee.
 */
internal fun Api.markAttendance(route: Route, call: Call): Reply {
    val body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    if (store.all("qrcodes").none { it.text("qrtext") == body.text("deviceId") }) {
        return Reply.json(obj("status" to false, "info" to null, "message" to "This QR code is not valid"))
    }
    val employeeId = stub.auth.user(call.userId)?.text("employeeid").orEmpty()
    if (employeeId.isEmpty()) return Reply.json(obj("status" to false, "info" to null, "message" to "Only employees can mark attendance"))
    val punchIn = call.param("attendancetype") == "1"
    val at = LocalDateTime.now().format(DateTimeFormatter.ofPattern("hh:mm a"))
    store.add(route.collection, JsonObject(body + mapOf("_employeeid" to JsonPrimitive(employeeId),
        "_punchtype" to JsonPrimitive(if (punchIn) 1 else 2), "_at" to JsonPrimitive(nowText()))))
    return Reply.json(obj("status" to true, "info" to at, "message" to (if (punchIn) "Punch-in" else "Punch-out") + " recorded at $at"))
}

/** GET /Fee/ledgerdashboard: with pageNum, a page of ledger records; without, the dashboard ([ledgerTotals]). */
internal fun Api.ledgerDashboard(route: Route, call: Call): Reply {
    if (call.param("pageNum") != null) {
        return Reply.json(JsonArray(filterRecords(store.all("ledgerrecords"), call.query, ignore = setOf("fromdate", "todate"))))
    }
    return Reply.json(ledgerTotals(call))
}

/** The pay modes' names by id (FeePay.paymode). */
private val PAY_MODES = mapOf("1" to "Cash", "2" to "Online", "3" to "Cash & Online", "4" to "Cheque")

/**
 * POST /Fee/payfee and /Fee/payinmidbal with a FeePay: keeps the payment ([keepPayment]) with a
 * new transaction id, and answers a PaymentResponse.
 */
internal fun Api.payFee(route: Route, call: Call): Reply {
    val pay = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val transactionId = store.newKey("TXN")
    val receiptNo = keepPayment(pay, transactionId, call.path.endsWith("payinmidbal", true))
    return Reply.json(obj("receiptno" to receiptNo, "transactionid" to transactionId, "gatewaytransactionid" to null))
}

/**
 * POST /Fee/createpaymentorder with a FeePay: keeps it as a pending order with a new transaction
 * id, which counts nowhere until /Fee/updatetransaction reports it paid; the PaymentResponse has
 * the payment service's order id and no receipt number yet.
 */
internal fun Api.orderPayment(route: Route, call: Call): Reply {
    val pay = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val transactionId = store.newKey("TXN")
    store.add(route.collection, JsonObject(pay + ("_transactionid" to JsonPrimitive(transactionId))))
    return Reply.json(obj("receiptno" to "", "transactionid" to transactionId,
        "gatewaytransactionid" to "order_" + UUID.randomUUID().toString().take(12)))
}

/**
 * POST /Fee/updatetransaction with a PGFeeStatus: keeps it; when it reports the order paid (stage
 * 3, result code "1"), the pending order becomes a payment ([keepPayment]). A cancelled or failed
 * order stays pending. The answer is whether that order is paid now.
 */
internal fun Api.updateTransaction(route: Route, call: Call): Reply {
    val status = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    store.add(route.collection, status)
    val transactionId = status.text("PAYMENT_TRANSACTION_GUID")
    val paid = status.text("TRANSACTION_STAGE_LKP_STAGE_TYPE_ID") == "3" && status.text("RESPONSE_RESULT_CODE") == "1"
    val order = store.all("paymentorders").firstOrNull { it.text("_transactionid") == transactionId }
    if (paid && order != null && store.remove("paymentorders") { it.text("_transactionid") == transactionId } > 0) {
        keepPayment(JsonObject(order - "_transactionid"), transactionId, midBalance = false)
    }
    return Reply.json(JsonPrimitive(store.all("feepaymeta").any { it.text("_transactionid") == transactionId }))
}

/**
 * Keeps the payment [pay] under [transactionId] with a new receipt number, which it gives back:
 * adds its receipt (for the receipt search) and its paid-fee details (for the receipt view, PDF
 * and transaction list). The details get what the app leaves out: the pay mode's name, the kind of
 * payment, the months paid (else the month paid in) and, for a [midBalance] payment, the balance held
 * before and after it.
 */
private fun Api.keepPayment(pay: JsonObject, transactionId: String, midBalance: Boolean): String {
    val receiptNo = "R" + (1000 + store.all("receipts").size + 1)
    val date = pay.text("transactiondate").ifEmpty { today() }
    val amount = (pay["payamount"] as? JsonPrimitive)?.doubleOrNull ?: 0.0
    store.add("feepayments", JsonObject(pay + mapOf("receiptno" to JsonPrimitive(receiptNo),
        "transactiondate" to JsonPrimitive(date), "_transactionid" to JsonPrimitive(transactionId))))
    store.add("receipts", obj("receiptid" to transactionId, "receiptnumber" to receiptNo,
        "isotherpayments" to (pay.text("isotheritempayments") == "1"), "receiptdate" to date,
        "isbalancepayments" to midBalance, "amount" to amount, "isdeleted" to false))
    val student = (pay["studentinfo"] as? JsonObject)
        ?: store.all("studentsearch").firstOrNull { it.text("webappid") == pay.text("admissionid") }
    val paid = (pay["month"] as? JsonArray).orEmpty().flatMap { m ->
        val month = m as JsonObject
        (month["feeinfo"] as? JsonArray).orEmpty().map { f ->
            val fee = f as JsonObject
            obj("categoryamount" to (fee["feeamount"] ?: JsonPrimitive(0.0)), "categoryname" to fee.text("categoryname"),
                "categorytax" to (fee["taxamount"] ?: JsonPrimitive(0.0)), "categorytotalamount" to (fee["totalamount"] ?: JsonPrimitive(0.0)),
                "isdiscountcategory" to (fee["isdiscountfee"] ?: JsonPrimitive(false)),
                "monthid" to (month["lkpmonthid"] ?: JsonPrimitive(0)), "monthname" to month.text("monthname"))
        }
    }
    val other = pay.text("isotheritempayments") == "1"
    val months = paid.map { it.text("monthname") }.distinct().joinToString(", ")
        .ifEmpty { dateOf(date)?.month?.getDisplayName(TextStyle.FULL, Locale.ENGLISH).orEmpty() }
    val balance = if (!midBalance) emptyMap() else {
        val held = store.all("studentfees").firstOrNull { it.text("_admissionid") == pay.text("admissionid") }
            ?.let { (it["totalbalanceamounttillnow"] as? JsonPrimitive)?.doubleOrNull } ?: 0.0
        obj("prevbalance" to held, "finalamount" to held, "newbalance" to held - amount)
    }
    store.add("feepaymeta", JsonObject(obj("paymodename" to PAY_MODES.getOrElse(pay.text("paymode")) { "Cash" },
        "transactiontype" to if (other) 2 else 1, "transactiontypename" to if (other) "Other Fee" else "Fee", "transactionmonth" to months) +
        pay.filterKeys { it != "month" && it != "otheritems" } + balance + mapOf(
        "receiptno" to JsonPrimitive(receiptNo), "transactiondate" to JsonPrimitive(date),
        "feepaidmetainfo" to JsonArray(paid), "studentinfo" to (student ?: JsonNull),
        "_transactionid" to JsonPrimitive(transactionId))))
    return receiptNo
}

/**
 * GET /Fee/addprevsessionbal?admissionid=..: the student's previous-session balance (staus "1"),
 * or staus "0" and amount "0" when none is kept.
 */
internal fun Api.getPrevSessionBalance(route: Route, call: Call): Reply {
    val admissionId = call.param("admissionid").orEmpty()
    return Reply.json(store.all(route.collection).firstOrNull { it.text("_admissionid") == admissionId }
        ?: obj("amount" to "0", "statustext" to "No previous session balance", "staus" to "0"))
}

/**
 * POST /Fee/addprevsessionbal with a FeePay: keeps the student's previous-session balance (staus
 * "1"); a student who has one already keeps it, and the answer is staus "0" with its amount.
 */
internal fun Api.prevSessionBalance(route: Route, call: Call): Reply {
    val pay = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val admissionId = pay.text("admissionid").ifEmpty { return Reply.failure(400, "Missing admissionid") }
    store.all(route.collection).firstOrNull { it.text("_admissionid") == admissionId }?.let {
        return Reply.json(obj("amount" to it.text("amount"), "statustext" to it.text("amount"), "staus" to "0"))
    }
    val amount = (pay["prevbalance"] as? JsonPrimitive)?.content ?: "0"
    store.add(route.collection, obj("amount" to amount, "statustext" to "Previous session balance",
        "staus" to "1", "_admissionid" to admissionId))
    return Reply.json(obj("amount" to amount, "statustext" to "Previous session balance added", "staus" to "1"))
}

/**
 * GET /Fee/withoptedfeestructure?..&admissionid=..: the fee structures, each month marked
 * isthisopted when the student has opted into it (POST /Fee/optedcatmap keeps those months).
 */
internal fun Api.structuresWithOpted(route: Route, call: Call): Reply {
    val opted = store.all("optedcategories").filter { it.text("_admissionid") == call.param("admissionid") }
    fun isOpted(structureId: String, monthId: String) = opted.any { o ->
        o.text("structureid") == structureId && (o["structuremonth"] as? JsonArray).orEmpty().any { (it as JsonObject).text("monthid") == monthId }
    }
    fun mark(e: JsonElement, structureId: String): JsonElement = when (e) {
        is JsonObject -> if ("lkpmonthid" in e) JsonObject(e + ("isthisopted" to JsonPrimitive(isOpted(structureId, e.text("lkpmonthid")))))
        else JsonObject(e.mapValues { mark(it.value, structureId) })
        is JsonArray -> JsonArray(e.map { mark(it, structureId) })
        else -> e
    }
    return Reply.json(JsonArray(pick(route, call).map { mark(it, it.text("webappid")) }))
}

/** POST /Fee/optedcatmapdelete?fsid=..&id=..&monthid=..&admissionID=..: takes that month out of the student's opted months. */
internal fun Api.deleteOptedMonth(route: Route, call: Call): Reply {
    val n = store.update(route.collection, { it.text("_admissionid") == call.param("admissionID") && it.text("structureid") == call.param("fsid") }) { r ->
        JsonObject(r + ("structuremonth" to JsonArray((r["structuremonth"] as? JsonArray).orEmpty()
            .filterNot { (it as JsonObject).text("monthid") == call.param("monthid") })))
    }
    return if (n == 0) Reply.failure(404, "No opted category of this student") else ok()
}

/**
 * GET /Fee/transactionstlist (and its PDF): the fee payments held, the seed's and those made since,
 * that the query picks (a student, class or section; with todaysonly=1 or a date, that day's), by
 * class and section with their totals.
 */
internal fun Api.transactions(route: Route, call: Call): JsonObject {
    val day = if (call.param("todaysonly") == "1") LocalDate.now() else dateOf(call.param("date").orEmpty())
    fun amount(t: JsonObject, key: String) = (t[key] as? JsonPrimitive)?.doubleOrNull ?: 0.0
    val list = pick(route, call).filter { day == null || dateOf(it.text("transactiondate")) == day }.map { p ->
        val online = onlinePart(p)
        obj("discountamount" to amount(p, "discountamount"), "istransactionwithdicount" to p.flag("isdiscount"),
            "paymodeid" to (p.text("paymode").toIntOrNull() ?: 1), "paymode" to p.text("paymodename"), "receiptno" to p.text("receiptno"),
            "statusid" to 1, "statustextt" to "Paid", "transactionid" to p.text("receiptno").filter { it.isDigit() }.toIntOrNull(),
            "transactionamount" to amount(p, "payamount"), "transactiondate" to p.text("transactiondate").take(10),
            "transactiondatestring" to p.text("transactiondate").take(10), "transactionremark" to p.text("transactionremark"),
            "transactiontypeid" to p.text("transactiontype").toIntOrNull(), "transactiontypename" to p.text("transactiontypename"),
            "transactionmonth" to p.text("transactionmonth"), "newbalanceamount" to amount(p, "newbalance"),
            "studentdetailinfo" to p["studentinfo"], "copcashamount" to amount(p, "payamount") - online, "coponlineamount" to online)
    }
    fun totals(list: List<JsonObject>): Map<String, JsonPrimitive> {
        val fee = list.filter { it.text("transactiontypeid") == "1" }
        val other = list - fee.toSet()
        fun sum(l: List<JsonObject>, key: String) = JsonPrimitive(l.sumOf { amount(it, key) })
        return mapOf("feepaymentamount" to sum(fee, "transactionamount"), "feepaymentonlineamount" to sum(fee, "coponlineamount"),
            "feepaymentcashamount" to sum(fee, "copcashamount"), "otherpaymentamount" to sum(other, "transactionamount"),
            "otherpaymentonlineamount" to sum(other, "coponlineamount"), "otherpaymentcashamount" to sum(other, "copcashamount"),
            "totalamount" to sum(list, "transactionamount"), "totalonlineamount" to sum(list, "coponlineamount"),
            "totalcashamount" to sum(list, "copcashamount"))
    }
    fun student(t: JsonObject, key: String) = (t["studentdetailinfo"] as? JsonObject)?.text(key).orEmpty()
    val classes = list.groupBy { student(it, "classid") }.map { (classId, inClass) ->
        val sections = inClass.groupBy { student(it, "sectionid") }.map { (sectionId, inSection) ->
            JsonObject(obj("sectioname" to student(inSection[0], "sectionname"), "sectionid" to sectionId.toIntOrNull()) +
                totals(inSection) + ("transactionlist" to JsonArray(inSection)))
        }
        obj("classid" to classId.toIntOrNull(), "classname" to student(inClass[0], "classname"), "sectionlist" to JsonArray(sections))
    }
    return JsonObject(totals(list) + ("classlist" to JsonArray(classes)))
}

/** GET /Fee/feereceiptsearch?searchText=..: the receipts whose number is that number (R1001 is found as 1001). */
internal fun Api.searchReceipts(route: Route, call: Call): Reply {
    val number = call.param("searchText").orEmpty()
    return Reply.json(JsonArray(store.all(route.collection).filter { r ->
        number.isNotEmpty() && r.text("receiptnumber").filter { it.isDigit() }.trimStart('0') == number.trimStart('0')
    }))
}

/**
 * POST /Student/admission with a StudentAdmission: a new student (StudentInfo, and the short form
 * the searches list) in the class and section it names, as a new admission.
 */
internal fun Api.admitStudent(route: Route, call: Call): Reply {
    val a = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val number = store.all(route.collection).mapNotNull { it.text("webappid").removePrefix("ADM").toIntOrNull() }.maxOrNull()?.plus(1) ?: 1001
    val admissionId = "ADM$number"
    val admissionNo = a.text("admissionno").ifEmpty { number.toString() }
    // The app sends a class's or section's id or its webappid.
    val cls = store.all("classes").firstOrNull { matches(it["id"], a.text("classid")) || it.text("webappid") == a.text("classid") }
    val section = (cls?.get("section") as? JsonArray).orEmpty().map { it as JsonObject }
        .firstOrNull { matches(it["id"], a.text("sectionid")) || it.text("webappid") == a.text("sectionid") }
    // The records hold the numeric ids, as the seed's do.
    val classId = cls?.text("id") ?: a.text("classid")
    val sectionId = section?.text("id") ?: a.text("sectionid")
    val religion = store.all("religions").firstOrNull { matches(it["id"], a.text("religionid")) }?.text("religionname").orEmpty()
    val caste = store.all("castes").firstOrNull { matches(it["id"], a.text("casteid")) }?.text("castename").orEmpty()
    val name = listOf(a.text("firstname"), a.text("middlename"), a.text("lastname")).filter { it.isNotEmpty() }.joinToString(" ")
    val father = (a["familydetails"] as? JsonObject)?.text("fathername").orEmpty()
    val sessionName = store.all("branches").flatMap { (it["sessiondetails"] as? JsonArray).orEmpty() }.map { it as JsonObject }
        .firstOrNull { it.text("webappid") == a.text("session") }?.text("sessionname") ?: a.text("session")
    val details = obj(
        "isadmissionconfirm" to false, "aadharno" to a.text("aadharno"), "admissiondate" to a.text("admissiondate").ifEmpty { today() },
        "admissionid" to admissionId, "admissionno" to admissionNo, "birthplace" to "", "bloodgroup" to "", "bloodgroupid" to "",
        "caste" to caste, "casteid" to a.text("casteid"), "ccahouse" to "", "ccahouseid" to "",
        "class" to cls?.text("classname").orEmpty(), "classid" to classId, "_classwebappid" to cls?.text("webappid").orEmpty(),
        "dob" to a.text("dob"),
        "email" to a.text("email"), "emailverified" to false, "ews" to false, "firstname" to a.text("firstname"),
        "gender" to lookupName("gender", a.text("genderid")), "genderid" to a.text("genderid"), "height" to 0.0, "hobby" to "",
        "lastname" to a.text("lastname"), "medicalhistory" to "", "middlename" to a.text("middlename"),
        "mobilenumber" to a.text("mobilenumber"), "mobilenumberverified" to false, "mothertongue" to "",
        "nationality" to lookupName("country", a.text("nationalityid")), "nationalityid" to a.text("nationalityid"),
        "physicallychallenged" to false, "promotioncall" to false, "promotionemail" to false, "promotionsms" to false,
        "religion" to religion, "religionid" to a.text("religionid"), "rtecategory" to false,
        "section" to section?.text("sectionname").orEmpty(), "sectionid" to sectionId,
        "_sectionwebappid" to section?.text("webappid").orEmpty(),
        "singlechild" to false, "staffchild" to false, "title" to lookupName("title", a.text("titleid")), "titleid" to a.text("titleid"),
        "webappid" to admissionId, "weight" to 0.0, "fathername" to father, "secondchild" to false, "thirdchild" to false,
        "transportopted" to false, "nonattending" to false,
    )
    store.add(route.collection, obj(
        "admissiondate" to a.text("admissiondate").ifEmpty { today() }, "admissionnumber" to admissionNo,
        "admissiontypeid" to "1", "admissiontypename" to lookupName("admissiontype", "1").ifEmpty { "Temporary" },
        "creationdate" to today(), "familydetails" to (a["familydetails"] ?: JsonNull),
        "profileanalytics" to obj("admissionid" to admissionId, "detailanalysis" to JsonArray(emptyList()),
            "gain_percentage" to 0.0, "gain_score" to 0, "pending_score" to 0, "total_score" to 0),
        "sessionname" to sessionName, "status" to 1, "studentdetails" to details, "webappid" to admissionId,
        "isnewadmission" to true,
    ))
    store.add("studentsearch", obj(
        "admissionno" to admissionNo, "classid" to classId, "classname" to cls?.text("classname").orEmpty(),
        "filter" to "student", "gender" to lookupName("gender", a.text("genderid")), "mobile" to a.text("mobilenumber"),
        "picurl" to "", "searchdata" to name, "sectionid" to sectionId, "sectionname" to section?.text("sectionname").orEmpty(),
        "selected" to false, "webappid" to admissionId, "admissiontypename" to "Temporary", "fathername" to father,
        "email" to a.text("email"), "isnewadmission" to true,
    ))
    return Reply.json(obj("details" to "Admission saved for $name", "loginMail" to a.text("email"), "name" to name,
        "number" to admissionNo, "type" to "success", "webappid" to admissionId))
}

/**
 * GET /Search/autosuggest?searchtext=..&searchfilter=..: students whose name, admission number,
 * father's name or mobile holds the text; STUDENT_MATCH_TODAYS_DOB lists those born on today's date.
 */
internal fun Api.searchStudents(route: Route, call: Call): Reply {
    val all = store.all(route.collection)
    if (call.param("searchfilter").equals("STUDENT_MATCH_TODAYS_DOB", true)) return Reply.json(JsonArray(store.birthdaysToday()))
    val text = call.param("searchtext").orEmpty().trim()
    return Reply.json(JsonArray(all.filter { r ->
        text.isNotEmpty() && listOf("searchdata", "admissionno", "fathername", "mobile").any { r.text(it).contains(text, true) }
    }))
}

/** POST /Student/photograph?admissionid=..&name=..&photographtypeid=..&path=..: the student's photo of that type. */
internal fun Api.photograph(route: Route, call: Call): Reply {
    val admissionId = call.param("admissionid") ?: return Reply.failure(400, "Missing admissionid")
    val type = call.param("photographtypeid").orEmpty()
    val path = call.param("path").orEmpty()
    val photo = obj("admissionid" to admissionId, "filename" to call.param("name").orEmpty(), "filepath" to path,
        "filesize" to 0, "photographtypeid" to type, "webappid" to store.newKey("photo"))
    val n = store.update(route.collection, { matches(it.find("admissionid"), admissionId) }) { r ->
        val others = (r["photograph"] as? JsonArray).orEmpty().filterNot { (it as? JsonObject)?.text("photographtypeid") == type }
        JsonObject(r + ("photograph" to JsonArray(others + photo)))
    }
    store.update("studentsearch", { it.text("webappid") == admissionId }) { JsonObject(it + ("picurl" to JsonPrimitive(path))) }
    return if (n == 0) Reply.failure(404, "No student with this admission id") else ok()
}

/**
 * POST /Student/addressdetails(update): the body is a StudentInfo or an EmployeeInfoItem; its
 * addressdetails become the student's (by admission id) or the employee's (by id).
 */
internal fun Api.address(route: Route, call: Call): Reply {
    val body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val addresses = body["addressdetails"] ?: return Reply.failure(400, "No addressdetails")
    val student = (body["studentdetails"] as? JsonObject)?.text("admissionid")
    val n = if (student != null) store.update(route.collection, { matches(it.find("admissionid"), student) }) {
        JsonObject(it + ("addressdetails" to addresses))
    } else store.update("employees", { r -> body["id"]?.let { same(it, r["id"] ?: JsonNull) } == true }) {
        JsonObject(it + ("addressdetails" to addresses))
    }
    return if (n == 0) Reply.failure(404, "No student or employee for these addresses") else ok()
}

/**
 * POST /Notification/calendar and /Notification/calendarupdate with a CalenderInfoItem as the admin's
 * event form sends it (dates as year-month-day without padding, the event type's webappid as
 * webappid): kept as the server answers it, with dates that carry a time part and their day, month
 * and year, the event type's id, name and colour; a new event is unpublished.
 */
internal fun Api.saveEvent(route: Route, call: Call): Reply {
    var body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val create = !route.path.endsWith("update", ignoreCase = true)
    val types = (store.all("lookups").firstOrNull()?.get("eventtype") as? JsonArray).orEmpty().map { it as JsonObject }
    types.firstOrNull { it.text("webappid") == body.text("webappid") }?.let { t ->
        body = JsonObject(body + obj("eventtypeid" to t["id"], "eventtypename" to t.text("name"),
            "eventtypecolor" to t.text("filter"), "eventtypewebappid" to t.text("webappid")))
    }
    body = if (create) JsonObject(body + obj("webappid" to "")) else JsonObject(body - "webappid")
    for (end in listOf("start", "end")) {
        val parts = body.text("${end}date").take(10).split('-').map { it.toIntOrNull() ?: 0 }
        val date = runCatching { LocalDate.of(parts[0], parts[1], parts[2]) }.getOrNull() ?: continue
        body = JsonObject(body + obj("${end}date" to "${date}T00:00:00", "${end}day" to date.dayOfMonth,
            "${end}month" to date.monthValue, "${end}year" to date.year))
    }
    if (create) body = JsonObject(obj("ispublished" to false, "publishedstatus" to "Unpublished", "publisheddate" to "",
        "eventcreatedon" to today(), "singledayevent" to (body.text("startdate") == body.text("enddate"))) + body)
    store.save(route.collection, body, "id", create) ?: return Reply.failure(404, "No record with this id")
    return ok()
}

/**
 * POST /Notification/syllabus with a SyllabusInfoItem as the admin's form sends it (ids of class,
 * section and syllabus, display name, URL): kept as the server answers it, with the class and section
 * names; a new syllabus is unpublished.
 */
internal fun Api.saveSyllabus(route: Route, call: Call): Reply {
    var body = call.bodyObject() ?: return Reply.failure(400, "The body is not a JSON object")
    val cls = store.all("classes").firstOrNull { matches(it["id"], body.text("classid")) }
    val section = (cls?.get("section") as? JsonArray).orEmpty().map { it as JsonObject }
        .firstOrNull { matches(it["id"], body.text("sectionid")) }
    body = JsonObject(body + obj("classname" to cls?.text("classname"), "sectionname" to section?.text("sectionname")))
    val create = body.text("id").let { it.isEmpty() || it == "0" }
    if (create) body = JsonObject(obj("ispublished" to false, "publishedstatus" to "Unpublished", "publisheddate" to "",
        "syllabusdate" to today(), "attachments" to JsonArray(emptyList()), "status" to 1) + body)
    store.save(route.collection, body, "id") ?: return Reply.failure(404, "No record with this id")
    return ok()
}
