package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;
import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.PTBuilder;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.lrk.LRKTable;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A general LRK table builder, to be extended by all LRK table builders
 */
public abstract class LRKBuilder extends PTBuilder {
    /**
     * Finds the corresponding CF rule of a stack symbol
     * @param symbol
     * @param grammar
     * @return Corresponding CF rule of the symbol
     * @throws IllegalArgumentException If the tag is not in [0, rules.size())
     * range
     */
    protected static CFRule getStackSymbolRule(StackSymbol symbol,
                                               CFGrammar grammar)
            throws IllegalArgumentException {
        // The tag is used as an index into the rule list. The check turns an out-of-range tag into
        // IllegalArgumentException before List.get is reached.
        if (symbol.getTag().intValue() < 0 ||
                symbol.getTag().intValue() >= grammar.getRules().size())
            throw new IllegalArgumentException();
        return(grammar.getRules().get(symbol.getTag()));
    }

    /**
     * Checks if a stack symbol is right most. A rightmost symbol is at the end
     * of a rule's right side.
     * @param symbol
     * @param grammar
     * @return true if the symbol is right most
     * @throws IllegalArgumentException If the symbol's tag does not pass a
     * range checking in terms of the rules of the grammar
     */
    protected static boolean isRightmost(StackSymbol symbol, CFGrammar grammar)
            throws IllegalArgumentException {
        // This is the same range check as getStackSymbolRule, so the lookup below cannot throw.
        if (symbol.getTag().intValue() < 0 ||
                symbol.getTag().intValue() >= grammar.getRules().size())
            throw new IllegalArgumentException();
        CFRule rule = LRKBuilder.getStackSymbolRule(symbol, grammar);

        // The tag selects the rule, and the extra tag (the position in its right side) must be
        // the last index of that right side.
        return (symbol.getExtraTag().intValue() == rule.getRight().size() - 1);
    }

    /**
     * Generates a new FSM symbol for a set of entries
     * @param alias Alias of the new symbol
     * @param set1 One of the sets of used symbols
     * @param set2 The other set of used symbols
     * @return New FSM symbol with the given alias name and tag is in range
     * [0..MAX_INT)
     * @throws RuntimeException If all the numbers between 0 and MAX_INT is used
     */
    private static StackSymbol genNewFsmSymbol(String alias,
                                               Collection<StackSymbol> set1,
                                               Collection<StackSymbol> set2)
            throws InvalidAliasException {
        // Returns the first StackSymbol(alias, i) found in neither collection. For example, if
        // tags 0 and 1 are taken for this alias, tag 2 is returned.
        StackSymbol curSymbol = null;
        int i;
        for (i = 0; i < Integer.MAX_VALUE; i++) {
            curSymbol = new StackSymbol(alias, i);
            if (set1.contains(curSymbol) || set2.contains(curSymbol))
                continue;
            break;
        }
        // This is reached only when the loop ends without a break, so tag MAX_VALUE itself is
        // never tried.
        if (i == Integer.MAX_VALUE)
            throw new RuntimeException("Too many states (" +
                    Integer.MAX_VALUE + "). Cannot find new name.");
        return(curSymbol);
    }

