/*
 * Namespace for the AddNewBrandState type, which declares no members.
 */
package brandsheet

interface BrandSheet {
    class AddNewBrandState
}
