/*
 * Immutable pairing of a grammar rule with its number. It serves as the cell type of the
 * precedence reduce table, and toString prints the number followed by the rule's left side.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence;

import edu.melsadex.ptgenerator.core.grammar.CFRule;

public final class CFRuleWithNum {

    private final CFRule rule;
    private final int ruleNum;

    public CFRuleWithNum(CFRule rule, int ruleNum) {
        this.rule = rule;
        this.ruleNum = ruleNum;
    }

    public CFRule getRule() {
        return rule;
    }

    public int getRuleNum() {
        return ruleNum;
    }

    @Override
    public String toString() {
        return ruleNum + ", " + rule.getLeft();
    }
}
