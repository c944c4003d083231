/*
 * Two-argument lambda whose use is fixed by the constructor called. Kind 0 treats its arguments as
 * a composer and change flags and draws BlockProject for a view model. Kind 1 treats them as a
 * Float and a u0.b_2, and hands both to h0_2.c together with its lj.t_2 target.
 */
package app.blocker.tabs;

import Fi.p_2;
import Ri.h0_2;
import block.project.BlockProjectViewModel;
import ri.F_2;

public final class SlideLambda implements p_2
{
    public final int kind;
    public final Object target;

    public SlideLambda(BlockProjectViewModel viewModel, int flags)
    {
        this.kind = 0;
        this.target = viewModel;
    }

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
                c0.i_2 composer = (c0.i_2)first;
                int changed = ((Integer)second).intValue();
                changed = c0.u_2.a(1);
                BlockProjectKt.BlockProject(viewModel, composer, changed);
                return F_2.a;
            default:
                lj.t_2 holder = (lj.t_2)target;
                // A null first argument makes this unboxing throw NullPointerException.
                float value = ((Float)first).floatValue();
                u0.b_2 offset = (u0.b_2)second;
                h0_2.c(holder.r1(), null, null, new lj.p_2.a(holder, value, offset, null), 3);
                return F_2.a;
        }
    }
}
