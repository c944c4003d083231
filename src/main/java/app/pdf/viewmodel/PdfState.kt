package app.pdf.viewmodel

import android.graphics.Bitmap
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.user.User
import javax.crypto.SecretKey

/**
 * The defaults describe an idle screen: no file, no pages, no key, nothing loading.
 */
data class PDFState(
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
)
