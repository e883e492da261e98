/*
 * Maps function names to implementations and runs calls by name for the evaluation layer.
 * Construction fills one private FunctionTable with 157 entries. The first 105 are used as
 * ready-made singletons. The other 52 are created for each registry and given the supplied
 * variable provider. After construction the table is only read: each callFunction passes the name
 * and arguments to the table and returns the Value it produces. Filling happens in init, so the
 * table is complete before any call can reach it.
 */
package functions

import evaluation.Argument
import evaluation.Evaluator
import evaluation.StoredValueProvider
import evaluation.Value
import evaluation.VariableProvider

/**
 * Serves as the Evaluator by holding the complete function set. Each new instance builds a fresh
 * table and fresh instances of the provider-backed functions. The singleton entries are the same
 * objects in every registry.
 */
class FunctionRegistry
(
	variableProvider  : VariableProvider ,
	storedValueProvider : StoredValueProvider
)
	:Evaluator
{
	// Owned by this registry and never exposed; callFunction is its only reader. Whatever the
	// table does with an unknown name, a repeated name or unsuitable arguments is therefore
	// exactly what callers of callFunction see.
	private val registry  = FunctionTable()

	// Runs once per construction, after the constructor parameters are bound, so variableProvider
	// is already available to the functions created below.
	init
	{
		// run only groups the registration calls here. Its lambda result is discarded, and the
		// block behaves the same as writing the calls directly in init.
		run {
			// This entry and every one through Function105 are used by name without construction,
			// which in Kotlin means each is an object declaration or companion instance. Every
			// registry therefore adds the very same instance, so any state such an entry keeps is
			// shared by all registries.
			registry.add( Function001               )
			registry.add( Function002               )
			registry.add( Function003               )
			registry.add( Function004               )
			registry.add( Function005               )
			registry.add( Function006               )
			registry.add( Function007               )
			registry.add( Function008               )
			registry.add( Function009               )
			registry.add( Function010               )
			registry.add( Function011               )
			registry.add( Function012               )
			registry.add( Function013               )
			registry.add( Function014               )
			registry.add( Function015               )
			registry.add( Function016               )
			registry.add( Function017               )
			registry.add( Function018               )
			registry.add( Function019               )
			registry.add( Function020               )
			registry.add( Function021               )
			registry.add( Function022               )
			registry.add( Function023               )
			registry.add( Function024               )
			registry.add( Function025               )
			registry.add( Function026               )
			registry.add( Function027               )
			registry.add( Function028               )
			registry.add( Function029               )
			registry.add( Function030               )
			registry.add( Function031               )
			registry.add( Function032               )
			registry.add( Function033               )
			registry.add( Function034               )
			registry.add( Function035               )
			registry.add( Function036               )
			registry.add( Function037               )
			registry.add( Function038               )
			registry.add( Function039               )
			registry.add( Function040               )
			registry.add( Function041               )
			registry.add( Function042               )
			registry.add( Function043               )
			registry.add( Function044               )
			registry.add( Function045               )
			registry.add( Function046               )
			registry.add( Function047               )
			registry.add( Function048               )
			registry.add( Function049               )
			registry.add( Function050               )
			registry.add( Function051               )
			registry.add( Function052               )
			registry.add( Function053               )
			registry.add( Function054               )
			registry.add( Function055               )
			registry.add( Function056               )
			registry.add( Function057               )
			registry.add( Function058               )
			registry.add( Function059               )
			registry.add( Function060               )
			registry.add( Function061               )
			registry.add( Function062               )
			registry.add( Function063               )
			registry.add( Function064               )
			registry.add( Function065               )
			registry.add( Function066               )
			registry.add( Function067               )
			registry.add( Function068               )
			registry.add( Function069               )
			registry.add( Function070               )
			registry.add( Function071               )
			registry.add( Function072               )
			registry.add( Function073               )
			registry.add( Function074               )
			registry.add( Function075               )
			registry.add( Function076               )
			registry.add( Function077               )
			registry.add( Function078               )
			registry.add( Function079               )
			registry.add( Function080               )
			registry.add( Function081               )
			registry.add( Function082               )
			registry.add( Function083               )
			registry.add( Function084               )
			registry.add( Function085               )
			registry.add( Function086               )
			registry.add( Function087               )
			registry.add( Function088               )
			registry.add( Function089               )
			registry.add( Function090               )
			registry.add( Function091               )
			registry.add( Function092               )
			registry.add( Function093               )
			registry.add( Function094               )
			registry.add( Function095               )
			registry.add( Function096               )
			registry.add( Function097               )
			registry.add( Function098               )
			registry.add( Function099               )
			registry.add( Function100               )
			registry.add( Function101               )
			registry.add( Function102               )
			registry.add( Function103               )
			registry.add( Function104               )
			registry.add( Function105               )
			// From here to the end of the block, each entry is constructed fresh with this
			// registry's variableProvider. All 52 of them receive the same provider instance, and
			// two registries built with different providers get separate instances of these
			// functions.
			registry.add( Function106( variableProvider ) )
			registry.add( Function107( variableProvider ) )
			registry.add( Function108( variableProvider ) )
			registry.add( Function109( variableProvider ) )
			registry.add( Function110( variableProvider ) )
			registry.add( Function111( variableProvider ) )
			registry.add( Function112( variableProvider ) )
			registry.add( Function113( variableProvider ) )
			registry.add( Function114( variableProvider ) )
			registry.add( Function115( variableProvider ) )
			registry.add( Function116( variableProvider ) )
			registry.add( Function117( variableProvider ) )
			registry.add( Function118( variableProvider ) )
			registry.add( Function119( variableProvider ) )
			registry.add( Function120( variableProvider ) )
			registry.add( Function121( variableProvider ) )
			registry.add( Function122( variableProvider ) )
			registry.add( Function123( variableProvider ) )
			registry.add( Function124( variableProvider ) )
			registry.add( Function125( variableProvider ) )
			registry.add( Function126( variableProvider ) )
			registry.add( Function127( variableProvider ) )
			registry.add( Function128( variableProvider ) )
			registry.add( Function129( variableProvider ) )
			registry.add( Function130( variableProvider ) )
			// The wider spacing inside these parentheses is layout only; these calls pass the same
			// single argument as the neighbouring ones.
			registry.add( Function131( variableProvider          ) )
			registry.add( Function132( variableProvider          ) )
			registry.add( Function133( variableProvider          ) )
			registry.add( Function134( variableProvider          ) )
			registry.add( Function135( variableProvider          ) )
			registry.add( Function136( variableProvider          ) )
			registry.add( Function137( variableProvider          ) )
			registry.add( Function138( variableProvider          ) )
			registry.add( Function139( variableProvider          ) )
			registry.add( Function140( variableProvider          ) )
			registry.add( Function141( variableProvider          ) )
			registry.add( Function142( variableProvider ) )
			registry.add( Function143( variableProvider ) )
			registry.add( Function144( variableProvider          ) )
			registry.add( Function145( variableProvider ) )
			registry.add( Function146( variableProvider ) )
			registry.add( Function147( variableProvider          ) )
			registry.add( Function148( variableProvider ) )
			registry.add( Function149( variableProvider ) )
			registry.add( Function150( variableProvider ) )
			registry.add( Function151( variableProvider ) )
			registry.add( Function152( variableProvider ) )
			registry.add( Function153( variableProvider ) )
			registry.add( Function154( variableProvider ) )
			registry.add( Function155( variableProvider ) )
			registry.add( Function156( variableProvider ) )
			// This is the last registration; this class adds entries nowhere else. A new function
			// must be added inside this block, together with any provider it needs, or
			// callFunction cannot reach it.
			registry.add( Function157( variableProvider ) )
		}
	}

	// Single entry point for evaluation. It forwards name and args unchanged, with no checks of
	// its own, so lookup, argument handling and any failure all come from FunctionTable.call. For
	// example, callFunction with some name and an empty list reaches the table as that same name
	// and an empty list, and the table decides the outcome.
	override fun callFunction( name : String , args : List<Argument> ) : Value =
		registry.call( name , args )
}
