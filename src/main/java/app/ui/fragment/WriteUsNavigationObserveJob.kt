package app.ui.fragment

import android.os.Bundle
import androidx.activity.q_2
import androidx.lifecycle.a0_2
import com.example.gsm.ui.support.WriteUsFragment

class WriteUsNavigationObserveJob(
    private val fragment: WriteUsFragment,
) {

    suspend fun observe() {
        a0_2.a(fragment) {
            // Every result sends an empty Bundle under the "WriteUsFragment" key, then calls m().
            fragment.viewModel.results.iterate {
                val result = Bundle()
                q_2.y(fragment, "WriteUsFragment", result)
                q_2.q(fragment).m()
            }
        }
    }
}
