/*
 * Carries an optional CompanyIdName through a Bundle, writing it as Parcelable or Serializable
 * according to which interface its class implements.
 */
package ru.melrivel.app2.features.company.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.melrivel.app2.components.models.company.CompanyIdName

data class ZalneViaFragmentArgs(
  val company: CompanyIdName?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
      // A null company is still written, so the key is present with a null value.
      result.putParcelable("company", this.company as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
      result.putSerializable("company", this.company as Serializable?)
    } else {
      throw UnsupportedOperationException(CompanyIdName::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZalneViaFragmentArgs {
      bundle.setClassLoader(ZalneViaFragmentArgs::class.java.classLoader)
      val __company : CompanyIdName?
      if (bundle.containsKey("company")) {
        if (Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java) ||
            Serializable::class.java.isAssignableFrom(CompanyIdName::class.java)) {
          // The stored value is cast back regardless of how it was written; a null stays null.
          __company = bundle.get("company") as CompanyIdName?
        } else {
          throw UnsupportedOperationException(CompanyIdName::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
      }
      return ZalneViaFragmentArgs(__company)
    }
  }
}
