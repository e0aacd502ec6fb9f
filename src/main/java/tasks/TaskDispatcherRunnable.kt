package tasks

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import completion.CompletionSource
import concurrent.DelegatingFuture
import java.util.concurrent.Callable

// Runs one of several small tasks; kind selects the task and how target and argument are used.
class TaskDispatcherRunnable(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : Runnable {

    override fun run() {
        val kind = this.kind
        val argument = this.argument
        val target = this.target
        // Kinds 0 to 3 are fixed; any other value takes the last branch, so target and argument
        // must match it.
        when (kind) {
            0 -> (target as FontResources.FontCallback).onFontRetrieved(argument as Typeface)
            1 -> {
                val context = target as Context
                val text = argument as EditText
                (context.getSystemService("input_method") as InputMethodManager).showSoftInput(text, 1)
            }
            2 -> {
                val service: JobService = target as JobInfoSchedulerService
                val parameters = argument as JobParameters
                // False tells the scheduler not to reschedule this job.
                service.jobFinished(parameters, false)
            }
            3 -> {
                val callable = target as Callable<*>
                val callback = argument as DelegatingFuture.Callback
                try {
                    // A value returned by the callable and an exception it throws both end up on
                    // the same callback.
                    callback.set(callable.call())
                }
                catch (e: Exception) {
                    callback.setException(e)
                }
            }
            else -> {
                val messaging = target as FirebaseMessaging
                val completionSource = argument as CompletionSource
                try {
                    completionSource.setResult(messaging.a())
                }
                catch (e: Exception) {
                    // The failure is set on the completion source's task, so waiters on that task
                    // see the exception instead of a result.
                    completionSource.task.setException(e)
                }
            }
        }
    }
}