    /**
     * Generates ofirst-all for a CFG
     * @param grammar
     * @return Map of all the entries and a set of entries that can be in
     * front of them
     */
    private static Map<StackSymbol, Set<StackSymbol>>
    getOFirstAll(CFGrammar grammar) {
        // Each entry starts mapped to a set holding itself, so the closure always contains the
        // entry.
        Map<StackSymbol, Set<StackSymbol>> ofirstAll = new HashMap<>();
        List<StackSymbol> entries = getEntries(grammar);

        //Add all entries to the ofirst table
        for (StackSymbol entry : entries)
            ofirstAll.put(entry,
                    new HashSet<>(Arrays.asList(entry)));

        List<CFRule> rules = grammar.getRules();
        //Embed all "first" symbols for every nonterminal into the map
        //ofirstAll which maps entries with a set of entries that can stem
        //directly from them
        for (StackSymbol entry : entries) {
            // Only nonterminal entries gain direct successors; terminal entries keep just
            // themselves.
            NGramSymbol symbolNTerm = entry.toNSymbol();
            if (!grammar.getnSymbols().contains(symbolNTerm))
                continue;
            for (int i = 0; i < rules.size(); i++) {
                CFRule curRule = rules.get(i);
                // Epsilon rules are skipped before right-hand get(0) is taken.
                if (curRule.isEpsilon())
                    continue;
                if (!curRule.getLeft().equals(symbolNTerm))
                    continue;
                // Adds the entry for rule i's first right-hand symbol at position 0. For example,
                // with rule 2 A -> b C, every A entry gains b(2,0). That symbol is itself a key
                // from getEntries, so the lookups below never miss.
                ofirstAll.get(entry).add(StackSymbol.createStackSymbol(
                        curRule.getRight().get(0), i, 0));
            }
        }

        //Now convert this information to contain all of the entires that can
        //stem from the other
        boolean changed = true;

        // Fixed-point loop that repeats until no set grows. Sets only grow and are bounded by the
        // entry list, so the loop ends.
        while (changed) {
            changed = false;
            //For all entries
            for (StackSymbol entry : entries) {
                // Additions are collected separately because an entry's set contains the entry
                // itself. Adding to it while iterating it would throw
                // ConcurrentModificationException.
                Set<StackSymbol> newSymbols = new HashSet<>();
                //Step through every direct option, and add the entries they
                //stem from
                for (StackSymbol symbol : ofirstAll.get(entry)) {
                    // Sets updated earlier in the same pass are already visible here; this only
                    // speeds convergence.
                    newSymbols.addAll(ofirstAll.get(symbol));
                }
                //If new entires are attained, then do another run
                changed = ofirstAll.get(entry).addAll(newSymbols) || changed;
            }
        }
        return (ofirstAll);
    }

    /**
     * Generates stack symbols for the used base symbols in the rest of the
     * rules
     * @param grammar
     * @return List of stack symbols
     */
    private static List<StackSymbol> getEntries(CFGrammar grammar) {
        // Produces one entry per right-hand occurrence, tagged with rule index i and position j,
        // ordered by rule and then position. For example, rule 0 S -> a B yields a(0,0) and
        // B(0,1).
        List<CFRule> rules = grammar.getRules();
        List<StackSymbol> entries = new ArrayList<>();

        //Get every rule index
        for (int i = 0; i < rules.size(); i++) {
            //Get the right side of that rule
            List<GramSymbol> right = rules.get(i).getRight();
            //For every symbol on the right, add an entry
            for (int j = 0; j < right.size(); j++) {
                GramSymbol entry = right.get(j);
                entries.add(StackSymbol.createStackSymbol(entry, i, j));
            }
        }

        return entries;
    }

