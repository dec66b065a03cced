/*
 * Shows a full-screen overlay with a card that slides up from below the screen while the
 * background fades to a dim color, and reverses both on dismiss. show and dismiss share state:
 * popupView marks a shown popup, lastShownTime throttles repeats, and dismissing blocks a second
 * dismiss. Both hand their animators to runAnimators, which first cancels whatever is still
 * running, so a dismiss can interrupt the slide-in.
 */
package unnamed

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import pro.vitalii.andropods.R

internal class AirPodsPopup(@JvmField val context: Context) {
    /**
     * Written by show and dismiss; show returns early within 500 ms of it.
     */
    @Volatile
    var lastShownTime: Long? = null
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the popup.
     */
    val handler = Handler()
    var popupView: View? = null
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var animationEnabled = false
    var backgroundColor = 0
    /**
     * Set when dismiss begins so repeated calls return early; show clears it after placing the new
     * card.
     */
    var dismissing = false
    val animators = ArrayList<Animator>()
    fun show(device: String?) {
        val currentTime = System.currentTimeMillis()
        if (popupView != null) {
            return
        }
        // Example: dismissed at 10 000 ms, show called at 10 300 ms gives 300 < 500, so nothing
        // happens.
        if (lastShownTime != null && currentTime - lastShownTime!! < 500) {
            return
        }
        // Posted before any view exists, so the delayed action fires 1000 ms later whatever the
        // rest of show does.
        handler.postDelayed(DelayedAction(this, 6), 1000)
        animationEnabled = AppPreferences.getPreferences(context).getBoolean(PrefKey.ANIMATION.key, true)
        lastShownTime = currentTime
        // From Android O apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older
        // releases use TYPE_PHONE.
        val windowType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            windowType,
            0,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        layoutParams.x = 0
        layoutParams.y = 0

        // With a root given, inflate attaches the layout to the new PopupRootLayout and returns
        // that root, so popupView is the PopupRootLayout.
        val popupRoot = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.airpods_popup, PopupRootLayout(this, context))
        popupView = popupRoot

