/*
 * Builds the admin reports screen and the in-app PDF viewer it opens. ReportHome keeps the filter
 * selections, format flags and download state in remembered state, lists filters from
 * reportFilterList and hands that state to the filter popup. Once isClick is set, changes to the
 * view model's fileByteInfo are handled: the bytes are written by saveReportFile and then either
 * shown in a dialog holding PdfViewer or reported in a toast. PdfViewer opens a PdfRenderer for
 * the uri and draws pages lazily, sharing one mutex between page loading and renderer disposal.
 */
package com.belnolia.smsapp.ui.main.adminhome.report.home

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import coil.imageLoader
import com.belnolia.smsapp.R
import com.belnolia.smsapp.data.Resource
import com.belnolia.smsapp.data.models.adminsettings.classInfo.ClassInfoItem
import com.belnolia.smsapp.data.models.reportfilter.Dependentfield
import com.belnolia.smsapp.data.models.reportfilter.ReportFilterItem
import com.belnolia.smsapp.data.models.reportfilter.Subfilter
import com.belnolia.smsapp.ui.common.FullScreenProgressbar
import com.belnolia.smsapp.ui.common.onAPIFailed
import com.belnolia.smsapp.ui.main.adminhome.report.history.ReportHistory
import com.belnolia.smsapp.ui.theme.AppTheme
import com.belnolia.smsapp.ui.theme.mainColor
import com.belnolia.smsapp.ui.utils.toast
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.sync.Mutex

/**
 * White tint so the icon shows on the mainColor share button.
 */
val shareIcon = @Composable {
    Icon(
    imageVector = Icons.Default.Share,
    contentDescription = "",
    tint = Color.White
)}


/**
 * Typed as a RowScope lambda to fit Button's content slot.
 */
val applyFilterButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Apply Filter")

}
// Uses the Material (not Material3) Text
val dateLabel = @Composable { androidx.compose.material.Text("Date", color = mainColor) }
/**
 * Tinted with mainColor to match the Date label in dateLabel.
 */
val calendarIcon = @Composable { Icon(painterResource(R.drawable.ic_calender_dashboard), "", tint = mainColor) }

/**
 * Reports: pick a report, its subfilter and parameters and a format (PDF, Word or Excel) in the
 * filter popup, then get it. A PDF opens in the in-app viewer, from where it can be shared; Word
 * and Excel files are saved. The history of generated reports is listed below.
 */
