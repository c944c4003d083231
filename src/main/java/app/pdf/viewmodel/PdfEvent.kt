/*
 * Events for the PDF view model: replacing files, dismissing, and setting the text-extraction
 * status.
 */
package app.pdf.viewmodel

import com.veldelix.focs.feature_focs.domain.model.files.Files

sealed class PdfEvent {
    data class UpdateFiles(
        val files: Files,
    ) : PdfEvent()

    class DismissEvent : PdfEvent()
    data class PDFExtractText(val status: Boolean) : PdfEvent()
}
