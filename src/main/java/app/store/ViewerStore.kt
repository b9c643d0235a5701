package app.store

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The items a viewer had loaded when it closed, with their category and page, for the grid that
 * opened it. An observer gets only items saved after it came: a grid made later loads its own
 * pages instead of taking an earlier viewer's items and page.
 */
open class ViewerStore<T> {
    private val items = object : MutableLiveData<ArrayList<T>>() {
        override fun observe(owner: LifecycleOwner, observer: Observer<in ArrayList<T>>) {
            val saved = value
            super.observe(owner) { if (it !== saved) observer.onChanged(it) }
        }
    }
    protected val liveData: LiveData<ArrayList<T>> get() = items
    var categoryId: String = ""
    var currentPage: Int = 1

    fun save(list: ArrayList<T>, categoryId: String, page: Int) {
        this.categoryId = categoryId
        currentPage = page
        items.value = ArrayList(list)
    }
}
