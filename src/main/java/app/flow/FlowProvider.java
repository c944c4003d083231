/*
 * Exposes a cold Flow built from UpdateCheckFlow. Each call to flow makes a new block bound to
 * this provider, and that block runs anew for each collection.
 */
package app.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.data.DataRepository;
import app.usecase.FlowUseCase;

public final class FlowProvider implements FlowUseCase {
    public final DataRepository repository;

    public FlowProvider(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Flow flow() {
        UpdateCheckFlow updateCheckFlow = new UpdateCheckFlow(this, null);
        return FlowKt.flow(updateCheckFlow);
    }
}
