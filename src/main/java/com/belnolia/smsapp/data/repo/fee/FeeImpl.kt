/*
 * Wraps the school fee HTTP API as suspend calls. Each call sends one GET or POST, decodes the
 * response body into the type named in its Resource result, and returns that as Resource.Success.
 * Query values come from method arguments through Ktor's parameter function, and POST payloads go
 * through setBody, so the client's installed serialization decides how the data is encoded. Every
 * method catches any Exception and returns whatever appLog.logException produces, which must
 * type-check as a Resource of that method's type; all but the first three methods catch Ktor's
 * ResponseException first. The class holds no state besides the injected client and logger.
 */
package com.belnolia.smsapp.data.repo.fee

import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.fee.FeeSettings
import com.belnolia.smsapp.data.models.adminsettings.lookup.LookupInfo
import com.belnolia.smsapp.data.models.feeapplystructure.FeeSelectedStructure
import com.belnolia.smsapp.data.models.feebareport.FeeBAReportItem
import com.belnolia.smsapp.data.models.feecommitment.FeeCommitmentItem
import com.belnolia.smsapp.data.models.feepay.FeePay
import com.belnolia.smsapp.data.models.feepay.FeePayMeta
import com.belnolia.smsapp.data.models.feepay.PGFeeStatus
import com.belnolia.smsapp.data.models.feepay.PaymentResponse
import com.belnolia.smsapp.data.models.feepreview.FeePreview
import com.belnolia.smsapp.data.models.feeprevsessionbal.FeePrevBalResponse
import com.belnolia.smsapp.data.models.feereceiptsearch.ReceiptSearchItem
import com.belnolia.smsapp.data.models.feestructure.FeeStructureItem
import com.belnolia.smsapp.data.models.feestructure.Feecategory
import com.belnolia.smsapp.data.models.feetransinfo.FeeTransactionInfo
import com.belnolia.smsapp.data.models.student.search.StudentSearchInfoItem
import com.belnolia.smsapp.data.repo.applog.FcmLog
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.NullBody
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import java.util.ArrayList
import javax.inject.Inject

