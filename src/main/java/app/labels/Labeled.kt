/*
 * Declares a contract for types that return a string label.
 */
package app.labels

interface Labeled<T> {
    fun label():String
}
