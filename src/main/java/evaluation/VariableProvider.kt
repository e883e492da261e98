package evaluation

/**
 * A variable's value by name; null when there is none.
 */
fun interface VariableProvider
{
	fun getVariable( name : String ) : Value?
}
