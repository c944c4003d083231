/*
 * Checks that an index lies inside triggers, then returns null whatever caseId is.
 */
package app.ui.projects

import kotlin.jvm.internal.Lambda

class ListItemAccessLambda(
    @JvmField val triggers: List<Any?>,
    @JvmField val caseId: Int
    ) : Lambda<Any?>(arity = 1), (Any?) -> Any?  {
    override fun invoke(p1: Any?): Any? {

        when(caseId){

            0 ->{


                val index = (p1 as Number).toInt()
                // The lookup only acts as a bounds check: an out-of-range index throws
                // IndexOutOfBoundsException before null can be returned.
                triggers[index]

            }
            1 ->{

                val index = (p1 as Number).toInt()
                triggers[index]
            }
            else ->{

                val index = (p1 as Number).toInt()
                triggers[index]

            }
        }

        // No content type is provided for the item
        return null

    }
}
