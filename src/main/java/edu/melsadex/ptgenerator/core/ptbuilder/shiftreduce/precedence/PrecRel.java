/*
 * The three precedence relations between symbols. toString renders them as "=.", "<." and ".>" for
 * table output.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence;

public enum PrecRel {
    EQUIV, LESS, GREATER;

    @Override
    public String toString() {
        if (this == EQUIV) {
            return "=.";
        } else if (this == LESS) {
            return "<.";
        } else {
            return ".>";
        }
    }
}
