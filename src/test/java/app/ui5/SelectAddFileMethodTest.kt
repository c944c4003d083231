package app.ui5

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Base64
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import perform.secure.PerformSecureUseCase

/** The MediaStore for the test: a new video row is a file of that name in the cache dir, which the camera app records into. */
class CameraMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        uri.buildUpon().appendPath(values!!.getAsString(MediaStore.Video.Media.DISPLAY_NAME)).build()
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** Adding files to a project from its add-file page: picked from the gallery, or recorded with the camera. */
@RunWith(RobolectricTestRunner::class)
class SelectAddFileMethodTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A subscriber's project "Home", with its files' key stored, open on its add-file page. */
    private fun openAddFilePage(): Pair<TodoHomeActivity, Project> {
        EncryptedSharedPreferences.create("premium_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            .edit().putBoolean("is_premium", true).commit()
        val repository = focsComponent().projectRepository
        // The files' key, which the app keeps from its sign-in; the picked images are stored encrypted with it.
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(focsComponent().performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val home = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L)
        home.id = runBlocking { repository.insertProject(home); repository.getAllProjects().first().single().id }
        val activity = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", home)).setup().get()
        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_files)).performClick()
        return activity to home
    }

    /** "Add media file" opens the photo picker, and the two picked images are stored under the project. */
    @Test
    fun twoImagesPickedFromTheGalleryAreStored() {
        val (activity, home) = openAddFilePage()
        compose.onNodeWithText(context.getString(R.string.add_media_file)).performClick()

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        val photos = listOf("beach.png", "hill.png").map { Uri.fromFile(File(context.cacheDir, it).apply { writeBytes(ByteArray(64) { 1 }) }) }
        val result = Intent().apply { clipData = ClipData.newRawUri(null, photos[0]).apply { addItem(ClipData.Item(photos[1])) } }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
        val files = focsComponent().fileRepository
        settle { runBlocking { files.observeAllFiles().first() }.size == 2 }

        val stored = runBlocking { files.observeAllFiles().first() }
        assertEquals(listOf("${home.id}", "${home.id}"), stored.map { it.projectID })
    }

    /** The page's video button records with the camera into a new MediaStore video, which is then stored under the project. */
    @Test
    fun aVideoRecordedWithTheCameraIsStored() {
        Robolectric.setupContentProvider(CameraMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val (activity, home) = openAddFilePage()
        compose.onNodeWithText(context.getString(R.string.add_photo_from_gallery)).performClick()

        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.intent.action)
        val video = File(context.cacheDir, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        video.writeBytes(ByteArray(64) { 2 })
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val files = focsComponent().fileRepository
        settle { runBlocking { files.observeAllFiles().first() }.isNotEmpty() }

        val stored = runBlocking { files.observeAllFiles().first() }
        assertEquals(listOf("${home.id}"), stored.map { it.projectID })
    }
}
