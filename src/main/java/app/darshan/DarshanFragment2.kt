/*
 * Shows a two-column grid of darshan items for the category id given to the constructor, which
 * defaults to "0". onCreateView builds the binding, grid and adapter and then starts an
 * asynchronous fetch with the stored language id. The Retrofit callback hides the shimmer and
 * passes the returned list to the adapter. The adapter therefore has to exist before
 * loadDarshanData runs, because the callback writes into it.
 */
package app.darshan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.DarshanAdapter
import app.api.ApiClient
import app.prefs.Prefs
import app.ui.binding.FragmentDarshanBinding
import god.dharmik.bhakti.status.data.response.DarshanModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DarshanFragment2(private val categoryId: String = "0") : Fragment() {

    private lateinit var darshanAdapter: DarshanAdapter
    private lateinit var binding: FragmentDarshanBinding

    private fun loadDarshanData() {
        ApiClient.getApiService()
            .fetchDarshan(categoryId,Prefs.getInt("lang_id", 1))
            .enqueue(object : Callback<DarshanModel> {
                override fun onResponse(
                    call: Call<DarshanModel>,
                    response: Response<DarshanModel>
                ) {
                    // A non-success status leaves the shimmer running and the list unchanged.
                    if (response.isSuccessful) {
                        binding.shimmerLayout.stopShimmer()
                        binding.shimmerLayout.visibility = View.GONE
                        // A missing body or null data becomes an empty list, so the adapter gets
                        // no items rather than null.
                        val categories = response.body()?.data ?: emptyList()
                        darshanAdapter.setItems(categories)
                    }
                }

                override fun onFailure(
                    call: Call<DarshanModel>,
                    t: Throwable
                ) {
                    // When no response arrives at all, only the shimmer is hidden: no items are
                    // set and nothing retries.
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentDarshanBinding.inflate(requireActivity().layoutInflater);
        val root = binding.root
        binding.darshanList.layoutManager = GridLayoutManager(requireContext(),2)
        darshanAdapter = DarshanAdapter(requireActivity())
        binding.darshanList.adapter = darshanAdapter

        loadDarshanData()
        return root
    }
}
