package app.flow;

import Ui.Z_2;

import app.data.DataRepository;
import app.usecase.FlowUseCase;

public final class FlowProvider implements FlowUseCase {
    public final DataRepository repository;

    public FlowProvider(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Z_2 flow() {
        // A new flow is built on every call; nothing is shared between calls.
        UpdateCheckFlow updateCheckFlow = new UpdateCheckFlow(this, null);
        return new Z_2<>(updateCheckFlow);
    }
}
