// Stand-in for the school's web API: the counts, totals and summaries it answers (the dashboards,
// the students' fee profiles, the fee reports), worked out when asked from the records it holds:
// students, employees, fee payments, notices, leaves, events, ledger records.
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.roundToInt

private fun JsonObject.amount(key: String) = (find(key) as? JsonPrimitive)?.doubleOrNull ?: 0.0
private fun JsonObject.list(key: String) = (this[key] as? JsonArray).orEmpty().map { it as JsonObject }
private fun percent(n: Int, of: Int) = if (of == 0) 0.0 else (n * 1000.0 / of).roundToInt() / 10.0
private fun isToday(text: String) = dateOf(text) == LocalDate.now()

/** Whether today falls from the record's startdate to its enddate. */
private fun spansToday(r: JsonObject) = LocalDate.now().let { d ->
    dateOf(r.text("startdate"))?.isAfter(d) == false && dateOf(r.text("enddate"))?.isBefore(d) == false
}

/** Registers the collections whose records are worked out when read (see [Store.derived]). */
internal fun Store.deriveFigures() {
    derived["settingsdashboard"] = {
        val classes = all("classes")
        listOf(obj("admissionsettings" to all("admissionsettings").size, "class" to classes.size,
            "section" to classes.sumOf { it.list("section").size }, "totalcapacity" to classes.sumOf { it.amount("totalcapacity").toInt() }))
    }
    derived["todaysactivity"] = { listOf(todays()) }
    derived["employeecounts"] = {
        val employees = all("employees")
        fun status(s: String) = employees.count { it.text("status") == s }
        listOf(JsonObject(genders(employees.filter { it.text("status") != "4" }) { (it["gender"] as? JsonObject)?.text("code").orEmpty() } +
            obj("employee" to employees.size, "assignment" to all("assignments").size, "subject" to all("subjects").size,
                "subjectgroup" to all("subjectgroups").size, "temp" to status("1"), "final" to status("2"),
                "suspend" to status("3"), "exit" to status("4"))))
    }
    derived["studentanalytics"] = { held ->
        val students = all("students")
        held.map { a -> JsonObject(a + ("filterlist" to JsonArray(a.list("filterlist").map { f ->
            JsonObject(f + ("count" to JsonPrimitive(students.count { matches(it["admissiontypeid"], f.text("_admissiontypeid")) })))
        }))) }
    }
    derived["studentdashboard"] = { listOf(studentCount()) }
    // A student's search record names the admission status that the student's record holds now.
    derived["studentsearch"] = { held ->
        val status = all("students").associate { it.text("webappid") to it["admissiontypename"] }
        held.map { s -> status[s.text("webappid")]?.let { JsonObject(s + ("admissiontypename" to it)) } ?: s }
    }
    derived["admindashboard"] = { held ->
        val payments = payments()
        fun collection(list: List<JsonObject>) = obj("cash" to list.sumOf { it.amount("payamount") - onlinePart(it) }, "online" to list.sumOf { onlinePart(it) })
        held.map { JsonObject(it + obj("empsubcount" to all("employeecounts").first(), "studentcount" to studentCount(),
            "todayscollection" to collection(payments.filter { p -> isToday(p.text("transactiondate")) }),
            "todayshighlight" to JsonObject(todays() + obj("eventscount" to all("events").count { e -> e.flag("ispublished") && spansToday(e) })),
            "totalcollection" to collection(payments),
            "totalexpense" to all("ledgerrecords").filter { r -> matches(r["ledgertypeid"], "2") }.sumOf { r -> r.amount("totalamount") }.toInt(),
            "studentanalytics" to JsonArray(all("studentanalytics")))) }
    }
    derived["noticedashboard"] = {
        val notices = all("notices")
        val sms = all("smstransactions")
        val sent = sms.count { it.text("status") == "1" }
        val scheduled = sms.count { it.flag("isschedule") && it.text("status") != "1" }
        listOf(obj("noticecount" to notices.size, "noticepercentage" to percent(notices.count { it.flag("ispublished") }, notices.size),
            "totalsmstransaction" to sms.size, "smstransscheduled" to scheduled, "smstransinqueue" to sms.size - sent - scheduled,
            "smspercentage" to percent(sent, sms.size)))
    }
    derived["studentfees"] = { held ->
        val previews = all("classfeepreviews")
        val payments = payments()
        all("studentsearch").mapNotNull { s ->
            val id = s.text("webappid")
            val fees = held.firstOrNull { it.text("_admissionid") == id }
                ?: previews.firstOrNull { matches(it["_classid"], s.text("classid")) }?.let { JsonObject(it + obj("studentinfo" to s, "_admissionid" to id)) }
            fees?.let { feeProfile(it, id, payments) }
        }
    }
    derived["studentdashboards"] = { held ->
        val profiles = all("studentfees")
        val payments = payments()
        val board = obj("noticeinfo" to noticesFor("STUDENTS"), "birthday" to JsonArray(birthdaysToday()))
        held.map { r ->
            val d = JsonObject(r + board)
            val id = d.text("_admissionid")
            val fees = profiles.firstOrNull { it.text("_admissionid") == id } ?: return@map d
            val paid = payments.filter { it.text("admissionid") == id && it.text("isotheritempayments") != "1" }
            JsonObject(d + ("feeinfo" to obj("cashpaidcount" to paid.count { onlinePart(it) == 0.0 },
                "onlinepaidcount" to paid.count { onlinePart(it) > 0.0 }, "lastbalance" to fees["totalbalanceamounttillnow"],
                "lastpaid" to fees["lastamountpaid"], "totalpaid" to fees["totalamountpaidtillnow"],
                "totalpending" to fees["totalpendingamountofsession"])))
        }
    }
    derived["employeehome"] = { held ->
        val board = obj("noticeinfo" to noticesFor("EMPLOYEES"), "birthday" to JsonArray(birthdaysToday()))
        held.map { JsonObject(it + board) }
    }
    derived["feebareport"] = {
        val students = all("studentsearch")
        val payments = payments()
        all("studentfees").mapNotNull { f ->
            val student = students.firstOrNull { it.text("webappid") == f.text("_admissionid") } ?: return@mapNotNull null
            val due = f.list("month").filter { !it.flag("isfeepaid") && dateOf(it.text("duedate"))?.isAfter(LocalDate.now()) == false }
            val paid = f.amount("totalamountpaidtillnow")
            val balance = f.amount("totalbalanceamounttillnow")
            obj("studentinfo" to student, "feepaidamount" to paid, "balanceamount" to balance, "dueamount" to paid + balance,
                "otherpaidamount" to f.amount("otheritemtotalamountpaidtillnow"), "pendingfeebalanceamount" to f["totalpendingamountofsession"],
                "lastbalanceamount" to (payments.lastOrNull { it.text("admissionid") == student.text("webappid") }?.amount("newbalance") ?: 0.0),
                "duemonthlist" to JsonArray(due.map { obj("dueeamount" to it["monthlyamount"], "monthid" to it["lkpmonthid"], "monthname" to it.text("monthname"),
                    "_current" to (dateOf(it.text("duedate"))?.let(YearMonth::from) == YearMonth.now())) }))
        }
    }
}

