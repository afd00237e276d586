// Stand-in for the school's web API: its route table. Each route names its verb, its path (the part
// after /api/v1; matched without case and without a trailing slash), the collection of seed.json it
// reads or writes, and what kind of answer it gives. Routes that need more than that name their code.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal enum class Kind {
    /** GET: the records, filtered by the query; a JSON list. */
    LIST,
    /** GET: the first record the query picks; one JSON object. */
    ONE,
    /** POST: keeps the JSON body (a new id, or replaces the record with that id). */
    SAVE,
    /** POST: sets fields of the records the query names (publish, status, read flags). */
    CHANGE,
    /** POST: removes the records the query names. */
    DELETE,
    /** A PDF that lists the records the query picks. */
    PDF,
    /** Its own code. */
    CODE,
}

/** What a SAVE answers: true, or the record's id as a JSON number or as text. */
internal enum class Answer { BOOL, INT, TEXT }

internal class Route(
    val verb: String,
    val path: String,
    val collection: String,
    val kind: Kind,
    val answer: Answer = Answer.BOOL,
    /** Query parameter (lower case) to the record field it filters or names; "a|b" = either. */
    val alias: Map<String, String> = emptyMap(),
    /** Query parameters that never filter (ranges, report options). */
    val ignore: Set<String> = emptySet(),
    /** Parameters whose "false" means "any" (besides ispublished). */
    val falseIsAny: Set<String> = emptySet(),
    /** Filters that always apply, field to value. */
    val fixed: Map<String, String> = emptyMap(),
    /** Record field and user key: only the signed-in user's own records. */
    val self: Pair<String, String>? = null,
    /** Only the records of the signed-in student's class and section (users without an admission id see all). */
    val ofClass: Boolean = false,
    /** SAVE marks each record with the signed-in user ("_userid"); GET gives users other than ADMIN only theirs. */
    val own: Boolean = false,
    /** The id field of SAVE; null adds every body as a new record. */
    val idField: String? = "id",
    /** SAVE only updates (the id must exist). */
    val create: Boolean = true,
    /** SAVE: query parameters copied into the record, parameter to field (also makes a record of a call without a body). */
    val stamp: Map<String, String> = emptyMap(),
    /** CHANGE/DELETE: record field to the query parameter that names it. */
    val match: Map<String, String> = emptyMap(),
    /**
     * CHANGE: field to the query parameter that holds its new value ("param@list": the name that
     * the lookup list gives that value's id), or to "=value".
     */
    val set: Map<String, String> = emptyMap(),
    /** The query parameter whose value (NOTICE, GALLERY, ...) names the collection, through [ACTIONS]. */
    val collectionFrom: String? = null,
    /** LIST/ONE/PDF: the JSON body's fields filter as query parameters do (a POST search). */
    val bodyQuery: Boolean = false,
    /**
     * PDF: the title, the dotted path of nested lists whose items are the lines, the fields printed
     * for each, and the fields of the record printed above them.
     */
    val title: String = "",
    val rows: String? = null,
    val fields: List<String> = emptyList(),
    val head: List<String> = emptyList(),
    val code: ((Api, Route, Call) -> Reply)? = null,
)

/** The publishaction / action / attachmentaction values the app sends, to the collection each names. */
internal val ACTIONS = mapOf(
    "NOTICE" to "notices", "AUDIO_NOTICE" to "notices", "AUDIO" to "notices",
    "SYLLABUS" to "syllabi", "TIMETABLE" to "timetables", "GALLERY" to "galleries", "VIDEO" to "galleries",
    "CALENDAR" to "events", "MESSAGE" to "messages", "ASSIGNMENT" to "assignments", "LEAVE" to "leaves",
)

private val FALSE_IS_ANY = setOf("ispublished")

