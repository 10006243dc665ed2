/*
 * Contract for registering two callbacks: a no-argument resume listener, and a listener that
 * receives a NavController when one is added.
 */
package ru.melrivel.app2.components.navigation.provider;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface CallbackStoreNavController {

    void setOnResumeListener(@NotNull Function0<Unit> onResume);

    void setAddNavControllerListener(@NotNull Function1<? super NavController, Unit> onAddNavController);
}
