/*
 * Image loader contract with defaults, an execute call that takes a continuation, and enqueue,
 * plus a Builder that assembles an ImageLoaderRef. The Builder keeps the application context and a
 * lock. build wraps its parts in Ci.i_2.s thunks and adds an empty ComponentRegistry.
 */
package imageloader;

import N4.g_2$b$a;
import android.content.Context;
import app.billing.tasks.ClientOrConfigTask;
import app.blocking.screen.ItemClickAction;
import app.editplan.ActionThunk;
import app.imageloader.m;
import ri.t_2;

public interface ImageLoader
{
    W4.c_2 getDefaults();

    Object execute(W4.h_2 request, g_2$b$a continuation);

    W4.e_2 enqueue(W4.h_2 request);

    public final class Builder
    {
        public final Context context;
        public final W4.c_2 defaults;
        public final m lock;
        public t_2 componentRegistry;

        public Builder(Context context)
        {

            // getApplicationContext means the builder keeps the application's context rather than
            // the one passed in, such as an activity.
            this.context = context.getApplicationContext();
            this.defaults = b5.g_2.a;
            this.componentRegistry = null;
            this.lock = new m();

        }


        public final ImageLoaderRef build() {
            t_2 imageLoader = Ci.i_2.s(new ActionThunk(this, 1));
            t_2 componentRegistry = this.componentRegistry;
            // A registry already on the field is used as is; while the field is null, as the
            // constructor leaves it, one is built from ItemClickAction.
            if(componentRegistry == null) {
                componentRegistry = Ci.i_2.s(new ItemClickAction(this, 1));
            }

            t_2 decoder = Ci.i_2.s(new ClientOrConfigTask(1));
            ComponentRegistry components = new ComponentRegistry();
            // Every build from one Builder shares this lock object, while the thunks and the
            // ComponentRegistry are new on each call.
            m lock = this.lock;
            Context context = this.context;
            W4.c_2 defaults = this.defaults;
            return new ImageLoaderRef(context, defaults, imageLoader, componentRegistry, decoder, components, lock);
        }

    }
}
