package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk;

import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;

/**
 * Represents LRK parse instruction
 */
public final class LRKParseInstruction {
    /**
     * Shift-reduce instruction
     */
    private final SRInstruction instruction;
    /**
     * Rule to reduce by. If the instruction is shift, it holds the value of null
     */
    private final CFRule rule;
    /**
     * Rule number, the rule to reduce by. If the instruction is shift,
     * ruleNum holds a value of 0
     */
    private final int ruleNum;

    /**
     * Constructs LRK parse instruction with a shift-reduce instruction being
     * either shift or accept. Rule hold is a value of null and ruleNum has a
     * value of 0
     *
     * @param instr Shift-reduce instruction
     * @throws IllegalArgumentException If instr is the reduce instruction
     */
    public LRKParseInstruction(SRInstruction instr)
            throws IllegalArgumentException {
        // A reduce needs a rule and rule number, so it must use the (CFRule, int) constructor.
        // Shift and accept carry neither.
        if (instr == SRInstruction.REDUCE)
            throw new IllegalArgumentException();
        this.instruction = instr;
        this.rule = null;
        this.ruleNum = 0;
    }

    /**
     * Constructs LRK parse instruction with the reduce instruction, reducing
     * by the given rule
     *
     * @param rule Rule to reduce by
     * @param ruleNum Rule number
     * @throws NullPointerException If the rule is null
     * @throws IllegalArgumentException If the ruleNum is negative
     */
    public LRKParseInstruction(CFRule rule, int ruleNum)
            throws NullPointerException, IllegalArgumentException {
        if (rule == null)
            throw new NullPointerException();
        // ruleNum is the rule's index in the grammar's rule list. getLR0Table passes the entry's
        // tag here, so zero is a valid rule number.
        if (ruleNum < 0)
            throw new IllegalArgumentException();
        this.instruction = SRInstruction.REDUCE;
        this.rule = rule;
        this.ruleNum = ruleNum;
    }

    /**
     * @return The instruction field
     */
    public SRInstruction getInstruction() {
        return instruction;
    }

    /**
     * @return The ruleNum field
     */
    public int getRuleNum() {
        return ruleNum;
    }

    /**
     * @return The rule field
     */
    public CFRule getRule() {
        return rule;
    }

    @Override
    public String toString() {
        // Shift prints as "S" and accept as "A". A reduce by rule 3 prints as "R, 3".
        if (instruction == SRInstruction.SHIFT
                || instruction == SRInstruction.ACCEPT)
            return instruction.toString();
        return instruction.toString() + ", " + ruleNum;
    }
}
