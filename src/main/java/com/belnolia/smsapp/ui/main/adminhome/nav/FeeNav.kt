/*
 * Registers nested navigation graphs for the admin fee area. One graph is a student fee profile
 * with many screens; the others are small graphs for fee settings, categories, preview, structure
 * and reports. Every destination passes its back stack entry and its graph's route to getParent,
 * then hands the result to hiltViewModel as the owner. Screens that get the same owner therefore
 * share one view model instance and its state for as long as that owner lives. Apart from the two
 * destinations that read string route arguments, screens get their data only from that shared view
 * model and the NavController.
 */
package com.belnolia.smsapp.ui.main.adminhome.nav

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.belnolia.smsapp.ui.AdminAppScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.FeeViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.collect.FeeCollectEntry
import com.belnolia.smsapp.ui.main.adminhome.fee.commitment.CommitmentScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.feepaiddetailinfo.FeePaidInfoDetailsScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.FeeCategoryViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.category.feeCategoryScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.FeeConfigViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.masterconfig.feeSettingsScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.FeePreviewViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.preview.feePreviewScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.feesettings.structure.FeeStructureViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.info.FeeInfoScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.inmidbalclear.InMidBalClearScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.otherfee.OtherFeeScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.payment.paypreview
import com.belnolia.smsapp.ui.main.adminhome.fee.receiptsearch.FeeReceiptSearchScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.report.FeeReportViewModel
import com.belnolia.smsapp.ui.main.adminhome.fee.report.paidunpaidreport.FeeReportScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadminbalanceview.TransactionAdminBalanceView
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionadmindetailsview.TransactionAdminDetailsView
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transactionamountliststudentview.FeeTransactionListScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.report.transamntlistadminCAview.TransListAdminCAView
import com.belnolia.smsapp.ui.main.adminhome.fee.revert.RevertFeeScreen
import com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee.SelectedStructureDetailsInfo
import com.belnolia.smsapp.ui.main.adminhome.fee.studentspecificfee.StudentSpecificFeeScreen
import com.belnolia.smsapp.ui.utils.getParent

/**
 * Builds the graph mounted at StudentFeeProfile.route, with Home as its entry point. All twelve
 * destinations obtain FeeViewModel through the same getParent call. When that call returns one
 * owner, state written by one screen, such as Home or Collect, is the instance the next screen
 * reads.
 */
