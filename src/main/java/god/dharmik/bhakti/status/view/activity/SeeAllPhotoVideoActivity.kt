/*
 * Reads a ContainType from the intent, titles the toolbar for it and puts an AllPhotoVideoFragment
 * for that type into the container.
 */
package god.dharmik.bhakti.status.view.activity

import android.view.LayoutInflater
import app.darshan.AllPhotoVideoFragment
import app.ui.binding.ActivitySeeAllBinding
import app.ui2.BaseActivity
import god.dharmik.bhakti.status.data.response.ContainType
import radhekrishnastatus.krishna.video.status.R

/**
 * Every favourite or download of one kind, chosen by the "containType" extra.
 */
class SeeAllPhotoVideoActivity : BaseActivity<ActivitySeeAllBinding>() {

    override fun createBinding(layoutInflater: LayoutInflater) = ActivitySeeAllBinding.inflate(layoutInflater)

    override fun initView() {
        // The cast throws if the extra is missing or of another type.
        val containType = intent.getSerializableExtra("containType") as ContainType
        val title = when (containType) {
            ContainType.FAVORITE_PHOTO -> R.string.like_photos
            ContainType.FAVORITE_VIDEO -> R.string.like_videos
            ContainType.DOWNLOAD_PHOTO -> R.string.save_photos
            else -> R.string.save_videos
        }
        setupToolbar(getBinding().toolbar, getString(title), false, true, 0, null)
        // After recreation the restored fragment is found here, so a new one is added only on
        // first creation.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AllPhotoVideoFragment.newInstance(containType))
                .commit()
        }
    }
}
