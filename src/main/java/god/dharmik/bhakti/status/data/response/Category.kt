/*
 * A category parcelled for passing between Android components. writeToParcel writes the id, the
 * language id and the four strings, then a 0 or 1 marker followed by the detail written inline;
 * CREATOR reads in exactly that order, so both sides must change together. A null string reads
 * back as an empty string.
 */
package god.dharmik.bhakti.status.data.response

import android.os.Parcel
import android.os.Parcelable

class Category(
    val id: Int,
    val language_id: Int,
    val category_id: String,
    val name: String,
    val image: String,
    val banner: String,
    val category_detail: CategoryDetail?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(language_id)
        dest.writeString(category_id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(banner)
        // A presence flag, so the detail needs no class loader to come back.
        if (category_detail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category_detail.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // Kotlin evaluates these arguments left to right, which matches the write order; any
            // marker other than 1 yields a null detail.
            override fun createFromParcel(source: Parcel): Category = Category(
                source.readInt(),
                source.readInt(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                if (source.readInt() == 1) CategoryDetail.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
