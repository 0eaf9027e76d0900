package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotLR0Exception;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKParseInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKTable;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Common utilties for LR0 table building
 */
public abstract class LR0Builder extends LRKBuilder {
    /**
     * Generates LR0 Table for the given CFG
     * The generator assumes that:
     * <ul>
     * <li>The start symbol is not on the left of a production.
     * <li>Every written nonterminal can be produced. The start symbol is also
     * produceable. Only START' can remain unproduceable.
     * <li>Every letter in the CFG is used.
     * </ul>
     * @param grammar CFG to generate the LR0 table for
     * @return LR0 table for the given grammar
     * @throws NullPointerException If the grammar given is null
     * @throws InvalidGrammarException If the grammar is not valid
     * @throws NotLR0Exception If the grammar given is not LR0 grammar
     */
    public static LRKTable getLR0Table(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException,
            NotLR0Exception {
        if (grammar == null)
            throw new NullPointerException();
        if (!grammar.isValid())
            throw new InvalidGrammarException();

        // The goto table's rows are the DFA states, and newToOld gives the entry set behind each
        // state.
        LRKTable lrkTable = getGotoFunc(grammar);
        //Generate the row & column marks of the action table
        List<StackSymbol> rowMarks = lrkTable.getGotoTable().getRowMarks();
        List<AbstractSymbol> colMarks = new ArrayList<>(grammar.gettSymbols());
        // The action columns are every terminal plus the trailer. Accept is only ever placed on
        // the trailer.
        colMarks.add(EpsilonSymbol.TRAILER);

        //Creaet the action table
        MarkedTable<StackSymbol, AbstractSymbol, LRKParseInstruction>
                actionTable =
                new MarkedTable<StackSymbol, AbstractSymbol,
                        LRKParseInstruction>(rowMarks, colMarks);

        //Generate initialSymbol to check if it can happen that we shift this
        //state
        StackSymbol initialSymbol = StackSymbol.createStackSymbol(
                grammar.getStartSymbol(), grammar.getRules().size(), 0);
        //Run through every row mark to generate difference cases
        for (StackSymbol curRowMark : rowMarks) {
            // oldEntries is the entry set behind this DFA state. initialSymbol's tag is the
            // original rule count, the same tag getOblow uses for the start symbol's entry in the
            // augmented rule.
            Set<StackSymbol> oldEntries =
                    lrkTable.getNewToOld().get(curRowMark);
            // Every DFA state is built from a non-empty entry set, so an empty set here means the
            // goto construction went wrong.
            if (oldEntries.isEmpty())
                throw new RuntimeException("Internal bug. Encountered empty " +
                        "oldEntries.");

            //Check the first case: Set of entries has a single entry
            if(oldEntries.size() == 1) {
                //If this is caused by acceptance, mark accept on trailer
                if (oldEntries.contains(initialSymbol)) {
                    // The only entry is the whole start symbol of the added rule, so reaching the
                    // trailer here means the input is accepted.
                    actionTable.setCell(curRowMark, EpsilonSymbol.TRAILER,
                            new LRKParseInstruction(SRInstruction.ACCEPT));
                    continue;
                }
                StackSymbol symbol = oldEntries.iterator().next();

                // Stack bottom belongs to no rule, so it is excluded before isRightmost checks the
                // tag range.
                if (!symbol.equals(StackSymbol.STACK_BOTTOM)
                        && isRightmost(symbol, grammar)) {
                    //Generate a reduce instruction to reduce by the entry rule
                    LRKParseInstruction reduceInstr =
                            new LRKParseInstruction(getStackSymbolRule(
                                    symbol, grammar),
                                    symbol.getTag().intValue());
                    //Setup every cell of the row to be the reduce instruction
                    for (AbstractSymbol curColMark : colMarks)
                        actionTable.setCell(curRowMark, curColMark,
                                reduceInstr);
                    // The row is filled on every column, trailer included, so a lone complete rule
                    // reduces regardless of lookahead.
                    continue;
                }
            }
            // case3 holds when no entry is stack bottom, the initial entry, or rightmost. In that
            // state every entry is mid-rule and the state can only shift. oldEntries is non-empty
            // here, so true never comes from an empty loop.
            boolean case3 = true;

            for(StackSymbol entry : oldEntries) {
                case3 = case3 && !entry.equals(StackSymbol.STACK_BOTTOM)
                        && !entry.equals(initialSymbol) &&
                        !isRightmost(entry, grammar);
            }
            //If all of them cannot be rightmost, then case 3 has manifested
            //(or oldEntries is just contains bottom)
            if (case3 || (oldEntries.size() == 1 && oldEntries.contains(
                    StackSymbol.STACK_BOTTOM))) {
                //In that case, generate a shift instruction for all terminals
                LRKParseInstruction instruction =
                        new LRKParseInstruction(SRInstruction.SHIFT);
                // Shift is set only on terminal columns, and the trailer cell is left unset.
                for (AbstractSymbol curColMark : grammar.gettSymbols())
                    actionTable.setCell(curRowMark, curColMark, instruction);

                continue;
            }

            //Now the case that the set of entries do not satisfy any of the
            //above, but contains the initial symbol
            if (oldEntries.contains(initialSymbol)) {
                // Case 4 is the initial entry plus at least one other entry, with none of the
                // others rightmost. It shifts on terminals and accepts on the trailer.
                boolean case4 = false;
                boolean allAreNotRightmost = true;

                //We need to check if all the entries are not rightmost and at
                //least one of them is not initial

                for(StackSymbol entry: oldEntries) {
                    if (entry.equals(initialSymbol))
                        continue;
                    // A rightmost entry would mean a reduce alongside shift and accept, so the
                    // state falls through to NotLR0Exception.
                    if (isRightmost(entry, grammar)) {
                        allAreNotRightmost = false;
                        break;
                    }
                    case4 = true;
                }

                //If both cases for case 4 is true, generate shift to all
                //terminals and accept at the trailer
                if (case4 && allAreNotRightmost) {
                    LRKParseInstruction instruction =
                            new LRKParseInstruction(SRInstruction.SHIFT);

                    for (AbstractSymbol curColMark : grammar.gettSymbols())
                        actionTable.setCell(curRowMark, curColMark, instruction);
                    actionTable.setCell(curRowMark, EpsilonSymbol.TRAILER,
                            new LRKParseInstruction(SRInstruction.ACCEPT));

                    continue;
                }
            }
            //If we come this far, then the grammar is not LR0
            throw new NotLR0Exception(curRowMark, oldEntries);
        }
        lrkTable.setActionTable(actionTable);
        return(lrkTable);
    }

}
