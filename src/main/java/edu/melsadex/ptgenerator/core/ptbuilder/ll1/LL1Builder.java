/*
 * Computes FIRST and FOLLOW sets of a context-free grammar by repeating passes until no set grows,
 * then fills an LL(1) parse table from them. buildTable calls getFirst (one FIRST set per rule's
 * right side, built from getNtermFirst and getChainFirst) and getFollow (which recomputes
 * nonterminal FIRST sets itself). It then takes the skeleton from getEmptyTable and writes a PUSH
 * instruction for every FIRST or FOLLOW terminal of each rule. The public methods reject a null
 * grammar and an invalid one before doing any work, and the rule index i ties together the FIRST
 * array, the rule list and each PUSH instruction's rule number.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.ll1;

import edu.melsadex.ptgenerator.core.exceptions.InvalidAliasException;
import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotLL1Exception;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.grammar.TGramSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.PTBuilder;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
    builder with static methods for LL1 (stack-based) parsing tables
*/
public class LL1Builder extends PTBuilder {

    // initializes an empty LL1Table for a specific grammar
    private static LL1Table getEmptyTable(CFGrammar grammar) throws InvalidAliasException {
        // Rows are nonterminals plus terminals plus the stack bottom, and columns are terminals
        // plus the trailer; for example, 2 nonterminals and 3 terminals give 6 rows and 4 columns.
        MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> table =
                new MarkedTable<>(
                        1 + grammar.getnSymbols().size() + grammar.gettSymbols().size(),
                        1 + grammar.gettSymbols().size()
                );

        // rows for all grammar symbols and stack bottom, columns for terminal symbols and trailer;
        // POP for matching terminals, ACCEPT for stack bottom on trailer
        int rowNum = 0, colNum = 0;
        // Row order is all nonterminals, then all terminals, and the stack bottom last; the marks
        // must be set before any setCell, because cells are addressed by mark rather than by
        // index.
        for (NGramSymbol symbol : grammar.getnSymbols()) {
            table.setRowMark(rowNum, new StackSymbol(symbol.getAlias()));
            ++rowNum;
        }
        for (TGramSymbol symbol : grammar.gettSymbols()) {
            table.setRowMark(rowNum, new StackSymbol(symbol.getAlias()));
            ++rowNum;
        }
        // After both loops rowNum equals nonterminals plus terminals, which is the final row.
        table.setRowMark(rowNum, StackSymbol.STACK_BOTTOM);
        for (TGramSymbol symbol : grammar.gettSymbols()) {
            table.setColMark(colNum, new StackSymbol(symbol.getAlias()));
            // A terminal's own row and column meet in a POP cell, so a terminal on top of the
            // stack that matches the input is popped.
            table.setCell(new StackSymbol(symbol.getAlias()),
                    symbol,
                    new LL1ParseInstruction(LL1ParseInstruction.Instruction.POP));
            ++colNum;
        }
        // colNum now equals the terminal count, so the trailer takes the last column.
        table.setColMark(colNum, EpsilonSymbol.TRAILER);
        table.setCell(StackSymbol.STACK_BOTTOM,
                EpsilonSymbol.TRAILER,
                new LL1ParseInstruction(LL1ParseInstruction.Instruction.ACCEPT));

        return new LL1Table(table);
    }

    // creates a Map with NGramSymbols as keys, and empty Set<AbstractSymbol> instances as values
    private static Map<NGramSymbol, Set<AbstractSymbol>> getEmptyMap(Set<NGramSymbol> nTerms)
            throws NullPointerException {
        if (nTerms == null) {
            throw new NullPointerException();
        }

        Map<NGramSymbol, Set<AbstractSymbol>> emptyMap = new HashMap<>();

        for (NGramSymbol nGramSymbol : nTerms) {
            emptyMap.put(nGramSymbol, new HashSet<>());
        }

        return emptyMap;
    }

