/*
 * Builds an SLR(1) parse table on top of the goto table and state mapping that getGotoFunc
 * returns. The goto table's row marks become the rows of a new action table, whose columns are
 * every terminal plus the trailer. Each state gets ACCEPT when it stands for the start entry,
 * SHIFT on every terminal that has a goto transition, and a reduce by each completed rule on every
 * symbol in the FOLLOW set of that rule's left side. Any reduce that lands on a cell already
 * filled by an accept, a shift or another reduce raises NotSLR1Exception naming the state, its
 * entries, the column and both instructions.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotSLR1Exception;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.grammar.TGramSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.ll1.LL1Builder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKParseInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKTable;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SLR1Builder extends LRKBuilder {

    public static LRKTable getSLR1Table(CFGrammar grammar) throws
                 NullPointerException,
                 InvalidGrammarException,
                 NotSLR1Exception
    {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }
        // The returned table already holds the goto table and the new-to-old state mapping. The
        // action table built below is attached to this same object, so both tables use the same
        // state marks.
        LRKTable lrkTable = getGotoFunc(grammar);
        List<StackSymbol> rowMarks =
                                   lrkTable.getGotoTable().getRowMarks();
        List<AbstractSymbol> colMarks =
                       new ArrayList<AbstractSymbol>(grammar.gettSymbols());
        // FOLLOW sets are written into these columns, so the end-of-input marker needs its own
        // column next to the terminals; the accept instruction also goes there.
        colMarks.add(EpsilonSymbol.TRAILER);
        MarkedTable<StackSymbol, AbstractSymbol, LRKParseInstruction>
                                                    actionTable =
        new MarkedTable<StackSymbol, AbstractSymbol, LRKParseInstruction>(
                                                    rowMarks, colMarks);
        // The entry for the start symbol is tagged with the rule count, one past any index that
        // getRules().get(tag) accepts. It is matched only by equality and never used to look up a
        // rule.
        StackSymbol initialEntry = StackSymbol.createStackSymbol(
                            grammar.getStartSymbol(),
                            grammar.getRules().size(),
                            0);
        Map<NGramSymbol, Set<AbstractSymbol>> follow =
                                       LL1Builder.getFollow(grammar);
        for (StackSymbol curRowMark : rowMarks) {
            Set<StackSymbol>
                    oldEntries = lrkTable.getNewToOld().get(curRowMark);
            // Each state must stand for at least one old entry. An empty set is treated as an
            // internal error and is not reported as a grammar problem.
            if (oldEntries.isEmpty()) {
                throw new RuntimeException(
                        "Internal bug. Encountered empty oldEntries.");
            }
            if (oldEntries.contains(initialEntry)) {
                // Accept is placed before any reduce. If a later reduce targets the trailer column
                // of this state, it collides here and is reported as a conflict.
                actionTable.setCell(curRowMark, EpsilonSymbol.TRAILER,
                                    new LRKParseInstruction(
                                    SRInstruction.ACCEPT));
            }
            for (TGramSymbol curTerm : grammar.gettSymbols()) {
                if (lrkTable.getGotoTable().getCell(curRowMark, curTerm)
                                                               != null) {
                    // The shift carries no target state; the target stays in the goto table under
                    // the same row and terminal.
                    actionTable.setCell(curRowMark, curTerm,
                                        new LRKParseInstruction(
                                        SRInstruction.SHIFT));
                }
            }
            for (StackSymbol oldEntry : oldEntries) {
                // Only completed entries that isRightmost accepts produce reduces. The start entry
                // is already covered by ACCEPT, and the stack bottom has no rule to reduce.
                if (oldEntry.equals(initialEntry) ||
                    oldEntry.equals(StackSymbol.STACK_BOTTOM) ||
                    !isRightmost(oldEntry, grammar))
                {
                    continue;
                }
                // The entry's tag is the index of its rule in getRules(), and it is also stored in
                // the reduce instruction.
                CFRule rule = grammar.getRules().get(oldEntry.getTag());
                NGramSymbol left = rule.getLeft();
                LRKParseInstruction newInstr =
                    new LRKParseInstruction(rule, oldEntry.getTag());
                for (AbstractSymbol curCol : follow.get(left)) {
                    LRKParseInstruction oldInstr =
                        actionTable.setCell(curRowMark, curCol, newInstr);
                    if (oldInstr != null) {
                        throw new NotSLR1Exception(curRowMark, oldEntries,
                                                   curCol, oldInstr, newInstr);
                    }
                }
            }
        }
        lrkTable.setActionTable(actionTable);
        return lrkTable;
    }
}
