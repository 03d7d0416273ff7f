package today.pump.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Для поддержки затухания краев([FADING_EDGE_VERTICAL]) когда используется padding.
 * [RecyclerView.paddingTop] и [RecyclerView.paddingBottom] учитываются при отрисовке.
 */
class FadingEdgeRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs, 0) {

    /**
     * Returning true makes the fading edges use the offsets below. The top shifts up by paddingTop
     * and the bottom down by paddingBottom.
     */
    override fun isPaddingOffsetRequired(): Boolean = true

    override fun getBottomPaddingOffset(): Int = paddingBottom

    override fun getTopPaddingOffset(): Int = -paddingTop
}
