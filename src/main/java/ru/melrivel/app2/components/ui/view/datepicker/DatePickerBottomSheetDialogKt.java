/*
 * An empty final class; nothing here can be called or stored.
 */
package ru.melrivel.app2.components.ui.view.datepicker;

public final class DatePickerBottomSheetDialogKt {
}