        val title = popupRoot.findViewById<TextView>(R.id.popupTitle)
        title.also { textView ->
            val text = AppPreferences.getPreferences(context)
                .getString(PrefKey.CUSTOM_NAME.key, null)

            // A custom name wins unless it is blank; otherwise the device name is shown if known
            if (!text.isNullOrBlank()) {
                textView.text = text
            } else if (device != null) {
                textView.text = device
            }
            run {
                val headerTextSize = AppPreferences.getPreferences(context)
                    .getInt(PrefKey.HEADER_TEXT_SIZE.key, 22)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headerTextSize.toFloat())
            }
        }

        getViewPager()?.also { vp ->
            vp.adapter = BatteryPagerAdapter(context)
            // The listener list may be null, so it is created and stored on the pager before the
            // adapter is added to it.
            var listeners = vp.onPageChangeListeners
            if (listeners == null) {
                listeners = ArrayList()
                vp.onPageChangeListeners = listeners
            }
            listeners.add(vp.adapter!! as BatteryPagerAdapter)
            // Without animation, the pager jumps to the page whose index is the ordinal of
            // TWO_BATTERIES.
            if (!animationEnabled) {
                vp.setCurrentItem(PopupMode.TWO_BATTERIES.ordinal, false, false)
            }
            vp.setPageTransformer(ViewCallback(11))
        }

        windowManager.addView(popupView, layoutParams)

        val cardViewWrapper = popupView!!.findViewById<RelativeLayout>(R.id.cardViewWrapper)

        val cardRoot = popupView!!.findViewById<CardView>(R.id.cardView)
        val radiusDp = AppPreferences.getPreferences(context).getInt(PrefKey.CARD_CORNER_RADIUS.key, 40)
        cardRoot.radius = context.dp(radiusDp)
        val marginDp = AppPreferences.getPreferences(context).getInt(PrefKey.CARD_MARGIN.key, 8).toFloat()
        // Bottom margin is twice the side margin: the default 8 dp gives 16 dp below the card.
        val bottomMarginDp = marginDp * 2
        val lp = cardRoot.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.leftMargin = cardRoot.dp(marginDp)
            lp.rightMargin = cardRoot.dp(marginDp)
            lp.bottomMargin = cardRoot.dp(bottomMarginDp)
        }
        cardRoot.setOnTouchListener(TouchListener(this, context, 0))

        cardViewWrapper.setOnClickListener(ClickListener(this, 0))

        getViewPager()!!.setOnTouchListener(TouchListener(this, context, 1))

        // Start with the card placed just below the screen so it can slide in
        val screenMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(screenMetrics)
        // A translation equal to the screen height, e.g. 2400 px, puts the card just off the
        // bottom edge.
        cardViewWrapper.translationY = screenMetrics.heightPixels.toFloat()
        dismissing = false

        val slideAnimator = createSlideAnimator(0f)
        // Shifting the preference (default 140) left by 24 puts it in the alpha byte with zero
        // RGB, so the target is black at 140/255 opacity.
        val colorAnimator = createColorAnimator(
            context.resources.getColor(R.color.transparent),
            (AppPreferences.getPreferences(context).getInt(PrefKey.BG_TRANSPARENCY.key, 140)) shl 24
        )

        popupView?.findViewById<View>(R.id.dimDolorView)?.setOnClickListener(ClickListener(this, 1))

        val ended = CounterHolder()
        val endListener = AnimationEndListener(ended, this, 1)
        colorAnimator.addListener(endListener)
        slideAnimator.addListener(endListener)
        runAnimators(colorAnimator, slideAnimator)
    }
    fun dismiss() {
        if (popupView == null || dismissing) {
            return
        }
        dismissing = true
        // Refreshing the time makes show ignore calls within 500 ms of the dismissal starting.
        lastShownTime = System.currentTimeMillis()

        if (popupView != null) {
            val screenMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(screenMetrics)
            val screenHeight = screenMetrics.heightPixels.toFloat()
            // Slides from the current translation down to the screen height and fades from the
            // current background color to transparent.
            val slideAnimator = createSlideAnimator(screenHeight)
            val colorAnimator = createColorAnimator(backgroundColor, context.resources.getColor(R.color.transparent))
            val counters = CounterHolder()

            DismissListener(counters, this).let {
                colorAnimator.addListener(it)
                slideAnimator.addListener(it)
            }

            runAnimators(colorAnimator, slideAnimator)
        }
    }

    fun getViewPager(): PopupViewPager? {
        return popupView?.findViewById(R.id.viewPager)
    }

    fun runAnimators(vararg animatorsToRun: Animator) {
        animators.let {
            for (animator in it.toList()) {
                // Listeners are removed before cancel because cancelling notifies them with end
                // callbacks; the list is copied before the loop.
                animator.removeAllListeners()
                animator.cancel()
            }
            it.clear()
            for (animator in animatorsToRun) {
                it.add(animator)
                animator.start()
            }
        }
    }

    fun createSlideAnimator(targetY: Float): ObjectAnimator {
        val cardViewWrapper = popupView!!.findViewById<RelativeLayout>(R.id.cardViewWrapper)
        // Starts from the card's current translation, so an interrupted slide continues from where
        // it stopped; requires popupView to be non-null.
        val slideAnimator = ObjectAnimator.ofFloat(cardViewWrapper, View.TRANSLATION_Y, cardViewWrapper.getTranslationY(), targetY)
        slideAnimator.duration = 700
        return slideAnimator
    }

    fun createColorAnimator(startColor: Int, endColor: Int): ValueAnimator {
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimator.duration = 700
        colorAnimator.addUpdateListener(ColorUpdateListener(this))
        return colorAnimator
    }
}
