/*
 * Holds the string, drawable and color resource ids, text and numbers that describe one listed
 * app, and turns an instance into a Parcel and back through writeToParcel and the CREATOR
 * companion.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * App representation.
 */
data class MobApp(
  @StringRes val name: Int,
  @StringRes val description: Int,
  @StringRes val about: Int,
  val url: String,
  val creator: String,
  @DrawableRes val icon: Int,
  @DrawableRes val banner: Int,
  @ColorRes val headerColor: Int,
  @ColorRes val headerTextColor: Int,
  val rate: Double,
  val appSize: Int,
  val useLightStatusBar: Boolean = false
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Fields are written in constructor order and createFromParcel reads them back in that same
   * order, so adding or reordering a field means changing both sides together.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(name)
    parcel.writeInt(description)
    parcel.writeInt(about)
    parcel.writeString(url)
    parcel.writeString(creator)
    parcel.writeInt(icon)
    parcel.writeInt(banner)
    parcel.writeInt(headerColor)
    parcel.writeInt(headerTextColor)
    parcel.writeDouble(rate)
    parcel.writeInt(appSize)
    // The flag is stored as an int, 1 for true and 0 for false, and reading treats any nonzero
    // value as true.
    parcel.writeInt(if (useLightStatusBar) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MobApp> {
    override fun createFromParcel(parcel: Parcel) = MobApp(
      parcel.readInt(), parcel.readInt(), parcel.readInt(),
      parcel.readString()!!, parcel.readString()!!,
      parcel.readInt(), parcel.readInt(),
      parcel.readInt(), parcel.readInt(),
      parcel.readDouble(), parcel.readInt(), parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<MobApp?> {
      return arrayOfNulls(size)
    }
  }
}
