package navigation

import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.AppNavigator
import today.pump.R

/** Shows the checkout's screens in the activity's container; back at the first screen closes it. */
class ActivityNavigator(activity: FragmentActivity) : AppNavigator(activity, R.id.yandexpay_container)
