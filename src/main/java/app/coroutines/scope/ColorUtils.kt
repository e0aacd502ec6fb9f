package app.coroutines.scope

import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import androidx.fragment.app.p0_2
import com.example.gsm3.R
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e5_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.z8_2
import com.skydoves.colorpickerview.ColorPickerView
import java.io.File
import java.io.Serializable
import java.nio.Buffer
import java.util.Arrays
import java.util.Collections
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.internal.e_2
import kotlinx.coroutines.internal.s_2
import q5.b3_2
import q5.z2_2

@Suppress("unused")
open class ColorUtils : o2.c, com.bumptech.glide.manager.o_2, e2.a_2, z2_2 {

    override fun a(): Any? {
        b3_2.a
        return x9_2.o.a().v()
    }

    override fun d(resource: c2.w_2, options: a2.h_2): c2.w_2 {
        val buffer = (resource.get() as n2.c).n.a.a.g().asReadOnlyBuffer()
        v2.a_2.a
        val backingArray: v2.a_2.b_2? = if (!buffer.isReadOnly && buffer.hasArray()) {
            v2.a_2.b_2(buffer.array(), buffer.arrayOffset(), buffer.limit())
        } else {
            null
        }
        // The backing array can be used directly only when it covers the whole buffer
        val bytes: ByteArray = if (backingArray != null && backingArray.a == 0 && backingArray.b == backingArray.c.size) {
            buffer.array()
        } else {
            val readOnly = buffer.asReadOnlyBuffer()
            val copy = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(copy)
            copy
        }
        return k2.b_2(bytes)
    }

    override fun b(key: a2.f_2): File? = null

    override fun c(key: a2.f_2, writer: c2.g_2) {}

    open fun isEnabled(): Boolean {
        throw NullPointerException()
    }

    open fun onEnabledChanged(enabled: Boolean) {}

