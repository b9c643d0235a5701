/*
 * Shows darshan categories in a two-column grid. The view is built and the adapter attached, and
 * then one request, using the language id from Prefs (default 1), fetches the list. The Retrofit
 * callback hides the shimmer placeholder and hands the data to DarshanCategoryAdapter. The adapter
 * must exist before loadDarshanCategories runs, because the callback writes into it.
 */
package app.darshan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.DarshanCategoryAdapter
import app.api.ApiClient
import app.prefs.Prefs
import god.dharmik.bhakti.status.data.response.DarshanModel
import app.ui.binding.FragmentDarshanBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DarshanFragment : Fragment() {

    private lateinit var binding: FragmentDarshanBinding
    private lateinit var darshanCategoryAdapter: DarshanCategoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDarshanBinding.inflate(requireActivity().layoutInflater)
        binding.darshanList.layoutManager =
            GridLayoutManager(requireContext(), 2)
        darshanCategoryAdapter = DarshanCategoryAdapter(requireActivity())
        binding.darshanList.adapter = darshanCategoryAdapter
        loadDarshanCategories()
        return binding.root
    }

    private fun loadDarshanCategories() {
        val call = ApiClient.getApiService()
            .getDarshanList(Prefs.getInt("lang_id", 1))
        call.enqueue(object : Callback<DarshanModel> {
            // On a network failure the shimmer is hidden and the grid stays empty, and the request
            // is not retried.
            override fun onFailure(call: Call<DarshanModel>, t: Throwable) {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<DarshanModel>,
                response: Response<DarshanModel>
            ) {
                // An unsuccessful response leaves the shimmer showing.
                if (response.isSuccessful) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    // A null body or null data becomes an empty list, so submitCategories is still
                    // called and the grid shows nothing.
                    val models = response.body()?.data ?: emptyList()
                    darshanCategoryAdapter.submitCategories(models)
                }
            }
        })
    }
}
