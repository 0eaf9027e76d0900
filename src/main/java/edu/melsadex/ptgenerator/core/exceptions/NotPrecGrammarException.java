package edu.melsadex.ptgenerator.core.exceptions;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Thrown when a grammar is not a precedence grammar.
 */
public class NotPrecGrammarException extends WrongGrammarClassException {

	/**
	 * badRow and badCol name the cell that holds more than one precedence relation.
	 */
	private final AbstractSymbol badRow;
	private final AbstractSymbol badCol;
	private final Set<PrecRel> badPrecSet;

	/**
	 * Creates a new exception with the specified row and column terminals and the corresponding precedence set that has more than one precedence relation
	 *
	 * @param badRow terminal corresponding to the row in the set of precedence relations
	 * @param badCol terminal corresponding to the column in the set of precedence relations
	 * @param badPrecSet set of precedence relations for the terminal in the given row and column (while it shouldn't have more than one)
	 */
	public NotPrecGrammarException(AbstractSymbol badRow, AbstractSymbol badCol, Set<PrecRel> badPrecSet) {
		this.badRow = badRow;
		this.badCol = badCol;
		// Copied so that later changes to the caller's set do not alter this exception.
		this.badPrecSet = new HashSet<>(badPrecSet);
	}

	public AbstractSymbol getBadRow() {
		return badRow;
	}

	public AbstractSymbol getBadCol() {
		return badCol;
	}

	public Set<PrecRel> getBadPrecSet() {
		// A read-only view. The set is never changed after construction.
		return Collections.unmodifiableSet(badPrecSet);
	}
}
