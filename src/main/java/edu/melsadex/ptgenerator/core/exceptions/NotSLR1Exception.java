package edu.melsadex.ptgenerator.core.exceptions;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKParseInstruction;

import java.util.Set;

/**
 * Thrown when a grammar is not SLR(1)
 */
public class NotSLR1Exception extends NotLR0Exception {

	/** Terminal for which both reduce and shift parse instructions are specified */
	private final AbstractSymbol badCol;
	/** First instruction, either shift or reduce */
	private final LRKParseInstruction instruction1;
	/** Second instructions, either reduce or shift if instruction1 is of different type */
	private final LRKParseInstruction instruction2;

	/**
	 * @param badStackSymbol stack symbol for which both reduce and shift parse instructions are specified
	 * @param badEntries set of stack symbols rows pointed by all parse instructions which are distinct grammar symbols in rules
	 * @param badCol terminal for which both reduce and shift parse instructions are specified
	 * @param instruction1 first instruction, either shift or reduce
	 * @param instruction2 second instruction, either reduce or shift respectively
	 */
	public NotSLR1Exception(StackSymbol badStackSymbol, Set<StackSymbol> badEntries, AbstractSymbol badCol, LRKParseInstruction instruction1, LRKParseInstruction instruction2) {
		// The superclass copies badEntries, while badCol and both instructions are stored as
		// given. No check is made that one instruction is a shift and the other a reduce.
		super(badStackSymbol, badEntries);
		this.badCol = badCol;
		this.instruction1 = instruction1;
		this.instruction2 = instruction2;
	}

	/**
	 * Together with getBadStackSymbol, this locates the conflicting table entry.
	 */
	public AbstractSymbol getBadCol() {
		return badCol;
	}

	/**
	 * @return first instructions, either shift or reduce
	 */
	public LRKParseInstruction getInstruction1() {
		return instruction1;
	}

	/**
	 * @return second instruction, either reduce or shift if reduce and shift are specified for the same (row, col) entry
	 */
	public LRKParseInstruction getInstruction2() {
		return instruction2;
	}
}
