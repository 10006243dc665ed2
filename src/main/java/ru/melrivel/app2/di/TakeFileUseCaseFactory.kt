/*
 * Koin definition that builds a TakeFileUseCase for a Fragment given as the first injection
 * parameter. The scope supplies an RxTakeFile, which receives two parameters in order: the
 * fragment's host activity, then a PermissionRequester. The requester is resolved from the same
 * scope with the fragment as its only parameter, inside the RxTakeFile parameters lambda.
 */
package ru.melrivel.app2.di

import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.takefile.RxTakeFile
import app.takefile.TakeFileUseCase

internal class TakeFileUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TakeFileUseCase {
        // A missing fragment parameter makes this lookup fail, and requireActivity later throws if
        // the fragment is detached, so resolve this only after attachment.
        val fragment: Fragment = parametersHolder.elementAt(0, Fragment::class)
        return TakeFileUseCase(
            scope.get(
                parameters = {
                    // RxTakeFile gets the host activity and a permission requester bound to the fragment
                    parametersOf(
                        fragment.requireActivity(),
                        scope.get<PermissionRequester>(
                            parameters = { parametersOf(fragment) },
                            clazz = PermissionRequester::class,
                            qualifier = null
                        )
                    )
                },
                clazz = RxTakeFile::class,
                qualifier = null
            )
        )
    }

    companion object {
        val instance = TakeFileUseCaseFactory()
    }
}
