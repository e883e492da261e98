package evaluation

/**
 * One evaluated argument of a function call.
 */
data class Argument( val value : Value )
