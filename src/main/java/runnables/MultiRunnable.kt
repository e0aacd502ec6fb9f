/*
 * Wraps three unrelated actions in a Runnable picked by the integer kind. Kind 1 logs and rethrows
 * a fragment strict-mode violation, kind 2 throws a NullPointerException, and kind 3 asks the
 * input method manager to show the soft keyboard for a view.
 */
package runnables

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.strictmode.Violation

// Runs one of several small tasks; kind selects the task and how target and argument are used.
class MultiRunnable : Runnable {

    private val kind: Int
    private val target: Any?
    private val argument: Any?

    constructor(target: Any?, kind: Int, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        // Target and argument are cast per kind, so mismatched types throw ClassCastException;
        // kinds other than 1 to 3 do nothing.
        when (kind) {
            1 -> {
                val name = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation)
                // The exception leaves run on whatever thread executes it, after logging.
                throw violation
            }
            2 -> throw NullPointerException()
            3 -> {
                val context = target as Context
                val view = argument as View
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