@Composable
fun ReportHome(viewModel: ReportHomeViewModel, navController: NavController) {
    // Used for toasts, for the file directories in saveReportFile and for sharing.
    val context = LocalContext.current
    // Controls whether the filter dialog is shown; dismissing the popup sets it back to false.
    val isFilterClicked = remember { mutableStateOf(false) }
    // These selections live in ReportHome, not in the dialog, so they keep their values when the
    // dialog closes and opens again.
    val selectedFilter = remember { mutableStateOf(ReportFilterItem()) }
    val selectedSubFilter = remember { mutableStateOf(Subfilter()) }
    // A plain ArrayList, not Compose state, so adding to or removing from it does not by itself
    // trigger recomposition.
    val depList = remember { ArrayList<Dependentfield>() }
    val selectedClass = remember { mutableStateOf(ClassInfoItem()) }
    val depClass = remember { mutableStateOf(Dependentfield()) }
    val depSection = remember { mutableStateOf(Dependentfield()) }
    // PDF is the default format; the three flags are read together when the file arrives.
    val isPdf = remember { mutableStateOf(true) }
    val isWord = remember { mutableStateOf(false) }
    val isExcel = remember { mutableStateOf(false) }
    // Set by the confirm action once a download is requested; cleared when its result is handled.
    val isClick = remember { mutableStateOf(false) }
    // A non-null value opens the PDF viewer dialog; dismissing the dialog sets it back to null.
    val pdfUri = remember { mutableStateOf<Uri?>(null) }
    // Read and cleared inside the viewer dialog before sharing, so each tap shares once.
    val isSendClick = remember { mutableStateOf(false) }

    // Collected once here so the progress overlay and the download effect see the same value.
    val fileByteInfo = viewModel.fileByteInfo.collectAsState().value

    AppTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // The filter list shows a small spinner while loading, unlike the full-screen one
                // used for history.
                when (val filterList = viewModel.reportFilterList.collectAsState().value) {
                    is Resource.Loading -> CircularProgressIndicator()
                    is Resource.Failure -> {
                        if (filterList.errorMsgBody.contains("204")) {
                            onAPIFailed("No report available", false)
                        } else {
                            onAPIFailed("Report (${filterList.errorCodeDescription}-${filterList.errorCode})")
                        }
                    }
                    is Resource.Success -> {
                        // Disabled when the server sent an empty filter list.
                        Button(
                            onClick = { isFilterClicked.value = true },
                            modifier = Modifier.fillMaxWidth(0.9f),
                            enabled = filterList.result.isNotEmpty(),
                            content = applyFilterButtonContent
                        )
                        // The emptiness check is repeated so the dialog cannot open on an empty
                        // list even if the flag is already set.
                        if (isFilterClicked.value && filterList.result.isNotEmpty()) {
                            Dialog(
                                onDismissRequest = { isFilterClicked.value = false },
                                properties = DialogProperties(usePlatformDefaultWidth = false)
                            ) {
                                Card(modifier = Modifier.fillMaxWidth(0.95f)) {
                                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                                        FilterReportPopupContent(
                                            data = filterList.result,
                                            selectedFilter = selectedFilter,
                                            selectedSubFilter = selectedSubFilter,
                                            depList = depList,
                                            viewModel = viewModel,
                                            selectedClass = selectedClass,
                                            depClass = depClass,
                                            depSection = depSection,
                                            isPDF = isPdf,
                                            isWord = isWord,
                                            isExcel = isExcel,
                                            // The format is read from the flags when the file arrives.
                                            onConfirm = {},
                                            onDismiss = { isFilterClicked.value = false },
                                            isClick = isClick
                                        )
                                    }
                                }
                            }
                        }
                    }
                    null -> {}
                }
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "Report History",
                    modifier = Modifier.fillMaxWidth(0.95f),
                    color = mainColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(5.dp))
                ReportHistory(viewModel)
            }

            // The overlay appears only for a download this screen requested; a Loading value while
            // isClick is false shows nothing.
            if (isClick.value && fileByteInfo is Resource.Loading) {
                FullScreenProgressbar()
            }

            // Handles a finished download once: a PDF goes to the viewer, Word and Excel are saved.
            LaunchedEffect(fileByteInfo, isClick.value) {
                // Once a result has been handled isClick is false, so restarts caused by
                // recomposition or a repeated value do not save the same file again.
                if (!isClick.value) return@LaunchedEffect
                when (fileByteInfo) {
                    is Resource.Success -> {
                        // Cleared before saving, so the restart this change causes exits at the
                        // guard above.
                        isClick.value = false
                        // Same precedence as the confirm action: PDF, then Word, then Excel.
                        val format = when {
                            isPdf.value -> "pdf"
                            isWord.value -> "word"
                            isExcel.value -> "excel"
                            else -> "pdf"
                        }
                        // Example: isPdf false and isWord true gives "word", which saveReportFile
                        // writes as a .docx file in the Downloads folder, and its path is then
                        // shown in a toast.
                        val file = saveReportFile(context, fileByteInfo.result, format)
                        if (format == "pdf") {
                            // Uri.fromFile gives the file-scheme uri that PdfViewer expects, and
                            // setting it opens the viewer dialog below.
                            pdfUri.value = Uri.fromFile(file)
                        } else {
                            context.toast("Report saved: ${file.absolutePath}")
                        }
                    }
                    is Resource.Failure -> {
                        // Clearing the flag on failure as well lets the next request be handled.
                        isClick.value = false
                        context.toast(
                            if (fileByteInfo.errorMsgBody.contains("204")) "No data for this report"
                            else "Report (${fileByteInfo.errorCodeDescription}-${fileByteInfo.errorCode})"
                        )
                    }
                    else -> {}
                }
            }

            // The dialog exists only while a uri is set, so dismissing it also removes the viewer
            // and its renderer.
            pdfUri.value?.let { uri ->
                Dialog(
                    onDismissRequest = { pdfUri.value = null },
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    Box(modifier = Modifier.fillMaxSize().background(Color.LightGray)) {
                        PdfViewer(modifier = Modifier.fillMaxSize(), uri = uri)
                        FloatingActionButton(
                            onClick = PdfViewerSetSendClick(isSendClick),
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(30.dp),
                            containerColor = mainColor,
                            content = shareIcon
                        )
                    }
                }
                // Because the effect sits inside this check, clearing the flag removes it from
                // composition, and the next tap enters it again and shares once more.
                if (isSendClick.value) {
                    LaunchedEffect(uri) {
                        isSendClick.value = false
                        SharePdfAction(context, uri).share()
                    }
                }
            }
        }
    }
}

