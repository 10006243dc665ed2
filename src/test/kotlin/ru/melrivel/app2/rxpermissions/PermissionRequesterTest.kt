package ru.melrivel.app2.rxpermissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The permission requests the location and file jobs rest on: ensure() answers true only when every
 * permission is granted; a permission the system still has to ask for is answered by the result
 * that comes back for request code 42.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequesterTest {

    private val location = Manifest.permission.ACCESS_FINE_LOCATION
    private val camera = Manifest.permission.CAMERA

    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun grantedPermissionsAnswerAtOnce() {
        val activity = activity()
        shadowOf(activity.application).grantPermissions(location, camera)
        val requester = PermissionRequester(activity.supportFragmentManager)

        requester.ensure(location, camera).test().assertValue(true)
        assertTrue(requester.isGranted(location))
    }

    @Test
    fun askedPermissionsAnswerWithTheResultAndOneDenialDeniesAll() {
        val activity = activity()
        shadowOf(activity.application).grantPermissions(camera)
        val requester = PermissionRequester(activity.supportFragmentManager)

        val answer = requester.ensure(location, camera).test()
        answer.assertNoValues()
        requester.permissionFragment.onRequestPermissionsResult(42, arrayOf(location), intArrayOf(PackageManager.PERMISSION_DENIED))
        answer.assertValue(false)

        val second = requester.ensure(location).test()
        requester.permissionFragment.onRequestPermissionsResult(42, arrayOf(location), intArrayOf(PackageManager.PERMISSION_GRANTED))
        second.assertValue(true)
    }
}
