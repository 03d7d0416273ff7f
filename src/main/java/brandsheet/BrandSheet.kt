package brandsheet

/**
 * The add-new-brand sheet, whose store is not in this code: only the type its holder names.
 */
interface BrandSheet {
    class AddNewBrandState
}
