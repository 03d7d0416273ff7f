package screenstate

import androidx.fragment.app.FragmentFactory

/** The factory the screens' fragments are made with. */
class ScreenFragmentFactory : FragmentFactory()
