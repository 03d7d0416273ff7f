/*
 * Draws a clickable card row with a title, an optional subtitle, an image and an optional
 * accessory icon, or a shimmer placeholder while loading. The first init block inflates and binds
 * six children and gives the row a ripple foreground and a border background. The same border
 * Drawable is also given to the shimmer. Every property except onClick is a plain field that only
 * render() reads, so callers call render() after changing them. Assigning onClick installs the
 * click listener straight away.
 */
package com.yandex.pay.core.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import viewutils.hide
import viewutils.show
import com.facebook.shimmer.ShimmerFrameLayout
import rc.CardItemApi
import today.pump.R
import u8.CardItemViewBinding

@SuppressLint("ViewConstructor")
internal class CardItemView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0),
    CardItemApi {

    private val binding: CardItemViewBinding

    /**
     * This block runs before the property initializers below it. That is safe only because it
     * touches binding and view attributes and none of those properties.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.yandexpay_card_item, this)
        val accessoryImageCenterView =
            ViewBindings.findChildViewById(this, R.id.yandexpay_card_item_accessory_image_center) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.yandexpay_card_item_accessory_image_center)
                )
        val accessoryImageTopView =
            ViewBindings.findChildViewById(this, R.id.yandexpay_card_item_accessory_image_top) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        resources.getResourceName(R.id.yandexpay_card_item_accessory_image_top)
                )
        val imageView = ViewBindings.findChildViewById(this, R.id.yandexpay_card_item_image) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_card_item_image)
            )
        val subtitleView = ViewBindings.findChildViewById(this, R.id.yandexpay_card_subtitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_card_subtitle)
            )
        val titleView = ViewBindings.findChildViewById(this, R.id.yandexpay_card_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_card_title)
            )
        val shimmerView = ViewBindings.findChildViewById(this, R.id.yandexpay_shimmer) as ShimmerFrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_shimmer)
            )
        binding = CardItemViewBinding(
            root = this,
            accessoryImageCenter = accessoryImageCenterView,
            accessoryImageTop = accessoryImageTopView,
            image = imageView,
            subtitle = subtitleView,
            title = titleView,
            shimmer = shimmerView,
        )

        // One Drawable object is set on both the row and the shimmer, so the loading placeholder
        // shows the same border as the loaded card.
        val borderBackground =
            ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_card_border, context.theme)
        foreground = ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_card_ripple, context.theme)
        isClickable = true
        isFocusable = true
        background = borderBackground
        binding.shimmer.background = borderBackground
    }

    override var title: String = ""

    override var subtitle: String = ""

    override var accessoryType: CardItemApi.AccessoryType = CardItemApi.AccessoryType.None

    override var loading: Boolean = false

    /**
     * The initializer writes the backing field without calling this setter, so no listener exists
     * until onClick is first assigned. Until then the row is clickable and shows its ripple but
     * does nothing. Each assignment replaces the previous listener.
     */
    override var onClick: () -> Unit = {}
        set(value) {
            field = value
            setOnClickListener { value() }
        }

    /**
     * This holds a drawable resource ID, not a Drawable. It is resolved against the theme on every
     * render(), and null clears the picture.
     */
    override var image: Int? = null

    init {
        render()
    }

    override fun render() {
        // While loading, every content view is hidden, including both accessory slots, so only the
        // shimmer is visible.
        if (this.loading) {
            binding.title.hide()
            binding.subtitle.hide()
            binding.image.hide()

            binding.accessoryImageCenter.hide()
            binding.accessoryImageTop.hide()

            binding.shimmer.show()
        } else {
            binding.shimmer.hide()

            // The subtitle and accessory visibility are left to the branches below, because they
            // depend on subtitle and accessoryType.
            binding.title.show()
            binding.image.show()

            // The checkmark goes in the top slot and the arrow in the centre slot. Each branch
            // hides the other slot, so at most one accessory is visible.
            when (this.accessoryType) {
                CardItemApi.AccessoryType.Checkmark -> {
                    binding.accessoryImageCenter.hide()
                    binding.accessoryImageTop.show()
                    binding.accessoryImageTop.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_ic_checkmark, context.theme)
                    )
                }
                CardItemApi.AccessoryType.Arrow -> {
                    binding.accessoryImageTop.hide()
                    binding.accessoryImageCenter.show()
                    binding.accessoryImageCenter.setImageDrawable(
                        ResourcesCompat.getDrawable(resources, R.drawable.yandexpay_ic_arrow, context.theme)
                    )
                }
                CardItemApi.AccessoryType.None -> {
                    binding.accessoryImageTop.hide()
                    binding.accessoryImageCenter.hide()
                }
            }

            binding.title.text = this.title

            // An empty subtitle lets the title take its space. For example, subtitle "" gives the
            // title 2 lines, while any non-empty subtitle shows it and limits the title to 1 line.
            if (this.subtitle.isEmpty()) {
                binding.subtitle.hide()
                binding.title.maxLines = 2
            } else {
                binding.subtitle.show()
                binding.subtitle.text = this.subtitle
                binding.title.maxLines = 1
            }

            // A null image passes null to setImageDrawable, which leaves the ImageView shown but
            // empty.
            binding.image.setImageDrawable(
                this.image
                    ?.let { ResourcesCompat.getDrawable(resources, it, context.theme) }
            )
        }
    }
}
