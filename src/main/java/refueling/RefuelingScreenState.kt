/*
 * RefuelingScreenState nests a single empty Refueling class and declares nothing else.
 */
package refueling

interface RefuelingScreenState {
    class Refueling
}