private fun get(path: String, coll: String, kind: Kind = Kind.LIST, alias: Map<String, String> = emptyMap(),
                ignore: Set<String> = emptySet(), falseIsAny: Set<String> = emptySet(),
                fixed: Map<String, String> = emptyMap(), self: Pair<String, String>? = null, own: Boolean = false,
                ofClass: Boolean = false) =
    Route("GET", path, coll, kind, alias = alias, ignore = ignore, falseIsAny = falseIsAny, fixed = fixed, self = self, own = own,
        ofClass = ofClass)

private fun one(path: String, coll: String, alias: Map<String, String> = emptyMap(), ignore: Set<String> = emptySet(),
                self: Pair<String, String>? = null) = get(path, coll, Kind.ONE, alias, ignore, self = self)

private fun save(path: String, coll: String, answer: Answer = Answer.BOOL, idField: String? = "id",
                 create: Boolean = true, stamp: Map<String, String> = emptyMap(), own: Boolean = false) =
    Route("POST", path, coll, Kind.SAVE, answer, idField = idField, create = create, stamp = stamp, own = own)

private fun change(path: String, coll: String, match: Map<String, String>, set: Map<String, String>) =
    Route("POST", path, coll, Kind.CHANGE, match = match, set = set)

private fun delete(path: String, coll: String, match: Map<String, String>, collectionFrom: String? = null) =
    Route("POST", path, coll, Kind.DELETE, match = match, collectionFrom = collectionFrom)

private fun pdf(path: String, coll: String, title: String, fields: List<String>, rows: String? = null,
                head: List<String> = emptyList(), alias: Map<String, String> = emptyMap(), ignore: Set<String> = emptySet(),
                verb: String = "GET") =
    Route(verb, path, coll, Kind.PDF, alias = alias, ignore = ignore, bodyQuery = verb == "POST",
        title = title, rows = rows, fields = fields, head = head)

private fun code(verb: String, path: String, coll: String, code: (Api, Route, Call) -> Reply) =
    Route(verb, path, coll, Kind.CODE, code = code)

private val STUDENT_FIELDS = listOf("studentdetails.admissionno", "studentdetails.firstname", "studentdetails.lastname",
    "studentdetails.class", "studentdetails.section", "studentdetails.fathername", "studentdetails.mobilenumber")

