/*
 * A single-method contract for sending a chat request with an API key in suspending form. The
 * Object returned is either the Retrofit call or the suspension marker.
 */
package app.chat.api;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message;

import java.io.File;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Call;

public interface ChatRequestSender {
    Object sendChatRequest(String modelName, List<Message> messages, Chat chat, List<File> tool, String apiKey, Continuation<? super Call<ResponseBody>> cont);
}
