/*
 * Lists the three shift-reduce actions, which LRKParseInstruction prints through the one-letter
 * codes below.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce;

/**
 * Enumaration of shift-reduce instructions
 */
public enum SRInstruction {
    REDUCE,
    SHIFT,
    ACCEPT;

    @Override
    public String toString() {
        if (this == SRInstruction.REDUCE)
            return "R";
        if (this == SRInstruction.SHIFT)
            return "S";
        // Only ACCEPT reaches here, since the two checks above return for the other constants.
        return "A";
    }
}