    /**
     * Generates an augmented grammar from a CFG
     * If S is the start symbol of the CFG, then a new nonterminal
     * S-[NUM] is added to the grammar and a rule S-[NUM] -> S is added.
     *
     * Num is equal to 0 unless S-[NUM] symbol is previously in the CFG.
     * On collision, num is incremented; if it overflows, it restarts from 0
     * with a longer separator.
     * @param grammar CFG
     * @return Augmented grammar
     * @throws NullPointerException If the grammar is null
     * @throws IllegalArgumentException If the grammar does not have a start
     * symbol
     * @throws InvalidGrammarException If the grammar is not valid
     */
    public static CFGrammar getAugmentedGrammar(CFGrammar grammar)
            throws NullPointerException, IllegalArgumentException,
            InvalidGrammarException{
        if (grammar == null)
            throw new NullPointerException();
        if (grammar.getStartSymbol() == null)
            throw new IllegalArgumentException();
        if (!grammar.isValid())
            throw new InvalidGrammarException();

        try {
            //Copy the grammar
            CFGrammar augmentedGrammar = new CFGrammar(grammar);
            String oldStart = grammar.getStartSymbol().getAlias();
            int postfix = 0;
            String separator = "-";
            NGramSymbol newStart =
                    new NGramSymbol(oldStart + separator + postfix);

            // The new start must not clash with any existing nonterminal or terminal. For example,
            // if S-0 is taken, S-1 is tried next.
            while (grammar.getnSymbols().contains(newStart) ||
                    grammar.gettSymbols().contains(newStart)) {
                // On overflow the postfix restarts at 0 and the separator grows, so S--0 follows
                // S-2147483647.
                if (postfix == Integer.MAX_VALUE) {
                    postfix = 0;
                    separator += "-";
                } else
                    postfix++;
                newStart = new NGramSymbol(oldStart + separator + postfix);
            }

            augmentedGrammar.addNGramSymbol(newStart);
            augmentedGrammar.setStartSymbol(newStart);
            // getOblow and getLR0Table look up this rule's entry by tag grammar.getRules().size(),
            // the index just after the original rules.
            augmentedGrammar.addCFRule(new CFRule(newStart,
                    Arrays.asList(grammar.getStartSymbol())));
            return(augmentedGrammar);
        } catch (InvalidAliasException e) {
            // InvalidAliasException is rethrown unchecked so that callers need not declare it.
            throw new RuntimeException("Encountered an invalid alias. This " +
                    "should not have happened (internal bug)");
        }
    }

