package runnables

import android.content.Context
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import concurrent.DelegatingFuture
import concurrent.PriorityThreadFactory
import strictmode.Violation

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

    constructor(argument: Runnable, target: DelegatingFuture.Callback) {
        this.kind = 5
        this.argument = argument
        this.target = target
    }

    override fun run() {
        val kind = this.kind
        val argument = this.argument
        val target = this.target
        // Each kind expects a fixed pair of types for target and argument; a mismatched pair fails
        // with ClassCastException here.
        when (kind) {
            0 -> {
                val executor = target as ExecutorHost.SerialExecutor
                val runnable = argument as Runnable
                try {
                    runnable.run()
                }
                finally {
                    // Schedules the next task even when this one throws, so the serial queue keeps
                    // moving.
                    executor.scheduleNext()
                }
            }
            1 -> {
                val name = target as String
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + name, violation)
                // Logged first so the policy name is recorded before the rethrow ends the thread.
                throw violation
            }
            // Kind 2 uses neither target nor argument and always throws.
            2 -> throw NullPointerException()
            3 -> {
                val context = target as Context
                val view = argument as View
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }
            4 -> {
                val factory = target as PriorityThreadFactory
                val runnable = argument as Runnable
                // Priority and policy are set on the running thread before the task, so they apply
                // to all of its work.
                Process.setThreadPriority(factory.priority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            else -> {
                // Every unlisted kind is treated as 5, which the two-argument constructor always
                // sets.
                val runnable = argument as Runnable
                val callback = target as DelegatingFuture.Callback
                try {
                    runnable.run()
                }
                catch (e: Exception) {
                    // Only Exception is forwarded to the callback; an Error still propagates.
                    // Success is not reported here.
                    callback.setException(e)
                }
            }
        }
    }
}
