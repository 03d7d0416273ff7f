/*
 * Declares an empty ServicesStore class nested in an empty interface.
 */
package services

interface ServicesContract {
    class ServicesStore
}
