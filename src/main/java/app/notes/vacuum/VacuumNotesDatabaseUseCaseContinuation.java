/*
 * Continuation frame for VacuumUseCase.invoke: it keeps the resumed result and re-enters invoke
 * with itself.
 */
package app.notes.vacuum;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.notes.vacuum.VacuumNotesDatabaseUseCase", f = "VacuumNotesDatabaseUseCase.kt", l = 12, m = "invoke")
public final class VacuumNotesDatabaseUseCaseContinuation extends ContinuationImpl {
    public final VacuumUseCase useCase;
    public int label;
    public Object result;

    public VacuumNotesDatabaseUseCaseContinuation(VacuumUseCase useCase, ContinuationImpl $completion) {
        super($completion);
        this.useCase = useCase;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks re-entry. If it is already set, the stored result is
        // returned directly; otherwise the bit is set before invoke is called again.
        if ((this.label & Integer.MIN_VALUE) != 0) {
            return result;
        }
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
