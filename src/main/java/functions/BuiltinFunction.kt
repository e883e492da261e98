/*
 * A function checks its argument count, then each argument's class, before its body runs. unary,
 * binary and ternary take those classes from the lambda's reified type arguments. BoundFunction
 * turns an operation's first argument into a variable name: addInteger, taking (Long, Long),
 * becomes variableAddInteger, taking (String, Long). fallback gives the default when the variable
 * holds another type, e.g. Text against a Long default.
 */
package functions

import evaluation.VariableProvider
import kotlin.reflect.KClass

// A built-in function: its name, its parameters' types, and its body over the arguments' raw values.
open class BuiltinFunction( val name : String , val params : List<KClass<*>> , private val body : ( List<Any> ) -> Any )
{
	/**
	 * Builds a function with the same name, parameter classes and body as another.
	 */
	constructor( function : BuiltinFunction ) : this( function.name , function.params , function.body )

	fun call( args : List<Any> ) : Any
	{
		// The count is checked first, so the type check never indexes past the list; addInteger
		// given one argument fails with "addInteger takes 2 arguments, not 1".
		require( args.size == params.size ) { "$name takes ${ params.size } arguments, not ${ args.size }" }
		// Positions in messages count from 1. An Int fails a Long parameter, since Long::class
		// matches only Long.
		args.forEachIndexed { i , arg -> require( params[ i ].isInstance( arg ) ) { "$name: argument ${ i + 1 } must be ${ params[ i ].simpleName }" } }
		return body( args )
	}
}

inline fun <reified A : Any> unary( name : String , crossinline body : ( A ) -> Any ) =
	BuiltinFunction( name , listOf( A::class ) ) { body( it[ 0 ] as A ) }

inline fun <reified A : Any , reified B : Any> binary( name : String , crossinline body : ( A , B ) -> Any ) =
	BuiltinFunction( name , listOf( A::class , B::class ) ) { body( it[ 0 ] as A , it[ 1 ] as B ) }

inline fun <reified A : Any , reified B : Any , reified C : Any> ternary( name : String , crossinline body : ( A , B , C ) -> Any ) =
	BuiltinFunction( name , listOf( A::class , B::class , C::class ) ) { body( it[ 0 ] as A , it[ 1 ] as B , it[ 2 ] as C ) }

// "variable" + the operation's name: the operation applied to the value of the variable that the first
// argument names, and to the other arguments. A variable that is not set is an error.
open class BoundFunction( variables : VariableProvider , operation : BuiltinFunction ) : BuiltinFunction(
	"variable" + operation.name.replaceFirstChar { it.uppercaseChar() } , listOf( String::class ) + operation.params.drop( 1 ) ,
	{
		// The variable's raw value goes through operation.call, so the operation still checks it
		// under its own name. A Text variable given to integer fails with "integer: argument 1
		// must be Long".
		val variable = variables.getVariable( it[ 0 ] as String ) ?: throw IllegalArgumentException( "unknown variable: ${ it[ 0 ] }" )
		operation.call( listOf( variable.raw ) + it.drop( 1 ) )
	} )

// The variable's value when it is set and of the fallback's type, else the fallback.
inline fun <reified T : Any> fallback( name : String , variables : VariableProvider ) =
	binary( name , { variable : String , default : T -> variables.getVariable( variable )?.raw as? T ?: default } )
