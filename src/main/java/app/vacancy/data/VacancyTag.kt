package app.vacancy.data

import app.dispatch.BundleFactory
import strings.BuilderUtil

class VacancyTag(val id: Int, val name: String, val tooltip: String) {
    override fun equals(other: Any?) = this === other || other is VacancyTag && id == other.id && name == other.name && tooltip == other.tooltip
    /**
     * Uses all three fields, like equals, so equal tags always hash alike.
     */
    override fun hashCode() = tooltip.hashCode() + BundleFactory.combineHash(id.hashCode() * 31, 31, name)
    override fun toString() = BuilderUtil.finish(
        StringBuilder("VacancyTag(id=").append(id).append(", name=").append(name).append(", tooltip="),
        tooltip,
        ")"
    )
}