    /**
     * Generates Oblow table for the given CFG
     *
     * The CFG is assumed to contain every symbol on the terminal and
     * nonterminal alphabets, and also does not have a rule containing a
     * StartSymbol on its right hand side, and the rest are nonterminal and
     * terminals in the CFG
     * @param grammar CFG
     * @return Marked table, containing 1 for the set entries
     * @throws NullPointerException If the grammar is null
     */
    public static MarkedTable<StackSymbol, StackSymbol, Integer>
    getOblow(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException {
        if (grammar == null)
            throw new NullPointerException();
        if (!grammar.isValid())
            throw new InvalidGrammarException();
        // Entries and oFirstAll are built on the augmented grammar so that the added rule's entry
        // exists.
        CFGrammar augmentedGrammar = getAugmentedGrammar(grammar);
        //Get all partial expansions and generate the oblow table
        List<StackSymbol> entries = getEntries(augmentedGrammar);
        List<StackSymbol> rowEntries = new ArrayList<>(entries);
        // Stack bottom gets a row but no column, since entries can follow it but it never follows
        // an entry.
        rowEntries.add(StackSymbol.STACK_BOTTOM);
        MarkedTable<StackSymbol, StackSymbol, Integer> oblow =
                new MarkedTable<>(rowEntries, entries);
        Map<StackSymbol, Set<StackSymbol>> oFirstAll =
                getOFirstAll(augmentedGrammar);
        List<CFRule> rules = augmentedGrammar.getRules();

        //Generate oblow table
        for (int i = 0; i < rules.size(); i++) {
            List<GramSymbol> right = rules.get(i).getRight();

            // The loop starts at j = 1 because each adjacent pair (j-1, j) lets everything in
            // ofirst of position j follow position j-1. For example, with rule 0 S -> a B, row
            // a(0,0) marks B(0,1) and every entry B can begin with.
            for (int j = 1; j < right.size(); j++) {
                StackSymbol curRowMark =
                        StackSymbol.createStackSymbol(right.get(j - 1), i,
                                j - 1);
                Set<StackSymbol> curOfirst =
                        oFirstAll.get(StackSymbol.createStackSymbol(
                                right.get(j), i, j));

                // Only 1 is ever written, and getNFATable tests these cells against null, not
                // against a value.
                for (StackSymbol curColMark : oblow.getColMarks())
                    if (curOfirst.contains(curColMark))
                        oblow.setCell(curRowMark, curColMark, 1);
            }
        }
        //Setup the bottom stack symbol
        Set<StackSymbol> bottomOfirst = oFirstAll.get(
                StackSymbol.createStackSymbol(grammar.getStartSymbol(),
                        grammar.getRules().size(), 0));
        // Stack bottom may be followed by anything that can begin the start symbol, taken from the
        // added rule's entry.
        for (StackSymbol curColMark : oblow.getColMarks())
            if (bottomOfirst.contains(curColMark))
                oblow.setCell(StackSymbol.STACK_BOTTOM, curColMark, 1);
        return (oblow);
    }

    /**
     * Generates NFA transition table for a CFG using Oblow table
     * @param grammar CFG
     * @return Marked table, containing references to the sets of entries
     * (when transitioned through the row mark symbol, these sets will be the
     * new entire state)
     * @throws NullPointerException If the grammar given is null
     */
    public static MarkedTable<StackSymbol, GramSymbol, Set<StackSymbol>>
    getNFATable(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException {
        if (grammar == null)
            throw new NullPointerException();
        if (!grammar.isValid())
            throw new InvalidGrammarException();
        MarkedTable<StackSymbol, StackSymbol, Integer> oblow =
                getOblow(grammar);
        List<GramSymbol> colMarks = new ArrayList<>();
        // Columns are grammar symbols, nonterminals first and then terminals. Rows are oblow's
        // rows: the entries plus stack bottom.
        colMarks.addAll(grammar.getnSymbols());
        colMarks.addAll(grammar.gettSymbols());
        MarkedTable<StackSymbol, GramSymbol, Set<StackSymbol>> nfaTable =
                new MarkedTable<>(oblow.getRowMarks(), colMarks);

        //For all table entries, setup a cell
        for (StackSymbol rowMark: nfaTable.getRowMarks()) {
            for (GramSymbol colMark : nfaTable.getColMarks()) {
                Set<StackSymbol> cellValue = new HashSet<>();

                //Check if there are a non-null entry in the table, if there
                //is then add them to the cell
                for (StackSymbol colOblowMark : oblow.getColMarks()) {
                    // Cell (row, X) gathers every entry with alias X that may follow the row
                    // entry. For example, if B(0,1) and B(3,0) both may follow, column B holds
                    // both.
                    if (colOblowMark.sameAlias(colMark) &&
                            oblow.getCell(rowMark, colOblowMark) != null)
                        cellValue.add(colOblowMark);
                }
                //If there is something to add, then add it
                if (!cellValue.isEmpty())
                    nfaTable.setCell(rowMark, colMark, cellValue);
            }
        }
        return (nfaTable);
    }

    /**
     * Generates the goto function for the CFG given
     * @param grammar CFG
     * @return LRK table
     * @throws NullPointerException If the grammar given is null
     */
    public static LRKTable getGotoFunc(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException {
        if (grammar == null)
            throw new NullPointerException();
        if (!grammar.isValid())
            throw new InvalidGrammarException();

        //Calculate the NFA table first
        MarkedTable<StackSymbol, GramSymbol, Set<StackSymbol>> nfaTable =
                getNFATable(grammar);
        //Generate DFA table from NFA table using subset construction method
        Map<Set<StackSymbol>, StackSymbol> newStates = new LinkedHashMap<>();
        // Both maps are keyed by entry-set content, so equal sets reached by different paths share
        // one DFA state.
        Map<Set<StackSymbol>, StackSymbol> processedStates =
                new LinkedHashMap<>();
        Map<StackSymbol, List<StackSymbol>> gotoCells = new LinkedHashMap<>();

        // The start state is {stack bottom}, and it is named by stack bottom itself.
        newStates.put(new HashSet<>(Arrays.asList(StackSymbol.STACK_BOTTOM)),
                StackSymbol.STACK_BOTTOM);

        //Process states until no unprocessed state remains
        while (!newStates.isEmpty()) {
            // Takes the oldest pending state. LinkedHashMap keeps insertion order, so states are
            // processed breadth-first and stack bottom ends up in the first row.
            Set<StackSymbol> curStateSymbols = newStates.keySet().iterator().
                    next();
            StackSymbol curState = newStates.get(curStateSymbols);

            // The state is moved to processedStates before exploring it, so a transition back to
            // itself finds it there instead of creating a duplicate.
            processedStates.put(curStateSymbols, curState);
            newStates.remove(curStateSymbols);
            List<StackSymbol> curCells = new ArrayList<>();
            gotoCells.put(curState, curCells);

            //Find all the possible transitions over the states
            for (GramSymbol columnMark : nfaTable.getColMarks()) {
                // Holds the union over all sub-states of the NFA cell for this column. An empty
                // union means there is no transition.
                Set<StackSymbol> cellStateSymbols = new HashSet<>();

                //Check each transition over the ongoing state of the subset
                //construction, and add all reachable states from each point
                //to the new state's symbols
                for (StackSymbol curSubState : curStateSymbols) {
                    Set<StackSymbol> curNfaCell = nfaTable.getCell(curSubState,
                            columnMark);

                    if (curNfaCell != null)
                        cellStateSymbols.addAll(curNfaCell);
                }
                //If a state is generated
                if (!cellStateSymbols.isEmpty()) {
                    StackSymbol cellState =
                            processedStates.get(cellStateSymbols);

                    //If it is not processed yet, look among the new states
                    if (cellState == null)
                        cellState = newStates.get(cellStateSymbols);
                    //Else; since it is not a ghost state, process it later
                    if (cellState == null) {
                        try {
                            // The new state takes the alias of whichever member the HashSet yields
                            // first, plus the lowest tag unused among existing state names.
                            cellState = genNewFsmSymbol(
                                    cellStateSymbols.iterator().
                                            next().getAlias(),
                                    processedStates.values(),
                                    newStates.values());
                            // This key set is never modified after insertion; HashSet hashes by
                            // content.
                            newStates.put(cellStateSymbols, cellState);
                        } catch (InvalidAliasException e) {
                            throw new RuntimeException("Encountered an " +
                                    "invalid alias. This should not have " +
                                    "happened (internal bug)");
                        }
                    }
                    // curCells keeps exactly one slot per column, in colMarks order, with null for
                    // no transition. This lets index i below match column i.
                    curCells.add(cellState);
                } else //If the resultant state is the empty set
                    curCells.add(null);
            }
        }
        //Generate DFA table
        List<GramSymbol> colMarks = nfaTable.getColMarks();
        // Rows follow processing order.
        List<StackSymbol> rowMarks = new ArrayList<>(processedStates.values());
        MarkedTable<StackSymbol, GramSymbol, StackSymbol>
            gotoTable = new MarkedTable<>(rowMarks, colMarks);

        //Fill all of the rows
        for (StackSymbol rowMark : gotoCells.keySet()) {
            List<StackSymbol> curRow = gotoCells.get(rowMark);

            // This relies on getColMarks returning the same order that was used while curCells was
            // filled.
            for (int i = 0; i < colMarks.size(); i++)
                gotoTable.setCell(rowMark, colMarks.get(i), curRow.get(i));
        }

        Map<StackSymbol, Set<StackSymbol>> newToOld = new LinkedHashMap<>();

        // Inverts processedStates. State names are distinct because genNewFsmSymbol avoids every
        // name already used in either map.
        for (Map.Entry<Set<StackSymbol>, StackSymbol> curEntry:
                processedStates.entrySet())
            newToOld.put(curEntry.getValue(), curEntry.getKey());

        LRKTable lrkTable = new LRKTable();
        lrkTable.setGotoTable(gotoTable);
        lrkTable.setNewToOld(newToOld);

        return(lrkTable);
    }
}