internal val ROUTES: List<Route> = listOf(
    // Admin settings and dashboards
    one("/Admin/admissionsettings", "admissionsettings"),
    get("/Admin/caste", "castes"),
    get("/Admin/religion", "religions"),
    one("/Admin/basicinfo", "schoolinfo"),
    one("/Admin/dashboard", "settingsdashboard"),
    one("/Admin/todaysactivity", "todaysactivity"),
    get("/Admin/classwithsection", "classes", alias = mapOf("classid" to "id"), ignore = setOf("sectionrequired", "isadmin")),
    get("/Admin/classwithsectionseats", "classes", alias = mapOf("classid" to "id|webappid")),
    one("/Admin/mobiledashboard", "admindashboard"),
    one("/Admin/dashboardempinfo", "employeecounts"),
    one("/Admin/allstudentscount", "studentanalytics"),
    get("/Admin/subjectmapping", "subjectgroups", alias = mapOf("groupid" to "id")),
    get("/Admin/subject", "subjects", alias = mapOf("subjectid" to "id")),
    save("/Admin/subject", "subjects"),
    save("/Admin/updatesubject", "subjects", create = false),
    pdf("/Admin/charactercertipdf", "students", "Character certificate", STUDENT_FIELDS + "admissiondate"),
    pdf("/Admin/fnfapplicationpdf", "students", "Full and final application", STUDENT_FIELDS + "sessionname"),

    // Notices, SMS, calendar, leave, timetable, syllabus, gallery, app messages
    get("/Notification/smstemplate", "smstemplates", alias = mapOf("templateid" to "webappid", "targettedaudience" to "audiencetype.webappid")),
    get("/Notification/smstransaction", "smstransactions"),
    save("/Notification/smstransaction", "smstransactions", idField = "smstransactionid"),
    // Every caller sends isaudiotype=false and splits text from audio notices itself: false means any.
    get("/Notification/notice", "notices", alias = mapOf("noticeid" to "id|webappid", "targettedaudience" to "audiencewebappid", "isaudiotype" to "isaudio"),
        falseIsAny = setOf("isaudiotype")),
    save("/Notification/notice", "notices"),
    code("POST", "/Notification/attachment", "", Api::addAttachment),
    code("POST", "/Notification/attachmentdelete", "", Api::deleteAttachment),
    Route("POST", "/Notification/publish", "", Kind.CODE, match = mapOf("id" to "uniqueid"), set = mapOf("ispublished" to "publishflag"),
        collectionFrom = "publishaction", code = Api::publish),
    delete("/Notification/eventdelete", "", mapOf("id|webappid" to "primaryid"), collectionFrom = "action"),
    get("/Notification/calendar", "events", alias = mapOf("eventid" to "id")),
    code("POST", "/Notification/calendar", "events", Api::saveEvent),
    code("POST", "/Notification/calendarupdate", "events", Api::saveEvent),
    get("/Notification/leave", "leaves", alias = mapOf("leaveid" to "id", "leavetype" to "leavetypeid"), ignore = setOf("startdate", "enddate"), own = true),
    code("POST", "/Notification/leave", "leaves", Api::applyLeave),
    change("/Notification/leavestatusupdate", "leaves", mapOf("id" to "id"), mapOf("status" to "status")),
    Route("GET", "/Notification/leavedashboard", "leaves", Kind.CODE, alias = mapOf("leavetype" to "leavetypeid"), ignore = setOf("status"),
        own = true, code = Api::leaveDashboard),
    one("/Notification/dashboard", "noticedashboard"),
    get("/Notification/notificationshistory", "notifications"),
    change("/Notification/notificationshistoryreaded", "notifications", emptyMap(), mapOf("isread" to "=true")),
    get("/Notification/notificationinsight", "notifications"),
    get("/Notification/timetable", "timetables", alias = mapOf("timetableid" to "id")),
    save("/Notification/timetable", "timetables"),
    get("/Notification/timetablestudents", "timetables", alias = mapOf("timetableid" to "id"), fixed = mapOf("ispublished" to "true"), ofClass = true),
    get("/Notification/syllabus", "syllabi", alias = mapOf("syllabusid" to "id")),
    code("POST", "/Notification/syllabus", "syllabi", Api::saveSyllabus),
    get("/Notification/syllabusstudents", "syllabi", alias = mapOf("syllabusid" to "id"), fixed = mapOf("ispublished" to "true"), ofClass = true),
    get("/Notification/gallery", "galleries", alias = mapOf("galleryid" to "id")),
    save("/Notification/gallery", "galleries"),
    get("/Notification/message", "messages", alias = mapOf("messageid" to "id")),
    save("/Notification/message", "messages", Answer.INT),
    get("/Notification/messagestudents", "messages", alias = mapOf("messageid" to "id"), fixed = mapOf("ispublished" to "true")),
    code("POST", "/Notification/msgmappingupdate", "messages", Api::messageMapping),

    // Assignments and employees
    Route("GET", "/Employee/assignment", "assignments", Kind.CODE, alias = mapOf("assignmentid" to "id"), code = Api::assignments),
    code("POST", "/Employee/assignment", "assignments", Api::saveAssignment),
    Route("GET", "/Employee/assignmentstudents", "assignments", Kind.CODE, alias = mapOf("assignmentid" to "id"),
        fixed = mapOf("ispublished" to "true"), code = Api::assignments),
    Route("POST", "/Employee/assignmentpublish", "assignments", Kind.CODE, match = mapOf("id" to "assignmentid"),
        set = mapOf("ispublished" to "publishFlag"), code = Api::publish),
    code("POST", "/Employee/assignmentattachment", "assignments", Api::addAttachment),
    code("POST", "/Employee/assignmentattachmentdelete", "assignments", Api::deleteAttachment),
    // classid/sectionid match an employee's "_classid"/"_sectionid": the classes and sections it teaches.
    get("/Employee/employeeinfo", "employees", alias = mapOf("empid" to "id", "enrollmenttype" to "status"),
        ignore = setOf("subjectid"), falseIsAny = setOf("isclassteacher")),
    code("POST", "/Employee/employeeinfo", "employees", Api::addEmployee),
    get("/Employee/employeedesignation", "designations", alias = mapOf("designationid" to "id")),
    save("/Employee/employeeinfoupdate", "employees", create = false),
    code("POST", "/Employee/employeemappingdelete", "employees", Api::deleteEmployeeMapping),
    change("/Employee/manage", "employees", mapOf("id" to "employeeid"),
        mapOf("status" to "type", "enrollmenttypeid" to "type", "enrollmenttypename" to "type@admissiontype")),
    code("POST", "/Employee/classteacher", "classteachers", Api::classTeacher),
    get("/Employee/myteacherlist", "employees"),
    one("/Employee/employeedashboard", "employeehome", self = "id" to "employeeid"),
    get("/Employee/empdirectorylist", "employees"),

    // Staff attendance
    one("/Attendance/settings", "attendancesettings", ignore = setOf("id")),
    save("/Attendance/settings", "attendancesettings"),
    get("/Attendance/devicelist", "devices"),
    code("GET", "/Attendance/verifypasscode", "attendancesettings", Api::verifyPasscode),
    code("POST", "/Attendance/device", "devices", Api::registerDevice),
    code("GET", "/Attendance/generateqrcode", "qrcodes", Api::generateQr),
    code("POST", "/Attendance/scanandmarkattendance", "attendancemarks", Api::markAttendance),
    code("GET", "/Attendance/myattendaneinfo", "attendancemarks", Api::todaysPunches),
    Route("GET", "/Attendance/reportdaywise", "employees", Kind.CODE, alias = mapOf("empid" to "id"),
        fixed = mapOf("status" to "2"), code = Api::dayReport),

    // Fees
    one("/Fee/feesetting", "feesettings"),
    get("/Fee/feecategory", "feecategories", alias = mapOf("categoryid" to "webappid")),
    get("/Fee/feestructure", "feestructures", alias = mapOf("structureid" to "webappid"), ignore = setOf("onlyheader")),
    Route("GET", "/Fee/withoptedfeestructure", "feestructures", Kind.CODE, alias = mapOf("structureid" to "webappid"),
        ignore = setOf("admissionid"), code = Api::structuresWithOpted),
    one("/Fee/feepreview", "classfeepreviews"),
    one("/Fee/studentfeeinfo", "studentfees", alias = mapOf("studentid" to "admissionid"), ignore = setOf("isadmin")),
    one("/Fee/myfeeinfo", "studentfees", self = "admissionid" to "admissionid"),
    code("POST", "/Fee/payfee", "feepayments", Api::payFee),
    code("POST", "/Fee/payinmidbal", "feepayments", Api::payFee),
    code("POST", "/Fee/createpaymentorder", "paymentorders", Api::orderPayment),
    code("POST", "/Fee/updatetransaction", "pgstatuses", Api::updateTransaction),
    change("/Fee/reversepaidfee", "receipts", mapOf("receiptid" to "transactionid"), mapOf("isdeleted" to "=true")),
    one("/Fee/feemonth", "feemonths"),
    Route("GET", "/Fee/feereport", "studentsearch", Kind.CODE, ignore = setOf("monthid"), code = Api::feeReport),
    get("/Fee/commitment", "commitments", alias = mapOf("admissionid" to "studentid")),
    save("/Fee/commitment", "commitments", idField = null, stamp = mapOf("admissionID" to "studentid")),
    Route("GET", "/Fee/transactionstlist", "feepaymeta", Kind.CODE, alias = PAYMENT_ALIASES,
        code = { api, route, call -> Reply.json(api.transactions(route, call)) }),
    Route("GET", "/Fee/transactionstlistpdf", "feepaymeta", Kind.CODE, alias = PAYMENT_ALIASES,
        title = "Fee transactions", rows = "classlist.sectionlist.transactionlist",
        fields = listOf("receiptno", "transactiondatestring", "studentdetailinfo.searchdata", "paymode", "transactionamount"),
        code = { api, route, call -> api.pdf(route, listOf(api.transactions(route, call))) }),
    code("GET", "/Fee/addprevsessionbal", "prevbalances", Api::getPrevSessionBalance),
    code("POST", "/Fee/addprevsessionbal", "prevbalances", Api::prevSessionBalance),
    one("/Fee/feepaidmetainfo", "feepaymeta", alias = mapOf("feetransactoionguid" to "transactionid"),
        ignore = setOf("isotherpayments", "isbalancepayments")),
    pdf("/Fee/feepaidmetainfopdf", "feepaymeta", "Fee receipt", listOf("monthname", "categoryname", "categorytotalamount"),
        rows = "feepaidmetainfo", head = listOf("receiptno", "transactiondate", "studentinfo.searchdata", "studentinfo.admissionno",
            "studentinfo.classname", "studentinfo.sectionname", "paymodename", "payamount"), alias = mapOf("feetransactoionguid" to "transactionid"),
        ignore = setOf("isotherpayments", "isbalancepayments")),
    save("/Fee/optedcatmap", "optedcategories", idField = null, stamp = mapOf("admissionID" to "_admissionid")),
    code("POST", "/Fee/optedcatmapdelete", "optedcategories", Api::deleteOptedMonth),
    Route("GET", "/Fee/feebareport", "feebareport", Kind.CODE, alias = mapOf("isews" to "ews"), ignore = setOf("excludecurrentmonth"),
        falseIsAny = setOf("isews"), code = { api, route, call -> Reply.json(JsonArray(api.baReport(route, call))) }),
    Route("GET", "/Fee/feebareportpdf", "feebareport", Kind.CODE, alias = mapOf("isews" to "ews"), ignore = setOf("excludecurrentmonth", "isews"),
        title = "Fee balance report",
        fields = listOf("studentinfo.admissionno", "studentinfo.searchdata", "studentinfo.classname", "dueamount", "feepaidamount", "balanceamount"),
        code = { api, route, call -> api.pdf(route, api.baReport(route, call)) }),
    code("GET", "/Fee/feereceiptsearch", "receipts", Api::searchReceipts),
    get("/Fee/ledgerhead", "ledgerheads"),
    save("/Fee/ledgerhead", "ledgerheads"),
    save("/Fee/updateledgerhead", "ledgerheads", Answer.TEXT, create = false),
    get("/Fee/ledgerrecord", "ledgerrecords", ignore = setOf("fromdate", "todate")),
    save("/Fee/ledgerrecord", "ledgerrecords"),
    save("/Fee/updateledgerrecord", "ledgerrecords", create = false),
    delete("/Fee/deleteledgerrecord", "ledgerrecords", mapOf("id" to "ledgerrecordid")),
    code("GET", "/Fee/ledgerdashboard", "ledgerdashboard", Api::ledgerDashboard),
    pdf("/Fee/ledgerdashboardpdf", "ledgerrecords", "Ledger",
        listOf("recorddate", "ledgerheadname", "ledgertypename", "receiptno", "totalamount"), ignore = setOf("fromdate", "todate")),

    // Reports
    get("/Report/filter", "reportfilters"),
    get("/Report/reporthistory", "reporthistory"),
    pdf("/Report/classsection", "classes", "Classes and sections", listOf("classname", "totalcapacity", "edustagename")),

    // Students
    Route("POST", "/Student/detailsbyfilter", "students", Kind.LIST, bodyQuery = true, alias = STUDENT_ALIASES,
        ignore = setOf("requirelatestparam")),
    pdf("/Student/detailsbyfilterpdf", "students", "Students", STUDENT_FIELDS, alias = STUDENT_ALIASES,
        ignore = setOf("requirelatestparam"), verb = "POST"),
    one("/Student/details", "students"),
    pdf("/Student/pdfform", "students", "Admission form", STUDENT_FIELDS + listOf("studentdetails.dob",
        "studentdetails.gender", "studentdetails.religion", "studentdetails.caste", "admissiondate", "sessionname")),
    one("/Student/mydetails", "students", self = "admissionid" to "admissionid"),
    code("POST", "/Student/admission", "students", Api::admitStudent),
    code("GET", "/Search/autosuggest", "studentsearch", Api::searchStudents),
    one("/Student/dashboard", "studentdashboard"),
    code("POST", "/Student/photograph", "students", Api::photograph),
    change("/Student/manage", "students", mapOf("admissionid" to "admissionid"),
        mapOf("admissiontypeid" to "type", "admissiontypename" to "type@admissiontype")),
    save("/Student/admissiondetailsupdate", "students", idField = "admissionid", create = false),
    code("POST", "/Student/addressdetails", "students", Api::address),
    code("POST", "/Student/addressdetailsupdate", "students", Api::address),
    save("/Student/familydetails", "students", idField = "admissionid", create = false),
    save("/Student/familydetailsupdate", "students", idField = "admissionid", create = false),
    get("/Search/knowurstudents", "studentsearch", ofClass = true),
    one("/Student/mobiledashboard", "studentdashboards", self = "admissionid" to "admissionid"),
    code("GET", "/Student/otponbehalf", "users") { api, _, call -> api.stub.auth.otpOnBehalf(call) },

    // Transport and uploads
    get("/Transport/route", "routes", alias = mapOf("routeid" to "webappid")),
    get("/Transport/routewithvehicle", "routes", alias = mapOf("routeid" to "webappid"), ignore = setOf("vehicleid")),
    code("POST", "/Upload/file", "", Api::upload),
)

