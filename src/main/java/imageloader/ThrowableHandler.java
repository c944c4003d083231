package imageloader;

import Ri.D_2;

/**
 * Passes its key straight to vi.a_2; q is its only other behaviour.
 */
public final class ThrowableHandler extends vi.a_2 implements D_2
{
    // Exceptions handed to this handler are ignored.
    @Override
    public final void q(Throwable exception)
    {

    }

    public ThrowableHandler(vi.g_2.b_2 key)
    {
        super(key);
    }
}
