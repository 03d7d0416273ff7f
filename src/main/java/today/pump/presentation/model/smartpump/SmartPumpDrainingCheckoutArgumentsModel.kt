/*
 * Passes a barrel and an optional list of target companies between Android components as a
 * Parcelable. writeToParcel writes the barrel, a null flag, then the count and each company, and
 * createFromParcel must read in exactly that order, or every later value is read from the wrong
 * position.
 */
package today.pump.presentation.model.smartpump

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import today.pump.data.api.model.BarrelResponseModel
import today.pump.data.api.model.TargetCompanyResponse

data class SmartPumpDrainingCheckoutArgumentsModel(
	val barrelModel: BarrelResponseModel,
	val companies: List<TargetCompanyResponse>?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		barrelModel.writeToParcel(parcel, flags)
		val companies = companies
		// A leading 0/1 flag marks whether the list is null
		if (companies == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(companies.size)
			for (response in companies) {
				response.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<SmartPumpDrainingCheckoutArgumentsModel> {
		override fun createFromParcel(parcel: Parcel): SmartPumpDrainingCheckoutArgumentsModel {
			val barrelModel = BarrelResponseModel.CREATOR.createFromParcel(parcel)
			val companies: ArrayList<TargetCompanyResponse>?
			if (parcel.readInt() == 0) {
				// A null list comes back as null, while an empty list comes back empty, because
				// size 0 skips the loop.
				companies = null
			} else {
				val size = parcel.readInt()
				companies = ArrayList(size)
				var index = 0
				// Example: flag 1 and size 2 read two companies, then stop when index reaches 2.
				while (index != size) {
					companies.add(TargetCompanyResponse.CREATOR.createFromParcel(parcel))
					index++
				}
			}
			return SmartPumpDrainingCheckoutArgumentsModel(barrelModel, companies)
		}

		override fun newArray(size: Int): Array<SmartPumpDrainingCheckoutArgumentsModel?> = arrayOfNulls(size)
	}
}
