package app.navigation.routes

import K.I_2
import Q3.v_2
import app.blocker.ui.OptionLambda2
import app.home.state.PhoneVerificationEvent
import app.home.state.PhoneVerificationViewModel
import app.archive.menu.ComposableItemListAlt
import app.ui.projects.IndexedItemLambda
import app.ui.projects.ListItemAccessLambda
import c0.h0_2
import dj.f_2
import fj.a_2
import hj.p0_2
import d1.D_2

class SwitchLambda(val captured: Any?, val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val deepLink = captured as v_2
            val key = (arg as String)
            // True when the key is absent from deepLink.c().
            !deepLink.c().contains(key)
        }
        1 -> {
            val items = captured as List<*>
            val scope = arg as I_2
            val block = OptionLambda2(0.toByte(), 4)
            val size = items.size
            val indexedItem = IndexedItemLambda(1, block, items)
            val itemAccess = ListItemAccessLambda(items, 1)
            val itemList = ComposableItemListAlt(items)
            scope.a(size, indexedItem, itemAccess, k0.b_2(itemList, -1091073711, true))
            Unit
        }
        2 -> {
            val floatState = captured as h0_2
            floatState.o(arg as Float)
            Unit
        }
        3 -> {
            val serializer = captured as f_2
            val descriptor = arg as a_2
            for (entry in serializer.e.entries) {
                // Every key must be a String and every value a dj.b_2, or the cast throws.
                descriptor.a(entry.key as String, (entry.value as dj.b_2).descriptor)
            }
            Unit
        }
        4 -> {
            val enumDescriptor = captured as p0_2
            val i = arg as Int
            // Gives the name at i, a colon and a space, then the element's text; an i outside e
            // throws.
            enumDescriptor.e[i] + ": " + enumDescriptor.h(i).i()
        }
        else -> {
            val viewModel = captured as PhoneVerificationViewModel
            val value = arg as D_2
            val strip = value.a.b
            // An empty input counts as all digits, so it is passed on as an empty code.
            var isStrip = true
            for (element in strip) {
                if (!Character.isDigit(element)) {
                    isStrip = false
                    break
                }
            }
            // Only all-digit codes of at most six characters are passed on
            if (isStrip && strip.length <= 6) {
                viewModel.h(PhoneVerificationEvent.SmsCodeChanged(strip))
            }
            Unit
        }
    }
}
