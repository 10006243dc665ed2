/*
 * Wraps a company branding block and its position as an analytics block whose show event reports
 * the position as "number" and the block's title, or an empty string, nested under params. It is
 * parcelled by hand: writeToParcel writes the branding block and then the position, and CREATOR
 * reads them back in that same order.
 */
package ru.melrivel.app2.features.company.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBrandingBlock

/**
 * Событие "Просмотр кастомной вкладки"
 */
data class BrandingPageCompanyBlock(
    val branding: CompanyBrandingBlock,
    private val position: Int,
) : CompanyAnalyticBlock(
    showEventName = "COMPANY_SHOW_CUSTOM-TAB",
    eventParams = mapOf(
        "number" to position,
        "params" to mapOf(
            "additionally" to mapOf("name" to (branding.title ?: ""))
        )
    ),
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The branding block goes first because createFromParcel reads it before the int; swapping
        // the order would misread the parcel.
        branding.writeToParcel(parcel, flags)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<BrandingPageCompanyBlock> {
                override fun createFromParcel(parcel: Parcel): BrandingPageCompanyBlock {
                    // Arguments are read in the order writeToParcel wrote them.
                    return BrandingPageCompanyBlock(
                        parcelableCreator<CompanyBrandingBlock>().createFromParcel(parcel),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BrandingPageCompanyBlock?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
