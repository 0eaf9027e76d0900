package edu.melsadex.ptgenerator.core.exceptions;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.ll1.LL1ParseInstruction;

/**
 * Thrown when the grammar is not LL(1)
 */
public class NotLL1Exception extends WrongGrammarClassException {

	/**
	 * badRow and badCol locate the table cell that two rules both claim.
	 */
	private final StackSymbol badRow;
	private final AbstractSymbol badCol;
	private final CFRule badRule1;
	private final CFRule badRule2;
	private final int badRule1Num;
	private final int badRule2Num;

    /**
     * Creates an exception with specified bad row symbol and corresponding parse instructions
     *
     * @param badRow row symbol for which badInstr1 and badInstr2 are given for two different production rules
     */
	public NotLL1Exception(StackSymbol badRow,
						   AbstractSymbol badCol,
						   LL1ParseInstruction badInstr1,
						   LL1ParseInstruction badInstr2) {
		// Only the rule and its number are kept from each instruction. Both instructions must be
		// non-null.
		this.badRow = badRow;
		this.badCol = badCol;
		badRule1 = badInstr1.getRule();
		badRule1Num = badInstr1.getRuleNum();
		badRule2 = badInstr2.getRule();
		badRule2Num = badInstr2.getRuleNum();
	}

	public StackSymbol getBadRow() {
		return badRow;
	}

	public AbstractSymbol getBadCol() {
		return badCol;
	}

	public CFRule getBadRule1() {
		return badRule1;
	}

	public CFRule getBadRule2() {
		return badRule2;
	}

	public int getBadRule1Num() {
		return badRule1Num;
	}

	public int getBadRule2Num() {
		return badRule2Num;
	}
}