/** The transaction list's filters to the fields of the fee payments they filter. */
private val PAYMENT_ALIASES: Map<String, String>
    get() = mapOf("classid" to "studentinfo.classid", "sectionid" to "studentinfo.sectionid")

/** SearchReqPayload keys to the StudentInfo fields they filter. */
private val STUDENT_ALIASES: Map<String, String>
    get() = mapOf("admissiontype" to "admissiontypeid", "bloodgrpid" to "bloodgroupid", "rte" to "rtecategory",
        // The class and section chips send the class's and section's webappid.
        "classid" to "classid|classwebappid", "sectionid" to "sectionid|sectionwebappid",
        "staff" to "staffchild", "physicallyhandiap" to "physicallychallenged")

/** Finds the route of a call, checks its bearer token and runs it. */
internal class Api(val stub: SchoolApiStub) {
    private val table = ROUTES.associateBy { it.verb to it.path.lowercase() }
    val store get() = stub.store

    fun dispatch(call: Call): Reply {
        val path = call.path.lowercase()
        stub.auth.route(call)?.let { return it }
        if (call.verb == "GET" && path.startsWith("/files/")) return stub.files.serve(call.path)
        val route = table[call.verb to path]
        val lookup = call.verb == "GET" && (path.startsWith("/student/lookup") || path.startsWith("/notification/lookup"))
        if (route == null && !lookup) return Reply.failure(404, "No route ${call.verb} ${call.path}")
        if (call.userId == null) {
            return Reply.failure(401, "A valid bearer token is required").let {
                Reply(it.status, it.type, it.bytes, mapOf("WWW-Authenticate" to "Bearer"))
            }
        }
        if (lookup) return lookups(call)
        return run(route!!, call)
    }

