/*
 * Tests FunctionRegistry through callFunction. The provider holds score as an Integer (40 unless
 * given) and name as Text "mermaid", and the StoredValueProvider is left empty. Arguments go in as
 * wrapped raw values, and results are compared raw.
 */
package functions

import evaluation.*
import org.junit.Assert.*
import org.junit.Test

class FunctionRegistryTest
{
	private fun registry( score : Long ) = FunctionRegistry( VariableProvider { mapOf( "score" to Value.Integer( score ) , "name" to Value.Text( "mermaid" ) )[ it ] } , object : StoredValueProvider {} )

	private fun call( name : String , vararg raw : Any , score : Long = 40 ) = registry( score ).callFunction( name , raw.map { Argument( Value.of( it ) ) } ).raw

	@Test
	fun sharedAndProviderBoundFunctions()
	{
		// variableAddInteger adds 2 to score, giving 42 with the default 40 and 7 with score 5.
		assertEquals( listOf( 5L , "MERMAID" , 42L , 7L ) , listOf( call( "addInteger" , 2L , 3L ) , call( "variableUpper" , "name" ) ,
			call( "variableAddInteger" , "score" , 2L ) , call( "variableAddInteger" , "score" , 2L , score = 5 ) ) )
		// variableIntegerOr gives the default 1 when the variable is Text; hasVariable is false
		// for a name the provider lacks.
		assertEquals( listOf( 40L , 1L , false ) , listOf( call( "variableIntegerOr" , "score" , 1L ) , call( "variableIntegerOr" , "name" , 1L ) , call( "hasVariable" , "lives" ) ) )
	}

	@Test
	fun errorsNameWhatIsWrong()
	{
		// Each message names its source. A wrong-typed variable reports the bound operation's own
		// name, integer, and a short argument list fails on its count before any type check.
		listOf(
			"unknown variable: lives" to { call( "variableInteger" , "lives" ) } ,
			"integer: argument 1 must be Long" to { call( "variableInteger" , "name" ) } ,
			"unknown function: teleport" to { call( "teleport" ) } ,
			"addInteger takes 2 arguments, not 1" to { call( "addInteger" , 1L ) } ,
			"addInteger: argument 2 must be Long" to { call( "addInteger" , 1L , "2" ) }
		).forEach { ( message , failing ) -> assertEquals( message , assertThrows( IllegalArgumentException::class.java ) { failing() }.message ) }
	}
}
