package app.join

import app.common.Resource
import app.di3.appUnderTest
import app.di3.remoteUsers
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogInTest {
    private val application = appUnderTest()
    private val users = remoteUsers(application)

    @Test
    fun aSignedUpUserLogsInAndAnUnknownOneIsRefused() = runBlocking {
        val unknown = users.loginUser("nobody@example.com", "secret1")
        assertTrue(unknown.message, unknown is Resource.Error && unknown.message!!.startsWith("Failed to login user"))

        assertTrue(users.signUp(User(email = "ana@example.com", userName = "Ana"), "secret1") is Resource.Success)
        users.logOut()
        assertEquals("Ana", users.loginUser("ana@example.com", "secret1").data!!.userName)
    }
}
