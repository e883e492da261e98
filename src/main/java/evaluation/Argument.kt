/*
 * Wraps one Value passed to a function call.
 */
package evaluation

data class Argument( val value : Value )
