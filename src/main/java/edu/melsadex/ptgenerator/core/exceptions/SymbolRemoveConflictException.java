package edu.melsadex.ptgenerator.core.exceptions;

import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Thrown in case symbol is used in any rules' alternatives so it can't be removed
 */
public class SymbolRemoveConflictException extends PTGException {

	/** Symbol we are trying to remove */
	private GramSymbol symbol;
	/** Rules where this symbol is used */
	private List<CFRule> conflictRules = new ArrayList<>();
	/** Rules numeration */
	private List<Integer> conflictRuleNums = new ArrayList<>();

	public GramSymbol getSymbol() {
		return symbol;
	}

	/**
	 * symbol stays null until it is set.
	 */
	public void setSymbol(GramSymbol symbol) {
		this.symbol = symbol;
	}

	/**
	 * Rule and number are appended together, so both lists stay index-aligned. Add entries only
	 * through this method.
	 */
	public void addCFRule(CFRule rule, int num) {
		conflictRules.add(rule);
		conflictRuleNums.add(num);
	}

	/**
	 * @return rules where this symbol is used as unmodifiable list
	 */
	public List<CFRule> getConflictRules() {
		// A read-only but live view that also reflects later addCFRule calls.
		return Collections.unmodifiableList(conflictRules);
	}

	/**
	 * @return the rules' numeration that uses this symbol as an unmodifiable list
	 */
	public List<Integer> getConflictRuleNums() {
		return Collections.unmodifiableList(conflictRuleNums);
	}

	public SymbolRemoveConflictException() 
	{
		super();
	}

	public SymbolRemoveConflictException(String aMessage)
	{
		super(aMessage);
	}
}
