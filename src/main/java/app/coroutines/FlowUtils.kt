/*
 * Converts collections to arrays, drains channels into flow collectors, checks the calling thread
 * and holds fixed tables of attribute ids, all as statics in the companion object that Java sees
 * through @JvmStatic and @JvmField. Both array conversions size their first allocation from
 * collection.size but follow what the iterator actually yields, growing or trimming as needed. The
 * instance methods keep no state, and the only mutable shared reference is the nullable static
 * sInstance. No helper needs another to be called first. collectSafely alone changes its argument,
 * cancelling the channel when consume is true.
 */
package app.coroutines

import android.os.Looper
import android.view.View

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

import kotlinx.coroutines.CoroutineScope

import java.util.Arrays
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

import kotlinx.coroutines.flow.FlowCollector

/**
 * Merges three unrelated roles. Only currentTimeMillis does any work; the
 * view callbacks are empty.
 */
open class FlowUtils() {
    /**
     * Ignores its Int and delegates to the no-argument constructor, so both constructors build
     * identical objects.
     */
    constructor(unused: Int) : this()

    fun onViewAttached(view: View) {}
    fun onDetached() {}

    /**
     * Returns wall-clock milliseconds since the Unix epoch. That clock can jump when the device
     * time is changed, so the difference between two calls is not guaranteed to be monotonic.
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        /**
         * Runs block inside coroutineScope, which suspends until the block and every child
         * coroutine it launched have finished. A failure in any child cancels the rest and is
         * rethrown here. The block's own result is returned unchanged.
         */
        @JvmStatic
        suspend fun runWithScope(block: suspend CoroutineScope.() -> Any?): Any? {
            return coroutineScope(block)
        }