/** The published notices for [audience] (a code of the targettedaudience lookup) and for all. */
private fun Store.noticesFor(audience: String): JsonArray {
    val audiences = all("lookups").firstOrNull()?.list("targettedaudience").orEmpty()
        .filter { it.text("code") in setOf("ALL", audience) }.map { it.text("webappid") }
    return JsonArray(all("notices").filter { it.flag("ispublished") && it.text("audiencewebappid") in audiences })
}

/** The students (their search records) born on today's day and month. */
internal fun Store.birthdaysToday(): List<JsonObject> = LocalDate.now().toString().substring(5).let { day ->
    all("studentsearch").filter { it.text("_dob").length == 10 && it.text("_dob").substring(5) == day }
}

/** The fee payments that stand (their receipt not reverted), oldest first. */
private fun Store.payments(): List<JsonObject> {
    val reverted = all("receipts").filter { it.flag("isdeleted") }.map { it.text("receiptid") }.toSet()
    return all("feepaymeta").filter { it.text("_transactionid") !in reverted }.sortedBy { dateOf(it.text("transactiondate")) }
}

/** The part of a payment paid online: all of it online (paymode 2), the online part of cash and online (3); the rest is cash. */
internal fun onlinePart(p: JsonObject) = when (p.text("paymode")) {
    "2" -> p.amount("payamount")
    "3" -> p.amount("coponlineamount")
    else -> 0.0
}