fun NavGraphBuilder.studentfeeProfileNav(navController: NavController) {
    // Navigating to StudentFeeProfile.route lands on Home.route first. Other destinations are
    // reached by navigating to their own routes inside this graph.
    navigation(
        startDestination = AdminAppScreen.StudentFeeProfile.Home.route,
        route = AdminAppScreen.StudentFeeProfile.route
    ) {
        composable(route = AdminAppScreen.StudentFeeProfile.Home.route) {
            // arguments may be null and any key may be absent, so each read is null-safe and
            // yields null rather than throwing.
            val studentUid= it.arguments?.getString("studentuid")
            val classId= it.arguments?.getString("classid")
            val className= it.arguments?.getString("classname")
            val sectionId= it.arguments?.getString("sectionid")
            val sectionName= it.arguments?.getString("sectionname")
            val name= it.arguments?.getString("name")
            // '*' in the route argument stands for '/'
            val schoolAdmissionNo=it.arguments?.getString("schooladmissionno")?.replace('*','/')
            val contactNo=it.arguments?.getString("contactno")
            val offlineFeeLedgerNo=it.arguments?.getString("offlinefeeledgerno")
            // The owner and view model are resolved before the null checks, so the FeeViewModel is
            // created or reused even when the screen below ends up not composing.
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // If any of these four values is null, the destination composes nothing and shows a
            // blank page without any error.
            if(studentUid!=null&&classId!=null&&sectionId!=null&&schoolAdmissionNo!=null)
            {
                // The remaining five strings are also required, so all nine must be present before
                // FeeInfoScreen is shown.
                if (name!=null&&contactNo!=null&&className!=null&&sectionName!=null&&offlineFeeLedgerNo!=null)
                    FeeInfoScreen(admissionid=studentUid,classid=classId,classname=className, sectionid=sectionId, sectionname=sectionName,name=name,schoolAdmno=schoolAdmissionNo,
                        contactNo = contactNo,offlinefeeledgerno=offlineFeeLedgerNo,
                        viewModel=feeViewModel,
                        navController=navController)
            }
        }
        // Pay reads no route arguments. It depends on whatever the shared FeeViewModel already
        // holds from earlier screens in this graph.
        composable(route = AdminAppScreen.StudentFeeProfile.Pay.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            paypreview(feeViewModel = feeViewModel, navController = navController)
        }
        //Collect
        composable(route = AdminAppScreen.StudentFeeProfile.Collect.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Collect works on the same FeeViewModel instance, so amounts or selections made here
            // are visible to later screens sharing that owner.
            FeeCollectEntry(viewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.RevertTransaction.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Revert gets the same shared view model and NavController as the other profile
            // screens.
            RevertFeeScreen(feeViewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.FeePaidDetailsInfo.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Shows paid-fee details from the shared view model; it takes no route arguments of
            // its own.
            FeePaidInfoDetailsScreen(viewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.OtherFee.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            OtherFeeScreen(viewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.ParentCommitment.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // The commitment screen follows the same scoping, so it sees the student context held
            // by FeeViewModel.
            CommitmentScreen(feeViewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.StudentAllFeeTransaction.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Lists the student's transactions from the shared FeeViewModel rather than loading by
            // an argument passed in the route.
            FeeTransactionListScreen(feeViewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.StudentPayCategorySetup.route) {
            // Reads the same keys as Home except contactno and offlinefeeledgerno, which this
            // screen does not need.
            val studentUid= it.arguments?.getString("studentuid")
            val classId= it.arguments?.getString("classid")
            val className= it.arguments?.getString("classname")
            val sectionId= it.arguments?.getString("sectionid")
            val sectionName= it.arguments?.getString("sectionname")
            val name= it.arguments?.getString("name")
            val schoolAdmissionNo=it.arguments?.getString("schooladmissionno").toString()
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Both checks must pass for StudentSpecificFeeScreen to compose; otherwise the
            // destination stays empty.
            if(studentUid!=null&&classId!=null&&sectionId!=null&&schoolAdmissionNo!=null)
            {
                if (name!=null&&className!=null&&sectionName!=null)
                // The '*' to '/' conversion happens here at the call, following the same route
                // convention as Home.
                StudentSpecificFeeScreen(admissionid=studentUid,classid=classId,classname=className,sectionid=sectionId, sectionname=sectionName, name = name, schoolAdmno = schoolAdmissionNo.replace('*','/'), viewModel = feeViewModel, navController = navController)
            }
        }
        composable(route = AdminAppScreen.StudentFeeProfile.SelectedFeeStructureInfo.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Shows details of a selected structure taken from the shared view model, so it relies
            // on an earlier screen having set that selection.
            SelectedStructureDetailsInfo(viewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.InMidBalanceClearPayment.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // The mid-balance clearing screen also shares FeeViewModel with Pay and Collect.
            InMidBalClearScreen(feeViewModel = feeViewModel, navController = navController)
        }
        composable(route = AdminAppScreen.StudentFeeProfile.SearchFeeReceipt.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.StudentFeeProfile.route)
            val feeViewModel = hiltViewModel<FeeViewModel>(parentEntry)
            // Receipt search is the last destination in the profile graph and uses the same
            // scoping as the rest.
            FeeReceiptSearchScreen(viewModel = feeViewModel, navController = navController)
        }
    }
}


/**
 * Single-destination graph at FeeSetting.route. FeeConfigViewModel is scoped to the owner
 * getParent returns for that route, so it survives recompositions of Home.
 */
fun NavGraphBuilder.feeDetailNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.FeeSetting.Home.route,
        route = AdminAppScreen.FeeSetting.route
    ) {
        composable(route = AdminAppScreen.FeeSetting.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeSetting.route)
            val feeSettingViewModel = hiltViewModel<FeeConfigViewModel>(parentEntry)
            // feeSettingsScreen gets the NavController so it can leave this graph itself.
            feeSettingsScreen(viewModel = feeSettingViewModel, navController = navController)
        }
    }
}

/**
 * Same one-screen pattern for fee categories, with FeeCategoryViewModel scoped under
 * FeeCategory.route.
 */
fun NavGraphBuilder.feeCategoryNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.FeeCategory.Home.route,
        route = AdminAppScreen.FeeCategory.route
    ) {
        composable(route = AdminAppScreen.FeeCategory.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeCategory.route)
            val feeCategoryViewModel = hiltViewModel<FeeCategoryViewModel>(parentEntry)
            feeCategoryScreen(viewModel = feeCategoryViewModel, navController = navController)
        }
    }
}

