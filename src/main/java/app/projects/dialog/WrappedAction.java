/*
 * Runs a stored Function0 when invoked. Kinds 0, 1, 2 and any kind other than 3 run the block,
 * discard its result and return Unit. Kind 3 returns the block's own result as a List,
 * substituting an empty list when the block throws SSLPeerUnverifiedException.
 */
package app.projects.dialog;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class WrappedAction implements Function0 {
    public final int kind;
    public final Function0 block;

    /**
     * Arguments are (kind, block); block must be non-null, since every branch calls it.
     */
    public WrappedAction(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 block = this.block;
        switch (kind) {
            case 0:
                {
                    // Any exception from the block propagates unchanged out of these branches.
                    block.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    block.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    block.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Handshake.Companion companion = Handshake.Companion;
                    List list;
                    // an unverified peer yields an empty certificate list
                    try {
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        // The cast expects the block to return a List; any other non-null result
                        // throws ClassCastException, and exceptions other than
                        // SSLPeerUnverifiedException propagate to the caller.
                        list = (List) block.invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        list = EmptyList.INSTANCE;
                    }
                    return list;
                }
            default:
                {
                    block.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