/** Counts by gender (the code [genderOf] gives: M, F or another) with their percentages, and the total. */
private fun genders(list: List<JsonObject>, genderOf: (JsonObject) -> String): JsonObject {
    val male = list.count { genderOf(it) == "M" }
    val female = list.count { genderOf(it) == "F" }
    val other = list.size - male - female
    return obj("male" to male, "female" to female, "other" to other, "malepercentage" to percent(male, list.size),
        "femalepercentage" to percent(female, list.size), "otherpercentage" to percent(other, list.size), "total" to list.size)
}

/** The students who have not exited, by gender, and how many have their birthday today. */
private fun Store.studentCount(): JsonObject {
    val students = all("students").filter { it.text("admissiontypeid") != "4" }
    val counts = genders(students) { mapOf("1" to "M", "2" to "F")[it.find("genderid")?.let { g -> (g as? JsonPrimitive)?.content }].orEmpty() }
    return JsonObject(counts + obj("birthdaycount" to students.count { (it.find("dob") as? JsonPrimitive)?.content?.let { d -> d.length >= 10 && d.substring(5, 10) == LocalDate.now().toString().substring(5) } == true }))
}

/** Today's birthdays, fee payments and leaves (approved leaves that span today). */
private fun Store.todays() = obj("birthdaycount" to studentCount().amount("birthdaycount").toInt(),
    "feecount" to payments().count { isToday(it.text("transactiondate")) },
    "leavecount" to all("leaves").count { it.text("status") == "2" && spansToday(it) })

/**
 * A student's fee profile from [fees], the months due with their fees: each month is paid when one
 * of the [payments] that stand names it; the totals count the fee payments (balance payments too, other
 * items apart). The balance till now is what the months due by today and the months paid ask,
 * less what was paid; what is pending in the session is what all the months ask, less what was paid.
 */
private fun Store.feeProfile(fees: JsonObject, admissionId: String, payments: List<JsonObject>): JsonObject {
    val (other, paid) = payments.filter { it.text("admissionid") == admissionId }.partition { it.text("isotheritempayments") == "1" }
    val months = fees.list("month").map { m ->
        val amount = m.list("feeinfo").sumOf { it.amount("totalamount") }
        val pay = paid.lastOrNull { p -> p.list("feepaidmetainfo").any { it.text("monthid") == m.text("lkpmonthid") } }
        val isPaid = pay != null
        JsonObject(m + obj("monthlyamount" to amount, "isfeepaid" to isPaid, "paidamount" to if (isPaid) amount else 0.0,
            "balanceamount" to if (isPaid) 0.0 else amount, "paystatus" to if (isPaid) "Paid" else "Unpaid",
            "paymentstatuscode" to if (isPaid) 1 else 0, "paymentstatusdescription" to if (isPaid) "Paid" else "Due",
            "paymode" to pay?.text("paymodename").orEmpty(), "paymentdate" to pay?.text("transactiondate").orEmpty(),
            "receiptno" to pay?.text("receiptno").orEmpty(), "transactionid" to pay?.text("_transactionid").orEmpty()))
    }
    val total = paid.sumOf { it.amount("payamount") }
    val owed = months.filter { it.flag("isfeepaid") || dateOf(it.text("duedate"))?.isAfter(LocalDate.now()) == false }.sumOf { it.amount("monthlyamount") }
    val previous = all("prevbalances").firstOrNull { it.text("_admissionid") == admissionId }
    val items = all("feepayments")
    return JsonObject(fees + obj("month" to JsonArray(months), "totalamountpaidtillnow" to total,
        "lastamountpaid" to (paid.lastOrNull()?.amount("payamount") ?: 0.0), "totalbalanceamounttillnow" to owed - total,
        "totalpendingamountofsession" to months.sumOf { it.amount("monthlyamount") } - total,
        "prevsessionbalanceamount" to (previous?.amount("amount") ?: 0.0), "prevsessionbalanceremark" to previous?.text("statustext").orEmpty(),
        "otheritemtotalamountpaidtillnow" to other.sumOf { it.amount("payamount") },
        "otheritemlastamountpaid" to (other.lastOrNull()?.amount("payamount") ?: 0.0),
        "otheritems" to JsonArray(other.map { p ->
            obj("paidon" to p.text("transactiondate"), "receiptno" to p.text("receiptno"), "transactionamount" to p.amount("payamount"),
                "transactionid" to p.text("_transactionid"), "paymode" to p.text("paymodename"),
                "otheritemsinfo" to (items.firstOrNull { it.text("_transactionid") == p.text("_transactionid") }?.get("otheritems") ?: JsonArray(emptyList())))
        })))
}

