/*
 * Declares the chat backend calls: a suspending send that yields a Retrofit call, non-suspending
 * calls that return Retrofit calls for streamed chat and image responses, and an image-generation
 * request that returns its parsed body directly.
 */
package app.chat.api;

import android.content.Context;

import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallEResponseBody;
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message;

import java.io.File;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

import kotlin.coroutines.Continuation;

public interface ChatApi {
    /**
     * This is the suspend-style form: the Object returned is either the Retrofit call or the
     * coroutine suspended marker, with the call delivered later through the continuation.
     */
    Object sendChatMessage(String model, List<Message> messages, Chat chat, List<File> tools, String apiKey, Continuation<? super Call<ResponseBody>> cont);

    Call<ResponseBody> streamChatResponse(List<Message> messages, Chat chat, List<File> allTools, String apiKey);

    Call<ResponseBody> streamImageResponse(Context context, String imageUrl, String text);

    DallEResponseBody requestDallEImage(String prompt, String authKey, String model);
}