    // calculates First symbols of a chain, using N -> First map
    private static Set<AbstractSymbol> getChainFirst(List<GramSymbol> chain,
                                                     Map<NGramSymbol, Set<AbstractSymbol>> firstN)
            throws IllegalArgumentException {

        // containsEpsilon starts true, so an empty chain yields {EPSILON}; it stays true only if
        // every symbol is a nonterminal whose FIRST set holds epsilon.
        Set<AbstractSymbol> chainFirst = new HashSet<>();

        Set<AbstractSymbol> thisFirst;
        boolean containsEpsilon = true;

        for (GramSymbol curSymbol : chain) {
            if (curSymbol instanceof NGramSymbol) {
                // Every nonterminal in the chain must be a key of firstN, or thisFirst is null and
                // addAll throws.
                thisFirst = firstN.get(curSymbol);
                chainFirst.addAll(thisFirst);
                if (!thisFirst.contains(EpsilonSymbol.EPSILON)) {
                    containsEpsilon = false;
                    break;
                } else {
                    // One nullable nonterminal does not make the chain nullable, so epsilon is
                    // dropped here and re-added at the end only if all symbols were nullable; for
                    // the chain A b with FIRST(A)={x, ε}, this gives {x, b}.
                    chainFirst.remove(EpsilonSymbol.EPSILON);
                }
            } else if (curSymbol instanceof TGramSymbol) {
                chainFirst.add(curSymbol);
                containsEpsilon = false;
                break;
            } else {
                throw new IllegalArgumentException("Symbols in chain must be either " + NGramSymbol.class.getSimpleName() +
                        " or " + TGramSymbol.class.getSimpleName() + " instances");
            }
        }

        if (containsEpsilon) {
            chainFirst.add(EpsilonSymbol.EPSILON);
        }

        return chainFirst;
    }

    // returns a map from N to First(N) for specified grammar
    public static Map<NGramSymbol, Set<AbstractSymbol>> getNtermFirst(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        Map<NGramSymbol, Set<AbstractSymbol>> firstN = getEmptyMap(grammar.getnSymbols());

        boolean modified;

        // repeat until no First set changes (fixed point)
        do {
            // Each pass unions the FIRST of every right side into its left nonterminal's set; sets
            // only grow over a finite symbol set, so the loop ends.
            modified = false;

            for (NGramSymbol curNSymbol : firstN.keySet()) {
                for (CFRule curRule : grammar.getRules()) {
                    if (curRule.getLeft().equals(curNSymbol)) {
                        // The addAll call comes before "|| modified" so that it always runs; with
                        // the operands swapped, short-circuiting would skip updates once modified
                        // is true.
                        modified = firstN.get(curNSymbol).addAll(getChainFirst(curRule.getRight(), firstN)) || modified;
                    }
                }
            }
        } while (modified);

        return firstN;
    }

    // calculates First(a) on grammar symbols for specific grammar (return one for each right-hand side chain of each rule)
    // (First(a) on grammar symbols that are not NGramSymbol or TGramSymbol instances is not supported)
    @SuppressWarnings("unchecked") // generic array creation
    public static Set<AbstractSymbol>[] getFirst(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        Map<NGramSymbol, Set<AbstractSymbol>> firstN = getNtermFirst(grammar);

        // The array is created raw, hence the suppressed warning; slot i belongs to rule i of
        // getRules().
        Set<AbstractSymbol>[] firstRight = new Set[grammar.getRules().size()];

        for (int i = 0; i < grammar.getRules().size(); ++i) {
            firstRight[i] = getChainFirst(grammar.getRules().get(i).getRight(), firstN);
        }

        return firstRight;
    }

    // returns Follow(a) on each nonterminal symbol (NGramSymbol instance) in grammar
    // (Follow(a) on TGramSymbol and StackSymbol are not supported)
    public static Map<NGramSymbol, Set<AbstractSymbol>> getFollow(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        Map<NGramSymbol, Set<AbstractSymbol>> follows = getEmptyMap(grammar.getnSymbols());
        Map<NGramSymbol, Set<AbstractSymbol>> firstN = getNtermFirst(grammar);

        // The start symbol is always followed by the end of input, which seeds every later FOLLOW
        // set.
        follows.get(grammar.getStartSymbol()).add(EpsilonSymbol.TRAILER);

        boolean modified;

        do {
            modified = false;

            for (CFRule curRule : grammar.getRules()) {
                List<GramSymbol> curRight = curRule.getRight();
                for (int i = 0; i < curRight.size(); ++i) {
                    GramSymbol curSymInRule = curRight.get(i);
                    if (curSymInRule instanceof NGramSymbol) {
                        // For the last symbol the suffix is empty, so firstNext is {EPSILON};
                        // epsilon therefore enters the FOLLOW sets during the passes.
                        Set<AbstractSymbol> firstNext = getChainFirst(curRight.subList(i + 1, curRight.size()), firstN);
                        modified = follows.get(curSymInRule).addAll(firstNext) || modified;
                        // If everything after the symbol can vanish, whatever follows the rule's
                        // left side also follows this symbol.
                        if ((i == curRight.size() - 1) || firstNext.contains(EpsilonSymbol.EPSILON)) {
                            modified = follows.get(curSymInRule).addAll(follows.get(curRule.getLeft())) || modified;
                        }
                    }
                }
            }
        } while (modified);

        // Epsilon is removed only after the loop; removing it inside the passes would let addAll
        // re-add it each time and keep modified true forever.
        for (Set<AbstractSymbol> curFollow : follows.values()) {
            curFollow.remove(EpsilonSymbol.EPSILON);
        }

        return follows;
    }