    open fun setEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var cachedRequest: c7.b_2? = null
        @JvmField
        val alphaSlideBarAttrs = intArrayOf(
            R.attr.borderColor_AlphaSlideBar, R.attr.borderSize_AlphaSlideBar, R.attr.selector_AlphaSlideBar
        )
        @JvmField
        val brightnessSliderAttrs = intArrayOf(
            R.attr.borderColor_BrightnessSlider, R.attr.borderSize_BrightnessSlider, R.attr.selector_BrightnessSlider
        )
        @JvmField
        val colorPickerAttrs = intArrayOf(
            R.attr.actionMode, R.attr.debounceDuration, R.attr.flag_alpha, R.attr.flag_isFlipAble, R.attr.initialColor, R.attr.palette, R.attr.preferenceName, R.attr.selector, R.attr.selector_alpha, R.attr.selector_size
        )
        @JvmField
        val drawableAttrs = intArrayOf(
            android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
        )
        @JvmField
        val layerAttrs = intArrayOf( android.R.attr.id, android.R.attr.drawable)
        @JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible
        )
        @JvmField
        val artvRatioAttrs = intArrayOf(
            R.attr.ucrop_artv_ratio_title, R.attr.ucrop_artv_ratio_x, R.attr.ucrop_artv_ratio_y
        )
        @JvmField
        val cropAttrs = intArrayOf(
            R.attr.ucrop_aspect_ratio_x, R.attr.ucrop_aspect_ratio_y, R.attr.ucrop_circle_dimmed_layer, R.attr.ucrop_dimmed_color, R.attr.ucrop_frame_color, R.attr.ucrop_frame_stroke_size, R.attr.ucrop_grid_color, R.attr.ucrop_grid_column_count, R.attr.ucrop_grid_row_count, R.attr.ucrop_grid_stroke_size, R.attr.ucrop_show_frame, R.attr.ucrop_show_grid, R.attr.ucrop_show_oval_crop_frame
        )
        @JvmField
        val INSTANCE = ColorUtils()
        @JvmField
        val analyticsEvents = arrayOf(
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"
        )
        @JvmField
        val impressionEvent = arrayOf("ad_impression")
        @JvmField
        val reservedEventPrefixes = arrayOf(
            "_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp"
        )
        @JvmField
        val ecommerceEvents = arrayOf(
            "purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results"
        )
        @JvmField
        val EMPTY = s_2("EMPTY")
        @JvmField
        val OFFER_SUCCESS = s_2("OFFER_SUCCESS")
        @JvmField
        val OFFER_FAILED = s_2("OFFER_FAILED")
        @JvmField
        val POLL_FAILED = s_2("POLL_FAILED")
        @JvmField
        val ENQUEUE_FAILED = s_2("ENQUEUE_FAILED")
        @JvmField
        val ON_CLOSE_HANDLER_INVOKED = s_2("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val colorStateAttrs = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar
        )
        @JvmField
        val fontProviderAttrs = intArrayOf(
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily
        )
        @JvmField
        val fontAttrs = intArrayOf(
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
        )
        @JvmField
        val gradientAttrs = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
        )
        @JvmField
        val gradientStopAttrs = intArrayOf(android.R.attr.color, android.R.attr.offset)

        // Halves the segment until the two points are at most 3px apart, keeping the end on the colored side
        @JvmStatic
        fun ColorPickerView.findBoundaryPoint(start: Point, end: Point): Point {
            // Stops once the points are at most 3px apart. The squared terms are Int, so
            // coordinates more than about 46340px apart overflow before the square root is taken.
            if (sqrt((abs(end.x - start.x) * abs(end.x - start.x) + abs(end.y - start.y) * abs(end.y - start.y)).toDouble()).toInt() <= 3) return end
            val middle = Point((end.x + start.x) / 2, (end.y + start.y) / 2)
            val color = f(middle.x, middle.y)
            // A transparent midpoint means the boundary lies between middle and end; otherwise it
            // lies between start and middle. The range is halved on every call, so the recursion
            // depth grows with the log of the distance.
            return if (color == Color.TRANSPARENT) findBoundaryPoint(middle, end) else findBoundaryPoint(start, middle)
        }

        @JvmStatic
        fun y8.f_2.enableFlag(): y8.f_2 = this.apply {
            n.b()
            n.y = true
        }

        @JvmStatic
        fun delay(timeMillis: Long, continuation: z8.d_2<Any?>): Any? {
            // A non-positive delay returns immediately and never suspends.
            if (timeMillis <= 0L) return w8.k_2.a
            val cont = o9.k_2<Any?>(1, intercepted(continuation))
            cont.t()
            // With Long.MAX_VALUE no resume is scheduled, so the continuation stays suspended
            // until something else resumes or cancels it.
            if (timeMillis < Long.MAX_VALUE) {
                val element = cont.r.b(z8.e_2.a_2.n)
                val delayImpl = element as? o9.f0_2
                (delayImpl ?: o9.e0_2.a).s(timeMillis, cont)
            }
            val result = cont.s()
            // If the continuation has already finished, control falls through and w8.k_2.a is
            // returned.
            if (result === a9.a_2.COROUTINE_SUSPENDED) return result
            return w8.k_2.a
        }

        @JvmStatic
        fun ColorPickerView.clampPointToView(point: Point): Point {
            val center = Point(measuredWidth / 2, measuredHeight / 2)
            // For a b8.c drawable the point is projected onto the inscribed circle, whose radius
            // is min(width, height) / 2. In a 200x100 view the radius is 50, so (200, 50) maps to
            // (150, 50).
            return if (q.drawable is b8.c) {
                val centerX = width * 0.5f
                val centerY = height * 0.5f
                var closestX = point.x - centerX
                var closestY = point.y - centerY
                val radius = min(centerX, centerY)
                val distance = sqrt((closestY * closestY + closestX * closestX).toDouble())
                // Points already inside the circle are returned unchanged, apart from truncation
                // to Int.
                if (distance > radius) {
                    val scale = radius / distance
                    closestX = (closestX * scale).toFloat()
                    closestY = (closestY * scale).toFloat()
                }
                Point((closestX + centerX).toInt(), (closestY + centerY).toInt())
            } else {
                // For other drawables the search starts at the given point and moves toward the
                // center, so the result is the nearest non-transparent spot found along that line.
                findBoundaryPoint(point, center)
            }
        }

        @JvmStatic
        fun createCoroutineUnintercepted(receiver: Any?, completion: z8.d_2<Any?>, block: f9.p_2): z8.d_2<*> {
            return if (block is b9.a_2) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                // An empty context (z8.g_2.n) selects a9.b_2; any other context is passed to a9.c.
                if (context === z8.g_2.n) a9.b_2(receiver, completion, block) else a9.c(completion, context, block, receiver)
            }
        }

        // Corners in the order left-top, right-top, right-bottom, left-bottom
        @JvmStatic
        fun getCorners(rect: RectF): FloatArray = floatArrayOf(
            rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom
        )

        @JvmStatic
        fun identityHashHex(value: Any?): String = Integer.toHexString(System.identityHashCode(value))

        @JvmStatic
        fun javaClassOf(kClass: l9.b_2): Class<*> = (kClass as g9.c).a()

        // Primitive classes are mapped to their boxed counterparts
        @JvmStatic
        fun boxedJavaClassOf(kClass: l9.b_2): Class<*> {
            val type: Class<*> = (kClass as g9.c).a()
            // Non-primitive classes are returned unchanged.
            if (!type.isPrimitive) return type
            return when (type.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> type
            }
        }

        @JvmStatic
        fun intercepted(continuation: z8.d_2<Any?>): z8.d_2<Any?> {
            val impl = continuation as? b9.c
            // Only b9.c continuations can be intercepted; any other continuation is returned as
            // is.
            return impl?.intercepted() ?: continuation
        }

        @JvmStatic
        fun createLazy(initializer: f9.a_2): w8.d_2 {
            // The value from r.g_2.b(3) picks which w8 lazy implementation is built; any value
            // other than 0, 1 or 2 throws.
            return when (r.g_2.b(3)) {
                0 -> w8.h_2<Any?>(initializer)
                1 -> w8.g_2<Any?>(initializer)
                2 -> w8.l_2<Any?>(initializer)
                else -> throw z8_2()
            }
        }

        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int = when {
            // Negative sizes are returned unchanged.
            expectedSize < 0 -> expectedSize
            // Sizes 0 to 2 just get one extra slot.
            expectedSize < 3 -> expectedSize + 1
            // Sizes the map so expectedSize entries fit under a 0.75 load factor without a rehash.
            // For example, 12 gives 12 / 0.75 + 1 = 17.
            expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }

        @JvmStatic
        fun toDebugString(continuation: z8.d_2<*>): String {
            // e_2 instances are described by their own toString alone, without the identity hash.
            if (continuation is e_2) return continuation.toString()
            val result: Any? = try {
                continuation.toString() + "@" + identityHashHex(continuation)
            } catch (e: Throwable) {
                e5.a_2.g(e)
            }
            // If toString threw, the class name is used in its place, so this always yields a
            // description.
            return (if (w8.f_2.a(result) != null) continuation.javaClass.name + "@" + identityHashHex(continuation) else result) as String
        }

        @JvmStatic
        fun toSingletonMap(map: LinkedHashMap<*, *>): Map<*, *> {
            // Only the first entry in iteration order is kept; an empty map makes next() throw
            // NoSuchElementException.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Bounding rectangle of x/y pairs, rounded to one decimal place
        @JvmStatic
        fun getBoundingRect(points: FloatArray): RectF {
            // Bounds start inverted at plus and minus infinity so the first point sets all four
            // edges. An empty array leaves them that way.
            val rect = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
            // Reads x/y pairs; if the array length is odd, the last value is ignored.
            for (i in 1 until points.size step 2) {
                // Each coordinate is rounded to one decimal place, so 1.26 becomes 1.3.
                val x = Math.round(points[i - 1] * 10.0f) / 10.0f
                val y = Math.round(points[i] * 10.0f) / 10.0f
                rect.left = if (x < rect.left) x else rect.left
                rect.top = if (y < rect.top) y else rect.top
                rect.right = if (x > rect.right) x else rect.right
                rect.bottom = if (y > rect.bottom) y else rect.bottom
            }
            // sort() swaps edges so that left <= right and top <= bottom. With no points this
            // turns the infinities into infinite bounds.
            rect.sort()
            return rect
        }

        @JvmStatic
        fun wrap(supplier: d5_2): d5_2 {
            // Suppliers that are already f5_2 or e5_2 are returned as they are, so they are never
            // wrapped twice.
            if (supplier !is f5_2 && supplier !is e5_2) {
                // Serializable suppliers go into e5_2 and all others into f5_2.
                return if (supplier is Serializable) e5_2(supplier) else f5_2(supplier)
            }
            return supplier
        }

        @JvmStatic
        fun areEqual(first: String?, second: Any?): Boolean {
            // The same reference, including both null, counts as equal; otherwise equality is
            // decided by String.equals.
            if (first !== second) {
                if (first == null) return false
                if (!first.equals(second)) return false
            }
            return true
        }

        // Stops at the first element whose callback result equals stopValue; keeps only results equal to keepValue when given
        @JvmStatic
        fun filterArray(array: f_2, scope: p0_2, callback: o_2, stopValue: Boolean?, keepValue: Boolean?): f_2 {
            val result = f_2()
            val iterator = array.r()
            while (iterator.hasNext()) {
                val index = iterator.next() as Int
                // Indices for which w is false are skipped without calling the callback.
                if (array.w(index)) {
                    // The callback receives the element, its index as a double, and the array
                    // itself.
                    val value = callback.a(scope, Arrays.asList<p_2>(array.p(index), i_2(index.toDouble()), array))
                    // The stop check runs before the keep filter, so a result equal to stopValue
                    // ends the scan even when keepValue is set, and that element is not added.
                    if (value.k().equals(stopValue)) return result
                    if (keepValue != null && !value.k().equals(keepValue)) continue
                    result.v(index, value)
                }
            }
            return result
        }

        @JvmStatic
        fun reduce(array: f_2, scope: p0_2, args: ArrayList<*>, forward: Boolean): p_2? {
            a4_2.i("reduce", 1, args)
            a4_2.j("reduce", 2, args)
            val callback = scope.l(args[0] as p_2)
            // The first argument must resolve to a j_2, because it is invoked for every element.
            if (callback !is j_2) {
                throw IllegalArgumentException("Callback should be a method")
            }
            var accumulator: p_2?
            if (args.size == 2) {
                accumulator = scope.l(args[1] as p_2)
                // An initial value that resolves to h_2 is rejected, the same way a failing
                // callback result is.
                if (accumulator is h_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
            } else {
                // An empty array with no initial value has nothing to seed from, so this case is
                // rejected before any index is computed.
                if (array.o() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                accumulator = null
            }
            val length = array.o()
            var index = if (forward) 0 else length - 1
            val end = if (forward) length - 1 else 0
            val step = if (forward) 1 else -1
            // With no initial value the first element in walk order seeds the accumulator and is
            // skipped by the loop. Forward that is index 0, backward it is length - 1.
            if (accumulator == null) {
                accumulator = array.p(index)
                index += step
            }
            // Runs while index has not passed end in the walk direction; multiplying by step lets
            // one test serve both directions. Forward with length 4 covers indices 0 through 3,
            // backward covers 3 down to 0.
            while ((end - index) * step >= 0) {
                // Indices for which w is false are skipped and the accumulator carries over
                // unchanged.
                if (array.w(index)) {
                    accumulator = callback.a(scope, Arrays.asList<p_2?>(accumulator, array.p(index), i_2(index.toDouble()), array))
                    // An h_2 result from the callback aborts the whole reduction instead of being
                    // fed into the next step.
                    if (accumulator is h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                index += step
            }
            return accumulator
        }
    }
}