    private fun run(route: Route, call: Call): Reply = when (route.kind) {
        Kind.LIST -> Reply.json(JsonArray(pick(route, call)))
        Kind.ONE -> pick(route, call).firstOrNull()?.let { Reply.json(it) } ?: Reply.failure(404, "No record found")
        Kind.SAVE -> save(route, call)
        Kind.CHANGE -> change(route, call)
        Kind.DELETE -> delete(route, call)
        Kind.PDF -> pdf(route, pick(route, call))
        Kind.CODE -> route.code!!(this, route, call)
    }

    /** The records of the route's collection that the query, the fixed filters and the signed-in user pick. */
    fun pick(route: Route, call: Call): List<JsonObject> {
        var records = store.all(route.collection)
        for ((field, value) in route.fixed) records = records.filter { matches(it.find(field), value) }
        if (route.own && !stub.auth.user(call.userId)?.text("role").equals("ADMIN", true)) {
            records = records.filter { it.text("_userid").equals(call.userId, true) }
        }
        route.self?.let { (field, userKey) ->
            val mine = stub.auth.user(call.userId)?.text(userKey).orEmpty()
            records = if (mine.isEmpty()) emptyList() else records.filter { matches(it.find(field), mine) }
        }
        val admissionId = stub.auth.user(call.userId)?.text("admissionid").orEmpty()
        store.all("studentsearch").firstOrNull { route.ofClass && it.text("webappid") == admissionId }?.let { s ->
            records = records.filter { matches(it["classid"], s.text("classid")) && matches(it["sectionid"], s.text("sectionid")) }
        }
        val params = classIds(call.query + if (route.bodyQuery) bodyParams(call) else emptyList())
        return filterRecords(records, params, route.alias, route.ignore, FALSE_IS_ANY + route.falseIsAny, route.bodyQuery)
    }

