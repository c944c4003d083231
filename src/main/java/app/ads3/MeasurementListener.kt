package app.ads3

import android.content.Context
import com.google.android.gms.internal.ads.zzcgu
import com.google.android.gms.internal.measurement.zzr

/**
 * target keeps whatever its constructor received, and each method casts it to the type it needs.
 * Calling a method meant for another constructor throws ClassCastException.
 */
open class MeasurementListener : zzcgu, zzr, vf.k1_2 {
    val target: Any?

    constructor(target: Any?) {
        this.target = target
    }

    constructor(target: vf.Q0_2) {
        com.google.android.gms.common.internal.p_2.h(target)
        this.target = target
    }

    constructor(repository: DialogFactory) {
        this.target = repository
    }

    fun flush() {
        val worker = (target as vf.Q0_2).g
        vf.Q0_2.k(worker)
        worker.f()
    }

    override fun a(): vf.o0_2 {
        throw NullPointerException()
    }

    override fun b(): vf.P0_2 {
        throw NullPointerException()
    }

    override fun c(): Ci.b_2 {
        throw NullPointerException()
    }

    override fun d(): gf.c_2 {
        throw NullPointerException()
    }

    override fun zzaY(): Context {
        throw NullPointerException()
    }

    override fun zza(
        p0: Boolean,
        p1: Int,
        p2: String,
        p3: String,
    ) {
        // When c is null nothing happens. All four arguments are ignored.
        val adView = (target as ve.p_2).c
        adView?.zzaa()
    }

    override fun zza(i: Int, scheduledExecutorService: String, list: List<Any?>, firstFlag: Boolean, secondFlag: Boolean) {
        val listener = (this.target as vf.K0_2)
        // i is 1-based. 1 picks H, 2 picks g, i or f, 4 picks I, and 5 picks o, p or j. Any other
        // value, including 3, picks s.
        val r = when (i - 1) {
            0 -> {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.H
            }


            // firstFlag takes priority and gives g. Otherwise a false secondFlag gives i and a
            // true one gives f.
            1 -> if (firstFlag) {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.g
            } else if (!secondFlag) {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.i
            } else {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.f
            }


            3 -> {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.I
            }


            4 -> if (firstFlag) {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.o
            } else if (!secondFlag) {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.p
            } else {
                val service = (listener.target as vf.Q0_2)
                val log = service.f
                vf.Q0_2.k(log)
                log.j
            }


            else -> {
                val service = listener.target as vf.Q0_2
                val log = service.f
                vf.Q0_2.k(log)
                log.s
            }
        }

        // The list size chooses the overload. One to three entries are passed along with
        // scheduledExecutorService. An empty list, or one with more than three entries, calls a
        // with scheduledExecutorService only and drops the entries.
        when (list.size) {
            1 -> r.b(list[0], scheduledExecutorService)
            2 -> r.c(list[0], scheduledExecutorService, list[1])
            3 -> r.d(list[0], scheduledExecutorService, list[1], list[2])
            else -> r.a(scheduledExecutorService)
        }
    }
}