/**
 * The pages of a local (file-scheme) PDF, rendered one by one as they scroll into view.
 */
@Composable
fun PdfViewer(
    modifier: Modifier = Modifier,
    uri: Uri,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp)
) {
    // This scope outlives the produceState coroutine, so the dispose step can still launch work
    // while the renderer is torn down.
    val rendererScope = rememberCoroutineScope()
    // PdfRenderer allows only one open page at a time, so the same mutex is handed to page loading
    // and to disposal.
    val mutex = remember { Mutex() }
    // Keyed on uri: a new uri disposes the old renderer and loads a new one, and the state stays
    // null until loading sets it.
    val rendererState = produceState<PdfRenderer?>(null, uri) {
        PdfViewerRendererLoader(uri, this)()
        awaitDispose(PdfViewerRendererDispose(this, rendererScope, mutex))
    }
    val context = LocalContext.current
    val imageLoader = context.imageLoader
    val imageLoadingScope = rememberCoroutineScope()
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // The available width in pixels, used as each page's bitmap width.
        val width = with(LocalDensity.current) { maxWidth.toPx() }.toInt()
        // Pages get a 1:√2 portrait box; for example, a width of 1080 px gives a height of 1527
        // px.
        val height = (width * sqrt(2f)).toInt()
        // Recreated only when the renderer state object changes, and the count is re-derived when
        // the renderer is set.
        val pageCountState = remember(rendererState) { derivedStateOf(PdfViewerPageCount(rendererState)) }
        // Each item gets the page size, the image loader and the shared mutex, so only pages in
        // view are composed and rendered.
        LazyColumn(
            verticalArrangement = verticalArrangement,
            content = PdfViewerItems(
                pageCountState, uri, context, width, height, imageLoader, imageLoadingScope, mutex, rendererState
            )
        )
    }
}

/**
 * Writes the report into the app's files (PDF into the cache for the viewer, Word and Excel into
 * the app's Downloads folder) and returns the file.
 */
private fun saveReportFile(context: Context, data: ByteArray, format: String): File {
    // Any format other than "word" or "excel" is saved as a PDF.
    val extension = when (format) {
        "word" -> "docx"
        "excel" -> "xlsx"
        else -> "pdf"
    }
    // getExternalFilesDir returns null when external storage is unavailable; Word and Excel files
    // then fall back to internal filesDir.
    val dir = if (extension == "pdf") context.cacheDir
    else context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
    // The millisecond timestamp gives each call its own name unless two saves land in the same
    // millisecond.
    val file = File(dir, "Report_${System.currentTimeMillis()}.$extension")
    // writeBytes creates the file or replaces its contents.
    file.writeBytes(data)
    return file
}
