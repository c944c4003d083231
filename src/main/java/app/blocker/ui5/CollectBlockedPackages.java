/*
 * Runs as a coroutine body that fills a caller-supplied list from StoredSettings entries without
 * suspending. For each entry whose pinned flag is false, it appends the string form of its
 * sortIndex in list order. The output list is changed in place and never cleared, so a second run
 * appends the same values again.
 */
package app.blocker.ui5;

import app.schedule.StoredSettings;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.list.AppBlockerListScreenKt$AppBlockerListScreen$4$1$3$1$1$1", f = "AppBlockerListScreen.kt", l = {}, m = "invokeSuspend")
public final class CollectBlockedPackages extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList<String> $packageNames;
    public final List<StoredSettings> $apps;

    public CollectBlockedPackages(List<StoredSettings> list, ArrayList<String> arrayList, Continuation<? super CollectBlockedPackages> continuation) {
        // Arity 2 matches the (scope, continuation) form of invoke.
        super(2, (Continuation) continuation);
        this.$apps = list;
        this.$packageNames = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The fresh instance shares the same two lists, so every run writes into the same output
        // list.
        return (Continuation<Unit>) (Continuation) new CollectBlockedPackages(this.$apps, this.$packageNames, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectBlockedPackages) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any entry is read.
        ResultKt.throwOnFailure(obj);
        Iterator<StoredSettings> it = this.$apps.iterator();
        while (it.hasNext()) {
            StoredSettings next = it.next();
            if (!next.pinned) {
                // Example: entries (pinned false, sortIndex 3) and (pinned true, sortIndex 5) add
                // only "3".
                this.$packageNames.add(String.valueOf(next.sortIndex));
            }
        }
        return Unit.INSTANCE;
    }
}