    /** The app names a class or section by its id or by its webappid; the records hold the id. */
    private fun classIds(params: List<Pair<String, String>>): List<Pair<String, String>> {
        val classes = store.all("classes")
        val sections = classes.flatMap { (it["section"] as? JsonArray).orEmpty().map { s -> s as JsonObject } }
        return params.map { (k, v) ->
            val list = when (k.lowercase()) { "classid" -> classes; "sectionid" -> sections; else -> return@map k to v }
            k to (list.firstOrNull { it.text("webappid") == v }?.text("id") ?: v)
        }
    }

    private fun bodyParams(call: Call): List<Pair<String, String>> =
        call.bodyObject()?.mapNotNull { (k, v) -> (v as? JsonPrimitive)?.let { k to it.content } } ?: emptyList()

    /** The collection a route works on: its own, or the one its [Route.collectionFrom] parameter names. */
    fun collectionOf(route: Route, call: Call): String? =
        route.collectionFrom?.let { p -> call.param(p)?.uppercase()?.let { ACTIONS[it] } } ?: route.collection.ifEmpty { null }

    private fun save(route: Route, call: Call): Reply {
        var body = call.bodyObject() ?: if (route.stamp.isNotEmpty()) JsonObject(emptyMap())
        else return Reply.failure(400, "The body is not a JSON object")
        for ((param, field) in route.stamp) call.param(param)?.let { body = body.withField(field, scalar(it, body.find(field))) }
        if (route.own && body["_userid"] == null) body = JsonObject(body + ("_userid" to JsonPrimitive(call.userId)))
        val saved = store.save(route.collection, body, route.idField, route.create)
            ?: return Reply.failure(404, "No record with this id")
        val id = route.idField?.let { saved.find(it) }
        return when (route.answer) {
            Answer.BOOL -> Reply.json(JsonPrimitive(true))
            Answer.INT -> Reply.json(id ?: JsonPrimitive(0))
            Answer.TEXT -> Reply.text((id as? JsonPrimitive)?.content ?: "Saved")
        }
    }

