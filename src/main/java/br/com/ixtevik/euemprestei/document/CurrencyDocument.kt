/*
 * Holds one currency record; every property defaults to null, so Kotlin also generates a
 * no-argument constructor.
 */
package br.com.ixtevik.euemprestei.document

data class CurrencyDocument(
    var id: String? = null,
    var name: String? = null,
    var alpha3: String? = null,
    var currencyId: String? = null,
    var currencyName: String? = null,
    var currencySymbol: String? = null
) {

    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false

    override fun toString(): String {
        // A null name or currencyName skips capitalize and prints as "null".
        return "$currencySymbol ${name?.let { it.capitalize() }} - ${currencyName?.let { it.capitalize() }}"
    }
}