/**
 * GET /Fee/feebareport (and its PDF): the BA report's records that the query picks; with
 * excludecurrentmonth=1, without the dues of the current month (in the due months, the due and the balance).
 */
internal fun Api.baReport(route: Route, call: Call): List<JsonObject> {
    val records = pick(route, call)
    if (call.param("excludecurrentmonth").let { it != "1" && !it.equals("true", true) }) return records
    return records.map { r ->
        val (current, earlier) = r.list("duemonthlist").partition { it.flag("_current") }
        val less = current.sumOf { it.amount("dueeamount") }
        JsonObject(r + obj("duemonthlist" to JsonArray(earlier), "dueamount" to r.amount("dueamount") - less,
            "balanceamount" to r.amount("balanceamount") - less))
    }
}

/** GET /Fee/feereport?monthid=..&classid=..&sectionid=..: the students of the class, each marked isfeepaid for that month. */
internal fun Api.feeReport(route: Route, call: Call): Reply {
    val profiles = store.all("studentfees")
    return Reply.json(JsonArray(pick(route, call).map { s ->
        val paid = profiles.firstOrNull { it.text("_admissionid") == s.text("webappid") }?.list("month")
            ?.any { it.text("lkpmonthid") == call.param("monthid") && it.flag("isfeepaid") } ?: false
        JsonObject(s + ("isfeepaid" to JsonPrimitive(paid)))
    }))
}

/** GET /Notification/leavedashboard?leaveType=..: the leaves of that type (a user other than the admin: their own) by status. */
internal fun Api.leaveDashboard(route: Route, call: Call): Reply {
    val leaves = pick(route, call)
    fun count(status: String) = leaves.count { it.text("status") == status }
    return Reply.json(obj("Pending" to count("1"), "Approved" to count("2"), "Rejected" to count("3"), "Revoked" to count("4")))
}

/**
 * The ledger dashboard that GET /Fee/ledgerdashboard answers for fromdate, todate (either may be
 * empty) and ledgerheadid: the income and expense records of those dates and head, their totals by
 * head, and the balance before and after them; the held record gives the balance the ledger opened with.
 */
internal fun Api.ledgerTotals(call: Call): JsonObject {
    val from = dateOf(call.param("fromdate").orEmpty())
    val to = dateOf(call.param("todate").orEmpty())
    val head = call.param("ledgerheadid").orEmpty()
    val records = store.all("ledgerrecords").filter { head.isEmpty() || head == "0" || matches(it["ledgerheadid"], head) }
    fun net(list: List<JsonObject>) = list.sumOf { if (matches(it["ledgertypeid"], "1")) it.amount("totalamount") else -it.amount("totalamount") }
    val (before, rest) = records.partition { r -> from != null && dateOf(r.text("recorddate"))?.isBefore(from) == true }
    val shown = rest.filter { r -> to == null || dateOf(r.text("recorddate"))?.isAfter(to) != true }
    val (income, expense) = shown.partition { matches(it["ledgertypeid"], "1") }
    fun graph(list: List<JsonObject>) = JsonArray(list.groupBy { it.text("ledgerheadname") }
        .map { (name, l) -> obj("amount" to l.sumOf { it.amount("totalamount") }, "category" to name) })
    val opening = (store.all("ledgerdashboard").firstOrNull()?.amount("openningbalamount") ?: 0.0) + net(before)
    return obj("openningbalamount" to opening, "closingbalamount" to opening + net(shown),
        "incomelist" to JsonArray(income), "expenselist" to JsonArray(expense), "incomegraph" to graph(income), "expensegraph" to graph(expense),
        "totalincomeamount" to income.sumOf { it.amount("totalamount") }, "totalexpenseamount" to expense.sumOf { it.amount("totalamount") })
}
