/*
 * A single-method contract for handling a chat request in suspending form. The Retrofit call over
 * the raw response body arrives through the continuation.
 */
package app.chat.api;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message;

import java.io.File;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;
import retrofit2.Call;

public interface ChatRequestHandler {
    Object handleChatRequest(String modelName, List<Message> messages, Chat chat, List<File> tool, String modelAndApiKey, Continuation<? super Call<ResponseBody>> cont);
}
