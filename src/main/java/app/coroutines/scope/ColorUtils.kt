/*
 * Converts a Glide GIF resource into a byte-array resource and also acts as a Glide disk cache
 * that keeps nothing. The transcoder takes the drawable's byte buffer, copies it into a new array
 * and wraps that array for Glide. The companion object holds fixed arrays of attribute ids and
 * analytics event names, a shared INSTANCE, and standalone static helpers for coroutines, class
 * lookup, map sizing, rectangles and string equality. No helper reads state set by another, so
 * they can be called in any order.
 */
package app.coroutines.scope

import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.example.gsm3.R
import java.io.File
import java.nio.Buffer
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * One open class serves as both the GIF-to-bytes transcoder and the disk cache; Glide can be
 * handed INSTANCE for either role.
 */
@Suppress("unused")
open class ColorUtils : ResourceTranscoder<GifDrawable, ByteArray>, DiskCache {

    /**
     * The result holds the GIF's encoded bytes taken from the drawable's buffer, not decoded
     * frames.
     */
    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = resource.get().getBuffer().asReadOnlyBuffer()
        val backingArray: ByteArray? = if (!buffer.isReadOnly && buffer.hasArray()) {
            buffer.array()
        } else {
            null
        }
        // The backing array can be used directly only when it covers the whole buffer
        val bytes: ByteArray = if (backingArray != null && buffer.arrayOffset() == 0 && buffer.limit() == backingArray.size) {
            buffer.array()
        } else {
            // A separate read-only view is rewound to 0, so the copy holds every byte up to the
            // limit wherever the source position stood, and the source's own position is left
            // unchanged; position(0) is called through Buffer so it binds to the base-class method
            // rather than the covariant ByteBuffer override.
            val readOnly = buffer.asReadOnlyBuffer()
            val copy = ByteArray(readOnly.limit())
            (readOnly as Buffer).position(0)
            readOnly.get(copy)
            copy
        }
        // BytesResource reports the array length as its size, so Glide's memory accounting follows
        // the copied length.
        return BytesResource(bytes)
    }

    /**
     * Every lookup returns null, so Glide treats each key as a miss and must load the source
     * again.
     */
    override fun get(key: Key): File? = null

    /**
     * The writer is never invoked, so nothing is written for any key.
     */
    override fun put(key: Key, writer: DiskCache.Writer) {}

    override fun delete(key: Key) {}

    override fun clear() {}

    open fun isEnabled(): Boolean {
        throw NullPointerException()
    }

    open fun onEnabledChanged(enabled: Boolean) {}

    open fun setEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    companion object {
        /**
         * Each attribute array is matched by position, so index 0 of alphaSlideBarAttrs is
         * borderColor_AlphaSlideBar; reordering entries changes which index reads which attribute.
         */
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
        /**
         * Shared instance built when the companion is initialised; the class keeps no fields, so
         * sharing it carries no state between callers.
         */
        @JvmField
        val INSTANCE = ColorUtils()
        @JvmField
        val analyticsEvents = arrayOf(
            "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"
        )
        /**
         * A one-element array that names the impression event on its own, apart from the longer
         * list above.
         */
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

        /**
         * The set is cast to the standard library's SetBuilder and build() marks it read-only;
         * apply returns that same object, so later writes to it throw, and any other set type
         * fails the cast with ClassCastException.
         */
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun MutableSet<*>.buildReadOnly(): MutableSet<*> = this.apply {
            (this as kotlin.collections.builders.SetBuilder<*>).build()
        }

        /**
         * A zero or negative delay returns Unit at once without suspending; otherwise the suspend
         * lambda starts in the caller's frame and the return value is either COROUTINE_SUSPENDED
         * or the lambda's result.
         */
        @JvmStatic
        fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? {
            if (timeMillis <= 0L) return Unit
            return suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * The coroutine is created but not started and not intercepted; it runs only when the
         * caller resumes the returned continuation, and completion receives the block's result.
         */
        @JvmStatic
        fun createCoroutineUnintercepted(receiver: Any?, completion: Continuation<Any?>, block: suspend Any?.() -> Any?): Continuation<*> {
            return block.createCoroutineUnintercepted(receiver, completion)
        }

        // Corners in the order left-top, right-top, right-bottom, left-bottom
        @JvmStatic
        fun getCorners(rect: RectF): FloatArray = floatArrayOf(
            rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom
        )

        /**
         * Uses the identity hash, so an overridden hashCode has no effect; null hashes to 0 and
         * gives "0".
         */
        @JvmStatic
        fun identityHashHex(value: Any?): String = Integer.toHexString(System.identityHashCode(value))

        /**
         * For a primitive KClass such as Int::class this returns the primitive class int; the cast
         * fails for a KClass that is not class-based.
         */
        @JvmStatic
        fun javaClassOf(kClass: KClass<*>): Class<*> = (kClass as ClassBasedDeclarationContainer).jClass

        // Primitive classes are mapped to their boxed counterparts
        @JvmStatic
        fun boxedJavaClassOf(kClass: KClass<*>): Class<*> {
            // Example: Int::class gives the primitive class named "int", which the branch below
            // maps to java.lang.Integer; String::class is not primitive and returns at once.
            val type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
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

        /**
         * The interceptor taken from the continuation's context, usually a dispatcher, wraps it so
         * that a later resume is dispatched through that interceptor.
         */
        @JvmStatic
        fun <T> intercepted(continuation: Continuation<T>): Continuation<T> {
            // Only ContinuationImpl continuations can be intercepted; any other continuation is returned as
            // is.
            return continuation.intercepted()
        }

        @JvmStatic
        fun createLazy(initializer: () -> Any?): Lazy<Any?> {
            // The mode is fixed to NONE: the value is built on first use with no locking, so the
            // lazy must only be read from one thread.
            return lazy(LazyThreadSafetyMode.NONE, initializer)
        }

        /**
         * Sizes a hash map so it holds the expected count under the 0.75 load factor without
         * resizing.
         */
        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int = when {
            // Negative sizes pass through unchanged and are left to whatever receives them.
            expectedSize < 0 -> expectedSize
            expectedSize < 3 -> expectedSize + 1
            // Example: 12 gives 12 / 0.75 + 1 = 17; from 1073741824 (2^30) upward the result is
            // capped at Int.MAX_VALUE.
            expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
            else -> Int.MAX_VALUE
        }

        @JvmStatic
        fun toSingletonMap(map: LinkedHashMap<*, *>): Map<*, *> {
            // The map must not be empty, since next() on an empty iterator throws
            // NoSuchElementException; only the first entry in insertion order is kept and any
            // further entries are dropped.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Bounding rectangle of x/y pairs, rounded to one decimal place
        @JvmStatic
        fun getBoundingRect(points: FloatArray): RectF {
            // Edges start inverted at ±infinity so the first point sets all four edges.
            val rect = RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
            // Values are read in pairs (i-1, i); an odd trailing value is skipped.
            for (i in 1 until points.size step 2) {
                // Example: 1.26 becomes round(12.6) = 13, then 1.3; -1.25 becomes round(-12.5) =
                // -12, then -1.2.
                val x = Math.round(points[i - 1] * 10.0f) / 10.0f
                val y = Math.round(points[i] * 10.0f) / 10.0f
                rect.left = if (x < rect.left) x else rect.left
                rect.top = if (y < rect.top) y else rect.top
                rect.right = if (x > rect.right) x else rect.right
                rect.bottom = if (y > rect.bottom) y else rect.bottom
            }
            // After at least one point the edges are already ordered; with an empty array sort()
            // swaps the infinities, so the result spans from -infinity to +infinity.
            rect.sort()
            return rect
        }

        @JvmStatic
        fun areEqual(first: String?, second: Any?): Boolean {
            // The identity check makes two nulls equal; a null first with a non-null second is
            // unequal, and otherwise String.equals holds only for a String with the same
            // characters, so ("1", 1) gives false.
            if (first !== second) {
                if (first == null) return false
                if (!first.equals(second)) return false
            }
            return true
        }
    }
}
