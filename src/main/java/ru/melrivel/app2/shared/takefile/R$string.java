/*
 * Exposes the take_camera_image_title string resource id as a static, non-final int field.
 */
package ru.melrivel.app2.shared.takefile;

public final class R$string {

	public static int take_camera_image_title  = 2132018805;
}
