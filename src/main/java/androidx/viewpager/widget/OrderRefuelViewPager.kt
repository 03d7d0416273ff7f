/*
 * A ViewPager whose height follows its first child's height but never falls below a minimum height
 * taken from a dimension resource. The height is worked out in onMeasure and passed on as an exact
 * spec, so the pager's own layout runs at that height.
 */
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import today.pump.R

class OrderRefuelViewPager(ctx: Context, attrs: AttributeSet?) : ViewPager(ctx, attrs) {

    init {
        // The minimum is read once, when the pager is built, and onMeasure uses it as the lower
        // bound.
        this.minimumHeight = this.resources.getDimensionPixelSize(R.dimen.refuel_viewpager_minimal_height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var childHeight = 0
        // The first child is measured only when the pager already has item info for position 1 and
        // holds at least one child; otherwise childHeight stays 0 and the minimum is used.
        if (infoForPosition(1) != null && childCount > 0) {
            val view = getChildAt(0)
            // With an UNSPECIFIED height the child reports its natural height instead of being
            // squeezed into the parent's constraint.
            val childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            view.measure(widthMeasureSpec, childHeightSpec)
            childHeight = view.measuredHeight
        }
        // For example, with a child of 120px and a minimum of 200px the pager is 200px tall; with
        // a 300px child it is 300px.
        val height = if (childHeight < minimumHeight) minimumHeight else childHeight
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
