// Stand-in for the school's web API: the PDF files that its report routes send (receipts, lists,
// student forms). Each is a small valid PDF, one A4 page of Helvetica text lines, written by hand.
package stubs.server

private const val MAX_LINES = 58
private const val MAX_CHARS = 100

/** One page: [title] in 14 pt, then [lines] in 9 pt; lines past the page are counted in a last line. */
internal fun pdfOf(title: String, lines: List<String>): ByteArray {
    val shown = if (lines.size <= MAX_LINES) lines
    else lines.take(MAX_LINES - 1) + "... and ${lines.size - MAX_LINES + 1} more"
    val content = buildString {
        append("BT /F1 14 Tf 50 800 Td (").append(pdfText(title)).append(") Tj ET\n")
        append("BT /F1 9 Tf 12 TL 50 776 Td\n")
        for (line in shown) append("(").append(pdfText(line)).append(") Tj T*\n")
        append("ET\n")
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] " +
            "/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        "<< /Length ${content.length} >>\nstream\n${content}endstream",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = ArrayList<Int>()
    objects.forEachIndexed { i, body ->
        offsets.add(out.length)
        out.append(i + 1).append(" 0 obj\n").append(body).append("\nendobj\n")
    }
    val xref = out.length
    out.append("xref\n0 ").append(objects.size + 1).append("\n0000000000 65535 f \n")
    for (o in offsets) out.append(String.format("%010d 00000 n \n", o))
    out.append("trailer\n<< /Size ").append(objects.size + 1).append(" /Root 1 0 R >>\n")
    out.append("startxref\n").append(xref).append("\n%%EOF\n")
    // Every character is printable ASCII, so the character offsets above are byte offsets.
    return out.toString().toByteArray(Charsets.US_ASCII)
}

/** Text for a PDF string: printable ASCII only, with \, ( and ) escaped. */
private fun pdfText(s: String): String {
    val plain = s.map { if (it in ' '..'~') it else '?' }.joinToString("").take(MAX_CHARS)
    return plain.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
}
