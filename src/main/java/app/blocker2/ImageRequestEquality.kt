/*
 * Supplies EQUALITY, a strategy that compares two W4.h_2 requests field by field and hashes them.
 * Equality first checks whether both are the same instance, then compares each listed field in
 * turn. The hash folds the same fields together with multipliers of 31 and 961.
 */
package app.blocker2

import hashing.BuilderAppendHelper
import java.util.Arrays

@JvmField
val EQUALITY: ImageRequestEquality = object : ImageRequestEquality {
    // Fields f, p, q, r, y and g match only when they are the same instance; all other listed
    // fields use equals.
    override fun isEqual(a: W4.h_2, b: W4.h_2): Boolean {
        return a === b || (a.a == b.a &&
            a.b == b.b &&
            a.d == b.d &&
            a.e == b.e &&
            a.f === b.f &&
            a.h == b.h &&
            a.j == b.j &&
            a.l == b.l &&
            a.m_2 == b.m_2 &&
            a.n == b.n &&
            a.o == b.o &&
            a.p === b.p &&
            a.q === b.q &&
            a.r === b.r &&
            a.x == b.x &&
            a.y === b.y &&
            a.g === b.g &&
            a.z == b.z)
    }

    override fun hash(request: W4.h_2): Int {
        // Booleans contribute 1231 or 1237, as Boolean.hashCode does. For j, the contents of its
        // array a are hashed rather than j itself. The last field, z.a, is added without a final
        // multiply.
        var result = request.a.hashCode() * 31
        result = (request.b.hashCode() + result) * 961
        result = (result + (request.d?.hashCode() ?: 0)) * 31
        result = (result + (request.e?.hashCode() ?: 0)) * 31
        result = BuilderAppendHelper.combine((request.f.hashCode() + result) * 961, 31, request.h)
        result = (result + Arrays.hashCode(request.j.a)) * 31
        result = (result + (if (request.l) 1231 else 1237)) * 31
        result = (result + (if (request.m_2) 1231 else 1237)) * 31
        result = (result + (if (request.n) 1231 else 1237)) * 31
        result = (result + (if (request.o) 1231 else 1237)) * 31
        result = (request.p.hashCode() + result) * 31
        result = (request.q.hashCode() + result) * 31
        result = (request.r.hashCode() + result) * 31
        result = (request.x.hashCode() + result) * 31
        result = (request.y.hashCode() + result) * 31
        result = (request.g.hashCode() + result) * 31
        return request.z.a.hashCode() + result
    }
}
