/*
 * Returns the same wrapped Fragment instance every time it is invoked.
 */
package im.arena.chat.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