    // builds LL1Table instance
    public static LL1Table buildTable(CFGrammar grammar) throws NullPointerException, InvalidGrammarException, NotLL1Exception {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        try {
            // getFirst and getFollow each compute the nonterminal FIRST sets separately.
            Set<AbstractSymbol>[] first = getFirst(grammar);
            Map<NGramSymbol, Set<AbstractSymbol>> follow = getFollow(grammar);

            LL1Table table = getEmptyTable(grammar);

            List<CFRule> rules = grammar.getRules();

            for (int i = 0; i < rules.size(); ++i) {
                CFRule curRule = rules.get(i);
                // A terminal in FIRST of rule i puts PUSH(rule i) at (left side, terminal);
                // epsilon instead puts it under every terminal or trailer in FOLLOW(left side).
                for (AbstractSymbol symbol : first[i]) {
                    if (symbol instanceof TGramSymbol) {
                        // createStackSymbol may throw InvalidAliasException, which is turned into
                        // a RuntimeException at the end of the method.
                        StackSymbol rowMark = StackSymbol.createStackSymbol(curRule.getLeft());
                        LL1ParseInstruction newInstr = new LL1ParseInstruction(curRule, i);
                        // setCell's returned previous value is used to detect that two rules
                        // compete for the same cell; the same rule written again is no conflict.
                        LL1ParseInstruction oldInstr = table.getTable().setCell(rowMark,
                                symbol,
                                newInstr);
                        // The same rule can reach one cell twice, when a terminal is both in its
                        // FIRST set and, through epsilon, in FOLLOW, so only a different rule
                        // number counts as a conflict; the table is discarded when the exception
                        // is thrown.
                        if (oldInstr != null && oldInstr.getRuleNum() != i) { // cell conflict: grammar is not LL(1)
                            throw new NotLL1Exception(rowMark, symbol, oldInstr, newInstr);
                        }
                    } else if (EpsilonSymbol.EPSILON.equals(symbol)) {
                        for (AbstractSymbol curFollowSymbol : follow.get(curRule.getLeft())) {
                            // After getFollow removes epsilon, FOLLOW sets should hold only
                            // terminals and the trailer, so any other symbol stops the build.
                            if (curFollowSymbol instanceof TGramSymbol || EpsilonSymbol.TRAILER.equals(curFollowSymbol)) {
                                StackSymbol rowMark = StackSymbol.createStackSymbol(curRule.getLeft());
                                LL1ParseInstruction newInstr = new LL1ParseInstruction(curRule, i);
                                LL1ParseInstruction oldInstr = table.getTable().setCell(rowMark,
                                        curFollowSymbol,
                                        newInstr);
                                if (oldInstr != null && oldInstr.getRuleNum() != i) { // cell conflict: grammar is not LL(1)
                                    throw new NotLL1Exception(rowMark, curFollowSymbol, oldInstr, newInstr);
                                }
                            } else {
                                throw new RuntimeException("Encountered null or improper " + AbstractSymbol.class.getSimpleName() +
                                        " instance while building " + LL1Table.class.getSimpleName() + ". This should not happen normally.");
                            }
                        }
                    } else {
                        throw new RuntimeException("Encountered null or improper " + AbstractSymbol.class.getSimpleName() +
                                " instance while building " + LL1Table.class.getSimpleName() + ". This should not happen normally.");
                    }
                }
            }

            return table;
        } catch (InvalidAliasException e) {
            // The checked alias exception is rethrown unchecked, so callers only see the
            // exceptions declared by buildTable.
            throw new RuntimeException("InvalidAliasException occurred. Grammar contains illegal symbols. This should not happen normally.");
        }

    }
}
