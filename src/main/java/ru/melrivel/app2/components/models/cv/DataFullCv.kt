/*
 * Holds a CV's full contents as one data object and carries it between Android components in a
 * Parcel, or builds it from JSON through Gson. writeToParcel writes every field in declaration
 * order, and the Parcel constructor reads them back in that same order, so the two must always be
 * changed together. Nullable numbers, booleans, lists and the nested meta object each go out as an
 * int presence flag followed by the value. Strings, the birth date and the string list rely on
 * Parcel's own null handling instead. Deserializer edits the incoming JSON object before a Gson
 * instance from getGsonBuilder builds the result.
 */
package ru.melrivel.app2.components.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date
import ru.melrivel.app2.components.models.filter.metrostation.DataMetroStation
import ru.melrivel.app2.components.network.getGsonBuilder

/**
 * The primary constructor is what Gson-based code and callers use, and the Parcel constructor
 * delegates to it. The defaults (isMale 1, isMarried 0, coveringLetter "") apply only when a
 * Kotlin call leaves those arguments out; a parcel round trip restores whatever was written,
 * including null. Several flags are typed Int? rather than Boolean, and the parcel code writes
 * those ints unchanged, not as 0/1 booleans.
 */
data class DataFullCv(
    val id: Long? = null,
    val name: String? = null,
    val secondName: String? = null,
    val surname: String? = null,
    val isMale: Int? = 1,
    val isMarried: Int? = 0,
    var birthDate: Date? = null,
    val citizenshipId: Int? = null,
    val isPermission: Boolean = false,
    val regionId: Int? = null,
    val metroIds: List<Int>? = null,
    val distinctId: Int? = null,
    val isChildren: Int? = null,
    val email: String? = null,
    val skype: String? = null,
    val customPosition: String? = null,
    val specializationIds: List<Int>? = null,
    val salary: Int? = null,
    val operatingScheduleIds: List<Int>? = null,
    val isLeaving: Int? = null,
    val isBusinessTrip: Int? = null,
    val workingRegionIds: List<Int>? = null,
    val metroDesiredIds: List<Int>? = null,
    val coveringLetter: String? = "",
    val offerExperienceYearCount: Int? = null,
    val offerEducationId: Int? = null,
    val drivingCategoryList: List<String>? = null,
    val isAuto: Boolean? = null,
    val additionalInfo: String? = null,
    val isHiddenSurname: Int? = null,
    val isHiddenBirthdate: Int? = null,
    val isHiddenPersonal: Int? = null,
    val isHiddenProfessional: Int? = null,
    val visibilityMode: Int? = null,
    val workSkillIds: List<Int>? = null,
    val phone: String? = null,
    var experienceList: List<DataCvExpierence>? = null,
    var educationList: List<DataCvEducation>? = null,
    val languageList: List<DataCvLanguage>? = null,
    val certificateList: List<DataCvCertificate>? = null,
    val portfolioList: List<DataCvPortfolio>? = null,
    var photo: String? = null,
    val workSkillList: List<DataCvWorkSkill>? = null,
    val metroList: List<DataMetroStation>? = null,
    val meta: DataCvMeta? = null
) : Parcelable {

    // Publication metadata nested inside a CV. id and fillingPercentage are non-null, so they are
    // written bare. The three Boolean? fields use a presence flag so that null survives a parcel
    // round trip instead of collapsing to false.
    data class DataCvMeta(
        val id: Long,
        val isDraft: Boolean? = null,
        val isPublished: Boolean? = null,
        val lastModifiedTime: String? = null,
        val lastPublishTime: String? = null,
        val canBeRepublished: Boolean? = null,
        val fillingPercentage: Int
    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel emits them. Each Boolean? consumes one
         * int, or two when that int is non-zero.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            with(parcel.readInt()) {
                // Decodes the two-int form. For example, 1,1 gives true, 1,0 gives false, and a
                // lone 0 gives null without reading a second int.
                if (this != 0) parcel.readInt() != 0 else null
            },
            with(parcel.readInt()) {
                if (this != 0) parcel.readInt() != 0 else null
            },
            parcel.readString(),
            parcel.readString(),
            with(parcel.readInt()) {
                if (this != 0) parcel.readInt() != 0 else null
            },
            parcel.readInt()
        )

        /**
         * The layout is id (long), isDraft, isPublished, lastModifiedTime, lastPublishTime,
         * canBeRepublished, fillingPercentage. A null Boolean? takes one int slot and a non-null
         * one takes two, so the reader must branch on the flag to stay aligned.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            if (isDraft != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isDraft) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            if (isPublished != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (isPublished) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(lastModifiedTime)
            parcel.writeString(lastPublishTime)
            if (canBeRepublished != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (canBeRepublished) 1 else 0)
            } else {
                parcel.writeInt(0)
            }
            // fillingPercentage is always the last value, so DataFullCv's reader resumes right
            // after it when it decodes the meta block.
            parcel.writeInt(fillingPercentage)
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR because Android's Parcelable mechanism looks up a static
         * field with that name. DataFullCv's constructor also calls createFromParcel directly,
         * after consuming its own presence flag.
         */
        companion object CREATOR : Parcelable.Creator<DataCvMeta> {
            override fun createFromParcel(parcel: Parcel): DataCvMeta {
                return DataCvMeta(parcel)
            }

            override fun newArray(size: Int): Array<DataCvMeta?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Rebuilds a CV from a parcel written by writeToParcel. Every argument consumes the parcel
    // strictly left to right, so any reordering, added field or skipped read shifts every later
    // value. A shift like that makes later fields decode as the wrong type or fail.
    constructor(parcel: Parcel) : this(
        with(parcel.readInt()) {
            // The id presence flag decides whether a long follows. Flag 0 means null and reads
            // nothing more.
            if (this != 0) parcel.readLong() else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        parcel.readSerializable() as Date?,
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        parcel.readInt() != 0,
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            // List encoding is flag, size, then size ints. For example, 1,2,5,7 yields [5,7]. A
            // lone 0 yields null, and 1,0 yields an empty list, so empty and null stay distinct.
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    // The list is presized to the count from the parcel and filled by reading that
                    // many ints in order.
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }
            } else null
        },
        parcel.readString(),
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                parcel.readInt()
            } else null
        },
        parcel.createStringArrayList(),
        with(parcel.readInt()) {
            // isAuto is a Boolean? and is decoded the same way as the meta booleans: flag, then
            // 0/1.
            if (this != 0) parcel.readInt() != 0 else null
        },
        parcel.readString(),
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            if (this != 0) parcel.readInt() else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<Int>(size).apply {
                        repeat(size) {
                            add(readInt())
                        }
                    }
                }
            } else null
        },
        parcel.readString(),
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    // Experience entries were written with writeParcelable, which stores a class
                    // name before each object. They must therefore be read with readParcelable and
                    // this class's loader, unlike the lists below that use createFromParcel
                    // directly.
                    ArrayList<DataCvExpierence>(size).apply {
                        repeat(size) {
                            add(
                                readParcelable<DataCvExpierence>(DataFullCv::class.java.classLoader)
                                    as DataCvExpierence
                            )
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<DataCvEducation>(size).apply {
                        repeat(size) {
                            // Education, language, certificate, portfolio, work skill and metro
                            // entries were written by calling writeToParcel directly, with no
                            // class name. Each one is therefore read back through its own
                            // CREATOR's createFromParcel.
                            add(DataCvEducation.createFromParcel(parcel))
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<DataCvLanguage>(size).apply {
                        repeat(size) {
                            add(DataCvLanguage.createFromParcel(parcel))
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<DataCvCertificate>(size).apply {
                        repeat(size) {
                            add(DataCvCertificate.createFromParcel(parcel))
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<DataCvPortfolio>(size).apply {
                        repeat(size) {
                            add(DataCvPortfolio.createFromParcel(parcel))
                        }
                    }
                }
            } else null
        },
        parcel.readString(),
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<DataCvWorkSkill>(size).apply {
                        repeat(size) {
                            add(DataCvWorkSkill.createFromParcel(parcel))
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            if (this != 0) {
                with(parcel) {
                    val size = readInt()
                    ArrayList<DataMetroStation>(size).apply {
                        repeat(size) {
                            add(DataMetroStation.createFromParcel(parcel))
                        }
                    }
                }
            } else null
        },
        with(parcel.readInt()) {
            // The meta block has its own presence flag. When that flag is set, the DataCvMeta
            // fields follow immediately and are the last data in the parcel.
            if (this != 0) {
                DataCvMeta.createFromParcel(parcel)
            } else null
        }
    )


    // Writes every field in declaration order, which is the same order the Parcel constructor
    // reads them. Running everything inside parcel.run lets the bare write calls target this
    // parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // This is the presence-flag pattern used for every nullable scalar here: 1 plus the
            // value, or a lone 0. For example, id = 42 writes 1 then 42L, and id = null writes
            // just 0.
            if (id != null) {
                writeInt(1)
                writeLong(id)
            } else {
                writeInt(0)
            }
            writeString(name)
            writeString(secondName)
            writeString(surname)
            if (isMale != null) {
                writeInt(1)
                writeInt(isMale)
            } else {
                writeInt(0)
            }
            if (isMarried != null) {
                writeInt(1)
                writeInt(isMarried)
            } else {
                writeInt(0)
            }
            // Date is Serializable, so it travels through Java serialization and comes back
            // through readSerializable with a cast to Date?.
            writeSerializable(birthDate)
            if (citizenshipId != null) {
                writeInt(1)
                writeInt(citizenshipId)
            } else {
                writeInt(0)
            }
            // isPermission is non-nullable, so it is written as a single 0/1 int with no presence
            // flag. The reader compares that int with zero.
            writeInt(if (isPermission) 1 else 0)
            if (regionId != null) {
                writeInt(1)
                writeInt(regionId)
            } else {
                writeInt(0)
            }
            // For example, metroIds = [5,7] writes 1,2,5,7. Each id-list field below uses the same
            // flag, size and items layout.
            if (metroIds != null) {
                writeInt(1)
                writeInt(metroIds.size)
                metroIds.forEach {
                    writeInt(it)
                }
            } else {
                writeInt(0)
            }
            if (distinctId != null) {
                writeInt(1)
                writeInt(distinctId)
            } else {
                writeInt(0)
            }
            if (isChildren != null) {
                writeInt(1)
                writeInt(isChildren)
            } else {
                writeInt(0)
            }
            writeString(email)
            writeString(skype)
            writeString(customPosition)
            if (specializationIds != null) {
                writeInt(1)
                writeInt(specializationIds.size)
                specializationIds.forEach {
                    writeInt(it)
                }
            } else {
                writeInt(0)
            }
            if (salary != null) {
                writeInt(1)
                writeInt(salary)
            } else {
                writeInt(0)
            }
            if (operatingScheduleIds != null) {
                writeInt(1)
                writeInt(operatingScheduleIds.size)
                operatingScheduleIds.forEach {
                    writeInt(it)
                }
            } else {
                writeInt(0)
            }
            if (isLeaving != null) {
                writeInt(1)
                writeInt(isLeaving)
            } else {
                writeInt(0)
            }
            if (isBusinessTrip != null) {
                writeInt(1)
                writeInt(isBusinessTrip)
            } else {
                writeInt(0)
            }
            if (workingRegionIds != null) {
                writeInt(1)
                writeInt(workingRegionIds.size)
                workingRegionIds.forEach {
                    writeInt(it)
                }
            } else {
                writeInt(0)
            }
            if (metroDesiredIds != null) {
                writeInt(1)
                writeInt(metroDesiredIds.size)
                metroDesiredIds.forEach {
                    writeInt(it)
                }
            } else {
                writeInt(0)
            }
            writeString(coveringLetter)
            if (offerExperienceYearCount != null) {
                writeInt(1)
                writeInt(offerExperienceYearCount)
            } else {
                writeInt(0)
            }
            if (offerEducationId != null) {
                writeInt(1)
                writeInt(offerEducationId)
            } else {
                writeInt(0)
            }
            // writeStringList handles null itself, and createStringArrayList on the reading side
            // returns null for it. That is why this field has no separate presence flag.
            writeStringList(drivingCategoryList)
            if (isAuto != null) {
                writeInt(1)
                writeInt(if (isAuto) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(additionalInfo)
            if (isHiddenSurname != null) {
                writeInt(1)
                writeInt(isHiddenSurname)
            } else {
                writeInt(0)
            }
            if (isHiddenBirthdate != null) {
                writeInt(1)
                writeInt(isHiddenBirthdate)
            } else {
                writeInt(0)
            }
            if (isHiddenPersonal != null) {
                writeInt(1)
                writeInt(isHiddenPersonal)
            } else {
                writeInt(0)
            }
            if (isHiddenProfessional != null) {
                writeInt(1)
                writeInt(isHiddenProfessional)
            } else {
                writeInt(0)
            }
            if (visibilityMode != null) {
                writeInt(1)
                writeInt(visibilityMode)
            } else {
                writeInt(0)
            }
            if (workSkillIds != null) {
                writeInt(1)
                writeInt(workSkillIds.size)
                workSkillIds.forEach {
                    writeInt(it)
                }
            } else {
                writeInt(0)
            }
            writeString(phone)
            // experienceList and educationList are var properties, so Kotlin cannot smart-cast
            // them after the null check. That is why the safe calls are repeated inside the
            // branch.
            if (experienceList != null) {
                writeInt(1)
                // If another thread cleared the list after the check, the size written would be 0
                // and no items would follow, which the reader still parses as an empty list.
                writeInt(experienceList?.size ?: 0)
                experienceList?.forEach {
                    // writeParcelable stores the class name and then the object, which matches the
                    // readParcelable call in the constructor.
                    writeParcelable(it, flags)
                }
            } else {
                writeInt(0)
            }
            if (educationList != null) {
                writeInt(1)
                writeInt(educationList?.size ?: 0)
                educationList?.forEach {
                    // Items are written inline with no class name, matching
                    // DataCvEducation.createFromParcel on the reading side. Passing flags 0 here,
                    // rather than the incoming flags, does not affect the layout.
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (languageList != null) {
                writeInt(1)
                writeInt(languageList.size)
                languageList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (certificateList != null) {
                writeInt(1)
                writeInt(certificateList.size)
                certificateList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (portfolioList != null) {
                writeInt(1)
                writeInt(portfolioList.size)
                portfolioList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            writeString(photo)
            if (workSkillList != null) {
                writeInt(1)
                writeInt(workSkillList.size)
                workSkillList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            if (metroList != null) {
                writeInt(1)
                writeInt(metroList.size)
                metroList.forEach {
                    it.writeToParcel(parcel, 0)
                }
            } else {
                writeInt(0)
            }
            // This block writes the presence flag itself, and DataCvMeta.writeToParcel then
            // appends its own fields right after it.
            if (meta != null) {
                writeInt(1)
                meta.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds this creator by the name CREATOR when it unparcels a DataFullCv. newArray
    // supplies typed arrays for parcels that hold several CVs.
    companion object CREATOR : Parcelable.Creator<DataFullCv> {
        override fun createFromParcel(parcel: Parcel): DataFullCv {
            return DataFullCv(parcel)
        }

        override fun newArray(size: Int): Array<DataFullCv?> {
            return arrayOfNulls(size)
        }
    }

    // Gson deserializer for DataFullCv, to be registered on a Gson builder for this type. It
    // normalizes the raw JSON and then lets a separately built Gson do the field mapping.
    class Deserializer : JsonDeserializer<DataFullCv> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): DataFullCv {

            // если в поле region пришёл список или null, поле удаляется
            val regionElement = json.asJsonObject.get("region")
            // asJsonObject throws if the top-level JSON is not an object. The removal edits the
            // caller's JsonElement in place, so the key is also gone from that element after this
            // call returns. A region that holds an object or a primitive is left untouched.
            if (regionElement != null && (regionElement.isJsonArray || regionElement.isJsonNull)) {
                json.asJsonObject.remove("region")
            }

            // A new Gson is built on every call from getGsonBuilder, with DataFullCv's class
            // passed in. The edited element is then parsed to the requested type.
            return getGsonBuilder(DataFullCv::class.java).create().fromJson(json, typeOfT)
        }
    }
}
