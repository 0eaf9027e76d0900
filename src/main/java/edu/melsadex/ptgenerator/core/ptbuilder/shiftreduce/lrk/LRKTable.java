package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.ShiftReduceTable;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.Map;
import java.util.Set;

/**
 * Represents LRK parse table
 */
public class LRKTable extends ShiftReduceTable<MarkedTable<StackSymbol,
  AbstractSymbol, LRKParseInstruction>, MarkedTable<StackSymbol, GramSymbol,
  StackSymbol>> {
    /**
     * Mapping between new entries and the old entries they translate
     */
    private Map<StackSymbol, Set<StackSymbol>> newToOld = null;

    /**
     * Sets a mapping between new entries and the old entries they translate
     * @param newToOld
     * @throws NullPointerException If newToOld is null
     */
    public void setNewToOld(Map<StackSymbol, Set<StackSymbol>> newToOld)
            throws NullPointerException {
        // Keys are the DFA state symbols from getGotoFunc. Each value is the set of NFA entries
        // merged into that state. getLR0Table reads these sets to decide each row's actions.
        if (newToOld == null)
            throw new NullPointerException();
        this.newToOld = newToOld;
    }

    /**
     * @return The newToOld field
     */
    public Map<StackSymbol, Set<StackSymbol>> getNewToOld() {
        // Null until setNewToOld runs.
        return this.newToOld;
    }
}
