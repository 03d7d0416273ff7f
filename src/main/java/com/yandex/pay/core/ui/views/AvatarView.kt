/*
 * Shows an avatar picture with a name beside it, or a ShimmerFrameLayout placeholder while no
 * picture is set. The first init block inflates the layout into this LinearLayout and collects the
 * three children into a binding, throwing if one is missing. The second init block sets the layout
 * direction and draws once. The image, name and disabled properties are plain fields with no
 * setter side effects, so callers must call render() after changing them for the view to update.
 */
package com.yandex.pay.core.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import viewutils.hide
import viewutils.show
import com.facebook.shimmer.ShimmerFrameLayout
import rc.AvatarViewApi
import today.pump.R
import xb.AvatarViewBinding

/**
 * This view is used to show an avatar,
 * including avatar picture and avatar name.
 */
@SuppressLint("ViewConstructor")
internal class AvatarView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0),
    AvatarViewApi {

    private val binding: AvatarViewBinding

    /**
     * This block must come before the second init block, because Kotlin runs init blocks and
     * property initializers in declaration order and render() reads binding. Each missing child ID
     * throws a NullPointerException that names the resource.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_avatar_view, this)
        val imageView = ViewBindings.findChildViewById(this, R.id.yandexpay_avatar_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_avatar_image)
            )
        val nameView = ViewBindings.findChildViewById(this, R.id.yandexpay_avatar_name) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_avatar_name)
            )
        val shimmerView = ViewBindings.findChildViewById(this, R.id.yandexpay_shimmer) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_shimmer)
            )
        binding = AvatarViewBinding(
            root = this,
            image = imageView,
            name = nameView,
            shimmer = shimmerView,
        )
    }

    override var image: Drawable? = null

    override var name: String = ""

    override var disabled = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.END or Gravity.CENTER_VERTICAL

        // This clips the picture to the ImageView's outline, so the image takes the outline's
        // shape instead of its own rectangle.
        binding.image.clipToOutline = true

        render()
    }

    override fun render() {
        // The name text is set even while it is hidden, so it is already in place when an image
        // arrives and the next render() shows it.
        binding.name.text = name

        // A null image counts as loading: both the name and the picture are hidden and only the
        // shimmer shows.
        if (image == null) {
            binding.name.hide()
            binding.image.hide()
            binding.shimmer.show()
        } else {
            binding.shimmer.hide()
            binding.name.show()
            binding.image.show()
            binding.image.setImageDrawable(image)
        }

        // The single disabled flag switches clickability, focus and the enabled state of the root
        // together.
        binding.root.isClickable = !disabled
        binding.root.isFocusable = !disabled
        binding.root.isEnabled = !disabled
    }
}
