/*
 * Inflates the home layout and, on first creation only, adds a ReelsFragment for a fixed Krishna
 * category (id 7) with the stored language id into the activity's fragment_container. The shimmer
 * is started and stopped within the same call, so it is already hidden when the view is returned.
 */
package app.darshan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.prefs.Prefs
import app.ui.binding.FragmentHomeBinding
import god.dharmik.bhakti.status.data.response.Category
import god.dharmik.bhakti.status.data.response.CategoryDetail
import radhekrishnastatus.krishna.video.status.R

class CategoryHostFragment: Fragment(){

    private lateinit var binding: FragmentHomeBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(requireActivity().getLayoutInflater());
        binding.shimmerLayout.startShimmer()

        val root = binding.root


           // Without this guard a recreated fragment would add a second ReelsFragment next to the
           // one the activity's fragment manager restores.
           if (savedInstanceState == null) {
               val category = Category(7, Prefs.getInt("lang_id", 1), 7.toString(), "Krishna", "", "", CategoryDetail(7,"","","",0))
               val reelsFragment = ReelsFragment.newInstance(category)
               requireActivity().supportFragmentManager.beginTransaction()
                   .add(R.id.fragment_container, reelsFragment)
                   .commit()
        }
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility=View.GONE

        return root
    }
}
