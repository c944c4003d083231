/*
 * Orders j_2.a_2 objects by comparing their a fields through A4.a_2.j.
 */
package i4;

import java.util.Comparator;

public final class k_2<T> implements Comparator
{
    public k_2()
    {
    }

    @Override
    public final int compare(Object o1, Object o2)
    {
        return A4.a_2.j(((j_2.a_2) o1).a, ((j_2.a_2) o2).a);
    }
}
