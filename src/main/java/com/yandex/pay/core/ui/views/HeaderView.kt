/*
 * Header bar that inflates its layout, binds the avatar, back button and logo, and switches
 * between a root state showing the logo and avatar and a nested state showing only the back
 * button. The root flag has no setter logic, so callers change it and then call
 * updateRootVisibility for the views to follow. Back-button clicks are forwarded to
 * onBackButtonClick, which is read at click time and so can be assigned after construction. The
 * logo drawable is picked once, during construction, from the SDK's configured language.
 */
package com.yandex.pay.core.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import viewutils.gone
import viewutils.visible
import androidx.appcompat.content.res.AppCompatResources
import f7.locale
import rc.AvatarViewApi
import rc.HeaderViewApi
import today.pump.R
import sdk.LocaleSetting
import sdk.PaySdk
import ub.HeaderViewBinding

internal class HeaderView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0),
    HeaderViewApi {

    override var root: Boolean = true

    private val binding: HeaderViewBinding

    private val avatarView: AvatarView

    init {
        // Binds the inflated layout's views; a missing one fails with its resource name.
        LayoutInflater.from(context).inflate(R.layout.yandexpay_view_header, this)
        val avatar = ViewBindings.findChildViewById(this, R.id.yandexpay_avatar) as AvatarView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_avatar),
            )
        val backButton = ViewBindings.findChildViewById(this, R.id.yandexpay_back_button) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_back_button),
            )
        val logo = ViewBindings.findChildViewById(this, R.id.yandexpay_main_logo_title) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.yandexpay_main_logo_title),
            )
        binding = HeaderViewBinding(this, avatar, backButton, logo)
        avatarView = avatar

        // Applies the initial root state (true): the back button is hidden and the logo and avatar
        // are shown.
        updateRootVisibility()
        backButton.setOnClickListener {
            // The callback is looked up on each click, so a click while it is null does nothing.
            onBackButtonClick?.invoke()
        }
        logo.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                when (checkNotNull(PaySdk.instance) { "Yandex Pay must be initialized before use." }
                    .component().config.language) {
                    LocaleSetting.SYSTEM -> {
                        // SYSTEM follows the context locale: language "ru" gets the Russian logo,
                        // and any other language, such as "de", gets the English one.
                        if (context.locale.language == "ru") {
                            R.drawable.yandexpay_ic_logo_ru
                        } else {
                            R.drawable.yandexpay_ic_logo_en
                        }
                    }
                    LocaleSetting.RUSSIAN -> R.drawable.yandexpay_ic_logo_ru
                    LocaleSetting.ENGLISH -> R.drawable.yandexpay_ic_logo_en
                },
            ),
        )
    }

    /**
     * This initializer runs after the init block, so any value assigned during init would be reset
     * to null here.
     */
    override var onBackButtonClick: (() -> Unit)? = null

    override fun getAvatar(): AvatarViewApi = avatarView

    /**
     * Each call replaces the avatar's previous click listener.
     */
    fun setOnAvatarClickListener(onAvatarClick: () -> Unit) {
        avatarView.setOnClickListener {
            onAvatarClick.invoke()
        }
    }

    /**
     * Root hides the back button and shows the logo and avatar; non-root does the reverse.
     */
    override fun updateRootVisibility() {
        if (root) {
            binding.yandexpayBackButton.gone()
            binding.yandexpayMainLogoTitle.visible()
            (binding.yandexpayAvatar as AvatarView).visible()
        } else {
            binding.yandexpayMainLogoTitle.gone()
            (binding.yandexpayAvatar as AvatarView).gone()
            binding.yandexpayBackButton.visible()
        }
    }

    private companion object {
        const val DEFAULT_STATE = 0
    }
}