    /** Whether a record is one that the route's [Route.match] parameters name. */
    fun named(route: Route, call: Call, r: JsonObject): Boolean = route.match.all { (field, param) ->
        val wanted = call.param(param) ?: return@all false
        field.split('|').any { matches(r.find(it), wanted) }
    }

    private fun change(route: Route, call: Call): Reply {
        val coll = collectionOf(route, call) ?: return Reply.failure(400, "Unknown action")
        val n = store.update(coll, { named(route, call, it) }) { r ->
            route.set.entries.fold(r) { x, (field, src) ->
                val text = if (src.startsWith("=")) src.drop(1) else call.param(src.substringBefore('@'))
                    ?.let { if ('@' in src) lookupName(src.substringAfter('@'), it) else it } ?: return@fold x
                x.withField(field, scalar(text, x.find(field)))
            }
        }
        if (n == 0 && route.match.isNotEmpty()) return Reply.failure(404, "No record with this id")
        return Reply.json(JsonPrimitive(true))
    }

    private fun delete(route: Route, call: Call): Reply {
        val coll = collectionOf(route, call) ?: return Reply.failure(400, "Unknown action")
        if (store.remove(coll) { named(route, call, it) } == 0) return Reply.failure(404, "No record with this id")
        return Reply.json(JsonPrimitive(true))
    }

