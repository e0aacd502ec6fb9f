package app.ui.fragment

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import com.example.gsm.ui.support.WriteUsFragment

class WriteUsNavigationObserveJob(
    private val fragment: WriteUsFragment,
) {

    suspend fun observe() {
        fragment.whenStarted {
            // Every result sends an empty Bundle under the "WriteUsFragment" key, then pops the back stack.
            fragment.viewModel.results.collect {
                val result = Bundle()
                fragment.setFragmentResult("WriteUsFragment", result)
                fragment.findNavController().popBackStack()
            }
        }
    }
}
