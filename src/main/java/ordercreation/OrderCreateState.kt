/*
 * OrderCreateState nests a single empty Result class and declares nothing else.
 */
package ordercreation

interface OrderCreateState {
    class Result
}