    /** One line per row (one record, or each item of its [Route.rows] lists); a single record is printed field by field. */
    fun pdf(route: Route, records: List<JsonObject>): Reply {
        val rows = route.rows?.let { path -> records.flatMap { rowsOf(it, path.split('.')) } } ?: records
        fun value(r: JsonObject, f: String) = (r.find(f) as? JsonPrimitive)?.content.orEmpty()
        fun label(f: String) = f.substringAfterLast('.')
        val lines = ArrayList<String>()
        records.firstOrNull()?.let { r -> route.head.forEach { lines.add("${label(it)}: ${value(r, it)}") } }
        if (route.head.isNotEmpty()) lines.add("")
        when {
            rows.isEmpty() -> lines.add("No records.")
            rows.size == 1 && route.rows == null -> route.fields.forEach { lines.add("${label(it)}: ${value(rows[0], it)}") }
            else -> {
                lines.add(route.fields.joinToString("  |  ") { label(it) })
                rows.forEach { r -> lines.add(route.fields.joinToString("  |  ") { value(r, it) }) }
            }
        }
        return Reply.pdf(pdfOf("${route.title} (${rows.size})", lines))
    }

    private fun rowsOf(e: JsonElement, path: List<String>): List<JsonObject> {
        if (path.isEmpty()) return listOfNotNull(e as? JsonObject)
        val next = (e as? JsonObject)?.get(path.first()) ?: return emptyList()
        return if (next is JsonArray) next.flatMap { rowsOf(it, path.drop(1)) } else rowsOf(next, path.drop(1))
    }

    /**
     * GET /Student/lookup/{NAME} and /Notification/lookup/{NAME}: the lookup lists of the "lookups"
     * record; a NAME such as STATE or SUBJECT_CAT picks the list it names, none ("null") gives all.
     */
    private fun lookups(call: Call): Reply {
        val all = store.all("lookups").firstOrNull() ?: JsonObject(emptyMap())
        val name = call.path.lowercase().substringAfter("/lookup", "").trim('/').replace("_", "")
        if (name.isEmpty() || name == "null") return Reply.json(all)
        val key = all.keys.firstOrNull { it == name } ?: all.keys.firstOrNull { it.startsWith(name) || name.startsWith(it) }
        return Reply.json(JsonObject(key?.let { mapOf(it to all.getValue(it)) } ?: emptyMap()))
    }

    /** The name that the lookup [list] gives the item with this id (or webappid); empty when none. */
    fun lookupName(list: String, id: String): String = (store.all("lookups").firstOrNull()?.get(list) as? JsonArray).orEmpty()
        .map { it as JsonObject }.firstOrNull { matches(it["id"], id) || it.text("webappid") == id }?.text("name").orEmpty()
}
