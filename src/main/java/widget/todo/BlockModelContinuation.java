package widget.todo;

import com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.data.service.widget.todo.TodoWidgetProvider", f = "TodoWidgetProvider.kt", l = {607, 609}, m = "getBlockModel")
public final class BlockModelContinuation extends ContinuationImpl {
    public int I$0;
    public SuspendLambda L$0;
    public Object result;
    public int label;
    public final TodoWidgetProvider this$0;

    public BlockModelContinuation(final TodoWidgetProvider provider, final ContinuationImpl invoke) {
        super(invoke);
        this.this$0 = provider;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The 0 and null are fixed values, not those of the first call, so the resumed method must
        // rely on the state this object carries.
        return TodoWidgetProvider.getBlockModel(this.this$0, 0, null, this);
    }
}
