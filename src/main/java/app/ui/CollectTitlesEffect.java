/*
 * Coroutine body that appends the name of every TrashItem in items to the titles list, in list
 * order, without suspending. The launcher owns the titles list and shares it with this body, so
 * results are read from that list after the job completes, not from a return value.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import trash.item.TrashItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.trash.views.TrashHomeScreenKt$TrashHomeScreen$5$3$1$1$1", f = "TrashHomeScreen.kt", l = {}, m = "invokeSuspend")
public final class CollectTitlesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<TrashItem> items;
    public final ArrayList<String> titles;

    public CollectTitlesEffect(List<TrashItem> list, ArrayList<String> arrayList, Continuation<? super CollectTitlesEffect> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
        this.titles = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each new instance shares the same items and titles references, so every copy writes into
        // one list.
        return (Continuation<Unit>) (Continuation) new CollectTitlesEffect(this.items, this.titles, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the completion and runs its body at once, with Unit as
        // the resume value.
        return ((CollectTitlesEffect) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any title is added.
        ResultKt.throwOnFailure(result);
        Iterator<TrashItem> it = this.items.iterator();
        // An empty items list leaves titles untouched, and a repeated name is appended again.
        while (it.hasNext()) {
            this.titles.add(it.next().getName());
        }
        return Unit.INSTANCE;
    }
}
