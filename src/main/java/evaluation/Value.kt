/*
 * Typed values the evaluator passes around, each keeping its raw Kotlin value. of wraps a raw
 * value, widening Int to Integer, and throws for any other type, Float and Short included.
 */
package evaluation

sealed class Value
{
	abstract val raw : Any

	data class Integer( override val raw : Long ) : Value()
	data class Number( override val raw : Double ) : Value()
	data class Text( override val raw : String ) : Value()
	data class Bool( override val raw : Boolean ) : Value()

	companion object
	{
		fun of( raw : Any ) : Value = when( raw )
		{
			is Long -> Integer( raw )
			is Int -> Integer( raw.toLong() )
			is Double -> Number( raw )
			is String -> Text( raw )
			is Boolean -> Bool( raw )
			else -> throw IllegalArgumentException( "not a value: $raw" )
		}
	}
}
