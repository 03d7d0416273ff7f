/*
 * PhoneAuthContract nests a single empty StoreState class and declares nothing else.
 */
package phoneauth

interface PhoneAuthContract {
    class StoreState
}
