/*
 * Declares the suspend fee operations. They cover settings and month lookups, paid and balance
 * reports, fee structures and opted categories, previews, payments including payment-gateway
 * transactions and status updates, previous-session balances, commitments, transaction lists and
 * receipt search. Several calls come in pairs: one returns a parsed model, and its twin takes the
 * same parameters but returns a ByteArray, named as a PDF.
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

/**
 * Fee repository. Every payload inside Resource is non-null, as the callers read it.
 */
interface Fee {
    suspend fun getFeeSettings(): Resource<FeeSettings>
    suspend fun getFeePaidReport(monthid:String?,classid:String?,sectionid:String?): Resource<ArrayList<StudentSearchInfoItem>>
    /**
     * excludecurrentmonth is an Int, not a Boolean like isEWS. All four arguments are non-null,
     * unlike the ones in getFeePaidReport.
     */
    suspend fun getFeeBAReport(classid:String,sectionid:String,isEWS:Boolean,excludecurrentmonth:Int): Resource<ArrayList<FeeBAReportItem>>
    /**
     * Takes the same parameters as getFeeBAReport, but the payload is raw bytes.
     */
    suspend fun getFeeBAReportPDFFile(classid:String,sectionid:String,isEWS:Boolean,excludecurrentmonth:Int): Resource<ByteArray>
    /**
     * isAdmin is passed as an Int, while the three ids may be null.
     */
    suspend fun getStudentFeeAllInfo(studentid:String?,classid:String?,sectionid:String?,isAdmin:Int): Resource<FeePreview>
    /**
     * feeData is nullable. PayInMidBalanceFee and CreateTransactionForPGPayments share this
     * signature and the PaymentResponse result.
     */
    suspend fun PayFee(feeData: FeePay?):Resource<PaymentResponse>
    suspend fun PayInMidBalanceFee(feeData: FeePay?):Resource<PaymentResponse>
    suspend fun getFeeCategory(categoryId:String?): Resource<ArrayList<Feecategory>>
    /**
     * All ids are nullable here, whereas getFeeStructureWithOpted below requires non-null ids plus
     * an admission id.
     */
    suspend fun getFeeStructure(structureid:String?,classid:String?,sectionid:String?,onlyheader:Boolean): Resource<ArrayList<FeeStructureItem>>
    suspend fun getFeeStructureWithOpted(structureid:String,classid:String,sectionid:String,admissionid:String): Resource<ArrayList<FeeStructureItem>>
    suspend fun AddFeeStructureOptedCategory(admissionID:String,feeOptedStructure: FeeSelectedStructure?): Resource<Boolean>
    /**
     * Takes four non-null string ids, including a month id and an admission id.
     */
    suspend fun DeleteFeeStructureOptedCategory(fsid:String,id:String, monthid:String,admissionID:String): Resource<Boolean>
    suspend fun getFeePreview(classid:String?, sectionid:String?): Resource<FeePreview>
    suspend fun GetFeePaidMetaInfoOfSingleTransaction(feetransactoionguid: String?,isOtherFeeItems : Boolean, isBalancePay:Boolean): Resource<FeePayMeta>
    /**
     * Mirrors GetFeePaidMetaInfoOfSingleTransaction but yields bytes instead of FeePayMeta.
     */
    suspend fun GetFeePaidMetaInfoOfSingleTransactionPDF(feetransactoionguid: String?,isOtherFeeItems : Boolean , isBalancePay:Boolean): Resource<ByteArray>
    /**
     * isDetailsRequired defaults to false, so callers may omit it. Kotlin forbids an override from
     * declaring its own default, so this default holds for every implementation. todaysOnly is an
     * Int, not a Boolean.
     */
    suspend fun GetFeeTransactionList(studentAdmissionid:String?,forstudent:Boolean,classid: String?,sectionid: String?,monthid: String?,todaysOnly: Int,filterDate:String?,isDetailsRequired:Boolean=false): Resource<FeeTransactionInfo>
    /**
     * Takes the same parameters and the same false default as GetFeeTransactionList, returning
     * bytes.
     */
    suspend fun GetFeeTransactionListPDF(studentAdmissionid:String?,forstudent:Boolean,classid: String?,sectionid: String?,monthid: String?,todaysOnly: Int,filterDate:String?,isDetailsRequired:Boolean=false): Resource<ByteArray>
    suspend fun GetFeePrevSessionBal(studentAdmissionid:String?):Resource<FeePrevBalResponse>
    /**
     * Unlike PayFee, the FeePay argument here is non-null, and the result is a FeePrevBalResponse.
     */
    suspend fun AddFeePrevSessionBal(paydto: FeePay):Resource<FeePrevBalResponse>
    suspend fun GetFeeCommitment(studentAdmissionid: String?):Resource<ArrayList<FeeCommitmentItem>>
    /**
     * The commitment item and the admission id may both be null.
     */
    suspend fun AddFeeCommitment(commitmentInfo: FeeCommitmentItem?,studentAdmissionid:String?):Resource<Boolean>
    /**
     * Takes no student id, unlike getStudentFeeAllInfo.
     */
    suspend fun getMyFeeAllInfoForStudentOnly():Resource<FeePreview>
    suspend fun DeleteFeePayTransaction(transactionId:String,studentAdmissionId: String):Resource<Boolean>
    suspend fun CreateTransactionForPGPayments(feeData: FeePay?):Resource<PaymentResponse>
    /**
     * Takes a non-null PGFeeStatus and returns a Boolean payload.
     */
    suspend fun PGFeeStatusUpdate(feeStatus: PGFeeStatus):Resource<Boolean>
    suspend fun getFeeMonth():Resource<LookupInfo>
    /**
     * receiptNumber is an Int, and the result is a read-only List rather than the ArrayList used
     * by the other list calls.
     */
    suspend fun searchReceipt(receiptNumber:Int):Resource<List<ReceiptSearchItem>>
}