/**
 * One-screen graph for the fee preview. Its FeePreviewViewModel is kept apart from the other fee
 * graphs because each graph passes its own route to getParent.
 */
fun NavGraphBuilder.feePreviewNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.FeePreview.Home.route,
        route = AdminAppScreen.FeePreview.route
    ) {
        composable(route = AdminAppScreen.FeePreview.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeePreview.route)
            val feePreviewViewModel = hiltViewModel<FeePreviewViewModel>(parentEntry)
            feePreviewScreen(viewModel = feePreviewViewModel, navController = navController)
        }
    }
}


/**
 * One-screen graph for fee structures, scoped under FeeStructure.route.
 */
fun NavGraphBuilder.feeStructureNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.FeeStructure.Home.route,
        route = AdminAppScreen.FeeStructure.route
    ) {
        composable(route = AdminAppScreen.FeeStructure.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeStructure.route)
            val feeStructureViewModel = hiltViewModel<FeeStructureViewModel>(parentEntry)
            FeeStructureScreen(
                viewModel = feeStructureViewModel,
                navController = navController
            )
        }
    }
}

/**
 * Report graph with four destinations sharing one FeeReportViewModel. The three transaction views
 * below read the same instance that report Home used, whenever getParent yields the same owner for
 * them.
 */
fun NavGraphBuilder.feeReportNav(navController: NavController) {
    navigation(
        startDestination = AdminAppScreen.FeeReport.Home.route,
        route = AdminAppScreen.FeeReport.route
    ) {
        // Entry point of the report graph, shown first when navigating to FeeReport.route.
        composable(route = AdminAppScreen.FeeReport.Home.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeReport.route)
            val feeReportViewModel= hiltViewModel<FeeReportViewModel>(parentEntry)
            FeeReportScreen(
                viewModel=feeReportViewModel,
                navController = navController
            )
        }
        // Each report view below follows the same pattern: resolve the FeeReport owner, then reuse
        // its FeeReportViewModel.
        composable(route = AdminAppScreen.FeeReport.AdminFeeTransactionReport.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeReport.route)
            val feeReportViewModel= hiltViewModel<FeeReportViewModel>(parentEntry)
            TransListAdminCAView(
                viewModel=feeReportViewModel,
                navController=navController,
            )
        }
        // This view takes no route arguments, so any selection it needs must already be in the
        // shared view model.
        composable(route = AdminAppScreen.FeeReport.AdminFeeTransactionDAReport.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeReport.route)
            val feeReportViewModel= hiltViewModel<FeeReportViewModel>(parentEntry)
            TransactionAdminDetailsView(
                viewModel=feeReportViewModel,
                navController=navController,
            )
        }
        composable(route = AdminAppScreen.FeeReport.AdminFeeTransactionBAReport.route) {
            val parentEntry = navController.getParent(it, AdminAppScreen.FeeReport.route)
            val feeReportViewModel= hiltViewModel<FeeReportViewModel>(parentEntry)
            // TransactionAdminBalanceView names its parameter feeReportViewModel, unlike the
            // viewModel parameter of the two views above.
            TransactionAdminBalanceView(
                feeReportViewModel=feeReportViewModel,
                navController=navController,
            )
        }
    }
}
