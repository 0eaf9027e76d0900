package edu.melsadex.ptgenerator.core.exceptions;

import edu.melsadex.ptgenerator.core.grammar.StackSymbol;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Thrown when the grammar is not LR(0)
 */
public class NotLR0Exception extends WrongGrammarClassException {

	/**
	 * Stack symbol for which both reduce and shift parse instructions are specified
	 */
	private final StackSymbol badStackSymbol;

	/**
	 * Set of stack symbols rows pointed by all parse instructions for the given bad stack symbol which are distinct grammar symbols in rules
	 */
	private final Set<StackSymbol> badEntries;

	/**
	 * @param badStackSymbol stack symbol for which both reduce and shift parse instructions are specified
	 * @param badEntries set of stack symbols rows pointed by all parse instructions which are distinct grammar symbols in rules
	 */
	public NotLR0Exception(StackSymbol badStackSymbol, Set<StackSymbol> badEntries) {
		this.badStackSymbol = badStackSymbol;
		// Copied so that later changes to the caller's set do not alter this exception.
		this.badEntries = new HashSet<>(badEntries);
	}

	public StackSymbol getBadStackSymbol() {
		return badStackSymbol;
	}

	/**
	 * @return an unmodifiable set of stack symbols rows pointed by all parse instructions for the given bad stack symbol which are distinct grammar symbols in rules
	 */
	public Set<StackSymbol> getBadEntries() {
		// A read-only view. The set is never changed after construction.
		return Collections.unmodifiableSet(badEntries);
	}
}
