package app.ui.fragment

import android.widget.Toast
import androidx.lifecycle.a0_2
import com.example.gsm.ui.support.WriteUsFragment

class WriteUsToastObserveJob(
    private val fragment: WriteUsFragment,
) {

    suspend fun observe() {
        a0_2.a(fragment) {
            // Each event becomes one short toast; a failure with no message shows empty.
            fragment.viewModel.events.iterate { message ->
                Toast.makeText(fragment.k0(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
