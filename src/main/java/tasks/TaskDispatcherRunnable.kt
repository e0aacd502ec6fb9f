package tasks

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

// Runs one of several small tasks; kind selects the task and how target and argument are used.
class TaskDispatcherRunnable(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : Runnable {

    override fun run() {
        // Kinds 0 to 2 are fixed; any other value does nothing.
        when (kind) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(argument as Typeface)
            1 -> {
                val context = target as Context
                val text = argument as EditText
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
            }
            2 -> {
                val service: JobService = target as JobInfoSchedulerService
                val parameters = argument as JobParameters
                // False tells the scheduler not to reschedule this job.
                service.jobFinished(parameters, false)
            }
        }
    }
}
