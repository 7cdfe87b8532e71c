package cl.belbetor.ecommerce.ui.specialityprograms.entity

/** A speciality program of the Contentful menu: its name, description, icon and link. */
data class SpecialityMenu(val name: String, val description: String, val image: String, val target: String)
