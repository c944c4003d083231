/*
 * Contract for a client whose two suspend methods take a Continuation and whose flow streams lists
 * of AppInfo.
 */
package app.data.apps;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

import apps.AppInfo;
import kotlin.Unit;

public interface ChatClient {
    Object sendMessages(List<AppInfo> appInfoList, Continuation<? super Unit> continuation);
    Object summarizeChat(Continuation<? super Unit> deleteAppAllUseCaseContinuation);
    Flow<List<AppInfo>> getMessageStream();
}
