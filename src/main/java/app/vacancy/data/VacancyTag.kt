/*
 * Value type for a vacancy tag whose equality, hash and text form each cover id, name and tooltip.
 */
package app.vacancy.data


class VacancyTag(val id: Int, val name: String, val tooltip: String) {
    override fun equals(other: Any?) = this === other || other is VacancyTag && id == other.id && name == other.name && tooltip == other.tooltip
    /**
     * Works out to id*961 + name*31 + tooltip, using the same fields as equals, so equal tags hash
     * alike.
     */
    override fun hashCode() = tooltip.hashCode() + (id.hashCode() * 31 + name.hashCode()) * 31
    override fun toString() = StringBuilder("VacancyTag(id=").append(id).append(", name=").append(name).append(", tooltip=")
        .append(tooltip).append(")").toString()
}
