/*
 * Calls WizardOpenByUserUseCase with three name-like strings, a permission flag and a number, and
 * checks only which screen it picks.
 */
package ru.melrivel.app2.shared.usecase

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.wizard.WizardNavScreen
import ru.melrivel.app2.shared.usecase.wizard.WizardOpenByUserUseCase

/** Whether a respond goes straight out or through the resume wizard first. */
class WizardOpenByUserUseCaseTest {

    private val useCase = WizardOpenByUserUseCase()

    @Test
    fun respondOnlyWhenAllowedAndNamesPresentElseWizard() {
        // A blank second argument still gives RESPOND. A blank first argument, a false or null
        // flag, or a null second and third argument force WIZARD.
        assertEquals(WizardNavScreen.RESPOND, useCase("A", " ", "B", true, 30).screen)
        assertEquals(WizardNavScreen.WIZARD, useCase("A", "C", "B", false, 30).screen)
        assertEquals(WizardNavScreen.WIZARD, useCase("A", "C", "B", null, 30).screen)
        assertEquals(WizardNavScreen.WIZARD, useCase(" ", "C", "B", true, 30).screen)
        assertEquals(WizardNavScreen.WIZARD, useCase("A", null, null, true, 30).screen)
    }
}
