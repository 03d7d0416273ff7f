package refueling

/**
 * The states of the gas station refueling screen, whose store is not in this code: only the one its holder names.
 */
interface RefuelingScreenState {
    class Refueling
}
