/*
 * Registry of image-loading parts kept as five lists: interceptors, fetchers, decoders, keyers and
 * mappers. Fetchers, decoders and keyers pair each part with the Class it handles. The no-argument
 * constructor fills all five from t_2.a. Builder starts from an existing registry, turns each list
 * into an ArrayList through r_2.F0, and grows keyers and fetchers by appending pairs.
 */
package imageloader;

import ri.o_2;
import si.r_2;
import si.t_2;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry
{
    public final List<R4.i_2> interceptors;
    public final List<o_2<T4.d_2<? extends Object, ? extends Object>, Class<? extends Object>>> fetchers;
    public final List<o_2<S4.b_2<? extends Object>, Class<? extends Object>>> decoders;
    public final List<o_2<Q4.h_2.a_2<? extends Object>, Class<? extends Object>>> keyers;
    public final List<O4.g_2.a_2> mappers;

    public ComponentRegistry(List<? extends R4.i_2> interceptors, List<? extends o_2<? extends T4.d_2<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> fetchers, List<? extends o_2<? extends S4.b_2<? extends Object>, ? extends Class<? extends Object>>> decoders, List<? extends o_2<? extends Q4.h_2.a_2<? extends Object>, ? extends Class<? extends Object>>> keyers, List<? extends O4.g_2.a_2> interceptors2)
    {
        // The casts change only the static type, so the registry keeps the caller's list objects
        // and later changes to them show through here.
        this.interceptors = (List<R4.i_2>)interceptors;
        this.fetchers = (List<o_2<T4.d_2<? extends Object, ? extends Object>, Class<? extends Object>>>)(List)fetchers;
        this.decoders = (List<o_2<S4.b_2<? extends Object>, Class<? extends Object>>>)(List)decoders;
        this.keyers = (List<o_2<Q4.h_2.a_2<? extends Object>, Class<? extends Object>>>)(List)keyers;
        // The fifth parameter, interceptors2, is the list stored as mappers.
        this.mappers = (List<O4.g_2.a_2>)interceptors2;
    }

    public ComponentRegistry()
    {
        this((List)t_2.a, (List)t_2.a, (List)t_2.a, (List)t_2.a, (List)t_2.a);
    }

    public static final class Builder {
        public final ArrayList interceptors;
        public final ArrayList fetchers;
        public final ArrayList decoders;
        public final ArrayList keyers;
        public final ArrayList mappers;

        public Builder(ComponentRegistry registry) {
            ArrayList copy = r_2.F0(registry.interceptors);
            this.interceptors = copy;
            copy = r_2.F0(registry.fetchers);
            this.fetchers = copy;
            copy = r_2.F0(registry.decoders);
            this.decoders = copy;
            copy = r_2.F0(registry.keyers);
            this.keyers = copy;
            copy = r_2.F0(registry.mappers);
            this.mappers = copy;
        }

        public final void addKeyer(Q4.h_2.a_2 factory, Class type) {
            // Appended at the end, so keyers stay in the order they were added; fetchers behave
            // the same way.
            o_2 pair = new o_2<>(factory, type);
            this.keyers.add(pair);
        }

        public final void addFetcher(T4.d_2 component, Class type) {
            o_2 pair = new o_2<>(component, type);
            this.fetchers.add(pair);
        }
    }
}
