package app.pdf.viewmodel

import android.graphics.Bitmap
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.user.User
import javax.crypto.SecretKey

/**
 * The defaults describe an idle screen: no file, no pages, no key, nothing loading.
 */
data class PdfState(
    val openFileSingle: Files? = null,
    val initialPage: Int = 0,
    val user: User? = null,
    val fileName: String = "",
    val error: String = "",
    val succes: String = "",
    val bitmapList: List<Bitmap> = emptyList(),
    val isLoading: Boolean = false,
    val isExtractText: Boolean = false,
    val isEditable: Boolean = false,
    val secretKey: SecretKey? = null,
    val networkStatus: Boolean = false,
) {
    val files: Files? get() = openFileSingle
    val currentPage: Int get() = initialPage
    /** Back first leaves the extracted-text view. */
    val interceptBack: Boolean get() = isExtractText
    /** An encrypted file is shown in a secure window. */
    val activitySetting: Boolean get() = openFileSingle?.encrypted == true

    companion object {
        /**
         * The copy that the Java coroutines of the PDF view model call: a cleared bit of mask (by
         * field position) marks a field to replace; bitmapList takes no value here.
         */
        @JvmStatic
        fun `copy$default`(
            state: PdfState, openFileSingle: Files?, initialPage: Int, user: User?, fileName: String?,
            error: String?, succes: String?, isLoading: Boolean, isExtractText: Boolean,
            isEditable: Boolean, secretKey: SecretKey?, networkStatus: Boolean, mask: Int,
        ): PdfState = state.copy(
            openFileSingle = if (mask and 1 != 0) state.openFileSingle else openFileSingle,
            initialPage = if (mask and 2 != 0) state.initialPage else initialPage,
            user = if (mask and 4 != 0) state.user else user,
            fileName = if (mask and 8 != 0) state.fileName else fileName!!,
            error = if (mask and 16 != 0) state.error else error!!,
            succes = if (mask and 32 != 0) state.succes else succes!!,
            isLoading = if (mask and 128 != 0) state.isLoading else isLoading,
            isExtractText = if (mask and 256 != 0) state.isExtractText else isExtractText,
            isEditable = if (mask and 512 != 0) state.isEditable else isEditable,
            secretKey = if (mask and 1024 != 0) state.secretKey else secretKey,
            networkStatus = if (mask and 2048 != 0) state.networkStatus else networkStatus,
        )
    }
}
