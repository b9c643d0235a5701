/*
 * Shared helpers for the Darshan tests. startMain builds the returning-user state by hand against
 * the test backend and returns a MainActivity with the ad config applied; the other helpers move
 * by tabs and list rows and wait on RecyclerView contents with waitFor instead of fixed delays.
 * Robolectric never launches started activities, so openMandirDarshan builds SubCategoryActivity
 * from the intent main sent, and pager pages are found by their f0 and f1 fragment tags.
 */
package app.darshan

import android.Manifest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdManager
import app.api.ApiClient
import app.prefs.Prefs
import app.ui.AppHelper
import com.google.android.material.tabs.TabLayout
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.nextStartedActivity
import god.dharmik.bhakti.status.resetFileProviderRoots
import god.dharmik.bhakti.status.view.activity.MainActivity
import god.dharmik.bhakti.status.view.activity.SubCategoryActivity
import god.dharmik.bhakti.status.waitFor
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import radhekrishnastatus.krishna.video.status.R

/**
 * What start-up leaves behind for a returning user who granted storage access: a registered id,
 * language 1, the ad config and the download folder.
 */
internal fun startMain(): MainActivity {
    // Read only so the test backend exists before the first request.
    TestBackend.server
    val api = ApiClient.getApiService()
    // The id used by every later request comes from the backend's user call.
    val user = api.getUserData("Krishna").execute().body()!!.data!!
    Prefs.putString("user_id", user)
    Prefs.putBoolean("is_first_open", true)
    Prefs.putBoolean("is_app_lang_select", true)
    Prefs.putString("lang_code", "en")
    Prefs.putInt("lang_id", 1)
    // The config body's text is parsed as JSON; its data.ad_json object feeds AdManager below.
    val config = JSONObject(api.getAppConfig(user, "Krishna").execute().body().toString())
    // Granted before MainActivity is built, so it starts with storage access.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    AdManager.getInstance(main).applyConfig(config.getJSONObject("data").getJSONObject("ad_json"))
    AppHelper.initialize()
    resetFileProviderRoots()
    return main
}

internal fun selectTab(root: View, tabsId: Int, position: Int) =
    root.findViewById<TabLayout>(tabsId).getTabAt(position)!!.select()

internal fun RecyclerView.click(position: Int) {
    // Scrolls only when the row is not laid out, then waits, because performClick needs a bound
    // view holder.
    if (findViewHolderForAdapterPosition(position) == null) scrollToPosition(position)
    waitFor("item $position laid out") { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * Uses the adapter, so rows off screen count too; no adapter counts as 0.
 */
internal fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

/** The list with that id once it holds items. */
internal fun filledList(root: () -> View, id: Int): RecyclerView {
    // root is re-evaluated on each poll, so a view tree replaced during the wait is still
    // searched.
    waitFor("list $id") { root().findViewById<RecyclerView>(id)?.let { count(it) > 0 } == true }
    return root().findViewById(id)
}

/** MainActivity → Darshan → "Mandir Darshan" → SubCategoryActivity. */
internal fun openMandirDarshan(main: MainActivity): SubCategoryActivity {
    selectTab(main.window.decorView, R.id.navTabs, 1)
    filledList({ main.window.decorView }, R.id.darshanList).click(0)
    return Robolectric.buildActivity(SubCategoryActivity::class.java, nextStartedActivity(main)).setup().get()
}

/** The view of a shown pager tab ("f0" or "f1") once its shimmer is gone. */
internal fun shownTab(activity: FragmentActivity, tag: String): View {
    // Only fragments with the tag whose view is attached count, and the last such one wins.
    val shown = { activity.supportFragmentManager.fragments.lastOrNull { it.tag == tag && it.view?.isAttachedToWindow == true } }
    // The chain yields null while the fragment or its shimmer is missing, which keeps the wait
    // going.
    waitFor("tab $tag") { shown()?.requireView()?.findViewById<View>(R.id.shimmerLayout)?.visibility == View.GONE }
    return shown()!!.requireView()
}

internal fun grid(activity: FragmentActivity, tag: String): RecyclerView = shownTab(activity, tag).findViewById(R.id.reelsList)

/** Lets a page request the grid may have started finish. */
internal fun settle(grid: RecyclerView) =
    waitFor("pending page") { (grid.parent.parent as View).findViewById<View>(R.id.paginationProgress).visibility == View.GONE }

internal fun openDwarkadhishPhotos(sub: SubCategoryActivity): RecyclerView {
    // The first sub-category row opens the photo and video tabs; f0 is the photo page.
    filledList({ sub.window.decorView }, R.id.darshanList).click(0)
    return grid(sub, "f0")
}

/**
 * single fails when there is no viewer or more than one.
 */
internal fun viewer(activity: FragmentActivity): ReelsViewerFragment =
    activity.supportFragmentManager.fragments.filterIsInstance<ReelsViewerFragment>().single()

internal fun viewerPager(activity: FragmentActivity): ViewPager2 = viewer(activity).requireView().findViewById(R.id.viewPagerPost)

/** The PostFragment the photo viewer shows now, once its view is up. */
internal fun currentPost(activity: FragmentActivity): PostFragment {
    var post: PostFragment? = null
    waitFor("the shown photo") {
        val v = activity.supportFragmentManager.fragments.filterIsInstance<ReelsViewerFragment>().singleOrNull()
        // ViewPager2 tags page fragments f plus the item id, so the current position's page is
        // looked up by that tag; the wait ends once it is resumed.
        post = v?.view?.let { v.childFragmentManager.findFragmentByTag("f${viewerPager(activity).currentItem}") as PostFragment? }
        post?.isResumed == true
    }
    return post!!
}
