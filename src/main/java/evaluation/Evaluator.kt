/*
 * Calls a function by name with arguments and returns its result as a Value.
 */
package evaluation

interface Evaluator
{
	fun callFunction( name : String , args : List<Argument> ) : Value
}
