/*
 * The continuation for the suspending `vacuum` call of a `DatabaseVacuumer`. `invokeSuspend`
 * stores the resumed result, sets the sign bit of `label` and calls `vacuum` again with this
 * continuation, so that call can continue from its saved label.
 */
package app.vacuum.ai;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.domain.use_case.ai_chats.vacuum.VacuumAIChatsDatabaseUseCase", f = "VacuumAIChatsDatabaseUseCase.kt", l = {12}, m = "invoke")
public final class VacuumAIChatsContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final DatabaseVacuumer useCase;

    public VacuumAIChatsContinuation(DatabaseVacuumer databaseVacuumer, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = databaseVacuumer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption rather than a fresh call, while the lower bits keep the
        // state label.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.vacuum(this);
    }
}
