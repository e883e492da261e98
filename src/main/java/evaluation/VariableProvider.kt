/*
 * Looks up a variable's value by name; null means it is not set.
 */
package evaluation

fun interface VariableProvider
{
	fun getVariable( name : String ) : Value?
}
