package app.blocker.ui2;

import block.project.BlockProjectEvent;
import block.project.BlockProjectViewModel;

import c0.i0_2;

import ri.F_2;

public final class IncrementTask implements Fi.a_2 {
    public final i0_2 counter;
    public final int maxCount;
    public final BlockProjectViewModel viewModel;

    public IncrementTask(i0_2 counter, int maxCount, BlockProjectViewModel blockProjectViewModel) {
        this.counter = counter;
        this.maxCount = maxCount;
        this.viewModel = blockProjectViewModel;
    }

    @Override
    public final Object invoke() {
        i0_2 counter = this.counter;
        // Increments only while below maxCount, so the counter never passes it. For example, with
        // max 5, a value of 5 stays 5 and no event is sent.
        if (counter.p() < this.maxCount) {
            counter.f(counter.p() + 1);
            // Reports the value after the increment.
            this.viewModel.handleEvent(new BlockProjectEvent.ChangeStepNumberEvent(counter.p()));
        }
        return F_2.a;
    }
}
