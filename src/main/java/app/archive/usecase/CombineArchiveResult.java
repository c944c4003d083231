/*
 * Packs four lists (projects, notes, plans and AI chats) into one Quadruple, as a suspending
 * five-argument function whose last argument is the continuation. Each call to invoke builds a
 * fresh instance, parks the lists in its L$ fields and runs invokeSuspend at once, which reads
 * them back and returns without suspending.
 */
package app.archive.usecase;

import kotlin.jvm.functions.Function5;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat;
import com.veldelix.focs.feature_focs.domain.model.notes.Note;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import java.util.List;

import app.common.Quadruple;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.archive.get_all_archive.GetArchiveUseCase$invoke$combinedResult$1", f = "GetArchiveUseCase.kt", l = {}, m = "invokeSuspend")
public final class CombineArchiveResult extends SuspendLambda implements Function5<List<? extends Project>, List<? extends Note>, List<? extends Plan>, List<? extends AIChat>, Continuation<? super Quadruple<List<? extends Project>, List<? extends Note>, List<? extends Plan>, List<? extends AIChat>>>, Object> {
    // Filled by invoke just before invokeSuspend reads them: L$0 projects, L$1 notes, L$2 plans,
    // L$3 AI chats.
    public List L$0;
    public List L$1;
    public List L$2;
    public List L$3;

    @Override
    public final Object invoke(List<? extends Project> list, List<? extends Note> list2, List<? extends Plan> list3, List<? extends AIChat> list4, Continuation<? super Quadruple<List<? extends Project>, List<? extends Note>, List<? extends Plan>, List<? extends AIChat>>> continuation2) {
        // A new instance per call gives each call its own four slots; 5 is the arity, four lists
        // plus the continuation.
        CombineArchiveResult combineArchiveResult = new CombineArchiveResult(5, continuation2);
        combineArchiveResult.L$0 = list;
        combineArchiveResult.L$1 = list2;
        combineArchiveResult.L$2 = list3;
        combineArchiveResult.L$3 = list4;
        // The body has no suspension point, so this returns the Quadruple itself.
        return combineArchiveResult.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        List list2 = this.L$1;
        List list3 = this.L$2;
        List list4 = this.L$3;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only for a failed Result, which the Unit passed from invoke never is.
        ResultKt.throwOnFailure(obj);
        return new Quadruple<>(list, list2, list3, list4);
    }

    public CombineArchiveResult(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
