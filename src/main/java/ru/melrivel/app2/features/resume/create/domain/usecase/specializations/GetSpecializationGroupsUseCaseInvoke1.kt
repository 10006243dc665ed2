/*
 * Turns a flat list of resume specializations into groups. Entries whose tree path has no dot
 * become group headers, and each remaining entry is attached to the header whose tree equals its
 * path prefix before the first dot. Groups come out in the order their headers appear in the
 * input.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.specializations

import ru.melrivel.app2.components.models.resume.ResumeSpecialization
import ru.melrivel.app2.features.resume.create.domain.entity.ResumeSpecializationGroup

internal object GetSpecializationGroupsUseCaseInvoke1 : (List<ResumeSpecialization>) -> List<ResumeSpecializationGroup> {

    override fun invoke(input: List<ResumeSpecialization>): List<ResumeSpecializationGroup> {

        // Entries with a null tree are dropped here, and the later tree!! relies on that
        // filtering.
        val specializations = input.filter { it.tree != null }
        val groupsSpecs: MutableList<ResumeSpecialization> = mutableListOf()
        val itemsSpecs: MutableList<ResumeSpecialization> = mutableListOf()

        // Top-level nodes have no dot in their tree path; everything else is a child node
        specializations.forEach { spec ->
            if (spec.tree?.contains(".") == false) {
                groupsSpecs.add(spec)
            } else {
                itemsSpecs.add(spec)
            }
        }

        // Child nodes are keyed by the tree path part before the first dot
        val mapOfItemsSpecs = itemsSpecs.groupBy { it.tree!!.substringBefore(".") }
        // A header with no children yields null and is removed by filterNotNull. For example, tree
        // "5" with no "5.x" entry produces no group.
        val groups = groupsSpecs
            .map { group ->
                mapOfItemsSpecs[group.tree]
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { specializationNodes ->
                        ResumeSpecializationGroup(
                            group,
                            specializationNodes
                        )
                    }
            }
            .filterNotNull()

        return groups
    }
}
