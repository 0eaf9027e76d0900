package edu.melsadex.ptgenerator.core.utilities;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.NGramSymbol;
import edu.melsadex.ptgenerator.core.grammar.TGramSymbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * This class represents skeleton grammar, i.e. the
 * grammar obtained from the given one by replacing every
 * non-terminal symbol with the start symbol, then dropping
 * rules of form S -> S and duplicate rules.
 */
public class SkeletonGrammar {

    private final CFGrammar grammar;

    /**
     * numRules.get(i) is the index in the original rule list of skeleton rule i. The two lists
     * stay the same length and in the same order.
     */
    private final List<Integer> numRules;


    /**
     * This is an helper method which returns a new rule obtained from the given one
     * by replacing all non-terminal symbols with the given newNTerm.
     */
    private CFRule replaceNTerms(CFRule rule, NGramSymbol newNTerm) {
        // The right side is copied, so the original rule is left unchanged. The left side is
        // replaced as well, which makes every new rule newNTerm -> ...
        List<GramSymbol> newRight = new ArrayList<>(rule.getRight());
        for (int i = 0; i < newRight.size(); i++) {
            if (newRight.get(i) instanceof NGramSymbol) {
                newRight.set(i, newNTerm);
            }
        }
        return new CFRule(newNTerm, newRight);
    }

    /**
     * This constructor is used to create skeleton grammar for a grammar.
     * @param grammar - grammar to get the skeleton grammar for.
     * @throws NullPointerException - when given grammar equals to null.
     * @throws InvalidGrammarException - when the given grammar is invalid,
     * i.e. grammar.isValid() returns false.
     */
    public SkeletonGrammar(CFGrammar grammar) throws NullPointerException, InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }


        List<CFRule> oldRules = grammar.getRules();
        NGramSymbol startSymbol = grammar.getStartSymbol();

        numRules = new ArrayList<>();
        Set<CFRule> newRules = new LinkedHashSet<>();

        // a linked set keeps the rules in their original order and
        // rejects duplicate rules.
        for (int i = 0; i < oldRules.size(); i++) {
            // For example, rules A -> aB, B -> aC and C -> C become S -> aS, S -> aS and S -> S.
            // Only index 0 is kept.
            CFRule newRule = replaceNTerms(oldRules.get(i), startSymbol);
            // The S -> S check runs first, so such rules never enter the set. Duplicates are
            // detected by CFRule equals and hashCode, and the first occurrence keeps its number.
            if (!CFGrammarUtilities.isEqualRule(newRule) && newRules.add(newRule)) {
                numRules.add(i);
            }
        }

        this.grammar = new CFGrammar();
        // The start symbol is the only non-terminal. Every terminal is kept, even one that no
        // remaining rule uses.
        this.grammar.addNGramSymbol(startSymbol);
        this.grammar.setStartSymbol(startSymbol);
        for (TGramSymbol term : grammar.gettSymbols()) {
            this.grammar.addTGramSymbol(term);
        }
        for (CFRule rule : newRules) {
            this.grammar.addCFRule(rule);
        }
    }

    /**
     * This method can be used to get numbers of the rules of the original
     * grammar that were added to make this grammar.
     * @return - numbers of rules.
     */
    public List<Integer> getNumRules() {
        return Collections.unmodifiableList(numRules);
    }

    public CFGrammar getGrammar() {
        // A new CFGrammar is built from the internal one, so callers never get the internal
        // instance itself.
        return new CFGrammar(grammar);
    }


    // The getters below simply delegate to the underlying grammar.


    public Set<NGramSymbol> getnSymbols() {
        return grammar.getnSymbols();
    }


    public Set<TGramSymbol> gettSymbols() {
        return grammar.gettSymbols();
    }


    public NGramSymbol getStartSymbol() {
        return grammar.getStartSymbol();
    }

    public List<CFRule> getRules() {
        return grammar.getRules();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("NON-TERMINALS: ");
        result.append(grammar.getnSymbols().toString());
        result.append("\nTERMINALS:     ");
        result.append(grammar.gettSymbols().toString());
        result.append("\nSTART SYMBOL:  ");
        result.append(grammar.getStartSymbol().toString());
        result.append("\n     RULES:");
        List<CFRule> rules = grammar.getRules();
        for (int i = 0; i < rules.size(); i++) {
            // This labels rule i with numRules.get(i). It relies on getRules returning the rules
            // in the order they were added.
            result.append("\n(").append(numRules.get(i)).append(") ");
            result.append(rules.get(i).toString());
        }
        return result.toString();
    }
}
