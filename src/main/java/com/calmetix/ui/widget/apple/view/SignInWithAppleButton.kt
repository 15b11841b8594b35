/*
 * Builds a sign-in button by inflating its own layout into this frame and styling the icon and
 * label once, at construction, from XML attributes. Values missing from the layout fall back to
 * the SignInWithAppleButton style resource, and -1 marks an unset icon or size so the layout's own
 * values stay.
 */
package com.calmetix.ui.widget.apple.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.calmetix.R

class SignInWithAppleButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    private val iconView: ImageView

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.sign_in_with_apple_button, this, true)
        iconView = findViewById(R.id.imageView)!!
        val textView: TextView = findViewById(R.id.textView)!!

        // Every value is copied into a local before recycle(), so the TypedArray is not touched
        // after it is released.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SignInWithAppleButton, DEFAULT_STYLE, R.style.SignInWithAppleButton).apply {
            val backgroundDrawable = getDrawable(R.styleable.SignInWithAppleButton_android_background)
            val iconResource = getResourceId(R.styleable.SignInWithAppleButton_icon, -1)
            val iconSize = getDimensionPixelSize(R.styleable.SignInWithAppleButton_iconSize, -1)
            val textColor: ColorStateList? = getColorStateList(R.styleable.SignInWithAppleButton_android_textColor)
            val textSize = getDimensionPixelSize(R.styleable.SignInWithAppleButton_android_textSize, -1)
            val textStyle = getInt(R.styleable.SignInWithAppleButton_android_textStyle, Typeface.NORMAL)
            val fontFamily = getString(R.styleable.SignInWithAppleButton_android_fontFamily)
            val cornerRadius = getDimension(R.styleable.SignInWithAppleButton_cornerRadius, resources.getDimension(R.dimen.sign_in_with_apple_button_cornerRadius_default))
            recycle()

            // mutate() keeps the corner radius change from reaching other views that share the
            // same drawable; the radius applies only when the background is a GradientDrawable.
            background = backgroundDrawable?.mutate()?.apply {
                (this as? GradientDrawable)?.cornerRadius = cornerRadius
            }

            // Without an icon attribute the icon view is removed from layout; iconSize overrides
            // the inflated width and height only when it is set.
            if (iconResource != -1) {
                iconView.setImageResource(iconResource)
                if (iconSize != -1) {
                    iconView.layoutParams.let {
                        it.width = iconSize
                        it.height = iconSize
                    }
                }
            } else {
                iconView.visibility = View.GONE
            }

            textView.setTextColor(textColor)
            if (textSize != -1) {
                // The size is already in pixels from getDimensionPixelSize, so pixel units avoid
                // scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            }
            // With no font family, the current typeface is kept and only the style is applied.
            textView.typeface = when (fontFamily) {
                null -> Typeface.create(textView.typeface, textStyle)
                else -> Typeface.create(fontFamily, textStyle)
            }
            // The label always comes from the string resource, replacing any text in the inflated
            // layout.
            textView.text = context.getString(R.string.sign_in_with_apple_button_signInWithApple)
        }
    }

}
