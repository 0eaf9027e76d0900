package edu.melsadex.ptgenerator.core.ptbuilder.ll1;

import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;

/*
    -> cell-instructions class for LL1 parse table cells
    -> cells are either ACCEPT, POP, or PUSH(X) onto top of the stack, where X is a grammar rule or epsilon
*/
public final class LL1ParseInstruction {

    /* constants and variables */

    // cell-instruction type (immutable)
    private final Instruction instruction;

    // rule number and rule itself (immutable)
    private final CFRule rule;
    private final int ruleNum;

    // constructors

    // POP and ACCEPT instructions
    public LL1ParseInstruction(Instruction instr) throws IllegalArgumentException {
        // PUSH needs a rule and a rule number, so it must use the other constructor.
        if (instr == Instruction.PUSH) {
            throw new IllegalArgumentException();
        }

        instruction = instr;

        rule = null;
        // 0 is also a valid rule number, so check getInstruction() before using getRuleNum(). For
        // POP and ACCEPT, getRule() returns null.
        ruleNum = 0;
    }

    // PUSH instruction
    public LL1ParseInstruction(CFRule rule, int ruleNum) throws NullPointerException, IllegalArgumentException {
        if (rule == null) {
            throw new NullPointerException();
        }
        // ruleNum is the rule's index in the grammar's rule list, as buildTable passes it.
        if (ruleNum < 0) {
            throw new IllegalArgumentException();
        }

        instruction = Instruction.PUSH;

        this.rule = rule;
        this.ruleNum = ruleNum;
    }

    // enum for cell possible instruction types
    public enum Instruction {
        PUSH, POP, ACCEPT
    }

    // getters

    public Instruction getInstruction() {
        return instruction;
    }

    public int getRuleNum() {
        return ruleNum;
    }

    public CFRule getRule() {
        return rule;
    }

    // toString()

    @Override
    public String toString() {
        if (instruction == Instruction.POP) {
            return "POP";
        } else if (instruction == Instruction.ACCEPT) {
            return "ACCEPT";
        }

        StringBuilder buffer = new StringBuilder();

        // PUSH text is each right-hand symbol followed by a space, then ", " and the rule number.
        for (GramSymbol symbol : rule.getRight()) {
            buffer.append(symbol);
            buffer.append(" ");
        }
        if (rule.getRight().isEmpty()) {
            // An empty right side prints the epsilon symbol instead of nothing.
            buffer.append(EpsilonSymbol.EPSILON_STRING);
            buffer.append(" ");
        }

        buffer.append(", ");
        buffer.append(ruleNum);

        return buffer.toString();
    }
}