        /**
         * Copies collection into a new Object array, driven by the iterator rather than by the
         * reported size. Example: if size reports 3 but five elements come out, slots 0 to 2 fill,
         * the array grows from 3 to 5, and the loop stops at an exact fit holding all five. If
         * size reports 4 and only two elements come out, the result is trimmed to length 2.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            // A zero size, or a nonzero size whose iterator yields nothing, returns the shared
            // EMPTY_ARRAY instead of allocating.
            var result: Array<Any?> = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Allocated only once the iterator has shown it has at least one element. All
                    // slots start as null.
                    result = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        var newSize: Int
                        // count is how many elements will have been stored once this pass writes
                        // slot index. It drives both the full-array check and the final trim
                        // length.
                        val count = index + 1
                        result[index] = iterator.next()
                        // The array is full after this store. The code either stops at an exact
                        // fit or makes room for the elements the iterator still has.
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                break
                            }
                            // grow by about half, capped just below Int.MAX_VALUE
                            newSize = count * 3 + 1 ushr 1
                            // ushr reads the product as unsigned, so 10 grows to 15 and
                            // 1,000,000,000 still grows to 1,500,000,000 despite the Int overflow.
                            // Only a wider wrap leaves newSize no larger than count. Then the size jumps
                            // to the cap, or fails once it is already at or past the cap.
                            if (newSize <= count) {
                                if (count >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // Arrays.copyOf keeps the stored elements and pads the new tail with
                            // null. Later passes overwrite those slots one at a time.
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements came out than the size promised, so the array is
                            // trimmed and the caller never sees trailing nulls.
                            result = Arrays.copyOf(result, count)
                            break
                        }
                        // The loop exits only through the two breaks or the OutOfMemoryError, so
                        // it runs once for each element the iterator yields.
                        index = count
                    }
                }
            }
            // Either EMPTY_ARRAY or an array whose length equals the number of elements iterated.
            return result
        }

        /**
         * Fills array when the collection fits, otherwise returns a new array of the same runtime
         * component type, following the iterator just as toArray does. Example: with an array of
         * length 5 and three elements, array itself comes back with slots 0 to 2 filled, slot 3
         * set to null and slot 4 untouched. With an array of length 2 and three elements, a fresh
         * array of length 3 comes back.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> toArrayInto(collection: Collection<*>, array: Array<T>): Array<T> {
            // The unchecked cast changes only the static type. Each store is still checked at run
            // time, so an element not assignable to the component type of array throws
            // ArrayStoreException.
            var result: Array<Any?> = array as Array<Any?>
            val size: Int = collection.size
            var index = 0
            if (size == 0) {
                // An empty collection returns array itself, with its first slot cleared if it has
                // one.
                if (result.size > 0) {
                    result[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Reflection creates the larger array with the component type of array, so a
                    // String array passed in yields a String array back, not a plain Object array.
                    result = if (size <= result.size) result else java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
                    while (true) {
                        var newSize: Int
                        val count = index + 1
                        result[index] = iterator.next()
                        if (count >= result.size) {
                            if (!iterator.hasNext()) {
                                // Exact fit, so no null terminator is written. When result is still
                                // array, the caller gets their own array back completely filled.
                                return result as Array<T>
                            }
                            // Same growth rule as toArray. For count 4 the value is 13 ushr 1,
                            // which is 6.
                            newSize = count * 3 + 1 ushr 1
                            // Same cap rule as toArray, applied when the unsigned halving still
                            // does not exceed count.
                            if (newSize <= count) {
                                if (count >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // After growing, result is never array again. The result is then a trimmed
                            // copy and never the caller's array.
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // This identity check holds only when the caller's array was large
                            // enough from the start and never grew. Here count is below
                            // array.size, so slot count exists.
                            if (result === array) {
                                // the caller's array was big enough: terminate it with null
                                result[count] = null
                                return array
                            }
                            // A reflected or grown array is trimmed to exactly count elements, and
                            // Arrays.copyOf keeps its component type.
                            return Arrays.copyOf(result, count) as Array<T>
                        }
                        index = count
                    }
                }
                // The size was nonzero but the iterator yielded nothing. This is handled like an
                // empty collection, and array is returned.
                if (array.size > 0) {
                    (array as Array<Any?>)[0] = null
                }
            }
            // Reached only for the empty cases. The caller's array is returned as is, apart from
            // slot 0.
            return array
        }

        /**
         * True only when the calling thread's Looper is the main Looper, compared by identity.
         * Looper.myLooper() is null on a thread that never prepared a Looper, so such a thread
         * reports false.
         */
        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() === Looper.getMainLooper()
        }

        /**
         * Created once when the companion initializes. defaultInstance is a separate object, so
         * the two never compare identical.
         */
        @JvmField
        val sharedInstance = FlowUtils()
        @JvmField
        var sInstance: FlowUtils? = null
        @JvmField
        val defaultInstance = FlowUtils()
        /**
         * One shared zero-length array. toArray returns this same instance for every empty input,
         * so callers must not expect a distinct array each time.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any?>(0)
        /**
         * A zero-length array typed for Continuation elements.
         */
        @JvmField
        val EMPTY_CONTINUATIONS = arrayOf<Continuation<*>>()
        /**
         * Each intArrayOf keeps its declared order, so every id sits at a fixed position. Adding,
         * removing or reordering an entry moves every later position. Entries mix platform
         * android.R.attr ids with the other attr ids.
         */
        @JvmField
        val actionAttrs = intArrayOf(
                        android.R.attr.id,
                        com.example.gsm3.R.attr.destination,
                        com.example.gsm3.R.attr.enterAnim,
                        com.example.gsm3.R.attr.exitAnim,
                        com.example.gsm3.R.attr.launchSingleTop,
                        com.example.gsm3.R.attr.popEnterAnim,
                        com.example.gsm3.R.attr.popExitAnim,
                        com.example.gsm3.R.attr.popUpTo,
                        com.example.gsm3.R.attr.popUpToInclusive,
                        com.example.gsm3.R.attr.popUpToSaveState,
                        com.example.gsm3.R.attr.restoreState
                    )

        @JvmField
        val argumentAttrs = intArrayOf(
            android.R.attr.name,
            android.R.attr.defaultValue,
            com.example.gsm3.R.attr.argType,
            com.example.gsm3.R.attr.nullable
        )
        @JvmField
        val deepLinkAttrs = intArrayOf(
            android.R.attr.autoVerify,
            com.example.gsm3.R.attr.action,
            com.example.gsm3.R.attr.mimeType,
            com.example.gsm3.R.attr.uri
        )
        @JvmField
        val navGraphAttrs = intArrayOf(
            com.example.gsm3.R.attr.startDestination
        )
        /**
         * Repeats android.R.attr.id from actionAttrs. Each array is an independent list, so one id
         * may appear in several arrays at different positions.
         */
        @JvmField
        val navDestinationAttrs = intArrayOf(
            android.R.attr.label,
            android.R.attr.id,
            com.example.gsm3.R.attr.route
        )
        @JvmField
        val scrollAttrs = intArrayOf(
            com.example.gsm3.R.attr.layout_scrollEffect,
            com.example.gsm3.R.attr.layout_scrollFlags,
            com.example.gsm3.R.attr.layout_scrollInterpolator
        )
        @JvmField
        val bottomSheetAttrs = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.example.gsm3.R.attr.backgroundTint,
            com.example.gsm3.R.attr.behavior_draggable,
            com.example.gsm3.R.attr.behavior_expandedOffset,
            com.example.gsm3.R.attr.behavior_fitToContents,
            com.example.gsm3.R.attr.behavior_halfExpandedRatio,
            com.example.gsm3.R.attr.behavior_hideable,
            com.example.gsm3.R.attr.behavior_peekHeight,
            com.example.gsm3.R.attr.behavior_saveFlags,
            com.example.gsm3.R.attr.behavior_significantVelocityThreshold,
            com.example.gsm3.R.attr.behavior_skipCollapsed,
            com.example.gsm3.R.attr.gestureInsetBottomIgnored,
            com.example.gsm3.R.attr.marginLeftSystemWindowInsets,
            com.example.gsm3.R.attr.marginRightSystemWindowInsets,
            com.example.gsm3.R.attr.marginTopSystemWindowInsets,
            com.example.gsm3.R.attr.paddingBottomSystemWindowInsets,
            com.example.gsm3.R.attr.paddingLeftSystemWindowInsets,
            com.example.gsm3.R.attr.paddingRightSystemWindowInsets,
            com.example.gsm3.R.attr.paddingTopSystemWindowInsets,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay,
            com.example.gsm3.R.attr.shouldRemoveExpandedCorners
        )
        @JvmField
        val chipAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            com.example.gsm3.R.attr.checkedIcon,
            com.example.gsm3.R.attr.checkedIconEnabled,
            com.example.gsm3.R.attr.checkedIconTint,
            com.example.gsm3.R.attr.checkedIconVisible,
            com.example.gsm3.R.attr.chipBackgroundColor,
            com.example.gsm3.R.attr.chipCornerRadius,
            com.example.gsm3.R.attr.chipEndPadding,
            com.example.gsm3.R.attr.chipIcon,
            com.example.gsm3.R.attr.chipIconEnabled,
            com.example.gsm3.R.attr.chipIconSize,
            com.example.gsm3.R.attr.chipIconTint,
            com.example.gsm3.R.attr.chipIconVisible,
            com.example.gsm3.R.attr.chipMinHeight,
            com.example.gsm3.R.attr.chipMinTouchTargetSize,
            com.example.gsm3.R.attr.chipStartPadding,
            com.example.gsm3.R.attr.chipStrokeColor,
            com.example.gsm3.R.attr.chipStrokeWidth,
            com.example.gsm3.R.attr.chipSurfaceColor,
            com.example.gsm3.R.attr.closeIcon,
            com.example.gsm3.R.attr.closeIconEnabled,
            com.example.gsm3.R.attr.closeIconEndPadding,
            com.example.gsm3.R.attr.closeIconSize,
            com.example.gsm3.R.attr.closeIconStartPadding,
            com.example.gsm3.R.attr.closeIconTint,
            com.example.gsm3.R.attr.closeIconVisible,
            com.example.gsm3.R.attr.ensureMinTouchTargetSize,
            com.example.gsm3.R.attr.hideMotionSpec,
            com.example.gsm3.R.attr.iconEndPadding,
            com.example.gsm3.R.attr.iconStartPadding,
            com.example.gsm3.R.attr.rippleColor,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay,
            com.example.gsm3.R.attr.showMotionSpec,
            com.example.gsm3.R.attr.textEndPadding,
            com.example.gsm3.R.attr.textStartPadding
        )
        @JvmField
        val clockFaceAttrs = intArrayOf(
            com.example.gsm3.R.attr.clockFaceBackgroundColor,
            com.example.gsm3.R.attr.clockNumberTextColor
        )
        @JvmField
        val clockAttrs = intArrayOf(
            com.example.gsm3.R.attr.clockHandColor,
            com.example.gsm3.R.attr.materialCircleRadius,
            com.example.gsm3.R.attr.selectorSize
        )
        @JvmField
        val extendedFabAttrs = intArrayOf(
            com.example.gsm3.R.attr.behavior_autoHide,
            com.example.gsm3.R.attr.behavior_autoShrink
        )
        /**
         * A single-entry array holding the same id that opens extendedFabAttrs.
         */
        @JvmField
        val autoHideAttrs = intArrayOf(com.example.gsm3.R.attr.behavior_autoHide)
        @JvmField
        val foregroundAttrs = intArrayOf(
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            com.example.gsm3.R.attr.foregroundInsidePadding
        )
        @JvmField
        val autoCompleteAttrs = intArrayOf(
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            com.example.gsm3.R.attr.simpleItemLayout,
            com.example.gsm3.R.attr.simpleItemSelectedColor,
            com.example.gsm3.R.attr.simpleItemSelectedRippleColor,
            com.example.gsm3.R.attr.simpleItems
        )
        @JvmField
        val materialButtonAttrs = intArrayOf(
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.example.gsm3.R.attr.backgroundTint,
            com.example.gsm3.R.attr.backgroundTintMode,
            com.example.gsm3.R.attr.cornerRadius,
            com.example.gsm3.R.attr.elevation,
            com.example.gsm3.R.attr.icon,
            com.example.gsm3.R.attr.iconGravity,
            com.example.gsm3.R.attr.iconPadding,
            com.example.gsm3.R.attr.iconSize,
            com.example.gsm3.R.attr.iconTint,
            com.example.gsm3.R.attr.iconTintMode,
            com.example.gsm3.R.attr.rippleColor,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay,
            com.example.gsm3.R.attr.strokeColor,
            com.example.gsm3.R.attr.strokeWidth,
            com.example.gsm3.R.attr.toggleCheckedStateOnClick
        )
        @JvmField
        val buttonToggleGroupAttrs = intArrayOf(
            android.R.attr.enabled,
            com.example.gsm3.R.attr.checkedButton,
            com.example.gsm3.R.attr.selectionRequired,
            com.example.gsm3.R.attr.singleSelection
        )
        @JvmField
        val calendarAttrs = intArrayOf(
            android.R.attr.windowFullscreen,
            com.example.gsm3.R.attr.dayInvalidStyle,
            com.example.gsm3.R.attr.daySelectedStyle,
            com.example.gsm3.R.attr.dayStyle,
            com.example.gsm3.R.attr.dayTodayStyle,
            com.example.gsm3.R.attr.nestedScrollable,
            com.example.gsm3.R.attr.rangeFillColor,
            com.example.gsm3.R.attr.yearSelectedStyle,
            com.example.gsm3.R.attr.yearStyle,
            com.example.gsm3.R.attr.yearTodayStyle
        )
        @JvmField
        val menuItemAttrs = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.example.gsm3.R.attr.itemFillColor,
            com.example.gsm3.R.attr.itemShapeAppearance,
            com.example.gsm3.R.attr.itemShapeAppearanceOverlay,
            com.example.gsm3.R.attr.itemStrokeColor,
            com.example.gsm3.R.attr.itemStrokeWidth,
            com.example.gsm3.R.attr.itemTextColor
        )
        @JvmField
        val checkBoxAttrs = intArrayOf(
            android.R.attr.button,
            com.example.gsm3.R.attr.buttonCompat,
            com.example.gsm3.R.attr.buttonIcon,
            com.example.gsm3.R.attr.buttonIconTint,
            com.example.gsm3.R.attr.buttonIconTintMode,
            com.example.gsm3.R.attr.buttonTint,
            com.example.gsm3.R.attr.centerIfNoTextEnabled,
            com.example.gsm3.R.attr.checkedState,
            com.example.gsm3.R.attr.errorAccessibilityLabel,
            com.example.gsm3.R.attr.errorShown,
            com.example.gsm3.R.attr.useMaterialThemeColors
        )
        @JvmField
        val checkBoxTintAttrs = intArrayOf(
            com.example.gsm3.R.attr.buttonTint,
            com.example.gsm3.R.attr.useMaterialThemeColors
        )
        @JvmField
        val shapeAttrs = intArrayOf(
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay
        )
        /**
         * android.R.attr.lineHeight and the final lineHeight come from different attr tables, so
         * they are distinct ids even though their names match.
         */
        @JvmField
        val letterSpacingAttrs = intArrayOf(
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.example.gsm3.R.attr.lineHeight
        )
        /**
         * Ends with the same two ids as letterSpacingAttrs but starts with textAppearance, so only
         * the first position differs between the two arrays.
         */
        @JvmField
        val textAppearanceLineHeightAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.example.gsm3.R.attr.lineHeight
        )
        @JvmField
        val toolbarAttrs = intArrayOf(
            com.example.gsm3.R.attr.logoAdjustViewBounds,
            com.example.gsm3.R.attr.logoScaleType,
            com.example.gsm3.R.attr.navigationIconTint,
            com.example.gsm3.R.attr.subtitleCentered,
            com.example.gsm3.R.attr.titleCentered
        )
        @JvmField
        val navigationViewAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            android.R.attr.background,
            android.R.attr.fitsSystemWindows,
            android.R.attr.maxWidth,
            com.example.gsm3.R.attr.bottomInsetScrimEnabled,
            com.example.gsm3.R.attr.dividerInsetEnd,
            com.example.gsm3.R.attr.dividerInsetStart,
            com.example.gsm3.R.attr.drawerLayoutCornerSize,
            com.example.gsm3.R.attr.elevation,
            com.example.gsm3.R.attr.headerLayout,
            com.example.gsm3.R.attr.itemBackground,
            com.example.gsm3.R.attr.itemHorizontalPadding,
            com.example.gsm3.R.attr.itemIconPadding,
            com.example.gsm3.R.attr.itemIconSize,
            com.example.gsm3.R.attr.itemIconTint,
            com.example.gsm3.R.attr.itemMaxLines,
            com.example.gsm3.R.attr.itemRippleColor,
            com.example.gsm3.R.attr.itemShapeAppearance,
            com.example.gsm3.R.attr.itemShapeAppearanceOverlay,
            com.example.gsm3.R.attr.itemShapeFillColor,
            com.example.gsm3.R.attr.itemShapeInsetBottom,
            com.example.gsm3.R.attr.itemShapeInsetEnd,
            com.example.gsm3.R.attr.itemShapeInsetStart,
            com.example.gsm3.R.attr.itemShapeInsetTop,
            com.example.gsm3.R.attr.itemTextAppearance,
            com.example.gsm3.R.attr.itemTextColor,
            com.example.gsm3.R.attr.itemVerticalPadding,
            com.example.gsm3.R.attr.menu,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay,
            com.example.gsm3.R.attr.subheaderColor,
            com.example.gsm3.R.attr.subheaderInsetEnd,
            com.example.gsm3.R.attr.subheaderInsetStart,
            com.example.gsm3.R.attr.subheaderTextAppearance,
            com.example.gsm3.R.attr.topInsetScrimEnabled
        )
        @JvmField
        val materialCircleRadiusAttrs = intArrayOf(com.example.gsm3.R.attr.materialCircleRadius)
        @JvmField
        val insetForegroundAttrs = intArrayOf(com.example.gsm3.R.attr.insetForeground)
        @JvmField
        val overlapTopAttrs = intArrayOf(com.example.gsm3.R.attr.behavior_overlapTop)
        @JvmField
        val shapeCornerAttrs = intArrayOf(
            com.example.gsm3.R.attr.cornerFamily,
            com.example.gsm3.R.attr.cornerFamilyBottomLeft,
            com.example.gsm3.R.attr.cornerFamilyBottomRight,
            com.example.gsm3.R.attr.cornerFamilyTopLeft,
            com.example.gsm3.R.attr.cornerFamilyTopRight,
            com.example.gsm3.R.attr.cornerSize,
            com.example.gsm3.R.attr.cornerSizeBottomLeft,
            com.example.gsm3.R.attr.cornerSizeBottomRight,
            com.example.gsm3.R.attr.cornerSizeTopLeft,
            com.example.gsm3.R.attr.cornerSizeTopRight
        )
        @JvmField
        val materialCardAttrs = intArrayOf(
            com.example.gsm3.R.attr.contentPadding,
            com.example.gsm3.R.attr.contentPaddingBottom,
            com.example.gsm3.R.attr.contentPaddingEnd,
            com.example.gsm3.R.attr.contentPaddingLeft,
            com.example.gsm3.R.attr.contentPaddingRight,
            com.example.gsm3.R.attr.contentPaddingStart,
            com.example.gsm3.R.attr.contentPaddingTop,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay,
            com.example.gsm3.R.attr.strokeColor,
            com.example.gsm3.R.attr.strokeWidth
        )
        @JvmField
        val snackbarAttrs = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.example.gsm3.R.attr.backgroundTint,
            com.example.gsm3.R.attr.behavior_draggable,
            com.example.gsm3.R.attr.coplanarSiblingViewId,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay
        )
        @JvmField
        val snackbarContentAttrs = intArrayOf(
            android.R.attr.maxWidth,
            com.example.gsm3.R.attr.actionTextColorAlpha,
            com.example.gsm3.R.attr.animationMode,
            com.example.gsm3.R.attr.backgroundOverlayColorAlpha,
            com.example.gsm3.R.attr.backgroundTint,
            com.example.gsm3.R.attr.backgroundTintMode,
            com.example.gsm3.R.attr.elevation,
            com.example.gsm3.R.attr.maxActionInlineWidth,
            com.example.gsm3.R.attr.shapeAppearance,
            com.example.gsm3.R.attr.shapeAppearanceOverlay
        )
        /**
         * val fixes only the reference. An IntArray stays writable, so a write through any caller
         * changes what every other reader of this static sees.
         */
        @JvmField
        val textAppearanceAttrs = intArrayOf(
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.example.gsm3.R.attr.fontFamily, com.example.gsm3.R.attr.fontVariationSettings, com.example.gsm3.R.attr.textAllCaps, com.example.gsm3.R.attr.textLocale
        )
        @JvmField
        val textInputFocusAttrs = intArrayOf(com.example.gsm3.R.attr.textInputLayoutFocusedRectEnabled)
        @JvmField
        val textInputAttrs = intArrayOf(
            android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.example.gsm3.R.attr.boxBackgroundColor, com.example.gsm3.R.attr.boxBackgroundMode, com.example.gsm3.R.attr.boxCollapsedPaddingTop, com.example.gsm3.R.attr.boxCornerRadiusBottomEnd, com.example.gsm3.R.attr.boxCornerRadiusBottomStart, com.example.gsm3.R.attr.boxCornerRadiusTopEnd, com.example.gsm3.R.attr.boxCornerRadiusTopStart, com.example.gsm3.R.attr.boxStrokeColor, com.example.gsm3.R.attr.boxStrokeErrorColor, com.example.gsm3.R.attr.boxStrokeWidth, com.example.gsm3.R.attr.boxStrokeWidthFocused, com.example.gsm3.R.attr.counterEnabled, com.example.gsm3.R.attr.counterMaxLength, com.example.gsm3.R.attr.counterOverflowTextAppearance, com.example.gsm3.R.attr.counterOverflowTextColor, com.example.gsm3.R.attr.counterTextAppearance, com.example.gsm3.R.attr.counterTextColor, com.example.gsm3.R.attr.endIconCheckable, com.example.gsm3.R.attr.endIconContentDescription, com.example.gsm3.R.attr.endIconDrawable, com.example.gsm3.R.attr.endIconMinSize, com.example.gsm3.R.attr.endIconMode, com.example.gsm3.R.attr.endIconScaleType, com.example.gsm3.R.attr.endIconTint, com.example.gsm3.R.attr.endIconTintMode, com.example.gsm3.R.attr.errorAccessibilityLiveRegion, com.example.gsm3.R.attr.errorContentDescription, com.example.gsm3.R.attr.errorEnabled, com.example.gsm3.R.attr.errorIconDrawable, com.example.gsm3.R.attr.errorIconTint, com.example.gsm3.R.attr.errorIconTintMode, com.example.gsm3.R.attr.errorTextAppearance, com.example.gsm3.R.attr.errorTextColor, com.example.gsm3.R.attr.expandedHintEnabled, com.example.gsm3.R.attr.helperText, com.example.gsm3.R.attr.helperTextEnabled, com.example.gsm3.R.attr.helperTextTextAppearance, com.example.gsm3.R.attr.helperTextTextColor, com.example.gsm3.R.attr.hintAnimationEnabled, com.example.gsm3.R.attr.hintEnabled, com.example.gsm3.R.attr.hintTextAppearance, com.example.gsm3.R.attr.hintTextColor, com.example.gsm3.R.attr.passwordToggleContentDescription, com.example.gsm3.R.attr.passwordToggleDrawable, com.example.gsm3.R.attr.passwordToggleEnabled, com.example.gsm3.R.attr.passwordToggleTint, com.example.gsm3.R.attr.passwordToggleTintMode, com.example.gsm3.R.attr.placeholderText, com.example.gsm3.R.attr.placeholderTextAppearance, com.example.gsm3.R.attr.placeholderTextColor, com.example.gsm3.R.attr.prefixText, com.example.gsm3.R.attr.prefixTextAppearance, com.example.gsm3.R.attr.prefixTextColor, com.example.gsm3.R.attr.shapeAppearance, com.example.gsm3.R.attr.shapeAppearanceOverlay, com.example.gsm3.R.attr.startIconCheckable, com.example.gsm3.R.attr.startIconContentDescription, com.example.gsm3.R.attr.startIconDrawable, com.example.gsm3.R.attr.startIconMinSize, com.example.gsm3.R.attr.startIconScaleType, com.example.gsm3.R.attr.startIconTint, com.example.gsm3.R.attr.startIconTintMode, com.example.gsm3.R.attr.suffixText, com.example.gsm3.R.attr.suffixTextAppearance, com.example.gsm3.R.attr.suffixTextColor
        )
        @JvmField
        val textAppearanceThemeAttrs = intArrayOf(
            android.R.attr.textAppearance, com.example.gsm3.R.attr.enforceMaterialTheme, com.example.gsm3.R.attr.enforceTextAppearance
        )

        /**
         * Forwards each value received from channel to collector in order, suspending on every
         * receive and every emit. It returns normally only when the channel closes without a
         * cause. A close with a cause, a failing emit or cancellation of the caller ends the loop
         * by rethrowing. When consume is true the channel is cancelled on every way out, whether
         * normal or failed. When consume is false the channel is left as it is for other
         * receivers.
         */
        @JvmStatic
        suspend fun collectSafely(collector: FlowCollector<Any?>, channel: Channel<Any?>, consume: Boolean) {
            // The channel seen only through its receiving side. This same object is cancelled in
            // the finally block.
            val receivePort: ReceiveChannel<Any?> = channel
            // Set only by the catch block, so finally can tell a normal finish from a failure and
            // choose the cancellation cause.
            var failure: Throwable? = null
            try {
                while (true) {
                    // receiveCatching reports a close as a value instead of throwing, which lets a
                    // normal close end the loop quietly.
                    val value = receivePort.receiveCatching()
                    if (value.isClosed) {
                        val closeCause = value.exceptionOrNull()
                        // A channel closed with a cause passes that same throwable on to the
                        // caller.
                        if (closeCause != null) {
                            throw closeCause
                        }
                        // Closed without a cause marks the normal end of the stream.
                        break
                    }
                    // Any failed result that is not a close is turned into an
                    // IllegalStateException naming the result, instead of being passed to emit.
                    if (value.isFailure) {
                        throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $value")
                    }
                    // A successful result holding null is emitted as null. Nothing filters it out.
                    collector.emit(value.getOrNull())
                }
            } catch (th: Throwable) {
                // Records the throwable before rethrowing it, so finally can read it. The
                // exception itself is neither swallowed nor changed.
                failure = th
                throw th
            } finally {
                // finally runs alike for a normal close, a close with a cause, a failed emit and
                // cancellation.
                if (consume) {
                    var cancellationException: CancellationException? = null
                    val th = failure
                    if (th != null) {
                        // A CancellationException, such as one raised when the caller's coroutine
                        // is cancelled during receive or emit, is reused directly as the cancel
                        // cause.
                        if (th is CancellationException) {
                            cancellationException = th
                        }
                        // Any other failure is wrapped in a new CancellationException whose cause
                        // is the original failure. Example: if emit throws an IOException, the
                        // channel is cancelled with "Channel was consumed, consumer had failed"
                        // caused by that IOException, and the IOException still propagates to the
                        // caller.
                        if (cancellationException == null) {
                            cancellationException = CancellationException("Channel was consumed, consumer had failed")
                            cancellationException.initCause(th)
                        }
                    }
                    // On a normal close the cause passed here is null. In every case, senders and
                    // any later receivers then find the channel cancelled.
                    receivePort.cancel(cancellationException)
                }
            }
        }
    }
}
