/*
 * Built-ins by name: call unwraps the arguments to raw values, runs the function and wraps the
 * result with Value.of. Adding a name twice keeps the later function.
 */
package functions

import evaluation.Argument
import evaluation.Value

class FunctionTable
{
	private val functions = HashMap<String , BuiltinFunction>()

	fun add( function : BuiltinFunction )
	{
		functions[ function.name ] = function
	}

	fun call( name : String , args : List<Argument> ) : Value
	{
		val function = functions[ name ] ?: throw IllegalArgumentException( "unknown function: $name" )
		return Value.of( function.call( args.map { it.value.raw } ) )
	}
}
