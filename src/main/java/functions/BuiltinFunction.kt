package functions

import evaluation.VariableProvider
import kotlin.reflect.KClass

/**
 * A built-in function: its name, its parameters' types, and its body over the arguments' raw
 * values (Long, Double, String, Boolean).
 */
interface BuiltinFunction
{
	val name : String
	val params : List<KClass<*>>

	fun invoke( args : List<Any> ) : Any
}

fun BuiltinFunction.call( args : List<Any> ) : Any
{
	require( args.size == params.size ) { "$name takes ${ params.size } arguments, not ${ args.size }" }
	args.forEachIndexed { i , arg -> require( params[ i ].isInstance( arg ) ) { "$name: argument ${ i + 1 } must be ${ params[ i ].simpleName }" } }
	return invoke( args )
}

fun function( functionName : String , types : List<KClass<*>> , body : ( List<Any> ) -> Any ) : BuiltinFunction = object : BuiltinFunction
{
	override val name = functionName
	override val params = types

	override fun invoke( args : List<Any> ) = body( args )
}

inline fun <reified A : Any> unary( name : String , crossinline body : ( A ) -> Any ) =
	function( name , listOf( A::class ) ) { body( it[ 0 ] as A ) }

inline fun <reified A : Any , reified B : Any> binary( name : String , crossinline body : ( A , B ) -> Any ) =
	function( name , listOf( A::class , B::class ) ) { body( it[ 0 ] as A , it[ 1 ] as B ) }

inline fun <reified A : Any , reified B : Any , reified C : Any> ternary( name : String , crossinline body : ( A , B , C ) -> Any ) =
	function( name , listOf( A::class , B::class , C::class ) ) { body( it[ 0 ] as A , it[ 1 ] as B , it[ 2 ] as C ) }

// "variable" and the operation's name: the operation applied to the value of the variable that the
// first argument names, and to the other arguments. A variable that is not set is an error.
fun bound( variables : VariableProvider , operation : BuiltinFunction ) =
	function( "variable" + operation.name.replaceFirstChar { it.uppercaseChar() } , listOf( String::class ) + operation.params.drop( 1 ) )
	{
		val variable = variables.getVariable( it[ 0 ] as String ) ?: throw IllegalArgumentException( "unknown variable: ${ it[ 0 ] }" )
		operation.call( listOf( variable.raw ) + it.drop( 1 ) )
	}

// The variable's value when it is set and of the fallback's type, else the fallback.
inline fun <reified T : Any> fallback( name : String , variables : VariableProvider ) =
	binary( name , { variable : String , default : T -> variables.getVariable( variable )?.raw as? T ?: default } )
