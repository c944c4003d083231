/*
 * Reports a fragment whose container, which may be null, is not a FragmentContainerView, and names
 * both in the message.
 */
package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class InvalidContainerException(
    fragment: Fragment,
    val container: ViewGroup?
) : FragmentException(
    fragment, "Attempting to add fragment $fragment to container $container which is not a " +
            "FragmentContainerView"
)