// Fee-related network calls: fee settings, fee categories and fee structures.
// Any failure is handed to the app log, whose result is returned instead.
class FeeImpl @Inject constructor(private val httpClient: HttpClient, private val appLog: FcmLog) : Fee {
    /**
     * Written as a try expression, but the success branch uses its own return and leaves the
     * function at once, so only the catch branch's value reaches the outer return. The untyped
     * body() call decodes to FeeSettings because the type is inferred from Resource<FeeSettings>.
     */
    override suspend fun getFeeSettings(): Resource<FeeSettings> {
        return try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feesetting")
            return Resource.Success(response.body())
        } catch (e: Exception) {
            // This value becomes the function's result, so logException must yield a
            // Resource<FeeSettings>. No Success is built on failure, whether the request or the
            // decoding fails.
            appLog.logException(e)
        }
    }

    override suspend fun getFeeCategory(categoryId: String?): Resource<ArrayList<Feecategory>> {
        try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feecategory") {
                // Ktor's parameter skips a null value, so a null categoryId sends the request
                // without that key at all, rather than with an empty or textual null value.
                parameter("categoryId", categoryId)
            }
            return Resource.Success(response.body())
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun getFeeStructure(
        structureid: String?,
        classid: String?,
        sectionid: String?,
        onlyheader: Boolean
    ): Resource<ArrayList<FeeStructureItem>> {
        try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feestructure") {
                parameter("structureid", structureid)
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                // onlyheader is a non-null Boolean, so it is always sent, as true or false through
                // toString. Each null id among the three strings is left out of the query instead.
                parameter("onlyheader", onlyheader)
            }
            return Resource.Success(response.body())
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    // Fee requests: each builds the HTTP call, decodes the response body,
    // and logs any failure through the app log.
    override suspend fun getFeeStructureWithOpted(structureid:String, classid: String, sectionid: String, admissionid: String): Resource<ArrayList<FeeStructureItem>> {
        try {
            // All four arguments are non-null Strings, so every key is always present in the
            // query, unlike the nullable ids of getFeeStructure.
            val response: HttpResponse = httpClient.get ("https://prodapi.schoolhub.example/api/v1/Fee/withoptedfeestructure"){
                parameter ("structureid", structureid )
                parameter ("classid", classid)
                parameter ("sectionid", sectionid)
                parameter ("admissionid", admissionid)
            }
            return Resource.Success(response.body())

        }
        catch (ex: ResponseException) {
            return appLog.logException(ex)
        }
        catch (ex:Exception){
            return appLog.logException(ex)
        }
    }
    override suspend fun getFeePreview(
        classid: String?,
        sectionid: String?
    ): Resource<FeePreview> {
        try {
            // Either null id is dropped from the query; with both null, the GET carries no
            // parameters at all.
            val response: HttpResponse = httpClient.get ("https://prodapi.schoolhub.example/api/v1/Fee/feepreview"){
                parameter ("classid", classid)
                parameter ("sectionid", sectionid)
            }
            return Resource.Success(response.body())

        }
        catch (ex: ResponseException) {
            return appLog.logException(ex)
        }
        catch (ex:Exception){
            return appLog.logException(ex)
        }
    }

    override suspend fun getStudentFeeAllInfo(
        studentid: String?,
        classid: String?,
        sectionid: String?,
        isAdmin:Int
    ): Resource<FeePreview> {
        try {
            val response: HttpResponse = httpClient.get ("https://prodapi.schoolhub.example/api/v1/Fee/studentfeeinfo"){
                parameter ("studentid", studentid)
                parameter ("classid", classid)
                parameter ("sectionid", sectionid)
                // isAdmin is an Int and goes out as its decimal text, e.g. 1 becomes isAdmin=1.
                // The three nullable ids are omitted when null.
                parameter ("isAdmin", isAdmin)
            }
            return Resource.Success(response.body())

        }
        catch (ex: ResponseException) {
            return appLog.logException(ex)
        }
        catch (ex:Exception){
            return appLog.logException(ex)
        }
    }

    // FeeImpl: suspend calls that fetch the student's fee information, pay a fee and
    // create payment-gateway transactions over HTTP, logging any failure through the app log.
    override suspend fun getMyFeeAllInfoForStudentOnly(): Resource<FeePreview> {
        try {
            // The URL is set inside the builder with url(...) rather than passed to get; the
            // request produced is the same plain GET with no query parameters.
            val res= httpClient.get {
                url("https://api.fees-service.example/api/v1/Fee/myfeeinfo")
            }
            // The type argument is written out here, so decoding does not rely on inference from
            // the return type.
            return Resource.Success(res.body<FeePreview>())
        }
        catch (e: ResponseException){
            return appLog.logException(e)
        }
        catch (e:Exception )
        {
            return appLog.logException(e)
        }
    }

    override suspend fun PayFee(feeData: FeePay?): Resource<PaymentResponse> {
        try {
            val res= httpClient.post {
                url("https://api.fees-service.example/api/v1/Fee/payfee")
                // The nullable FeePay is handed to setBody unchanged. How it is encoded, including
                // when it is null, is decided by the client's serialization setup.
                setBody(feeData)
            }
            return Resource.Success(res.body<PaymentResponse>())
        }
        catch (e: ResponseException){
            return appLog.logException(e)
        }
        catch (e:Exception ){
            return appLog.logException(e)
        }
    }

    override suspend fun CreateTransactionForPGPayments(feeData: FeePay?): Resource<PaymentResponse> {
        try {
            val res= httpClient.post {
                // Takes the same payload and returns the same PaymentResponse type as PayFee, but
                // targets the createpaymentorder endpoint.
                url("https://api.fees-service.example/api/v1/Fee/createpaymentorder")
                setBody(feeData)
            }
            return Resource.Success(res.body<PaymentResponse>())
        }
        catch (e: ResponseException){
            return appLog.logException(e)
        }
        catch (e:Exception )
        {
            return appLog.logException(e)
        }
    }

    // Fee repository backed by the Ktor HTTP client; any failure is logged through the app logger.
    override suspend fun PGFeeStatusUpdate(feeStatus: PGFeeStatus): Resource<Boolean> {
        // The Boolean is whatever the server's body decodes to, so a completed request can still
        // yield Success(false). Only thrown exceptions reach the logger.
        return try {
            val response = httpClient.post(
                "https://api.schoolfees.example/api/v1/Fee/updatetransaction"
            ) {
                setBody(feeStatus)
            }
            Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun DeleteFeePayTransaction(
        transactionId: String,
        studentAdmissionId: String
    ): Resource<Boolean> {
        return try {
            val response = httpClient.post(
                "https://api.schoolfees.example/api/v1/Fee/reversepaidfee"
            ) {
                // The POST has no body: both identifiers travel as query parameters, under the
                // lower-case keys transactionid and admissionid.
                parameter("transactionid", transactionId)
                parameter("admissionid", studentAdmissionId)
            }
            Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun getFeeMonth(): Resource<LookupInfo> {
        return try {
            // The empty configuration block adds nothing, so this is a bare GET whose body is
            // decoded to LookupInfo.
            val response = httpClient.get(
                "https://api.schoolfees.example/api/v1/Fee/feemonth/"
            ) {
            }
            Resource.Success(response.body<LookupInfo>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    // Fee repository backed by the HTTP API; request failures are reported through appLog.
    override suspend fun getFeePaidReport(
        monthid: String?,
        classid: String?,
        sectionid: String?,
    ): Resource<ArrayList<StudentSearchInfoItem>> {

        // Each of the three nullable ids drops out of the query when null, so passing only monthid
        // sends a single parameter.
        return try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/feereport/"){
                parameter("monthid", monthid)
                parameter("classid", classid)
                parameter("sectionid", sectionid)
            }
            Resource.Success(response.body<ArrayList<StudentSearchInfoItem>>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }

    }

    override suspend fun GetFeeCommitment(studentAdmissionid: String?): Resource<ArrayList<FeeCommitmentItem>> {
        return try {
            val response = httpClient.get("https://api.schoolhub.example/api/v1/Fee/commitment/"){
                // The key is sent as admissionID with that exact casing, while some other methods
                // here use admissionid. A null id omits it.
                parameter("admissionID",studentAdmissionid)
            }
            Resource.Success(response.body<ArrayList<FeeCommitmentItem>>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    /**
     * The opt-in is needed because the null branch below assigns the builder's body and bodyType
     * fields directly, which Ktor marks as internal API.
     */
    @OptIn(InternalAPI::class)
    override suspend fun AddFeeCommitment(commitmentInfo: FeeCommitmentItem?, studentAdmissionid: String?): Resource<Boolean> {
        return try {
            // Shares its path with GetFeeCommitment; the POST verb and the body are what
            // distinguish this call.
            val response = httpClient.post("https://api.schoolhub.example/api/v1/Fee/commitment/"){
                parameter("admissionID",studentAdmissionid)
                // With a commitment present, setBody serializes it. Without one, the request still
                // posts to the same endpoint with the admission id, but carries no content.
                if (commitmentInfo!=null) {
                   setBody(commitmentInfo)
                }else{
                    // Empty body, still typed as a commitment
                    body = NullBody
                    bodyType = typeInfo<FeeCommitmentItem>()
                }
            }

            Resource.Success(response.body<Boolean>())
        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e:Exception){
            appLog.logException(e)
        }
    }

    override suspend fun GetFeeTransactionList(
        studentAdmissionid : String? ,
        forstudent : Boolean ,
        classid : String? ,
        sectionid : String? ,
        monthid : String? ,
        todaysOnly : Int ,
        filterDate : String? ,
        isDetailsRequired : Boolean
    ): Resource<FeeTransactionInfo> {
      return try {

          // body is called on the result of get directly, so response already holds the decoded
          // FeeTransactionInfo and not an HttpResponse.
          val response = httpClient.get("https://api.school-portal.example/api/v1/Fee/transactionstlist/") {
              parameter("admissionID", studentAdmissionid)
              parameter("forstudent",forstudent)
              parameter("classid", classid)
              parameter("sectionid", sectionid)
              parameter("monthid", monthid)
              // todaysOnly is an Int flag sent as its number, e.g. todaysonly=0. filterDate
              // travels under the key date and is dropped when null.
              parameter("todaysonly", todaysOnly)
              parameter("date", filterDate)
              parameter("isdetailedreport",isDetailsRequired)
          }
            .body<FeeTransactionInfo>()
          Resource.Success(response)

      } catch (e: ResponseException) {
          appLog.logException(e)
      }catch (e: Exception) {
          appLog.logException(e)
      }
    }

    override suspend fun GetFeeTransactionListPDF(
        studentAdmissionid : String? ,
        forstudent : Boolean ,
        classid : String? ,
        sectionid : String? ,
        monthid : String? ,
        todaysOnly : Int ,
        filterDate : String? ,
        isDetailsRequired : Boolean
    ): Resource<ByteArray> {
        return try {

            // Uses the same query as GetFeeTransactionList, key for key, but the body is read as
            // raw bytes for a PDF, with no decoding into a model.
            val response = httpClient.get("https://api.school-portal.example/api/v1/Fee/transactionstlistpdf/") {
                parameter("admissionID", studentAdmissionid)
                parameter("forstudent",forstudent)
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                parameter("monthid", monthid)
                parameter("todaysonly", todaysOnly)
                parameter("date", filterDate)
                parameter("isdetailedreport",isDetailsRequired)
            }
                .body<ByteArray>()
            Resource.Success(response)

        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun GetFeePrevSessionBal(studentAdmissionid: String?): Resource<FeePrevBalResponse> {
        return try {

            // A GET to the addprevsessionbal path reads the balance. AddFeePrevSessionBal posts to
            // a path of the same name on another host.
            val response = httpClient.get("https://api.school-portal.example/api/v1/Fee/addprevsessionbal/") {
                parameter("admissionid", studentAdmissionid)
            }
                .body<FeePrevBalResponse>()
            Resource.Success(response)

        } catch (e: ResponseException) {
            appLog.logException(e)
        }catch (e: Exception) {
            appLog.logException(e)
        }
    }

    // Suspend calls that post or fetch fee data over HTTP and log any failure through the app log.
    override suspend fun AddFeePrevSessionBal(paydto: FeePay): Resource<FeePrevBalResponse> {
        return try {
            val responseData =
                httpClient.post("https://prodapi.feeportal.example/api/v1/Fee/addprevsessionbal/") {
                    setBody(paydto)

                }

            // The body type is inferred from Resource<FeePrevBalResponse>, so the same response
            // model serves both the read and the add.
            Resource.Success(responseData.body())
        } catch (e: ResponseException) {
            appLog.logException(e)
        } catch (e: Exception) {
            appLog.logException(e)
        }
    }

    override suspend fun GetFeePaidMetaInfoOfSingleTransaction(
        feetransactoionguid: String?,
        isOtherFeeItems: Boolean,
        isBalancePay: Boolean
    ): Resource<FeePayMeta> {
        try {
            val responseData =
                httpClient.get("https://prodapi.feeportal.example/api/v1/Fee/feepaidmetainfo") {

                    // Arguments map to differently named keys: isOtherFeeItems becomes
                    // isotherpayments and isBalancePay becomes isbalancepayments. The guid key is
                    // spelled feetransactoionguid and is dropped when null.
                    parameter("feetransactoionguid", feetransactoionguid)
                    parameter("isotherpayments", isOtherFeeItems)
                    parameter("isbalancepayments", isBalancePay)

                }

            return Resource.Success(responseData.body())
        } catch (e: ResponseException) {

            return appLog.logException(e)
        } catch (e: Exception) {

            return appLog.logException(e)
        }
    }

    override suspend fun GetFeePaidMetaInfoOfSingleTransactionPDF(
        feetransactoionguid: String?,
        isOtherFeeItems: Boolean,
        isBalancePay: Boolean
    ): Resource<ByteArray> {
        try {
            val responseData =
                httpClient.get("https://prodapi.feeportal.example/api/v1/Fee/feepaidmetainfopdf") {

                    parameter("feetransactoionguid", feetransactoionguid)
                    parameter("isotherpayments", isOtherFeeItems)
                    parameter("isbalancepayments", isBalancePay)

                }


            // Decodes to ByteArray by inference from Resource<ByteArray>, giving the raw PDF bytes
            // for the same query as the method above.
            return Resource.Success(responseData.body())
        } catch (e: ResponseException) {

            return appLog.logException(e)
        } catch (e: Exception) {

            return appLog.logException(e)
        }
    }

    override suspend fun AddFeeStructureOptedCategory(admissionID: String, feeOptedStructure: FeeSelectedStructure?): Resource<Boolean> {
        try {
            // body() is chained onto post, and the declared Boolean type of feeResponse picks the
            // decoding target.
            val feeResponse: Boolean =
                httpClient.post("https://prodapi.school-portal.example/api/v1/Fee/optedcatmap/") {
                    // admissionID goes in the query while the opted structure goes in the body, so
                    // both reach the server in one POST.
                    parameter("admissionID", admissionID)
                    setBody(feeOptedStructure)
                }.body()
            return Resource.Success(feeResponse)
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun DeleteFeeStructureOptedCategory(fsid: String,id:String,monthid:String,admissionID:String): Resource<Boolean> {
        try{
            // All four ids are non-null and always sent as query parameters. This POST sets no
            // body.
            val convertresponse : Boolean = httpClient.post("https://prodapi.school-portal.example/api/v1/Fee/optedcatmapdelete") {
                parameter("fsid",fsid)
                parameter("id",id)
                parameter("monthid",monthid)
                parameter("admissionID",admissionID)

            }.body()
            return Resource.Success(convertresponse)
        }catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    override suspend fun PayInMidBalanceFee(feeData: FeePay?): Resource<PaymentResponse> {
        try {
            val feeResponse: PaymentResponse =
                httpClient.post("https://prodapi.school-portal.example/api/v1/Fee/payinmidbal") {
                    setBody(feeData)
                }.body()
            return Resource.Success(feeResponse)
        } catch (e: ResponseException) {
            return appLog.logException(e)
        } catch (e: Exception) {
            return appLog.logException(e)
        }
    }

    // Fee repository: network calls for fee reports and receipt search, each logging failures to the app log.
    /**
     * GET /api/v1/Fee/feebareport
     */

    override suspend fun getFeeBAReport(
        classid: String,
        sectionid: String,
        isEWS: Boolean,
        excludecurrentmonth: Int
    ): Resource<ArrayList<FeeBAReportItem>> {
        try {
            // Request, decoding and wrapping happen in one expression, so a failure in any of
            // them, decoding included, lands in the catch branches.
            return Resource.Success(httpClient.get("https://api.app-backend.example/api/v1/Fee/feebareport") {
                parameter("classid",classid)
                parameter("sectionid",sectionid)
                // isEWS goes out as isews=true or isews=false, and excludecurrentmonth as its Int,
                // e.g. excludecurrentmonth=1.
                parameter("isews",isEWS)
                parameter("excludecurrentmonth",excludecurrentmonth)
            }.body<ArrayList<FeeBAReportItem>>())
        } catch (cause: ResponseException) {
            return appLog.logException(cause)
        } catch (cause: Exception) {
            return appLog.logException(cause)
        }
    }

    override suspend fun getFeeBAReportPDFFile(
        classid: String,
        sectionid: String,
        isEWS: Boolean,
        excludecurrentmonth: Int
    ): Resource<ByteArray> {
        try {
            // Takes the same four parameters as getFeeBAReport; only the path and the ByteArray
            // result differ.
            return Resource.Success(httpClient.get("https://api.app-backend.example/api/v1/Fee/feebareportpdf") {
                parameter("classid", classid)
                parameter("sectionid", sectionid)
                parameter("isews", isEWS)
                parameter("excludecurrentmonth", excludecurrentmonth)
            }.body<ByteArray>())
        } catch (cause: ResponseException) {
            return appLog.logException(cause)
        } catch (cause: Exception) {
            return appLog.logException(cause)
        }
    }
    /**
     * GET /api/v1/Fee/feereceiptsearch
     */

    override suspend fun searchReceipt(receiptNumber: Int): Resource<List<ReceiptSearchItem>> {
        try {
            return Resource.Success(httpClient.get("https://api.app-backend.example/api/v1/Fee/feereceiptsearch") {
                // The Int receipt number is sent as text under searchText, e.g. 1024 becomes
                // searchText=1024. The result is decoded as a List rather than the ArrayList used
                // by the other list calls.
                parameter("searchText", receiptNumber)
            }.body<List<ReceiptSearchItem>>())
        } catch (cause: ResponseException) {
            return appLog.logException(cause)
        } catch (cause: Exception) {
            return appLog.logException(cause)
        }
    }
}
