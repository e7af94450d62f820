package app.labels

/**
 * Marker interface without members, parameterized by a type.
 */
interface Marker<R>
