/*
 * Click handler that raises a counter by one, up to a maximum, and reports the new value to the
 * view model as the step number.
 */
package app.blocker.ui2;

import block.project.BlockProjectEvent;
import block.project.BlockProjectViewModel;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

public final class IncrementTask implements kotlin.jvm.functions.Function0 {
    public final MutableIntState counter;
    public final int maxCount;
    public final BlockProjectViewModel viewModel;

    public IncrementTask(MutableIntState counter, int maxCount, BlockProjectViewModel blockProjectViewModel) {
        this.counter = counter;
        this.maxCount = maxCount;
        this.viewModel = blockProjectViewModel;
    }

    @Override
    public final Object invoke() {
        MutableIntState counter = this.counter;
        // Stops at maxCount: with max 5 and value 4 the count becomes 5 and ChangeStepNumber(5) is
        // sent; at 5 nothing changes and no event is sent.
        if (counter.getIntValue() < this.maxCount) {
            counter.setIntValue(counter.getIntValue() + 1);
            this.viewModel.handleEvent(new BlockProjectEvent.ChangeStepNumber(counter.getIntValue()));
        }
        return Unit.INSTANCE;
    }
}
