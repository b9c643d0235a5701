/*
 * The detail nested in a Category, parcelled as id, name, image, description and status in that
 * order, with createFromParcel reading in the same order. It writes no marker of its own, because
 * Category writes the presence flag before calling writeToParcel; null strings come back empty.
 */
package god.dharmik.bhakti.status.data.response

import android.os.Parcel
import android.os.Parcelable

class CategoryDetail(
    val id: Int,
    val name: String,
    val image: String,
    val description: String,
    val status: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeInt(status)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryDetail> {
            override fun createFromParcel(source: Parcel): CategoryDetail = CategoryDetail(
                source.readInt(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readString().orEmpty(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<CategoryDetail?> = arrayOfNulls(size)
        }
    }
}
