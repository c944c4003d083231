package app.blocker.tabs;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import block.project.BlockProjectViewModel;
import kotlin.Unit;

public final class SlideLambda implements Function2
{
    public final int kind;
    public final Object target;

    /**
     * flags is ignored; kind 0 renders BlockProject.
     */
    public SlideLambda(BlockProjectViewModel viewModel, int flags)
    {
        this.kind = 0;
        this.target = viewModel;
    }

    /**
     * kind 1 expects a Float and then a u0.b_2 as the two invoke arguments.
     */
    public SlideLambda(lj.t_2 target)
    {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second)
    {
        int kind = this.kind;
        Object target = this.target;
        switch(kind)
        {
            case 0:
                BlockProjectViewModel viewModel = (BlockProjectViewModel)target;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
                int changed = ((Integer)second).intValue();
                changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                BlockProjectKt.BlockProject(viewModel, composer, changed);
                return Unit.INSTANCE;
            default:
                lj.t_2 holder = (lj.t_2)target;
                float value = ((Float)first).floatValue();
                u0.b_2 offset = (u0.b_2)second;
                // Each call launches a new coroutine in holder.r1(), not in the caller's context.
                BuildersKt.launch$default(holder.r1(), null, null, new lj.p_2.a(holder, value, offset, null), 3, null);
                return Unit.INSTANCE;
        }
    }
}
