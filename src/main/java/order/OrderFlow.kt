/*
 * OrderFlow nests a single empty State class and declares nothing else.
 */
package order

interface OrderFlow {
    class State
}
