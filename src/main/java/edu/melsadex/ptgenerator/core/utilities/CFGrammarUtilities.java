package edu.melsadex.ptgenerator.core.utilities;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class contains several utility methods for context free grammars.
 * This class is not instantiable.
 */
public abstract class CFGrammarUtilities {


/**
* This method returns true if the grammar is reversible, false otherwise.
* @param grammar - grammar to be checked.
* @return - true if the grammar is reversible.
* @throws NullPointerException - in case the given grammar is null.
* @throws InvalidGrammarException - when the given grammar is invalid,
* i.e. isValid() returns false.
*/
public static boolean isReversible(CFGrammar grammar) throws NullPointerException,
InvalidGrammarException {

    if (grammar == null) {
        throw new NullPointerException();
    }
    if (!grammar.isValid()) {
        throw new InvalidGrammarException();
    }
    // Right-hand sides are compared with List equality. If two rules share a right side, the set
    // is smaller than the rule list and the grammar is not reversible.
    Set<List<GramSymbol>> rights = new HashSet<>();
    for (CFRule rule : grammar.getRules()) {
        rights.add(rule.getRight());
    }
    return (rights.size() == grammar.getRules().size());
}

/**
 * This method checks if a grammar contains epsilon rules.
 * @param grammar - grammar to be checked.
 * @return  - true if the given grammar contains epsilon rules.
 * @throws NullPointerException - in case the given grammar is null.
 * @throws InvalidGrammarException - in case the given grammar is invalid.
 */

public static boolean containsEpsilonRule(CFGrammar grammar) throws NullPointerException,
InvalidGrammarException {
    if (grammar == null) {
        throw new NullPointerException();
    }
    if (!grammar.isValid()) {
        throw new InvalidGrammarException();
    }

    for (CFRule rule : grammar.getRules()) {
        if (rule.isEpsilon()) {
            return true;
        }
    }
    return false;
}

/**
 * This helper method is used to find all the productive symbols of a grammar.
 * For definition of a productive symbol see the Grammar class documentation.
 * @param grammar - grammar to find the productive symbols in.
 * @return  - productive symbols set of the grammar.
 * @throws NullPointerException - in case the given grammar is null.
 * @throws InvalidGrammarException - in case the given grammar is invalid.
 */
public static Set<NGramSymbol> getProductiveSymbols(CFGrammar grammar) throws NullPointerException,
    InvalidGrammarException {

    if (grammar == null) {
        throw new NullPointerException();
    }
    if (!grammar.isValid()) {
        throw new InvalidGrammarException();
    }

    Set<NGramSymbol> productiveSymbols = new HashSet<>();
    Set<GramSymbol> termAndProductive = new HashSet<>(grammar.gettSymbols());

    boolean changed = true;
    while (changed) {
        changed = false;
        for (CFRule rule : grammar.getRules()) {
            // containsAll of an empty right side is true, so the left side of every epsilon rule
            // becomes productive on the first pass.
            if (termAndProductive.containsAll(rule.getRight())) {
                // add is evaluated before ||, so it always runs. With the operands swapped, it
                // would be skipped once changed is true. The loop stops after a full pass adds
                // nothing.
                changed = productiveSymbols.add(rule.getLeft()) || changed;
                termAndProductive.add(rule.getLeft());
            }
        }
    }

    return productiveSymbols;
}



    /**
     * This method is an helper method to get reachable symbols for a grammar.
     * For definition of a reachable symbol see the Grammar class documentation.
     * @param grammar - grammar to find the reachable symbols in.
     * @return  - reachable symbols set of the grammar.
     * @throws NullPointerException - in case the given grammar is null.
     * @throws InvalidGrammarException - in case the given grammar is invalid.
     */
    public static Set<GramSymbol> getReachableSymbols(CFGrammar grammar) throws NullPointerException,
            InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        Set<GramSymbol> reachableSymbols = new HashSet<>();

        // handling start symbol:
        reachableSymbols.add(grammar.getStartSymbol());

        boolean changed = true;
        while (changed) {
            changed = false;
            for (CFRule rule : grammar.getRules()) {
                if (reachableSymbols.contains(rule.getLeft())) {
                    // Terminals and non-terminals are collected together. As with the productive
                    // set, add must run before || so that no addition is skipped.
                    changed = reachableSymbols.addAll(rule.getRight()) || changed;
                }
            }
        }

        return reachableSymbols;
    }

    /**
     * This method is used to determine whether a grammar contains useless symbols or not.
     * See the Grammar class documentation for details on and definition of useless symbols.
     * @param grammar - grammar to be checked.
     * @return - true if the given grammar contains at least one useless symbol.
     * @throws NullPointerException - in case the given grammar is null.
     * @throws InvalidGrammarException - in case the given grammar is invalid.
     */
    public static boolean containsUselessSymbols(CFGrammar grammar) throws NullPointerException,
            InvalidGrammarException {

        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }

        Set<NGramSymbol> productiveSymbols = getProductiveSymbols(grammar);
        Set<GramSymbol> reachableSymbols = getReachableSymbols(grammar);

        // This compares counts only. One unproductive non-terminal is enough to return true before
        // reachability is looked at.
        if (productiveSymbols.size() != grammar.getnSymbols().size()) {
            return true;
        }
        // Every terminal and non-terminal must be reachable. A single unused terminal makes the
        // grammar contain useless symbols.
        return (reachableSymbols.size() != (grammar.getnSymbols().size() + grammar.gettSymbols().size()));
    }

    /**
     * This helper method returns true iff the given rule is of form A -> A
     * where A is a non-terminal symbol of a grammar.
     * @param rule - rule to be checked.
     * @return - true iff the rule is of type A -> A
     */
    public static boolean isEqualRule(CFRule rule) throws NullPointerException {
        if (rule == null) {
            throw new NullPointerException();
        }
        // Only a single-symbol right side equal to the left side matches. For example, A -> A B or
        // A -> ε do not match.
        return (rule.getRight().size() == 1 && rule.getRight().get(0).equals(rule.getLeft()));
    }


}
