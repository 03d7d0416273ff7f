/*
 * PumpData nests a single empty DataState class and declares nothing else.
 */
package ro

interface PumpData {
    class DataState
}
